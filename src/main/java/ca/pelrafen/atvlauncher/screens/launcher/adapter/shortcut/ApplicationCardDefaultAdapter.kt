/*
 * Binds an application card outside edit mode. matchesState accepts any state id. Binding turns
 * edit mode off, removes any edit-state container found in the card, and applies the shared
 * shortcut styling.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut

import android.content.Context
import android.view.View

import ca.pelrafen.atvlauncher.widget.cardview.ApplicationCardView
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter

import com.ipearlauncher.pro.R

class ApplicationCardDefaultAdapter(mContext: Context) : ItemAdapter.StateAdapter(mContext) {

    override fun matchesState(stateId: String): Boolean {
        return true
    }

    override fun onUnbindViewHolder(o: Any) {

    }

    override fun onBindViewHolder(o: Any) {
        val h = o as ApplicationCardHolder
        val view = h.itemView as ApplicationCardView
        view.setEditMode(false)
        val stateLayout = view.findViewById<View>(R.id.edit_sate_container)
        // findViewById returns null when the card has no such container, so removeView runs only
        // when one is present.
        if (stateLayout != null) {
            view.removeView(stateLayout)
        }
        ShortcutAdapter.bind(context, h)
    }

}
