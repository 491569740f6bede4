package ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.pelrafen.atvlauncher.widget.SmoothCheckBoxView.SmoothCheckBoxView;
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

/**
 * Holder for a checkbox row; its fields are filled by ButterKnife.bind from the row layout.
 */
public class SidebarCheckboxViewHolder extends ViewHolder {

    @BindView
    public ImageView icon;
    @BindView
    public TextView firstLine;
    @BindView
    public TextView secondLine;
    @BindView
    public SmoothCheckBoxView checkBox;

    public SidebarCheckboxViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

}
