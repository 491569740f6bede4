/*
 * Lets Toothpick create a FocusStates through its no-argument constructor. The factory declares no
 * scope, so every request gets a new instance in the scope it was asked for.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that creates a new FocusStates.
 */
public final class FocusStatesFactory implements Factory<FocusStates> {

    @Override
    public FocusStates createInstance(Scope scope) {
        return new FocusStates();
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
