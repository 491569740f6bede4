/*
 * Binds an application card while the state with the FocusStates id is active. The card is made
 * focusable, edit mode is turned on, the move overlay is hidden and the shared shortcut styling is
 * applied. The init block fills stateMachine by Toothpick injection from the LauncherFragment
 * scope, but none of this adapter's methods read it.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut

import android.content.Context
import android.view.View

import ca.pelrafen.atvlauncher.screens.launcher.fragment.launcher.LauncherFragment
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachine
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.FocusStates
import ca.pelrafen.atvlauncher.widget.cardview.ApplicationCardView
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter

import toothpick.Toothpick

class ApplicationCardFocusedAdapter(mContext: Context) : ItemAdapter.StateAdapter(mContext) {

    lateinit var stateMachine: EditStateMachine

    init {
        Toothpick.inject(this, Toothpick.openScope(LauncherFragment::class.java))
    }

    override fun matchesState(stateId: String): Boolean {
        return FocusStates.id() == stateId
    }

    override fun onUnbindViewHolder(o: Any) {

    }

    override fun onBindViewHolder(o: Any) {
        val h = o as ApplicationCardHolder
        val view = h.itemView as ApplicationCardView
        view.isFocusable = true
        view.setEditMode(true)
        // The overlay is hidden on every bind in this state, whereas the selected-state adapter
        // shows it on the focused card.
        h.moveLayout.visibility = View.GONE

        ShortcutAdapter.bind(context, h)
    }

}
