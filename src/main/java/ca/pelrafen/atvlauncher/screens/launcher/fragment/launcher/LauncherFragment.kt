/*
 * Builds the launcher's view as a vertical column of horizontal rows, one row per visible section.
 * Each row lists the section's shortcut and widget tiles by position, or holds a single
 * placeholder when the section has no tiles. The fragment opens a Toothpick scope that binds its
 * own EditStateMachine, so the adapters injected there follow the same machine, and each state
 * change is copied into every row's stateId. Keys forwarded by the activity move between states:
 * MENU on a tile opens its sidebar in EditState, closing the sidebar drops to FocusStates, and
 * BACK from there clears the state. Sidebar edits go straight to the DAO and rebind the tile's
 * card.
 */
package ca.pelrafen.atvlauncher.screens.launcher.fragment.launcher

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ca.pelrafen.atvlauncher.room.dao.TileDao
import ca.pelrafen.atvlauncher.room.entity.Section
import ca.pelrafen.atvlauncher.room.entity.ShortcutTile
import ca.pelrafen.atvlauncher.room.entity.Tile
import ca.pelrafen.atvlauncher.room.entity.TileLayout
import ca.pelrafen.atvlauncher.room.entity.WidgetTile
import ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity
import ca.pelrafen.atvlauncher.screens.launcher.adapter.section.SectionEmptyAdapter
import ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ApplicationCardDefaultAdapter
import ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ApplicationCardFocusedAdapter
import ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ApplicationCardSelectedAdapter
import ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ShortcutAdapter
import ca.pelrafen.atvlauncher.screens.launcher.adapter.widget.WidgetAdapter
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditState
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachine
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.FocusStates
import ca.pelrafen.atvlauncher.screens.launcher.widgets.edit.WidgetEditPresenter
import ca.pelrafen.atvlauncher.screens.sidebar.dialogs.SidebarListDialog
import ca.pelrafen.atvlauncher.screens.sidebar.dialogs.SidebarSeekBarDialog
import ca.pelrafen.atvlauncher.screens.sidebar.items.basic.BasicItem
import ca.pelrafen.atvlauncher.screens.sidebar.items.basic.ItemClickListener
import ca.pelrafen.atvlauncher.screens.sidebar.items.basic.SidebarItemAdapter
import ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox.CheckboxItem
import ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox.CheckboxListener
import ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox.SidebarCheckboxAdapter
import ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown.DropdownItem
import ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown.DropdownListener
import ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown.SidebarDropdownAdapter
import ca.pelrafen.atvlauncher.widget.host.WidgetHost
import ca.pelrafen.tvsupport.widget.RecyclerView
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder

import com.ipearlauncher.pro.R

import toothpick.Toothpick
import toothpick.config.Module

import java.util.UUID

/**
 * The launcher's tiles: one row per visible section. Its scope provides the one EditStateMachine
 * that the card adapters follow; keys drive the edit states.
 */
class LauncherFragment : Fragment() {

    /**
     * Made with the fragment rather than by Toothpick, and bound by instance in onCreateView, so
     * everything resolved in this fragment's scope shares this object.
     */
    val stateMachine = EditStateMachine()
    /**
     * Rows in section order. onKeyDown searches them for the focused card, and the state listener
     * updates each of them.
     */
    private val rows = mutableListOf<RecyclerView>()
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onStart and onStop touch
     * widgetHost.
     */
    private lateinit var tileDao: TileDao
    private lateinit var widgetHost: WidgetHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The scope named by this class belongs to the shown fragment: a scope left by an earlier
        // one would keep providing that fragment's state machine.
        Toothpick.closeScope(LauncherFragment::class.java)
        // Binding this instance makes every EditStateMachine request in the scope return the
        // fragment's machine instead of a new one from EditStateMachineFactory.
        Toothpick.openScope(LauncherFragment::class.java).installModules(object : Module() {
            init {
                bind(EditStateMachine::class.java).toInstance(stateMachine)
            }
        })
        val context = requireContext()
        // This depends on the activity having been injected already in its onCreate.
        tileDao = (requireActivity() as LauncherActivity).database.tileDao
        // Given the fixed WIDGET_HOST_ID, so every view creation uses the same host id. Its
        // listening is tied to onStart and onStop.
        widgetHost = WidgetHost(context, WIDGET_HOST_ID)

        var sections = tileDao.visibleSections
        if (sections.isEmpty()) {
            // A first start makes the primary section, so the launcher has a place for tiles.
            tileDao.insertSection(Section().apply {
                uuid = UUID.randomUUID().toString()
                primary = true
            })
            // The sections are read again instead of reusing the new object, so the loop sees
            // exactly what the DAO reports as visible.
            sections = tileDao.visibleSections
        }

        // One adapter of each kind is shared by every row, with distinct ids 0, 1 and 2. The
        // shortcut adapter gets three state adapters in focused, selected, default order, and the
        // widget adapter gets the edit presenter.
        val shortcutAdapter = ShortcutAdapter(0, context)
            .addStateAdapter(ApplicationCardFocusedAdapter(context))
            .addStateAdapter(ApplicationCardSelectedAdapter(context))
            .addStateAdapter(ApplicationCardDefaultAdapter(context))
        val widgetAdapter = WidgetAdapter(1, context, widgetHost)
            .addStateAdapter(WidgetEditPresenter(context))
        val emptyAdapter = SectionEmptyAdapter(2, context)

        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        for (section in sections) {
            val row = RecyclerView(context)
            row.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Shortcuts and widgets come from separate queries, so they are merged and then
            // ordered by position. For example, shortcuts at 0 and 2 with a widget at 1 give
            // shortcut, widget, shortcut.
            val tiles = (tileDao.getShortcutTiles(section.uuid) + tileDao.getWidgetTiles(section.uuid))
                .sortedBy { it.position }
            for (tile in tiles) {
                // Every tile in a row takes its section's itemHeight, whatever height the tile
                // held before; WidgetAdapter reads this value when it binds.
                tile.height = section.itemHeight
                // Any Tile that is not a ShortcutTile goes to the widget adapter, which casts it
                // to WidgetTile.
                row.addItem(if (tile is ShortcutTile) shortcutAdapter else widgetAdapter, tile)
            }
            if (tiles.isEmpty()) {
                // The single cell of an empty section carries the Section object instead of a
                // tile, so the row is never without cells.
                row.addItem(emptyAdapter, section)
            }
            rows.add(row)
            column.addView(row)
        }
        // Every change sets each row's stateId to the state's kind id, or to null when the state
        // is cleared. The tile uid stored in the state's stateId is not passed on here.
        stateMachine.addListener { state -> rows.forEach { it.stateId = state?.id } }
        return column
    }

    override fun onStart() {
        super.onStart()
        // Listening spans only onStart to onStop, and each start is matched by the stop in onStop.
        widgetHost.startListening()
    }

    override fun onStop() {
        widgetHost.stopListening()
        super.onStop()
    }

    /**
     * MENU on a tile edits it and opens its sidebar; BACK leaves edit mode.
     */
    fun onKeyDown(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // With no focused view in this fragment the key is left unhandled, and the activity's
            // default handling runs.
            val focused = view?.findFocus() ?: return false
            // Finds the row whose cells contain the focused view; focus outside every row gives
            // false.
            val row = rows.firstOrNull { it.findContainingViewHolder(focused) != null } ?: return false
            // Placeholder cells of empty sections hold a Section, so the as? cast yields null
            // there and MENU is left unhandled.
            val tile = (row.findContainingViewHolder(focused) as ViewHolder).item as? Tile ?: return false
            // The new state carries this tile's uid, and the listener pushes the EditState id to
            // every row before the sidebar opens.
            stateMachine.currentState = EditState().apply { stateId = tile.uid }
            openSidebar(row, tile)
            return true
        }
        // BACK is handled only in FocusStates. In EditState, or with no state, returning false
        // leaves the key to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && stateMachine.currentState is FocusStates) {
            // Null restores the normal look, and the rows get a null stateId.
            stateMachine.currentState = null
            return true
        }
        return false
    }

    private fun openSidebar(row: RecyclerView, tile: Tile) {
        val context = requireContext()
        // Closing the sidebar leaves the tile's edit state for edit mode.
        val sidebar = SidebarListDialog(context) { stateMachine.currentState = FocusStates() }
        // The TileLayout and WidgetTile checks are independent, so a tile that is both gets all
        // three sidebar rows.
        if (tile is TileLayout) {
            sidebar.addItem(SidebarCheckboxAdapter(0, context), CheckboxItem().apply {
                firstLine = getString(R.string.sidebar_show_title)
                secondLineChecked = getString(R.string.sidebar_title_shown)
                secondLineUnchecked = getString(R.string.sidebar_title_hidden)
                checked = tile.showTitle
                // Each toggle is written to the database at once, so there is nothing to confirm
                // or undo when the sidebar closes.
                listener = CheckboxListener { checked ->
                    tile.showTitle = checked
                    save(row, tile)
                }
            })
            sidebar.addItem(SidebarDropdownAdapter(1, context), DropdownItem().apply {
                firstLine = getString(R.string.sidebar_layout)
                // The dropdown index is the enum ordinal, so tile_orientations must list its
                // labels in TileLayout.Orientation order; index 1 maps back to values()[1].
                values = resources.getTextArray(R.array.tile_orientations)
                selected = tile.orientation.ordinal
                listener = DropdownListener { item ->
                    tile.orientation = TileLayout.Orientation.values()[item.selected]
                    save(row, tile)
                }
            })
        }
        if (tile is WidgetTile) {
            sidebar.addItem(SidebarItemAdapter(2, context), BasicItem().apply {
                focusable = true
                customView = TextView(context).apply {
                    setText(R.string.sidebar_scale)
                    setTextColor(resources.getColor(R.color.card_text, null))
                }
                clickListener = ItemClickListener {
                    // The seek bar dialog starts at the tile's current scale and saves on each
                    // reported change, not when it closes.
                    SidebarSeekBarDialog(context)
                        .withTitle()
                        .withMinValue()
                        .withMaxValue()
                        .withStep()
                        .withValue(tile.scale)
                        .withChangeListener { value ->
                            tile.scale = value
                            save(row, tile)
                        }
                        .show()
                }
            })
        }
        // All rows are added before show. Closing by any means goes through dismiss, which sets
        // FocusStates.
        sidebar.show()
    }

    /** Saves a tile changed from the sidebar and rebinds its card. */
    private fun save(row: RecyclerView, tile: Tile) {
        // Any tile that is not a ShortcutTile is saved as a WidgetTile.
        if (tile is ShortcutTile) tileDao.updateShortcutTile(tile) else tileDao.updateWidgetTile(tile as WidgetTile)
        // Rebinding the tile's cell makes the card show the new title setting, layout or scale.
        row.itemChanged(tile)
    }

    companion object {
        /**
         * Passed to every WidgetHost this fragment creates, so each view creation uses the same
         * host id.
         */
        private const val WIDGET_HOST_ID = 1024
    }

}
