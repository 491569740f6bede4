/*
 * Lets Toothpick create an EditState through its no-argument constructor. It is unscoped, so each
 * request gets a new instance with no stateId, resolved in the scope it was asked for.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that creates a new EditState.
 */
public final class EditStateFactory implements Factory<EditState> {

    @Override
    public EditState createInstance(Scope scope) {
        return new EditState();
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
