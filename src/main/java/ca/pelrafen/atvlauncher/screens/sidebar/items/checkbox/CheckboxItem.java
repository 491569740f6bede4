/*
 * Public fields filled before the row is added. LauncherFragment sets the title lines, the checked
 * state and a listener that saves each toggle to the tile.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox;

import android.graphics.drawable.Drawable;

/**
 * Data of a checkbox row, drawn by SidebarCheckboxAdapter; the second line shown depends on the
 * checked state.
 */
public class CheckboxItem {
    public boolean disabled;
    public boolean checked;
    public CheckboxListener listener;
    public Drawable icon;
    public String iconUrl;
    public CharSequence firstLine;
    public CharSequence secondLineChecked;
    public CharSequence secondLineUnchecked;
}
