/*
 * Registers a drag listener on a widget card's root view; passing null clears any listener set
 * before.
 */
package ca.pelrafen.atvlauncher.screens.launcher.widgets.edit

import android.content.Context

import ca.pelrafen.atvlauncher.widget.host.DragListener

/**
 * Lets a widget card hear drags.
 */
object DragSupport {

    fun add(context: Context, listener: DragListener?, holder: WidgetHolder) {
        holder.itemView.setOnDragListener(listener)
    }

}
