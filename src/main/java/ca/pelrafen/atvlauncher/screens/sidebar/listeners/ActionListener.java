/*
 * Callback with no arguments, run when a sidebar action fires.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.listeners;

public interface ActionListener {
    void onAction();
}
