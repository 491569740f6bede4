/*
 * Drives the real launcher activity under Robolectric on a fixed 960 by 540 dp landscape xhdpi
 * screen, after seeding sections and tiles through LauncherFixture. Each test reads the resulting
 * view tree: cards found by type, their children found by id, and the fragment's state machine.
 * The edit tests focus a card and press MENU, then check which card shows edit controls. They then
 * close the sidebar dialog found through ShadowDialog and check that the controls and touch
 * interception are undone.
 */
package ca.pelrafen.atvlauncher

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ca.pelrafen.atvlauncher.LauncherFixture.all
import ca.pelrafen.atvlauncher.LauncherFixture.press
import ca.pelrafen.atvlauncher.LauncherFixture.section
import ca.pelrafen.atvlauncher.LauncherFixture.shortcut
import ca.pelrafen.atvlauncher.LauncherFixture.start
import ca.pelrafen.atvlauncher.LauncherFixture.widget
import ca.pelrafen.atvlauncher.room.entity.Tile
import ca.pelrafen.atvlauncher.room.entity.TileLayout
import ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.FocusStates
import ca.pelrafen.atvlauncher.screens.launcher.fragment.launcher.LauncherFragment
import ca.pelrafen.atvlauncher.screens.sidebar.dialogs.SidebarListDialog
import ca.pelrafen.atvlauncher.widget.cardview.ApplicationCardView
import ca.pelrafen.atvlauncher.widget.cardview.WidgetCardView
import ca.pelrafen.tvsupport.widget.RecyclerView

import com.ipearlauncher.pro.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import java.io.File
import java.io.FileOutputStream
import org.robolectric.shadows.ShadowDialog

/**
 * The launcher screen as a user sees it: tiles from their stored settings, sections, and the edit
 * states that MENU, the sidebar and BACK drive, on shortcut and widget tiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class LauncherScreenTest {

    /**
     * Gives the widget info a provider component inside the app's own package.
     */
    class TestWidgetProvider : AppWidgetProvider()

    /**
     * Tests destructure this list, so they rely on cards appearing in the order of their
     * positions.
     */
    private fun cards(activity: LauncherActivity) = all<ApplicationCardView>(activity.window.decorView)
    private fun fragment(activity: LauncherActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.launcher_fragment) as LauncherFragment
    /**
     * The move control's visibility tells whether that card is in edit mode.
     */
    private fun move(card: View) = card.findViewById<View>(R.id.move).visibility
    private fun title(card: View) = card.findViewById<TextView>(R.id.title)

    @Test
    fun tilesRenderFromTheirStoredSettings() {
        // An item height of 200 becomes the card's layout height, checked below.
        section("s1", itemHeight = 200)
        shortcut("a", "s1") {
            // iconScale is a percentage: 50 gives the icon a scaleX of .5.
            position = 0; title = "Custom"; showShortcutIcon = true; radius = 12; iconScale = 50
            shadowEnabled = false; backgroundColor = 0xFF2E7D32.toInt()
        }
        shortcut("b", "s1") { position = 1; orientation = TileLayout.Orientation.HORIZONTAL; showIcon = false }
        val image = File(RuntimeEnvironment.getApplication().filesDir, "background.png")
        // A real PNG file gives Glide something to decode into a BitmapDrawable.
        FileOutputStream(image).use { Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shortcut("c", "s1") {
            position = 2; showTitle = false; backgroundType = Tile.BackgroundType.IMAGE; backgroundImage = image.path
        }
        // a, b and c match positions 0, 1 and 2.
        val (a, b, c) = cards(start())

        assertEquals("Custom", title(a).text.toString())
        assertEquals(LinearLayout.VERTICAL, a.findViewById<LinearLayout>(R.id.layout).orientation)
        // A vertical card keeps its title to one line; the horizontal card b gets two.
        assertEquals(1, title(a).maxLines)
        assertEquals(.5f, a.findViewById<View>(R.id.icon).scaleX)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.shortcut).visibility)
        // 200 px even at xhdpi: the section's item height is used as pixels, not scaled by
        // density.
        assertEquals(200, a.layoutParams.height)
        // With shadows off, elevation is 0 whatever the focus.
        assertEquals(0f, a.elevation)
        val background = a.background as GradientDrawable
        // The card background is still the GradientDrawable, so it reports the stored colour and
        // the 12 px radius.
        assertEquals(0xFF2E7D32.toInt(), background.color!!.defaultColor)
        assertEquals(12f, background.cornerRadius)

        // No custom title: the label; the horizontal layout; no icon, no arrow.
        assertEquals("Label b", title(b).text.toString())
        assertEquals(LinearLayout.HORIZONTAL, b.findViewById<LinearLayout>(R.id.layout).orientation)
        assertEquals(2, title(b).maxLines)
        assertEquals(View.GONE, b.findViewById<View>(R.id.icon).visibility)
        assertEquals(View.GONE, b.findViewById<View>(R.id.shortcut).visibility)
        // b keeps shadows on, so its elevation is 2 or 8 dp, both above 0.
        assertTrue(b.elevation > 0f)

        // An image background: the stored image, loaded by Glide, not the colour.
        assertEquals(View.GONE, title(c).visibility)
        // Glide decodes off the main thread, so the test polls: each pass sleeps briefly, then
        // runs the main looper to deliver a finished load, for at most 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (c.background is GradientDrawable && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            LauncherFixture.idle()
        }
        // If the deadline passed first, the background is still the GradientDrawable and this
        // fails.
        assertTrue(c.background is BitmapDrawable)
    }

    @Test
    fun visibleSectionsShowInOrderAndAnEmptyOneShowsItsPlaceholder() {
        // Sections are inserted out of order, and the hidden one holds a tile, so both sorting and
        // filtering show on screen.
        section("second", position = 1)
        section("first", position = 0)
        section("hidden", position = 2, visible = false)
        shortcut("a", "first")
        shortcut("h", "hidden")
        val activity = start()

        // One RecyclerView per visible section; the hidden section's row, and its tile h, never
        // appear.
        val rows = all<RecyclerView>(activity.window.decorView)
        assertEquals(2, rows.size)
        assertEquals(1, all<ApplicationCardView>(rows[0]).size)
        // The second section has no tiles, so its row shows the empty-section text instead of a
        // card.
        assertTrue(all<TextView>(rows[1]).any { it.text == activity.getString(R.string.section_empty) })
    }

    @Test
    fun menuEditsTheFocusedTileClosingTheSidebarLeavesEditModeAndBackReturns() {
        section("s1")
        shortcut("a", "s1") { position = 0 }
        shortcut("b", "s1") { position = 1 }
        val activity = start()
        val (a, b) = cards(activity)

        // MENU acts on the focused card, so focus is placed before the press.
        a.requestFocus()
        press(activity, KeyEvent.KEYCODE_MENU)
        // The edit state's id is the uid of the tile being edited.
        assertEquals("a", fragment(activity).stateMachine.currentState!!.stateId)
        assertEquals(View.VISIBLE, move(a))
        assertEquals(View.GONE, move(b))
        val sidebar = ShadowDialog.getLatestDialog() as SidebarListDialog
        assertTrue(sidebar.isShowing)

        // Closing the sidebar through its back handling returns the state machine to a focus state
        // and hides the move controls.
        sidebar.onBackPressed()
        assertTrue(fragment(activity).stateMachine.currentState is FocusStates)
        assertEquals(View.GONE, move(a))
        assertEquals(View.GONE, move(b))

        // From a focus state, BACK clears the state machine instead of finishing the activity, and
        // the card's edit container is removed.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertNull(fragment(activity).stateMachine.currentState)
        assertFalse(activity.isFinishing)
        assertNull(a.findViewById(R.id.edit_sate_container))
    }

    @Test
    fun theEditedWidgetGetsTheBackdropAndOverlayAndStopsPassingTouchesUntilEditEnds() {
        val app = RuntimeEnvironment.getApplication()
        // A provider info with an initial layout from the platform gives the host something to
        // inflate for each bound id.
        val info = AppWidgetProviderInfo().also {
            it.provider = ComponentName(app, TestWidgetProvider::class.java)
            it.initialLayout = android.R.layout.simple_list_item_1
            it.providerInfo = ActivityInfo().also { a -> a.packageName = app.packageName; a.applicationInfo = app.applicationInfo }
        }
        // Binding ids 1 and 2 makes getAppWidgetInfo return info for them, so each WidgetCardView
        // creates a hosted view instead of none.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(1, info)
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(2, info)
        section("s1")
        widget("w1", "s1", 1, position = 0)
        widget("w2", "s1", 2, position = 1)
        val activity = start()
        val (w1, w2) = all<WidgetCardView>(activity.window.decorView)
        // A single down event at (1,1) probes interception both during and after editing.
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)

        w1.requestFocus()
        press(activity, KeyEvent.KEYCODE_MENU)
        // The edit container becomes the card's first child, ahead of the hosted widget that
        // setAppWidget had placed at index 0.
        assertEquals(R.id.edit_sate_container, w1.getChildAt(0).id)
        assertEquals(View.VISIBLE, w1.findViewById<View>(R.id.overlay).visibility)
        // Interception means the touch stops at the host view and never reaches the widget.
        assertTrue(w1.appWidgetHostView!!.onInterceptTouchEvent(touch))
        // Only the tile whose uuid is the edit state's gets the backdrop.
        assertNull(w2.findViewById(R.id.edit_sate_container))
        assertEquals(View.GONE, w2.findViewById<View>(R.id.overlay).visibility)

        (ShadowDialog.getLatestDialog() as SidebarListDialog).onBackPressed()
        // Leaving edit mode removes the container, hides the overlay and turns interception off
        // again.
        assertNull(w1.findViewById(R.id.edit_sate_container))
        assertEquals(View.GONE, w1.findViewById<View>(R.id.overlay).visibility)
        assertFalse(w1.appWidgetHostView!!.onInterceptTouchEvent(touch))
    }
}
