/*
 * Maps Section, ShortcutTile and WidgetTile objects to and from the sections, shortcuts and
 * widgets tables. The constructor builds three statement adapters, each pairing SQL text with a
 * bind method that fills the ? placeholders by index; each write method runs one adapter inside
 * its own transaction. The read methods acquire a pooled query, look up every column index by name
 * once, copy each cursor row into a new object in position order, then close the cursor and
 * release the query in finally. Field names and column names often differ, so each index lookup
 * names the column, not the field.
 */
package ca.pelrafen.atvlauncher.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ca.pelrafen.atvlauncher.room.entity.Section;
import ca.pelrafen.atvlauncher.room.entity.ShortcutTile;
import ca.pelrafen.atvlauncher.room.entity.Tile;
import ca.pelrafen.atvlauncher.room.entity.TileLayout;
import ca.pelrafen.atvlauncher.room.entity.WidgetTile;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of TileDao: every value is a bound parameter, booleans are stored as
 * 0/1 and enums by name.
 */
public final class TileDao_Impl implements TileDao {
  /**
   * The one database every adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertSection call.
   */
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Both update adapters match rows by uuid, so they only change a row that already exists; a tile
   * with no stored row is left unwritten and no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter<ShortcutTile> __updateAdapterOfShortcutTile;

  private final EntityDeletionOrUpdateAdapter<WidgetTile> __updateAdapterOfWidgetTile;

  /**
   * Only stores the database and builds the adapters; no SQL runs until a DAO method is called.
   */
  public TileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders in this column order; bind below must fill index 1 with uuid
        // through 14 with cols in the same order. OR ABORT makes any constraint conflict throw and
        // undo this statement.
        return "INSERT OR ABORT INTO `sections`(`uuid`,`type`,`sticky`,`primary`,`always-visible`,`visible`,`title`,`show-title`,`position`,`sorting-order`,`orientation`,`item-height`,`rows`,`cols`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // A null string is bound as SQL NULL because bindString does not accept null.
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the read methods turn any nonzero value back into
        // true.
        _tmp = value.sticky ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.primary ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.alwaysVisible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        final int _tmp_4;
        _tmp_4 = value.showTitle ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        // Int fields bind directly as long values and are never NULL; an unset position is stored
        // as 0.
        stmt.bindLong(9, value.position);
        if (value.sortingOrder == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sortingOrder);
        }
        if (value.orientation == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.orientation);
        }
        stmt.bindLong(12, value.itemHeight);
        stmt.bindLong(13, value.rows);
        stmt.bindLong(14, value.cols);
      }
    };
    this.__updateAdapterOfShortcutTile = new EntityDeletionOrUpdateAdapter<ShortcutTile>(__db) {
      @Override
      public String createQuery() {
        // 24 SET placeholders plus the WHERE uuid make 25; bind below fills them strictly in this
        // order, so adding a column shifts every later index, including the final WHERE one.
        return "UPDATE OR ABORT `shortcuts` SET `show-shortcut-arrow-icon` = ?,`uri` = ?,`package-name` = ?,`shortcut-title` = ?,`shortcut-icon` = ?,`sticky` = ?,`title` = ?,`show-title` = ?,`icon` = ?,`icon-scale` = ?,`show-icon` = ?,`show-shadow` = ?,`display-mode` = ?,`border-radius` = ?,`launch-count` = ?,`uuid` = ?,`section-uuid` = ?,`resource-version` = ?,`position` = ?,`visibility` = ?,`state` = ?,`background-type` = ?,`background-color` = ?,`background-image` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortcutTile value) {
        final int _tmp;
        // Indices follow the SET list in the query text, not the order the fields are declared in
        // ShortcutTile and its superclasses.
        _tmp = value.showShortcutIcon ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.uri == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uri);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        if (value.label == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.label);
        }
        if (value.defaultIcon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.defaultIcon);
        }
        final int _tmp_1;
        _tmp_1 = value.sticky ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        final int _tmp_2;
        _tmp_2 = value.showTitle ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        stmt.bindLong(10, value.iconScale);
        final int _tmp_3;
        _tmp_3 = value.showIcon ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.shadowEnabled ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        if (value.orientation == null) {
          stmt.bindNull(13);
        } else {
          // Enums are stored by name(): Orientation.VERTICAL becomes the text VERTICAL, which
          // getShortcutTiles turns back with valueOf.
          stmt.bindString(13, value.orientation.name());
        }
        stmt.bindLong(14, value.radius);
        stmt.bindLong(15, value.launchCount);
        // uid fills both the uuid column here and the WHERE placeholder at 25, so an update finds
        // the row by its uuid and writes the same uuid back, leaving the key unchanged.
        if (value.uid == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.uid);
        }
        if (value.sectionUid == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.sectionUid);
        }
        if (value.resourceVersion == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.resourceVersion);
        }
        stmt.bindLong(19, value.position);
        if (value.visibility == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.visibility);
        }
        if (value.state == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.state);
        }
        if (value.backgroundType == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.backgroundType.name());
        }
        stmt.bindLong(23, value.backgroundColor);
        if (value.backgroundImage == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.backgroundImage);
        }
        // With a null uid the WHERE clause becomes uuid = NULL, which is never true in SQL, so no
        // row is updated.
        if (value.uid == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.uid);
        }
      }
    };
    this.__updateAdapterOfWidgetTile = new EntityDeletionOrUpdateAdapter<WidgetTile>(__db) {
      @Override
      public String createQuery() {
        // 13 SET placeholders plus the WHERE uuid make 14, matching the indices bound below.
        return "UPDATE OR ABORT `widgets` SET `app-widget-id` = ?,`tap-x` = ?,`tap-y` = ?,`scale` = ?,`uuid` = ?,`section-uuid` = ?,`resource-version` = ?,`position` = ?,`visibility` = ?,`state` = ?,`background-type` = ?,`background-color` = ?,`background-image` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetTile value) {
        // The four widget-only int fields come first, in SET order, and are never bound as NULL.
        stmt.bindLong(1, value.appWidgetId);
        stmt.bindLong(2, value.tapX);
        stmt.bindLong(3, value.tapY);
        stmt.bindLong(4, value.scale);
        if (value.uid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.uid);
        }
        if (value.sectionUid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sectionUid);
        }
        if (value.resourceVersion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.resourceVersion);
        }
        stmt.bindLong(8, value.position);
        if (value.visibility == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.visibility);
        }
        if (value.state == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.state);
        }
        if (value.backgroundType == null) {
          stmt.bindNull(11);
        } else {
          // Stored by constant name, SOLID_COLOR or IMAGE, the text getWidgetTiles passes to
          // valueOf.
          stmt.bindString(11, value.backgroundType.name());
        }
        stmt.bindLong(12, value.backgroundColor);
        if (value.backgroundImage == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.backgroundImage);
        }
        // Index 14 is the WHERE uuid; as with shortcuts, a null uid updates nothing.
        if (value.uid == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.uid);
        }
      }
    };
  }

  @Override
  public void insertSection(final Section section) {
    // The transaction is marked successful only after the insert returns; if it throws, that step
    // is skipped and endTransaction in finally rolls the insert back before the exception reaches
    // the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSection.insert(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShortcutTile(final ShortcutTile tile) {
    __db.beginTransaction();
    try {
      // handle binds the tile and runs the UPDATE; the count of changed rows is dropped, so a tile
      // whose uuid matches no row returns normally.
      __updateAdapterOfShortcutTile.handle(tile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWidgetTile(final WidgetTile tile) {
    // Unless the caller already holds a transaction, each call commits on its own, so updating
    // several widgets commits them one at a time and a failure undoes only the failing tile.
    __db.beginTransaction();
    try {
      __updateAdapterOfWidgetTile.handle(tile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Section> getVisibleSections() {
    // Only rows whose visible column is exactly 1 match; insertSection writes only 0 or 1 there.
    // Sections with equal position come back in an order SQLite leaves open.
    final String _sql = "SELECT * FROM `sections` WHERE `visible` = 1 ORDER BY `position`";
    // acquire takes a query object from Room's shared pool with no arguments to bind; the release
    // in finally hands it back whether or not reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; the database in LauncherApplication is built to allow
    // main-thread queries, so nothing here moves the work elsewhere.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are looked up by column name once, before the loop; a missing column throws
      // IllegalArgumentException. With SELECT *, the table's column order does not matter.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "sticky");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
      final int _cursorIndexOfAlwaysVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "always-visible");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show-title");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting-order");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfItemHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "item-height");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      // Sized to the row count; with no matching rows the loop never runs and an empty list, never
      // null, is returned.
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Section _item;
        _item = new Section();
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSticky);
        // Any nonzero value reads as true: 1 gives true, 0 gives false.
        _item.sticky = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPrimary);
        _item.primary = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlwaysVisible);
        _item.alwaysVisible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
        _item.visible = _tmp_3 != 0;
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowTitle);
        _item.showTitle = _tmp_4 != 0;
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.sortingOrder = _cursor.getString(_cursorIndexOfSortingOrder);
        _item.orientation = _cursor.getString(_cursorIndexOfOrientation);
        _item.itemHeight = _cursor.getInt(_cursorIndexOfItemHeight);
        _item.rows = _cursor.getInt(_cursorIndexOfRows);
        _item.cols = _cursor.getInt(_cursorIndexOfCols);
        _result.add(_item);
      }
      // Returned after the loop; finally then closes the cursor, which the returned list no longer
      // needs.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShortcutTile> getShortcutTiles(final String sectionUid) {
    final String _sql = "SELECT * FROM `shortcuts` WHERE `section-uuid` = ? ORDER BY `position`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Query arguments are 1-based, so the single placeholder is index 1.
    int _argIndex = 1;
    // A null sectionUid binds NULL, and section-uuid = NULL is never true, so the result is an
    // empty list, not the tiles that have no section.
    if (sectionUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionUid);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Index variables are named after fields while the lookup uses the column name:
      // _cursorIndexOfOrientation reads display-mode and _cursorIndexOfLabel reads shortcut-title.
      final int _cursorIndexOfShowShortcutIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "show-shortcut-arrow-icon");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package-name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut-title");
      final int _cursorIndexOfDefaultIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut-icon");
      final int _cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "sticky");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show-title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconScale = CursorUtil.getColumnIndexOrThrow(_cursor, "icon-scale");
      final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "show-icon");
      final int _cursorIndexOfShadowEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "show-shadow");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "display-mode");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "border-radius");
      final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launch-count");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "section-uuid");
      final int _cursorIndexOfResourceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resource-version");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "background-type");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background-color");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background-image");
      final List<ShortcutTile> _result = new ArrayList<ShortcutTile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShortcutTile _item;
        _item = new ShortcutTile();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowShortcutIcon);
        _item.showShortcutIcon = _tmp != 0;
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.defaultIcon = _cursor.getString(_cursorIndexOfDefaultIcon);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSticky);
        _item.sticky = _tmp_1 != 0;
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowTitle);
        _item.showTitle = _tmp_2 != 0;
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.iconScale = _cursor.getInt(_cursorIndexOfIconScale);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowIcon);
        _item.showIcon = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShadowEnabled);
        _item.shadowEnabled = _tmp_4 != 0;
        // valueOf needs the stored text to equal a constant name exactly, VERTICAL or HORIZONTAL;
        // any other text throws IllegalArgumentException and the call returns no list at all.
        _item.orientation = TileLayout.Orientation.valueOf(_cursor.getString(_cursorIndexOfOrientation));
        _item.radius = _cursor.getInt(_cursorIndexOfRadius);
        _item.launchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.sectionUid = _cursor.getString(_cursorIndexOfSectionUid);
        _item.resourceVersion = _cursor.getString(_cursorIndexOfResourceVersion);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.visibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.state = _cursor.getString(_cursorIndexOfState);
        // Same rule for backgroundType: only SOLID_COLOR or IMAGE can be read back.
        _item.backgroundType = Tile.BackgroundType.valueOf(_cursor.getString(_cursorIndexOfBackgroundType));
        _item.backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        _item.backgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
        // height has no column and is not set here, so every loaded tile has height 0.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when a row fails to convert, so a valueOf exception does not
      // leave the cursor open or the query out of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WidgetTile> getWidgetTiles(final String sectionUid) {
    // Same steps as getShortcutTiles over the widgets table, which has only the shared tile
    // columns plus the four widget ones.
    final String _sql = "SELECT * FROM `widgets` WHERE `section-uuid` = ? ORDER BY `position`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with shortcuts, a null sectionUid yields an empty list.
    if (sectionUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionUid);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "app-widget-id");
      final int _cursorIndexOfTapX = CursorUtil.getColumnIndexOrThrow(_cursor, "tap-x");
      final int _cursorIndexOfTapY = CursorUtil.getColumnIndexOrThrow(_cursor, "tap-y");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSectionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "section-uuid");
      final int _cursorIndexOfResourceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resource-version");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "background-type");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background-color");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background-image");
      final List<WidgetTile> _result = new ArrayList<WidgetTile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetTile _item;
        _item = new WidgetTile();
        // Widget ints are read as stored; scale comes back as the saved percent, e.g. 100 when it
        // was left at its default.
        _item.appWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        _item.tapX = _cursor.getInt(_cursorIndexOfTapX);
        _item.tapY = _cursor.getInt(_cursorIndexOfTapY);
        _item.scale = _cursor.getInt(_cursorIndexOfScale);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.sectionUid = _cursor.getString(_cursorIndexOfSectionUid);
        _item.resourceVersion = _cursor.getString(_cursorIndexOfResourceVersion);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.visibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.state = _cursor.getString(_cursorIndexOfState);
        // The only enum column here; text other than SOLID_COLOR or IMAGE throws
        // IllegalArgumentException and aborts the whole read.
        _item.backgroundType = Tile.BackgroundType.valueOf(_cursor.getString(_cursorIndexOfBackgroundType));
        _item.backgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        _item.backgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs in finally like the other reads, so the pooled query goes back even after an
      // exception.
      _statement.release();
    }
  }
}
