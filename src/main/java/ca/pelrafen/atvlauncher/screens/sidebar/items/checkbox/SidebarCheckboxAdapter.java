/*
 * Adapts CheckboxItem objects to rows with an icon, two lines of text and a check box. Binding
 * restores the item's stored state without firing callbacks. Clicking an enabled row toggles the
 * check box, which then runs handleCheckedChange; that writes the new state back into the item,
 * notifies its CheckboxListener and switches the second line's text. Items therefore keep the
 * state that later rebinds restore.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.pelrafen.atvlauncher.glide.GlideApp;
import ca.pelrafen.atvlauncher.widget.SmoothCheckBoxView.SmoothCheckBoxView;
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter;
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ipearlauncher.pro.R;

public final class SidebarCheckboxAdapter extends ItemAdapter {

    public SidebarCheckboxAdapter(int spaceId, Context context) {
        super(spaceId, context);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        // The parent is passed only to get layout params. The row is not attached, since the
        // recycler attaches it later.
        final View parentView = inflater.inflate(R.layout.item_sidebar_checkbox, parent, false);

        return new SidebarCheckboxViewHolder(parentView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder) {
        final SidebarCheckboxViewHolder viewHolder = (SidebarCheckboxViewHolder) holder;
        final CheckboxItem item = (CheckboxItem) holder.item;

        // A disabled row can be neither clicked nor focused, and both text lines show their
        // disabled look.
        viewHolder.itemView.setClickable(!item.disabled);
        viewHolder.itemView.setFocusable(!item.disabled);
        viewHolder.firstLine.setEnabled(!item.disabled);
        viewHolder.secondLine.setEnabled(!item.disabled);
        // The check box itself never takes focus, so the whole row is the single focus target.
        viewHolder.checkBox.setFocusable(false);

        // Restore the stored state without animating or notifying the listener
        viewHolder.checkBox.setChecked(item.checked, false, false);
        // Listeners are set only for enabled items.
        if (!item.disabled) {
            viewHolder.checkBox.setOnCheckedChangeListener(
                    (view, isChecked) -> handleCheckedChange(item, viewHolder, view, isChecked)
            );
            viewHolder.itemView.setOnClickListener(
                    view -> handleItemClick(viewHolder, item, view)
            );
        }

        // The icon is shown when the item has either a drawable or a URL, and the URL wins when
        // both are set.
        if (item.icon != null || item.iconUrl != null) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            if (item.iconUrl != null) {
                GlideApp.with(context)
                        .load(item.iconUrl)
                        .placeholder(R.drawable.ic_type_image_box)
                        .error(R.drawable.ic_type_image_box)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .transforms(new Transformation[]{new CenterCrop()})
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.icon);
            } else {
                viewHolder.icon.setImageDrawable(item.icon);
            }
        } else {
            // GONE rather than INVISIBLE, so a row with no icon takes no space for one.
            viewHolder.icon.setVisibility(View.GONE);
        }

        viewHolder.firstLine.setText(item.firstLine);
        // The second line is shown if either state has text, so one state may show an empty line.
        viewHolder.secondLine.setVisibility(
                item.secondLineChecked != null || item.secondLineUnchecked != null
                        ? View.VISIBLE
                        : View.GONE
        );
        viewHolder.secondLine.setText(
                item.checked
                        ? item.secondLineChecked
                        : item.secondLineUnchecked
        );
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
    }

    /**
     * Runs whenever the check box changes with notify on. Saving isChecked into the item first
     * keeps later rebinds and handleItemClick reading the current state.
     */
    private static void handleCheckedChange(CheckboxItem item, SidebarCheckboxViewHolder viewHolder, SmoothCheckBoxView view, boolean isChecked) {
        item.checked = isChecked;
        if (item.listener != null) {
            item.listener.onCheckedChanged(isChecked);
        }

        viewHolder.secondLine.setText(
                isChecked
                        ? item.secondLineChecked
                        : item.secondLineUnchecked
        );
    }

    private static void handleItemClick(SidebarCheckboxViewHolder viewHolder, CheckboxItem item, View view) {
        // Toggles through the check box with animation and notify both on, so the check box's
        // listener runs handleCheckedChange, which updates the item. For example, if item.checked
        // is false, this sets true, and the callback then stores true.
        viewHolder.checkBox.setChecked(!item.checked, true, true);
    }

}
