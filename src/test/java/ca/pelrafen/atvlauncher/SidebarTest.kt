/*
 * Drives the tile edit sidebar as a user would. The first two tests seed sections, shortcuts or
 * widgets through LauncherFixture, start the launcher, focus a tile and press MENU. They then read
 * the dialog's rows with rows(), click them, and check three things: the row's own views, the tile
 * saved in the database, and the card on screen. The third test puts SidebarCheckboxAdapter rows
 * into a bare RecyclerView without any activity. The Config qualifier fixes a 960 by 540 dp
 * landscape xhdpi screen, so layout is the same on every run.
 */
package ca.pelrafen.atvlauncher

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ca.pelrafen.atvlauncher.LauncherFixture.all
import ca.pelrafen.atvlauncher.LauncherFixture.database
import ca.pelrafen.atvlauncher.LauncherFixture.idle
import ca.pelrafen.atvlauncher.LauncherFixture.press
import ca.pelrafen.atvlauncher.LauncherFixture.section
import ca.pelrafen.atvlauncher.LauncherFixture.shortcut
import ca.pelrafen.atvlauncher.LauncherFixture.start
import ca.pelrafen.atvlauncher.LauncherFixture.storedWidget
import ca.pelrafen.atvlauncher.LauncherFixture.widget
import ca.pelrafen.atvlauncher.room.entity.TileLayout
import ca.pelrafen.atvlauncher.screens.sidebar.dialogs.SidebarSeekBarDialog
import ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox.CheckboxItem
import ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox.SidebarCheckboxAdapter
import ca.pelrafen.atvlauncher.widget.SeekBarTitleView
import ca.pelrafen.atvlauncher.widget.SmoothCheckBoxView.SmoothCheckBoxView
import ca.pelrafen.atvlauncher.widget.cardview.ApplicationCardView
import ca.pelrafen.tvsupport.widget.RecyclerView

import com.ipearlauncher.pro.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The edit sidebar that MENU opens on a tile: its rows change and save the tile, and a widget's
 * scale row opens the seek bar dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class SidebarTest {

    /**
     * Idles first so the dialog's list has bound and laid out its rows. It then returns the
     * laid-out children of the first RecyclerView under the dialog's decor view, in child order.
     */
    private fun rows(dialog: Dialog): List<View> {
        idle()
        val list = all<RecyclerView>(dialog.window!!.decorView).first()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A view without that id has no TextView to read, and .text then fails with a
     * NullPointerException.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun showTitleAndLayoutRowsChangeSaveAndRebindTheTile() {
        section("s1")
        // The lambda sets fields on the seeded shortcut before it is stored; here it gives the
        // tile a title, so the title view has text to hide.
        shortcut("a", "s1") { title = "Films" }
        val activity = start()
        val card = all<ApplicationCardView>(activity.window.decorView).single()
        // MENU opens the sidebar for the focused tile, so the card must hold focus first.
        card.requestFocus()
        press(activity, KeyEvent.KEYCODE_MENU)
        // Destructuring takes the first two rows in order, show-title and then layout, and fails
        // if the dialog has fewer than two.
        val (showTitle, layout) = rows(ShadowDialog.getLatestDialog())

        assertEquals(activity.getString(R.string.sidebar_show_title), text(showTitle, R.id.first_line))
        assertEquals(activity.getString(R.string.sidebar_title_shown), text(showTitle, R.id.second_line))
        assertTrue(showTitle.findViewById<SmoothCheckBoxView>(R.id.check_box).isChecked)
        // One click must update four things: the check box, the second line text, the stored
        // tile's showTitle flag and the card's title visibility. The idle lets any posted save and
        // rebind run before the asserts.
        showTitle.performClick()
        idle()
        assertFalse(showTitle.findViewById<SmoothCheckBoxView>(R.id.check_box).isChecked)
        assertEquals(activity.getString(R.string.sidebar_title_hidden), text(showTitle, R.id.second_line))
        assertFalse(database().tileDao.getShortcutTiles("s1").single().showTitle)
        assertEquals(View.GONE, card.findViewById<View>(R.id.title).visibility)

        // A new tile starts vertical, and the row shows the orientation's display name.
        assertEquals("Vertical", text(layout, R.id.value))
        layout.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Fires the popup's listener directly with the second item, which must be Horizontal. This
        // also checks the order of the menu's items.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        idle()
        assertEquals("Horizontal", text(layout, R.id.value))
        assertEquals(TileLayout.Orientation.HORIZONTAL, database().tileDao.getShortcutTiles("s1").single().orientation)
        assertEquals(LinearLayout.HORIZONTAL, card.findViewById<LinearLayout>(R.id.layout).orientation)
    }

    @Test
    fun widgetScaleDialogMovesOneToThreeHundredByFiveSavesEachChangeAndClosesOnClick() {
        section("s1")
        // A start of 292 is not a multiple of five, so each step adds five without snapping.
        // Trace: 292 right gives 297, right gives 302 capped to 300, right stays at 300, and left
        // gives 295.
        widget("w", "s1", appWidgetId = 7, scale = 292)
        val activity = start()
        // Focuses the parent of the first view with id overlay, the widget's tile, which the MENU
        // press then acts on.
        all<View>(activity.window.decorView).first { it.id == R.id.overlay }.let { (it.parent as View).requestFocus() }
        press(activity, KeyEvent.KEYCODE_MENU)
        // single() demands that a widget's sidebar holds exactly one row, the scale row. Clicking
        // it replaces the latest dialog with the seek bar dialog.
        rows(ShadowDialog.getLatestDialog()).single().performClick()

        val dialog = ShadowDialog.getLatestDialog() as SidebarSeekBarDialog
        val seekBar = dialog.findViewById<SeekBarTitleView>(R.id.seekbar)
        assertTrue(all<TextView>(seekBar).any { it.text == activity.getString(R.string.dialog_scale_widget_title) })
        val right = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Calls onKeyDown directly, so only the seek bar sees the key. The scale is read back with
        // no idle in between, which shows that each step is saved by the time the call returns.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right)
        assertEquals(297, storedWidget("w").scale)
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right)
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right)
        assertEquals(300, storedWidget("w").scale)
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(295, storedWidget("w").scale)

        // A click on the seek bar itself dismisses the dialog.
        seekBar.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun disabledCheckboxRowsTakeNoFocusOrClickTheSecondLineFollowsTheStateAndAReusedRowShowsItsIcon() {
        // Uses the application context, since no activity or window is needed for these rows.
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        // Disabled and unchecked. Its secondLineChecked text is set only to check that a refused
        // click does not check it.
        val disabled = CheckboxItem().also { it.disabled = true; it.firstLine = "Off"; it.secondLineChecked = "on" }
        // Only the unchecked text is set, so after checking, the second line shows the empty
        // string (see the assert below).
        val unchecked = CheckboxItem().also { it.firstLine = "One line" ; it.secondLineUnchecked = "unchecked" }
        // Has neither second-line text, so its second line is hidden.
        val plain = CheckboxItem().also { it.firstLine = "Plain"; it.checked = true }
        val adapter = SidebarCheckboxAdapter(0, context)
        // addItem belongs to the tvsupport RecyclerView and binds each item through the given
        // adapter, in list order.
        listOf(disabled, unchecked, plain).forEach { list.addItem(adapter, it) }
        // The list is in no window, so it is measured and laid out by hand at 600 by 600. Without
        // this, getChildAt would return no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 600)
        val (off, one, none) = (0 until 3).map { list.getChildAt(it) }

        // A disabled row must refuse focus and clicks and must dim its first line.
        assertFalse(off.isFocusable || off.isClickable || off.findViewById<View>(R.id.first_line).isEnabled)
        // performClick returns false because no click listener is attached, and the item's checked
        // flag stays false.
        assertFalse(off.performClick())
        assertFalse(disabled.checked)
        assertEquals("unchecked", text(one, R.id.second_line))
        one.performClick()
        assertTrue(unchecked.checked)
        assertEquals("", text(one, R.id.second_line))
        assertEquals(View.GONE, none.findViewById<View>(R.id.second_line).visibility)

        // The icon-less row's holder, bound again to an item with an icon URL, shows the icon.
        val reused = list.getChildViewHolder(none) as RecyclerView.ViewHolder
        assertEquals(View.GONE, none.findViewById<View>(R.id.icon).visibility)
        // Only the presence of an icon URL is checked: the icon turns visible right after binding,
        // before any image could load from the path.
        reused.item = CheckboxItem().also { it.firstLine = "Icon"; it.iconUrl = "file:///no/icon.png" }
        adapter.onBindViewHolder(reused)
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.icon).visibility)
    }
}
