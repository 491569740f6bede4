/*
 * selected must be a valid index into values, because the adapter reads values[selected] on bind,
 * and the adapter writes selected back when a popup choice is made.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown;

import android.graphics.drawable.Drawable;

/**
 * Data of a dropdown row, drawn by SidebarDropdownAdapter: the values to choose from and the index
 * of the selected one.
 */
public class DropdownItem {
    public Drawable icon;
    public CharSequence firstLine;
    public CharSequence secondLine;
    public CharSequence[] values;
    public int selected;
    public DropdownListener listener;
}
