/*
 * Holds the columns shared by the shortcuts and widgets tables, with defaults for new tiles;
 * backgroundType is stored by constant name and read back with valueOf.
 */
package ca.pelrafen.atvlauncher.room.entity;

/**
 * The columns every tile table shares.
 */
public abstract class Tile {

    public enum BackgroundType { SOLID_COLOR, IMAGE }

    /** Column uuid. */
    public String uid;
    /** Column section-uuid. */
    public String sectionUid;
    public String resourceVersion = "1";
    public int position;
    public String visibility = "VISIBLE";
    public String state = "READY";
    public BackgroundType backgroundType = BackgroundType.SOLID_COLOR;
    public int backgroundColor;
    public String backgroundImage;

    /** No column: the item height of the tile's section. */
    public int height;
}
