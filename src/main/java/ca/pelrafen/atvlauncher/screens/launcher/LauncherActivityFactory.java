/*
 * Lets Toothpick build a LauncherActivity through its no-argument constructor. The factory
 * declares no scope, so every request gets a new instance, resolved in the scope it was asked for.
 */
package ca.pelrafen.atvlauncher.screens.launcher;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that creates a new LauncherActivity.
 */
public final class LauncherActivityFactory implements Factory<LauncherActivity> {

    @Override
    public LauncherActivity createInstance(Scope scope) {
        return new LauncherActivity();
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
