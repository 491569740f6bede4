/*
 * Looks up the overlay view once, when the holder is created, so the inflated item layout must
 * contain a view with id overlay or construction fails.
 */
package ca.pelrafen.atvlauncher.screens.launcher.widgets.edit

import android.view.View

import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder

import com.ipearlauncher.pro.R

/**
 * Holder for a widget card and the overlay it shows while it is edited.
 */
class WidgetHolder(itemView: View) : ViewHolder(itemView) {

    val overlayView: View = itemView.findViewById(R.id.overlay)

}
