/*
 * Callback that receives a checkbox row's new checked state.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox;

public interface CheckboxListener {
    void onCheckedChanged(boolean checked);
}
