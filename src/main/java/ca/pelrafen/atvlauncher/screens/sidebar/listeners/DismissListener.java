/*
 * Callback with no arguments, run when a sidebar element is dismissed.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.listeners;

public interface DismissListener {
    void onDismiss();
}
