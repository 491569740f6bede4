/*
 * Keeps the launcher's single current edit state and pushes each assignment to every listener, in
 * the order the listeners were added. A null state means the normal look. setCurrentState notifies
 * the listeners even when the same state is set again. Listeners are never removed, so they live
 * as long as the machine does.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the launcher's current edit state; no state is the default look. Listeners hear every
 * change.
 */
public class EditStateMachine {

    /** A kind of edit state (id()) and, where it concerns one tile, that tile's uuid (stateId). */
    public abstract static class State {
        private String stateId;

        public abstract String getId();

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }
    }

    public interface Listener {
        void onStateChanged(State state);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private State currentState;

    public State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(State state) {
        currentState = state;
        for (Listener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
