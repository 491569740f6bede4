/*
 * Sets the adapter's stateMachine to the EditStateMachine from the given scope. In
 * LauncherFragment's scope that is the fragment's own instance, bound by toInstance, so all card
 * adapters follow one machine.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut;

import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachine;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick member injector that sets ApplicationCardFocusedAdapter's stateMachine from the scope.
 */
public final class ApplicationCardFocusedAdapter__Factory implements MemberInjector<ApplicationCardFocusedAdapter> {

    @Override
    public void inject(ApplicationCardFocusedAdapter target, Scope scope) {
        target.stateMachine = scope.getInstance(EditStateMachine.class);
    }
}
