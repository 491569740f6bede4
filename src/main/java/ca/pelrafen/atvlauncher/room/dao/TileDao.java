/*
 * Declares section and tile reads and writes, which TileDao_Impl carries out on the launcher
 * database. Tile reads take a section's uuid, so tiles are looked up one section at a time.
 */
package ca.pelrafen.atvlauncher.room.dao;

import java.util.List;

import ca.pelrafen.atvlauncher.room.entity.Section;
import ca.pelrafen.atvlauncher.room.entity.ShortcutTile;
import ca.pelrafen.atvlauncher.room.entity.WidgetTile;

/**
 * Reads and writes the sections and the tiles the launcher screen shows.
 */
public interface TileDao {

    /** Sections with visible = 1, ordered by position. */
    List<Section> getVisibleSections();

    /**
     * Adds one row; a constraint conflict throws and the insert is rolled back.
     */
    void insertSection(Section section);

    /** The section's shortcut tiles, ordered by position. */
    List<ShortcutTile> getShortcutTiles(String sectionUid);

    /** The section's widget tiles, ordered by position. */
    List<WidgetTile> getWidgetTiles(String sectionUid);

    /** Writes every column of the row with the tile's uuid. */
    void updateShortcutTile(ShortcutTile tile);

    /** Writes every column of the row with the tile's uuid. */
    void updateWidgetTile(WidgetTile tile);
}
