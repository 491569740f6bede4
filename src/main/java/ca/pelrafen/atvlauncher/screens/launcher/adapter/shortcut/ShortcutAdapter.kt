/*
 * Creates and binds launcher shortcut cards from ShortcutTile data. The instance methods inflate
 * the shortcut layout into an ApplicationCardHolder and push the tile's resource version and
 * height. The companion's bind applies the look: orientation, corner radius, background, title,
 * icon, badge and shadow. The default, focused and selected state adapters all call that bind.
 * Both paths cast the holder's item to ShortcutTile and its root view to ApplicationCardView, so
 * the item must be a ShortcutTile and the layout root must be that card view.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.widget.TextViewCompat

import ca.pelrafen.atvlauncher.glide.GlideApp
import ca.pelrafen.atvlauncher.room.entity.ShortcutTile
import ca.pelrafen.atvlauncher.room.entity.Tile
import ca.pelrafen.atvlauncher.room.entity.TileLayout
import ca.pelrafen.atvlauncher.widget.cardview.ApplicationCardView
import ca.pelrafen.atvlauncher.widget.cardview.BaseCardView
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter
import ca.pelrafen.tvsupport.widget.RecyclerView.RatioLayout
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.ipearlauncher.pro.R

class ShortcutAdapter(id: Int, context: Context) : ItemAdapter(id, context) {

    override fun onUnbindViewHolder(holder: ViewHolder) {

    }

    override fun onCreateViewHolder(group: ViewGroup): ViewHolder {
        return createHolder(group)
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // This path only sets the resource version and height; the styling in the companion's bind
        // is not applied here.
        bindTile(holder as ApplicationCardHolder)
    }

    fun createHolder(group: ViewGroup): ApplicationCardHolder {
        return ApplicationCardHolder(LayoutInflater
            .from(context)
            .inflate(R.layout.item_launcher_shortcut, group, false))
    }

    fun bindTile(h: ApplicationCardHolder) {
        val component: ShortcutTile = h.item as ShortcutTile
        val view = h.itemView as ApplicationCardView
        view.setResourceVersion(component.resourceVersion)
        // Height is pushed only when the card sizes itself from its height. In any other ratio
        // mode the tile's height is ignored.
        if (view.ratioDatumMode == RatioLayout.RatioDatumMode.HEIGHT) {
            view.setHeight(component.height)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {

    }


    companion object {

        fun bind(context: Context, h: ApplicationCardHolder) {
            val view = h.itemView as ApplicationCardView
            val component: ShortcutTile = h.item as ShortcutTile
            // Layout style is applied first. The showTitle and showIcon checks below run after it
            // and override any visibility it set.
            applyLayoutStyle(context, h, component.orientation)
            view.setRadius(component.radius)
            // Only SOLID_COLOR and IMAGE change the background. Any other type leaves the view
            // with whatever background it already shows.
            if(component.backgroundType == Tile.BackgroundType.SOLID_COLOR) {
                view.setBackgroundColor(component.backgroundColor)
            }
            if (component.backgroundType == Tile.BackgroundType.IMAGE) {
                BaseCardView.loadBackgroundImage(view, component.backgroundImage)
            }

            if (component.showTitle) {
                h.title.visibility = View.VISIBLE
                // A null custom title falls back to the tile's label.
                h.title.setText(if (component.title == null) component.label else component.title)
            } else {
                h.title.visibility = View.GONE
            }

            if (component.showIcon) {
                h.icon.visibility = View.VISIBLE
                // A null custom icon falls back to defaultIcon. Glide decodes the image at 320x180
                // pixels and caches the decoded resource on disk.
                GlideApp.with(view)
                    .load(if (component.icon == null) component.defaultIcon else component.icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(320, 180)
                    .into(h.icon)
                // iconScale is read as a percentage on both axes: 100 keeps the size, 150 gives
                // 1.5f and 50 gives 0.5f.
                h.icon.scaleX = component.iconScale / 100f
                h.icon.scaleY = component.iconScale / 100f
            } else {
                h.icon.visibility = View.GONE
            }

            if (component.showShortcutIcon) {
                h.shortcutIcon.visibility = View.VISIBLE
            } else {
                h.shortcutIcon.visibility = View.GONE
            }

            view.setShadowEnabled(component.shadowEnabled)
        }

        /**
         * Sets the inner layout's direction, the icon and title weights, and the title's text
         * rules for the tile's orientation.
         */
        private fun applyLayoutStyle(context: Context, h: ApplicationCardHolder, layout: TileLayout.Orientation) {
            when(layout) {
                TileLayout.Orientation.VERTICAL -> {
                    h.layout.orientation = LinearLayout.VERTICAL
                    // With zero height and weights of 80 and 30, the icon gets 80/110, about 73%
                    // of the height, and the title gets about 27%.
                    h.icon.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 80f)
                    h.title.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 30f)
                    h.title.isSingleLine = true
                    h.title.gravity = Gravity.CENTER
                    h.title.setPadding(0, 0, 0, 0)

                    // The single-line title auto-sizes between the 1sdp and 16sdp dimensions in 1
                    // px steps. The dimensions are read in pixels, which is why the unit is PX.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(h.title, context.resources.getDimensionPixelSize(R.dimen._1sdp), context.resources.getDimensionPixelSize(R.dimen._16sdp), 1, TypedValue.COMPLEX_UNIT_PX)
                }

                TileLayout.Orientation.HORIZONTAL -> {
                    h.layout.orientation = LinearLayout.HORIZONTAL
                    // With zero width and weights of 40 and 80, the icon takes one third of the
                    // width and the title two thirds.
                    h.icon.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 40f)
                    h.title.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 80f)
                    h.title.isSingleLine = false
                    h.title.maxLines = 2
                    h.title.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    val dimen = context.resources.getDimensionPixelSize(R.dimen._4sdp)
                    h.title.setPadding(dimen, dimen, dimen, dimen)

                    // The two-line title auto-sizes between the 1sdp and 10sdp dimensions, inside
                    // 4sdp padding on each side.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(h.title, context.resources.getDimensionPixelSize(R.dimen._1sdp), context.resources.getDimensionPixelSize(R.dimen._10sdp), 1, TypedValue.COMPLEX_UNIT_PX)
                }

                else -> {
                    // Any other orientation hides both views and resets the padding. It leaves the
                    // layout params and linear direction from any earlier bind unchanged.
                    h.title.visibility = View.GONE
                    h.icon.visibility = View.GONE
                    h.title.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

}
