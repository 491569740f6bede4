/*
 * Provides a Toothpick MemberInjector for LauncherApplication objects; any scope may be passed,
 * since inject reads none.
 */
package ca.pelrafen.atvlauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick member injector for LauncherApplication.
 */
public final class LauncherApplication__Factory implements MemberInjector<LauncherApplication> {

    @Override
    public void inject(LauncherApplication target, Scope scope) {
        // LauncherApplication has no injected members, so there is nothing to set.
    }
}
