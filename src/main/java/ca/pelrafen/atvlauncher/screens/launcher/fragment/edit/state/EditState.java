/*
 * Edit state for a single tile: on MENU, LauncherFragment sets stateId to the focused tile's uid.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state;

/**
 * One tile is being edited: its stateId is the tile's uuid.
 */
public class EditState extends EditStateMachine.State {

    public static String id() {
        return "EditState";
    }

    @Override
    public String getId() {
        return id();
    }
}
