/*
 * Adds the uri, package name and the shortcut's own label and icon to the title, icon and layout
 * columns it inherits.
 */
package ca.pelrafen.atvlauncher.room.entity;

/**
 * Row of the shortcuts table.
 */
public class ShortcutTile extends TileLayout {

    /** Column show-shortcut-arrow-icon. */
    public boolean showShortcutIcon;
    public String uri;
    public String packageName;
    /** Column shortcut-title: the shortcut's own label. */
    public String label;
    /** Column shortcut-icon: the shortcut's own icon. */
    public String defaultIcon;
}
