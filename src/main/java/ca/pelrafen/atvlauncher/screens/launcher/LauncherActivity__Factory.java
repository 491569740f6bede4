/*
 * Sets LauncherActivity's database field to the LauncherDatabase instance from the given scope.
 * The field is lateinit, so this must run before the activity reads it.
 */
package ca.pelrafen.atvlauncher.screens.launcher;

import ca.pelrafen.atvlauncher.room.database.LauncherDatabase;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick member injector that sets LauncherActivity's database from the scope.
 */
public final class LauncherActivity__Factory implements MemberInjector<LauncherActivity> {

    @Override
    public void inject(LauncherActivity target, Scope scope) {
        target.database = scope.getInstance(LauncherDatabase.class);
    }
}
