/*
 * Sets WidgetEditPresenter's stateMachine from the given scope. In LauncherFragment's scope that
 * is the fragment's bound machine, shared with the card adapters.
 */
package ca.pelrafen.atvlauncher.screens.launcher.widgets.edit;

import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachine;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick member injector that sets WidgetEditPresenter's stateMachine from the scope.
 */
public final class WidgetEditPresenter__Factory implements MemberInjector<WidgetEditPresenter> {

    @Override
    public void inject(WidgetEditPresenter target, Scope scope) {
        target.stateMachine = scope.getInstance(EditStateMachine.class);
    }
}
