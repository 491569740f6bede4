/*
 * Binds DropdownItem rows. Each bind makes the row focusable and clickable, and shows the optional
 * icon, the optional second line and the value at the selected index. A click builds a popup menu
 * of all values whose item ids are their indices. Choosing one stores that index in the item,
 * updates the shown value and calls the item's listener. The item is the one object shared by bind
 * and click, so a selection survives rebinding.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter;
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

import com.ipearlauncher.pro.R;

/**
 * Renders DropdownItem rows showing the selected value; a click opens a popup menu of the values.
 */
public final class SidebarDropdownAdapter extends ItemAdapter {

    public SidebarDropdownAdapter(int spaceId, Context context) {
        super(spaceId, context);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        final View parentView = inflater.inflate(R.layout.item_sidebar_dropdown, parent, false);

        return new SidebarDropdownViewHolder(parentView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder) {
        final SidebarDropdownViewHolder viewHolder = (SidebarDropdownViewHolder) holder;
        final DropdownItem item = (DropdownItem) holder.item;

        viewHolder.itemView.setFocusable(true);
        viewHolder.itemView.setClickable(true);
        viewHolder.itemView.setBackgroundResource(R.drawable.sidebar_item_background);
        // The listener captures this holder and item, and a later bind replaces it with one for
        // the new item.
        viewHolder.itemView.setOnClickListener(
                view -> showValues(viewHolder, item, view)
        );

        if (item.icon != null) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageDrawable(item.icon);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }

        viewHolder.firstLine.setText(item.firstLine);
        // A null second line hides its view, so the row keeps no blank space for it.
        viewHolder.secondLine.setVisibility(item.secondLine != null ? View.VISIBLE : View.GONE);
        viewHolder.secondLine.setText(item.secondLine);
        // Throws when selected lies outside values, e.g. selected 3 when there are three values.
        viewHolder.value.setText(item.values[item.selected]);
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
    }

    /**
     * Lists the values in a popup menu anchored on the row; each menu item's id is its index.
     */
    private static void showValues(SidebarDropdownViewHolder viewHolder, DropdownItem item, View view) {
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        for (int i = 0; i < item.values.length; i++) {
            // Order i keeps the menu in list order, and id i lets handleValueSelected read the
            // index straight back. With values A, B and C, picking B gives id 1.
            popupMenu.getMenu().add(Menu.NONE, i, i, item.values[i]);
        }
        popupMenu.setOnMenuItemClickListener(
                menuItem -> handleValueSelected(viewHolder, item, menuItem)
        );
        popupMenu.show();
    }

    private static boolean handleValueSelected(SidebarDropdownViewHolder viewHolder, DropdownItem item, MenuItem menuItem) {
        item.selected = menuItem.getItemId();
        viewHolder.value.setText(item.values[item.selected]);
        if (item.listener != null) {
            item.listener.onItemSelected(item);
        }

        // Returning true marks the menu click as consumed.
        return true;
    }

}
