/*
 * Shared test helpers that seed the launcher database and drive the activity under Robolectric.
 * Each call takes the database from the app's Toothpick scope again rather than caching it.
 * Sections go in through the DAO, while shortcuts and widgets go in through raw INSERT statements
 * that name every column. The remaining helpers start LauncherActivity through its full lifecycle,
 * drain the main looper, press keys and walk view trees.
 */
package ca.pelrafen.atvlauncher

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import ca.pelrafen.atvlauncher.room.database.LauncherDatabase
import ca.pelrafen.atvlauncher.room.entity.Section
import ca.pelrafen.atvlauncher.room.entity.ShortcutTile
import ca.pelrafen.atvlauncher.room.entity.WidgetTile
import ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import android.os.Looper

import toothpick.Toothpick

/**
 * Test helpers: the app's own database (from its Toothpick scope), rows stored the way the
 * launcher reads them, the launcher started as the host starts it, and keys pressed on it.
 */
object LauncherFixture {

    fun database(): LauncherDatabase =
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(LauncherDatabase::class.java)

    /**
     * The defaults give a visible section 180 tall at position 0, so tests set only what they
     * check.
     */
    fun section(uuid: String, position: Int = 0, itemHeight: Int = 180, visible: Boolean = true) =
        database().tileDao.insertSection(Section().also {
            it.uuid = uuid
            it.position = position
            it.itemHeight = itemHeight
            it.visible = visible
        })

    fun shortcut(uid: String, sectionUid: String, edit: ShortcutTile.() -> Unit = {}): ShortcutTile {
        val t = ShortcutTile().also {
            it.uid = uid
            it.sectionUid = sectionUid
            it.uri = "app://$uid"
            it.packageName = "com.example.$uid"
            it.label = "Label $uid"
            it.backgroundColor = 0xFF1565C0.toInt()
        }
        // edit runs after the defaults and before the insert, so any value it sets is the one
        // stored.
        t.edit()
        // Enums are stored by name, the label goes into shortcut-title, defaultIcon into
        // shortcut-icon, orientation into display-mode and shadowEnabled into show-shadow; the 24
        // placeholders take the 24 values in order.
        database().openHelper.writableDatabase.execSQL(
            "INSERT INTO shortcuts (`show-shortcut-arrow-icon`, uri, `package-name`, `shortcut-title`, `shortcut-icon`, sticky, title, `show-title`, icon, `icon-scale`, `show-icon`, `show-shadow`, `display-mode`, `border-radius`, `launch-count`, uuid, `section-uuid`, `resource-version`, position, visibility, state, `background-type`, `background-color`, `background-image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(t.showShortcutIcon, t.uri, t.packageName, t.label, t.defaultIcon, t.sticky, t.title, t.showTitle, t.icon, t.iconScale, t.showIcon, t.shadowEnabled, t.orientation.name, t.radius, t.launchCount, t.uid, t.sectionUid, t.resourceVersion, t.position, t.visibility, t.state, t.backgroundType.name, t.backgroundColor, t.backgroundImage))
        // The returned object is the one built here, not a row read back from the database.
        return t
    }

    fun widget(uid: String, sectionUid: String, appWidgetId: Int, position: Int = 0, scale: Int = 100) {
        // Only id, scale, uid, section and position vary; tap-x and tap-y are 0, and resource
        // version, visibility, state, background type and colour are fixed literals.
        database().openHelper.writableDatabase.execSQL(
            "INSERT INTO widgets (`app-widget-id`, `tap-x`, `tap-y`, scale, uuid, `section-uuid`, `resource-version`, position, visibility, state, `background-type`, `background-color`) VALUES (?, 0, 0, ?, ?, ?, '1', ?, 'VISIBLE', 'READY', 'SOLID_COLOR', 0)",
            arrayOf<Any?>(appWidgetId, scale, uid, sectionUid, position))
    }

    /**
     * Looks only in the first visible section, so it finds widgets of the lowest-positioned
     * visible section alone; first throws if no uid matches.
     */
    fun storedWidget(uid: String): WidgetTile =
        database().tileDao.getWidgetTiles(database().tileDao.visibleSections[0].uuid).first { it.uid == uid }

    /**
     * setup runs create, start, post-create, resume and visible, so the activity is fully shown
     * before tests inspect it.
     */
    fun start(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * Runs the tasks already due on the main looper, so work posted by the UI is done before
     * assertions.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun press(activity: android.app.Activity, keyCode: Int) {
        // A full press sends a down and then an up, as a remote does; idling afterwards lets any
        // work they post finish.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        idle()
    }

    /** Every view below root, depth first. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * reified keeps the type at runtime for filterIsInstance, so callers write
     * all<ApplicationCardView>(root).
     */
    inline fun <reified T : View> all(root: View): List<T> = views(root).filterIsInstance<T>()
}
