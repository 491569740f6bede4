/*
 * Holds a sidebar row's settings as public fields that callers fill before adding the item, as
 * LauncherFragment does for its scale row.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.basic;

import android.view.View;

/**
 * Data of a plain sidebar row, drawn by SidebarItemAdapter: an optional custom view, an optional
 * layout id (-1 for none) and an optional click listener.
 */
public class BasicItem {
    public boolean focusable;
    public View customView;
    public int layoutId = -1;
    public ItemClickListener clickListener;
}
