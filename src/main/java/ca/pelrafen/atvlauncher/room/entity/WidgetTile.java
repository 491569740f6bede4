/*
 * Adds an app widget id, tapX and tapY, and a scale to the shared tile columns.
 */
package ca.pelrafen.atvlauncher.room.entity;

/**
 * Row of the widgets table.
 */
public class WidgetTile extends Tile {

    public int appWidgetId;
    public int tapX;
    public int tapY;
    /** Percent: 100 keeps the widget's size. */
    public int scale = 100;
}
