/*
 * Adapts basic sidebar items to rows. Every row starts as an empty RelativeLayout. Each bind
 * clears the row and then fills it from the BasicItem: a custom view, an inflated layout, or both.
 * It also sets focusability, background and click handling from the item's flags.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter;
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

import com.ipearlauncher.pro.R;

public final class SidebarItemAdapter extends ItemAdapter {

    public SidebarItemAdapter(int spaceId, Context context) {
        super(spaceId, context);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The container is built empty here, because its content depends on each item and is added
        // in onBindViewHolder.
        final RelativeLayout parentView = new RelativeLayout(this.context);
        parentView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        return new BasicViewHolder(parentView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder) {
        final BasicViewHolder viewHolder = (BasicViewHolder) holder;
        final BasicItem item = (BasicItem) viewHolder.item;
        final RelativeLayout parentView = (RelativeLayout) viewHolder.itemView;
        // Holders are reused, so the previous item's views must be removed first. Without this, a
        // recycled row would show old content.
        parentView.removeAllViews();

        if (item.focusable) {
            parentView.setFocusable(true);
            parentView.setBackgroundResource(R.drawable.sidebar_item_background);
        } else {
            parentView.setFocusable(false);
            parentView.setBackground(null);
        }

        if (item.customView != null) {
            // A view can only have one parent, so detach it from any previous one first
            final ViewGroup customParent = (ViewGroup) item.customView.getParent();
            if (customParent != null) {
                customParent.removeView(item.customView);
            }
            // When an item has both a custom view and a layoutId, the inflated layout is added
            // after the custom view, in the same container.
            parentView.addView(item.customView);
        }

        // A layoutId of -1 means the item has no layout. Passing true attaches the inflated views
        // straight into the container.
        if (item.layoutId != -1) {
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            inflater.inflate(item.layoutId, parentView, true);
        }

        if (item.clickListener != null) {
            parentView.setClickable(true);
            // The row's click is forwarded to the item's own ItemClickListener.
            parentView.setOnClickListener(item.clickListener::onClick);
        } else {
            parentView.setClickable(false);
        }
    }

    /**
     * These attach and detach hooks do nothing for basic rows.
     */
    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
    }

}
