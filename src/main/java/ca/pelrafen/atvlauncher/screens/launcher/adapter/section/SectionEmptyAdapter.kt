/*
 * Builds and styles a placeholder card for an empty section. onCreateViewHolder inflates the
 * empty-section layout into a SectionEmptyHolder. onBindViewHolder then restyles the root view as
 * a BaseCardView with light dimming, no shadow, a small zoom and no ratio sizing. Unbind and
 * recycle do nothing, so this styling stays on the view.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.section

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ca.pelrafen.atvlauncher.widget.cardview.BaseCardView
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter
import ca.pelrafen.tvsupport.widget.RecyclerView.RatioLayout
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder

import com.ipearlauncher.pro.R

class SectionEmptyAdapter(id: Int, context: Context) : ItemAdapter(id, context) {

    override fun onCreateViewHolder(group: ViewGroup): ViewHolder {
        return SectionEmptyHolder(
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_launcher_section_empty, group, false))
    }

    override fun onUnbindViewHolder(holder: ViewHolder) {

    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // The cast expects the empty-section layout's root to be a BaseCardView; any other root
        // throws ClassCastException here.
        val view = holder.itemView as BaseCardView
        view.setDimmerLevels(.15f)
        view.setShadowEnabled(false)
        view.zoomFactor = .05f
        view.ratioDatumMode = RatioLayout.RatioDatumMode.NONE
    }

    override fun onViewRecycled(holder: ViewHolder) {

    }

}
