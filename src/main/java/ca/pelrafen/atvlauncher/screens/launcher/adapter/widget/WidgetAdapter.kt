/*
 * Binds WidgetTile items in a launcher row. It inflates item_launcher_widget into a WidgetHolder,
 * then sizes the card by its height and paints a solid background when the tile asks for one. It
 * then shows the tile's app widget from the shared WidgetHost at the tile's scale.
 * LauncherFragment sets each tile's height from its section before adding the tile, so the height
 * read here is the section's item height.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ca.pelrafen.atvlauncher.room.entity.Tile
import ca.pelrafen.atvlauncher.room.entity.WidgetTile
import ca.pelrafen.atvlauncher.screens.launcher.widgets.edit.WidgetHolder
import ca.pelrafen.atvlauncher.widget.cardview.WidgetCardView
import ca.pelrafen.atvlauncher.widget.host.WidgetHost
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter
import ca.pelrafen.tvsupport.widget.RecyclerView.RatioLayout
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder

import com.ipearlauncher.pro.R

/**
 * Binds WidgetTile items: the card hosts the tile's app widget at the tile's scale.
 */
class WidgetAdapter(id: Int, context: Context, private val host: WidgetHost) : ItemAdapter(id, context) {

    override fun onCreateViewHolder(group: ViewGroup): ViewHolder {
        return WidgetHolder(LayoutInflater
            .from(context)
            .inflate(R.layout.item_launcher_widget, group, false))
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        val tile = holder.item as WidgetTile
        val view = holder.itemView as WidgetCardView
        // Height is the datum side, taken from the tile and therefore from the section, so all
        // cards in a row share one height.
        view.ratioDatumMode = RatioLayout.RatioDatumMode.HEIGHT
        view.layoutParams.height = tile.height
        if (tile.backgroundType == Tile.BackgroundType.SOLID_COLOR) {
            view.setBackgroundColor(tile.backgroundColor)
        }
        // The same host is passed to every widget card, so all cards draw through the one
        // WidgetHost that LauncherFragment starts and stops with its lifecycle.
        view.setAppWidget(host, tile.appWidgetId)
        view.setScale(tile.scale)
    }

}
