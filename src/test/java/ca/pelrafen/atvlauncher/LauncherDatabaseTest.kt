/*
 * Checks the launcher's Room database against real SQLite files under Robolectric. The first test
 * checks that a migration drops only Room's FTS sync triggers and that schema validation refuses a
 * changed table. The others check that a tile needs an existing section, and that section and tile
 * queries filter, sort and map rows and store updates. open forces a migration by raising the
 * file's version before Room opens it. Rows are inserted through LauncherFixture.
 */
package ca.pelrafen.atvlauncher

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ca.pelrafen.atvlauncher.room.database.LauncherDatabase
import ca.pelrafen.atvlauncher.room.entity.Tile
import ca.pelrafen.atvlauncher.room.entity.TileLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Works on a file Room has already created: flags 0 open it read-write without creating it, so
     * the caller must build the database first.
     */
    private fun open(migrate: (SupportSQLiteDatabase) -> Unit): LauncherDatabase {
        // The schema is version 1, and SQLiteOpenHelper treats a stored 0 as "create", so the
        // file is marked 2 to make Room run a (downgrade) migration back to 1.
        SQLiteDatabase.openDatabase(app.getDatabasePath("s.db").path, null, 0).use { it.version = 2 }
        // Touching writableDatabase forces the open, so migration and validation errors are thrown
        // from open itself, where assertThrows can catch them.
        return Room.databaseBuilder(app, LauncherDatabase::class.java, "s.db").allowMainThreadQueries()
            .addMigrations(object : Migration(2, 1) { override fun migrate(db: SupportSQLiteDatabase) = migrate(db) })
            .build().also { it.openHelper.writableDatabase }
    }

    @Test
    fun migratedSchemaIsValidatedAndMismatchIsRefused() {
        // Creates the schema at version 1 and adds two triggers: one whose name carries Room's FTS
        // content-sync prefix and one whose name does not.
        Room.databaseBuilder(app, LauncherDatabase::class.java, "s.db").allowMainThreadQueries().build().apply {
            openHelper.writableDatabase.execSQL("CREATE TRIGGER room_fts_content_sync_x AFTER INSERT ON settings BEGIN SELECT 1; END")
            openHelper.writableDatabase.execSQL("CREATE TRIGGER keep AFTER INSERT ON settings BEGIN SELECT 1; END")
            close()
        }
        // onPreMigrate drops only Room's FTS sync triggers; validateMigration accepts the unchanged tables.
        open {}.apply {
            // sqlite_master lists every trigger, so a single row named keep shows the prefixed
            // trigger was dropped and the other survived.
            openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
                assertTrue(it.moveToFirst()); assertEquals("keep", it.getString(0)); assertEquals(1, it.count)
            }
            close()
        }

        // Replacing settings with a one-column table makes the schema found differ from the schema
        // expected, so validation throws during open with a message naming the table.
        val e = assertThrows(IllegalStateException::class.java) {
            open { it.execSQL("DROP TABLE settings"); it.execSQL("CREATE TABLE settings (`key` TEXT NOT NULL PRIMARY KEY)") }
        }
        // Passing the message as the assertion text shows what Room actually reported if the
        // expected phrase is missing.
        assertTrue(e.message, e.message!!.contains("Migration didn't properly handle settings"))
    }

    @Test
    fun tileOfUnknownSectionIsRefused() {
        // The fixture inserts with raw SQL, so the constraint error comes straight from SQLite,
        // with no DAO involved.
        assertThrows(SQLiteConstraintException::class.java) { LauncherFixture.shortcut("t", "no-such-section") }
    }

    @Test
    fun screenQueriesReturnStoredRowsAndUpdatesPersist() {
        val dao = LauncherFixture.database().tileDao
        // Sections are inserted out of position order, one of them hidden, so the query has to
        // both filter and sort.
        LauncherFixture.section("s2", position = 2)
        LauncherFixture.section("hidden", position = 0, visible = false)
        LauncherFixture.section("s1", position = 1)
        // visibleSections drops the hidden section and orders by position, giving s1 then s2
        // whatever the insertion order.
        assertEquals(listOf("s1", "s2"), dao.visibleSections.map { it.uuid })

        // Positions run against both insertion and package-name (index) order.
        LauncherFixture.shortcut("a", "s1") { position = 2 }
        // b carries the values the next assertions read back, all written by the fixture's raw
        // insert rather than through a DAO.
        LauncherFixture.shortcut("b", "s1") {
            position = 1; title = "Title b"; showTitle = false; orientation = TileLayout.Orientation.HORIZONTAL
            backgroundType = Tile.BackgroundType.IMAGE; backgroundColor = 0x12345678; showShortcutIcon = true
        }
        LauncherFixture.shortcut("c", "s2")
        // w2 is inserted before w1 but has the larger position, so getWidgetTiles must sort to
        // return w1 first; w3 belongs to s2 and must be filtered out.
        LauncherFixture.widget("w2", "s1", appWidgetId = 7, position = 3, scale = 150)
        LauncherFixture.widget("w1", "s1", appWidgetId = 5, position = 1)
        LauncherFixture.widget("w3", "s2", appWidgetId = 9)

        // Destructuring takes the rows in the returned order: b at position 1, then a at position
        // 2.
        val (b, a) = dao.getShortcutTiles("s1").also { t -> assertEquals(listOf("b", "a"), t.map { it.uid }) }
        // Label b comes from the fixture, which builds each label from the uid.
        assertEquals(listOf("Title b", "Label b", false, TileLayout.Orientation.HORIZONTAL, Tile.BackgroundType.IMAGE, 0x12345678, true),
            listOf(b.title, b.label, b.showTitle, b.orientation, b.backgroundType, b.backgroundColor, b.showShortcutIcon))
        // Index 1 is w2 once the list is sorted by position, 1 before 3.
        val w2 = dao.getWidgetTiles("s1").also { t -> assertEquals(listOf("w1", "w2"), t.map { it.uid }) }[1]
        assertEquals(listOf(7, 150), listOf(w2.appWidgetId, w2.scale))

        // Only b and w2 change, so the re-read checks that each update writes its own row and
        // leaves a's label untouched.
        b.showTitle = true; b.orientation = TileLayout.Orientation.VERTICAL
        dao.updateShortcutTile(b)
        w2.scale = 80
        dao.updateWidgetTile(w2)
        val (b2, a2) = dao.getShortcutTiles("s1")
        assertEquals(listOf(true, TileLayout.Orientation.VERTICAL, a.label), listOf(b2.showTitle, b2.orientation, a2.label))
        // w1 keeps the fixture's default scale of 100, while w2 now reads 80.
        assertEquals(listOf(100, 80), dao.getWidgetTiles("s1").map { it.scale })
    }
}
