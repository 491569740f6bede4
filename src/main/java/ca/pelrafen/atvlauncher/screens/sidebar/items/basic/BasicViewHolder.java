/*
 * Holds one row for SidebarItemAdapter, which fills the row's container on each bind.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.basic;

import android.view.View;

import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

public final class BasicViewHolder extends ViewHolder {

    public BasicViewHolder(View itemView) {
        super(itemView);
    }

}
