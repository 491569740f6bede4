/*
 * Holds one sections row; TileDao_Impl binds the fields to columns by placeholder index and stores
 * booleans as 0 or 1. A new section defaults to visible with one row.
 */
package ca.pelrafen.atvlauncher.room.entity;

/**
 * Row of the sections table: a row of tiles on the launcher screen.
 */
public class Section {

    public String uuid;
    public String type = "TILES";
    public boolean sticky;
    public boolean primary;
    public boolean alwaysVisible;
    public boolean visible = true;
    public String title;
    public boolean showTitle;
    public int position;
    public String sortingOrder = "MANUAL";
    public String orientation = "HORIZONTAL";
    /** Pixel height of the section's tiles. */
    public int itemHeight = 180;
    public int rows = 1;
    public int cols;
}
