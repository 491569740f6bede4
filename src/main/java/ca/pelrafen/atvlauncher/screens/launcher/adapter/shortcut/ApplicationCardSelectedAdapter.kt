/*
 * Binds an application card while the state with the EditState id is active. The card is made
 * focusable, the title's selected flag is cleared and the shared styling is applied. The move
 * overlay shows only on the card that has focus.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut

import android.content.Context
import android.view.View

import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditState
import ca.pelrafen.atvlauncher.widget.cardview.ApplicationCardView
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter

class ApplicationCardSelectedAdapter(mContext: Context) : ItemAdapter.StateAdapter(mContext) {

    override fun matchesState(stateId: String): Boolean {
        return EditState.id() == stateId
    }

    override fun onUnbindViewHolder(o: Any) {

    }

    override fun onBindViewHolder(o: Any) {
        val h = o as ApplicationCardHolder
        val view = h.itemView as ApplicationCardView
        view.isFocusable = true
        h.title.isSelected = false
        ShortcutAdapter.bind(context, h)
        // Focus is read once at bind time, so the overlay reflects focus as of this bind, not
        // focus changes after it.
        h.moveLayout.visibility = if (view.isFocused) View.VISIBLE else View.GONE
    }

}
