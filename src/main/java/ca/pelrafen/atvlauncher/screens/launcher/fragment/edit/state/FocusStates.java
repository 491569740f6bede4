/*
 * Edit mode with no tile selected. It is set when a tile's sidebar closes, and BACK in this state
 * returns to no state.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state;

/**
 * Edit mode with focus moving freely between tiles; no tile is being edited.
 */
public class FocusStates extends EditStateMachine.State {

    public static String id() {
        return "FocusStates";
    }

    @Override
    public String getId() {
        return id();
    }
}
