/*
 * Callback that receives the dropdown entry a user picked.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown;

public interface DropdownListener {
    void onItemSelected(DropdownItem item);
}
