/*
 * Wraps an inflated empty-section view and adds nothing to the base ViewHolder.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.section

import android.view.View

import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder

class SectionEmptyHolder : ViewHolder {

    constructor(itemView: View) : super(itemView)

}
