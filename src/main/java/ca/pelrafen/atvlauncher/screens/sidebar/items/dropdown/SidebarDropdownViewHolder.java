package ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

/**
 * Holder for a dropdown row: an icon, two text lines and the current value text.
 */
public class SidebarDropdownViewHolder extends ViewHolder {

    @BindView
    ImageView icon;
    @BindView
    TextView firstLine;
    @BindView
    TextView secondLine;
    @BindView
    TextView value;

    public SidebarDropdownViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

}
