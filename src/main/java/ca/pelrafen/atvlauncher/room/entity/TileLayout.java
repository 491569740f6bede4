/*
 * Adds title, icon and layout columns between Tile and ShortcutTile; new tiles show title, icon
 * and shadow by default, and orientation is stored by constant name.
 */
package ca.pelrafen.atvlauncher.room.entity;

/**
 * The title and icon columns of tiles that show a title and an icon.
 */
public abstract class TileLayout extends Tile {

    public enum Orientation { VERTICAL, HORIZONTAL }

    public boolean sticky;
    public String title;
    public boolean showTitle = true;
    public String icon;
    public int iconScale = 100;
    public boolean showIcon = true;
    /** Column show-shadow. */
    public boolean shadowEnabled = true;
    /** Column display-mode. */
    public Orientation orientation = Orientation.VERTICAL;
    /** Column border-radius. */
    public int radius;
    public int launchCount;
}
