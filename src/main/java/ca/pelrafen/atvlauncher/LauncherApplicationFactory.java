/*
 * Creates LauncherApplication objects for Toothpick with no scope rules: each createInstance call
 * returns a new instance, placed in the requesting scope.
 */
package ca.pelrafen.atvlauncher;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that creates a new LauncherApplication.
 */
public final class LauncherApplicationFactory implements Factory<LauncherApplication> {

    @Override
    public LauncherApplication createInstance(Scope scope) {
        return new LauncherApplication();
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so Toothpick neither caches the result nor moves it to another
        // scope.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
