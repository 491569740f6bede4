/*
 * Defines the launcher's SQLite schema through Room and hands out its two data-access objects.
 * createOpenHelper wires a RoomOpenHelper delegate that works at schema version 1: it creates six
 * tables (applications, shortcuts, folders, widgets, sections, settings), drops them, checks after
 * a migration that each live table matches the expected columns, keys and indices, and on every
 * open turns on foreign keys and starts the invalidation tracker. The four tile tables each point
 * section-uuid at sections.uuid, and folders also point container-section-uuid there.
 * clearAllTables empties all six tables in one transaction, and each DAO getter lazily builds one
 * instance bound to this database.
 */
package ca.pelrafen.atvlauncher.room.database;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ca.pelrafen.atvlauncher.room.dao.SettingDao;
import ca.pelrafen.atvlauncher.room.dao.SettingDao_Impl;
import ca.pelrafen.atvlauncher.room.dao.TileDao;
import ca.pelrafen.atvlauncher.room.dao.TileDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Concrete LauncherDatabase whose schema text, validation rules and DAO wiring must all agree. A
 * column added to one of the CREATE statements also needs a matching TableInfo.Column in
 * validateMigration, or opening after a migration throws.
 */
public final class LauncherDatabase_Impl extends LauncherDatabase {
  /**
   * Cached tile DAO, null until getTileDao first runs. volatile lets the unsynchronized fast path
   * in the getter see a fully published instance written by another thread.
   */
  private volatile TileDao _tileDao;

  /**
   * Cached settings DAO with the same lazy, volatile publication rule as _tileDao, filled by
   * getSettingDao.
   */
  private volatile SettingDao _settingDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version, so the file is created at version 1 and
    // Room looks for migrations whenever the stored version differs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Tiles reference sections before sections is created. SQLite resolves foreign-key targets
        // only when rows are written, so this order is accepted. uuid is the primary key, while
        // section-uuid may be NULL, which leaves a tile in no section.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applications` (`package-name` TEXT NOT NULL, `class-name` TEXT NOT NULL, `version-name` TEXT, `version-code` INTEGER, `activity-title` TEXT, `activity-icon` TEXT, `activity-banner` TEXT, `sticky` INTEGER NOT NULL, `title` TEXT, `show-title` INTEGER NOT NULL, `icon` TEXT, `icon-scale` INTEGER NOT NULL, `show-icon` INTEGER NOT NULL, `show-shadow` INTEGER NOT NULL, `display-mode` TEXT NOT NULL, `border-radius` INTEGER NOT NULL, `launch-count` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `section-uuid` TEXT, `resource-version` TEXT NOT NULL, `position` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `state` TEXT NOT NULL, `background-type` TEXT NOT NULL, `background-color` INTEGER NOT NULL, `background-image` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`section-uuid`) REFERENCES `sections`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Non-unique index over section-uuid then package-name. It helps lookups that filter on
        // section first, and rows may repeat both values. Its name must match the one listed in
        // validateMigration.
        _db.execSQL("CREATE  INDEX `index_applications_section-uuid_package-name` ON `applications` (`section-uuid`, `package-name`)");
        // Shortcuts carry the same shared tile columns as applications plus their own uri and
        // arrow-icon flag. They have the same uuid key and the same section foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shortcuts` (`show-shortcut-arrow-icon` INTEGER NOT NULL, `uri` TEXT NOT NULL, `package-name` TEXT NOT NULL, `shortcut-title` TEXT, `shortcut-icon` TEXT, `sticky` INTEGER NOT NULL, `title` TEXT, `show-title` INTEGER NOT NULL, `icon` TEXT, `icon-scale` INTEGER NOT NULL, `show-icon` INTEGER NOT NULL, `show-shadow` INTEGER NOT NULL, `display-mode` TEXT NOT NULL, `border-radius` INTEGER NOT NULL, `launch-count` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `section-uuid` TEXT, `resource-version` TEXT NOT NULL, `position` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `state` TEXT NOT NULL, `background-type` TEXT NOT NULL, `background-color` INTEGER NOT NULL, `background-image` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`section-uuid`) REFERENCES `sections`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_shortcuts_section-uuid_package-name` ON `shortcuts` (`section-uuid`, `package-name`)");
        // Folders hold two separate references to sections: section-uuid for where the folder
        // itself sits, and container-section-uuid for the section it points into. Both are
        // nullable and both use NO ACTION on update and delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folders` (`container-section-uuid` TEXT, `password` TEXT, `sticky` INTEGER NOT NULL, `title` TEXT, `show-title` INTEGER NOT NULL, `icon` TEXT, `icon-scale` INTEGER NOT NULL, `show-icon` INTEGER NOT NULL, `show-shadow` INTEGER NOT NULL, `display-mode` TEXT NOT NULL, `border-radius` INTEGER NOT NULL, `launch-count` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `section-uuid` TEXT, `resource-version` TEXT NOT NULL, `position` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `state` TEXT NOT NULL, `background-type` TEXT NOT NULL, `background-color` INTEGER NOT NULL, `background-image` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`section-uuid`) REFERENCES `sections`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`container-section-uuid`) REFERENCES `sections`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Composite index over both section references of a folder, in that column order, not
        // unique.
        _db.execSQL("CREATE  INDEX `index_folders_section-uuid_container-section-uuid` ON `folders` (`section-uuid`, `container-section-uuid`)");
        // Widgets keep only the placement and background columns of the tile tables plus their
        // widget id, tap point and scale. There are no title or icon fields here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`app-widget-id` INTEGER NOT NULL, `tap-x` INTEGER NOT NULL, `tap-y` INTEGER NOT NULL, `scale` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `section-uuid` TEXT, `resource-version` TEXT NOT NULL, `position` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `state` TEXT NOT NULL, `background-type` TEXT NOT NULL, `background-color` INTEGER NOT NULL, `background-image` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`section-uuid`) REFERENCES `sections`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_widgets_section-uuid` ON `widgets` (`section-uuid`)");
        // Target table of every foreign key above. It has no outgoing keys and no indices beyond
        // the uuid primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `always-visible` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `title` TEXT, `show-title` INTEGER NOT NULL, `position` INTEGER NOT NULL, `sorting-order` TEXT NOT NULL, `orientation` TEXT NOT NULL, `item-height` INTEGER NOT NULL, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Plain key/value store in which key is the primary key, so each key appears at most once
        // and both columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Room's bookkeeping table, created alongside the schema so the identity check can run on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The stored string is the
        // same identity hash passed to RoomOpenHelper below, and the two must stay equal or an
        // open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '026f137f0625a79d5950c618f4e45692')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `applications`");
        _db.execSQL("DROP TABLE IF EXISTS `shortcuts`");
        _db.execSQL("DROP TABLE IF EXISTS `folders`");
        _db.execSQL("DROP TABLE IF EXISTS `widgets`");
        _db.execSQL("DROP TABLE IF EXISTS `sections`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (LauncherDatabase_Impl.this.mCallbacks != null) {
          int _size = LauncherDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LauncherDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database field is set before anything else here, so the tracker and DAOs started
        // from this point work on the live connection.
        LauncherDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Runs on every open. RoomDatabase passes it to the tracker, whose own guard logs and
        // ignores any second initialization.
        LauncherDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LauncherDatabase_Impl.this.mCallbacks != null) {
          int _size = LauncherDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LauncherDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 26 equals the number of applications columns put below, so the map never needs
        // to grow.
        final HashMap<String, TableInfo.Column> _columnsApplications = new HashMap<String, TableInfo.Column>(26);
        _columnsApplications.put("package-name", new TableInfo.Column("package-name", "TEXT", true, 0));
        _columnsApplications.put("class-name", new TableInfo.Column("class-name", "TEXT", true, 0));
        _columnsApplications.put("version-name", new TableInfo.Column("version-name", "TEXT", false, 0));
        _columnsApplications.put("version-code", new TableInfo.Column("version-code", "INTEGER", false, 0));
        _columnsApplications.put("activity-title", new TableInfo.Column("activity-title", "TEXT", false, 0));
        _columnsApplications.put("activity-icon", new TableInfo.Column("activity-icon", "TEXT", false, 0));
        _columnsApplications.put("activity-banner", new TableInfo.Column("activity-banner", "TEXT", false, 0));
        _columnsApplications.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0));
        _columnsApplications.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsApplications.put("show-title", new TableInfo.Column("show-title", "INTEGER", true, 0));
        _columnsApplications.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsApplications.put("icon-scale", new TableInfo.Column("icon-scale", "INTEGER", true, 0));
        _columnsApplications.put("show-icon", new TableInfo.Column("show-icon", "INTEGER", true, 0));
        _columnsApplications.put("show-shadow", new TableInfo.Column("show-shadow", "INTEGER", true, 0));
        _columnsApplications.put("display-mode", new TableInfo.Column("display-mode", "TEXT", true, 0));
        _columnsApplications.put("border-radius", new TableInfo.Column("border-radius", "INTEGER", true, 0));
        _columnsApplications.put("launch-count", new TableInfo.Column("launch-count", "INTEGER", true, 0));
        _columnsApplications.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsApplications.put("section-uuid", new TableInfo.Column("section-uuid", "TEXT", false, 0));
        _columnsApplications.put("resource-version", new TableInfo.Column("resource-version", "TEXT", true, 0));
        _columnsApplications.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsApplications.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0));
        _columnsApplications.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsApplications.put("background-type", new TableInfo.Column("background-type", "TEXT", true, 0));
        _columnsApplications.put("background-color", new TableInfo.Column("background-color", "INTEGER", true, 0));
        _columnsApplications.put("background-image", new TableInfo.Column("background-image", "TEXT", false, 0));
        // One expected foreign key from section-uuid to sections.uuid. Its actions must read NO
        // ACTION to equal what the CREATE statement declares.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplications = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysApplications.add(new TableInfo.ForeignKey("sections", "NO ACTION", "NO ACTION", Arrays.asList("section-uuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesApplications = new HashSet<TableInfo.Index>(1);
        // false marks the index as not unique, matching the plain CREATE INDEX above.
        _indicesApplications.add(new TableInfo.Index("index_applications_section-uuid_package-name", false, Arrays.asList("section-uuid", "package-name")));
        final TableInfo _infoApplications = new TableInfo("applications", _columnsApplications, _foreignKeysApplications, _indicesApplications);
        // TableInfo.read inspects the live table's columns, foreign keys and indices, so the
        // comparison below covers all three.
        final TableInfo _existingApplications = TableInfo.read(_db, "applications");
        // Any differing column type, nullability, key position, foreign key or index makes the
        // table unequal, and the migration is rejected.
        if (!_infoApplications.equals(_existingApplications)) {
          throw new IllegalStateException("Migration didn't properly handle applications(ca.pelrafen.atvlauncher.room.entity.ApplicationTile).\n"
                  + " Expected:\n" + _infoApplications + "\n"
                  + " Found:\n" + _existingApplications);
        }
        // Shortcuts: 24 columns in all, with the same key, foreign-key and index pattern as
        // applications.
        final HashMap<String, TableInfo.Column> _columnsShortcuts = new HashMap<String, TableInfo.Column>(24);
        _columnsShortcuts.put("show-shortcut-arrow-icon", new TableInfo.Column("show-shortcut-arrow-icon", "INTEGER", true, 0));
        _columnsShortcuts.put("uri", new TableInfo.Column("uri", "TEXT", true, 0));
        _columnsShortcuts.put("package-name", new TableInfo.Column("package-name", "TEXT", true, 0));
        _columnsShortcuts.put("shortcut-title", new TableInfo.Column("shortcut-title", "TEXT", false, 0));
        _columnsShortcuts.put("shortcut-icon", new TableInfo.Column("shortcut-icon", "TEXT", false, 0));
        _columnsShortcuts.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0));
        _columnsShortcuts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsShortcuts.put("show-title", new TableInfo.Column("show-title", "INTEGER", true, 0));
        _columnsShortcuts.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsShortcuts.put("icon-scale", new TableInfo.Column("icon-scale", "INTEGER", true, 0));
        _columnsShortcuts.put("show-icon", new TableInfo.Column("show-icon", "INTEGER", true, 0));
        _columnsShortcuts.put("show-shadow", new TableInfo.Column("show-shadow", "INTEGER", true, 0));
        _columnsShortcuts.put("display-mode", new TableInfo.Column("display-mode", "TEXT", true, 0));
        _columnsShortcuts.put("border-radius", new TableInfo.Column("border-radius", "INTEGER", true, 0));
        _columnsShortcuts.put("launch-count", new TableInfo.Column("launch-count", "INTEGER", true, 0));
        _columnsShortcuts.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsShortcuts.put("section-uuid", new TableInfo.Column("section-uuid", "TEXT", false, 0));
        _columnsShortcuts.put("resource-version", new TableInfo.Column("resource-version", "TEXT", true, 0));
        _columnsShortcuts.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsShortcuts.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0));
        _columnsShortcuts.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsShortcuts.put("background-type", new TableInfo.Column("background-type", "TEXT", true, 0));
        _columnsShortcuts.put("background-color", new TableInfo.Column("background-color", "INTEGER", true, 0));
        _columnsShortcuts.put("background-image", new TableInfo.Column("background-image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortcuts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShortcuts.add(new TableInfo.ForeignKey("sections", "NO ACTION", "NO ACTION", Arrays.asList("section-uuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesShortcuts = new HashSet<TableInfo.Index>(1);
        _indicesShortcuts.add(new TableInfo.Index("index_shortcuts_section-uuid_package-name", false, Arrays.asList("section-uuid", "package-name")));
        final TableInfo _infoShortcuts = new TableInfo("shortcuts", _columnsShortcuts, _foreignKeysShortcuts, _indicesShortcuts);
        final TableInfo _existingShortcuts = TableInfo.read(_db, "shortcuts");
        if (!_infoShortcuts.equals(_existingShortcuts)) {
          throw new IllegalStateException("Migration didn't properly handle shortcuts(ca.pelrafen.atvlauncher.room.entity.ShortcutTile).\n"
                  + " Expected:\n" + _infoShortcuts + "\n"
                  + " Found:\n" + _existingShortcuts);
        }
        // Folders: 21 columns, and the only table here with two expected foreign keys.
        final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(21);
        _columnsFolders.put("container-section-uuid", new TableInfo.Column("container-section-uuid", "TEXT", false, 0));
        _columnsFolders.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsFolders.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0));
        _columnsFolders.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFolders.put("show-title", new TableInfo.Column("show-title", "INTEGER", true, 0));
        _columnsFolders.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsFolders.put("icon-scale", new TableInfo.Column("icon-scale", "INTEGER", true, 0));
        _columnsFolders.put("show-icon", new TableInfo.Column("show-icon", "INTEGER", true, 0));
        _columnsFolders.put("show-shadow", new TableInfo.Column("show-shadow", "INTEGER", true, 0));
        _columnsFolders.put("display-mode", new TableInfo.Column("display-mode", "TEXT", true, 0));
        _columnsFolders.put("border-radius", new TableInfo.Column("border-radius", "INTEGER", true, 0));
        _columnsFolders.put("launch-count", new TableInfo.Column("launch-count", "INTEGER", true, 0));
        _columnsFolders.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsFolders.put("section-uuid", new TableInfo.Column("section-uuid", "TEXT", false, 0));
        _columnsFolders.put("resource-version", new TableInfo.Column("resource-version", "TEXT", true, 0));
        _columnsFolders.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsFolders.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0));
        _columnsFolders.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsFolders.put("background-type", new TableInfo.Column("background-type", "TEXT", true, 0));
        _columnsFolders.put("background-color", new TableInfo.Column("background-color", "INTEGER", true, 0));
        _columnsFolders.put("background-image", new TableInfo.Column("background-image", "TEXT", false, 0));
        // Capacity 2, one for each reference to sections. Both must be present in the live table
        // for equality to hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolders = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysFolders.add(new TableInfo.ForeignKey("sections", "NO ACTION", "NO ACTION", Arrays.asList("section-uuid"), Arrays.asList("uuid")));
        _foreignKeysFolders.add(new TableInfo.ForeignKey("sections", "NO ACTION", "NO ACTION", Arrays.asList("container-section-uuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesFolders = new HashSet<TableInfo.Index>(1);
        _indicesFolders.add(new TableInfo.Index("index_folders_section-uuid_container-section-uuid", false, Arrays.asList("section-uuid", "container-section-uuid")));
        final TableInfo _infoFolders = new TableInfo("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final TableInfo _existingFolders = TableInfo.read(_db, "folders");
        if (!_infoFolders.equals(_existingFolders)) {
          throw new IllegalStateException("Migration didn't properly handle folders(ca.pelrafen.atvlauncher.room.entity.FolderTile).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders);
        }
        // Widgets: 13 columns, with one foreign key and a single-column index on section-uuid.
        final HashMap<String, TableInfo.Column> _columnsWidgets = new HashMap<String, TableInfo.Column>(13);
        _columnsWidgets.put("app-widget-id", new TableInfo.Column("app-widget-id", "INTEGER", true, 0));
        _columnsWidgets.put("tap-x", new TableInfo.Column("tap-x", "INTEGER", true, 0));
        _columnsWidgets.put("tap-y", new TableInfo.Column("tap-y", "INTEGER", true, 0));
        _columnsWidgets.put("scale", new TableInfo.Column("scale", "INTEGER", true, 0));
        _columnsWidgets.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsWidgets.put("section-uuid", new TableInfo.Column("section-uuid", "TEXT", false, 0));
        _columnsWidgets.put("resource-version", new TableInfo.Column("resource-version", "TEXT", true, 0));
        _columnsWidgets.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsWidgets.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0));
        _columnsWidgets.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsWidgets.put("background-type", new TableInfo.Column("background-type", "TEXT", true, 0));
        _columnsWidgets.put("background-color", new TableInfo.Column("background-color", "INTEGER", true, 0));
        _columnsWidgets.put("background-image", new TableInfo.Column("background-image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgets = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWidgets.add(new TableInfo.ForeignKey("sections", "NO ACTION", "NO ACTION", Arrays.asList("section-uuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesWidgets = new HashSet<TableInfo.Index>(1);
        _indicesWidgets.add(new TableInfo.Index("index_widgets_section-uuid", false, Arrays.asList("section-uuid")));
        final TableInfo _infoWidgets = new TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets);
        final TableInfo _existingWidgets = TableInfo.read(_db, "widgets");
        if (!_infoWidgets.equals(_existingWidgets)) {
          throw new IllegalStateException("Migration didn't properly handle widgets(ca.pelrafen.atvlauncher.room.entity.WidgetTile).\n"
                  + " Expected:\n" + _infoWidgets + "\n"
                  + " Found:\n" + _existingWidgets);
        }
        // Sections: 14 columns, with uuid as primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(14);
        _columnsSections.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsSections.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsSections.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0));
        _columnsSections.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0));
        _columnsSections.put("always-visible", new TableInfo.Column("always-visible", "INTEGER", true, 0));
        _columnsSections.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0));
        _columnsSections.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSections.put("show-title", new TableInfo.Column("show-title", "INTEGER", true, 0));
        _columnsSections.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsSections.put("sorting-order", new TableInfo.Column("sorting-order", "TEXT", true, 0));
        _columnsSections.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0));
        _columnsSections.put("item-height", new TableInfo.Column("item-height", "INTEGER", true, 0));
        _columnsSections.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0));
        _columnsSections.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0));
        // Empty sets because sections declares no foreign keys or secondary indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(_db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          throw new IllegalStateException("Migration didn't properly handle sections(ca.pelrafen.atvlauncher.room.entity.Section).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // Settings: the two columns, with key as the primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsSettings.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsSettings.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle settings(ca.pelrafen.atvlauncher.room.entity.Setting).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        final List<String> _dropFtsSyncTriggers = new ArrayList<String>();
        // All trigger names are read into a list first, and the cursor is closed before any DROP
        // runs, so sqlite_master is not changed while the query over it is still open.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            final String _name = _cursor.getString(0);
            _dropFtsSyncTriggers.add(_name);
          }
        } finally {
          _cursor.close();
        }
        for (String _sql : _dropFtsSyncTriggers) {
          // For example, a trigger named room_fts_content_sync_x_BEFORE_UPDATE matches and is
          // dropped, while a trigger named audit_update does not match and stays.
          if (_sql.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + _sql);
          }
        }
      }
    }, "026f137f0625a79d5950c618f4e45692", "58182fa6a209c629707fc40868fc9f4f");
    // The helper gets this database's name and the RoomOpenHelper above as its callback, then is
    // built by the factory the configuration carries. A configuration without a context fails in
    // build(), before any helper is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory the configuration carries decides which helper implementation is created. This
    // method only returns it, and opening happens later, on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "applications","shortcuts","folders","widgets","sections","settings");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign-key checks are only used from Lollipop on. Older releases instead switch
    // enforcement off entirely for the duration of the deletes.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Inside the transaction, foreign-key checks wait until commit. By then every referencing
        // row is gone, so deleting sections cannot fail midway.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tile tables are emptied before sections, the table they reference.
      _db.execSQL("DELETE FROM `applications`");
      _db.execSQL("DELETE FROM `shortcuts`");
      _db.execSQL("DELETE FROM `folders`");
      _db.execSQL("DELETE FROM `widgets`");
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `settings`");
      // Without this call, the endTransaction below rolls back every delete, for example when one
      // of the statements throws.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even on failure, before enforcement is restored.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores foreign-key enforcement on older releases, after the transaction has ended, for
        // the same reason it was switched off outside one.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies pending write-ahead-log pages into the main file before VACUUM. The returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer one, the
      // space-reclaiming step is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final TileDao getTileDao() {
    if (_tileDao != null) {
      return _tileDao;
    } else {
      synchronized(this) {
        if(_tileDao == null) {
          _tileDao = new TileDao_Impl(this);
        }
        return _tileDao;
      }
    }
  }

  @Override
  public final SettingDao getSettingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }
}
