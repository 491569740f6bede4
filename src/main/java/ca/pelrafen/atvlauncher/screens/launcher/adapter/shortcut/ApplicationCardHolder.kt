/*
 * Finds a shortcut card's child views once, when the holder is built. The binders can then restyle
 * the inner linear layout, title, icon, shortcut badge and move overlay without searching again.
 * Each id must exist in the inflated layout.
 */
package ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder

import com.ipearlauncher.pro.R

class ApplicationCardHolder(itemView: View) : ViewHolder(itemView) {

    internal val layout: LinearLayout = itemView.findViewById(R.id.layout)
    internal val title: AppCompatTextView = itemView.findViewById(R.id.title)
    internal val icon: ImageView = itemView.findViewById(R.id.icon)
    internal val shortcutIcon: ImageView = itemView.findViewById(R.id.shortcut)
    val moveLayout: RelativeLayout = itemView.findViewById(R.id.move)

}
