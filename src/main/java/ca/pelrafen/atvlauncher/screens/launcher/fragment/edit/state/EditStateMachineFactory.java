/*
 * Lets Toothpick create a new EditStateMachine. It is unscoped, so each request elsewhere gets a
 * separate machine. LauncherFragment's scope binds the fragment's own instance instead.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that creates a new EditStateMachine.
 */
public final class EditStateMachineFactory implements Factory<EditStateMachine> {

    @Override
    public EditStateMachine createInstance(Scope scope) {
        return new EditStateMachine();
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
