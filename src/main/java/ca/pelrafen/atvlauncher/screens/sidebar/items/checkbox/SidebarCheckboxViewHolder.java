/*
 * Holds one checkbox row's views for SidebarCheckboxAdapter. ButterKnife fills the public fields,
 * and the adapter reads and updates them directly on bind and on state changes.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.pelrafen.atvlauncher.widget.SmoothCheckBoxView.SmoothCheckBoxView;
import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

import com.ipearlauncher.pro.R;

public class SidebarCheckboxViewHolder extends ViewHolder {

    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.first_line)
    public TextView firstLine;
    @BindView(R.id.second_line)
    public TextView secondLine;
    @BindView(R.id.check_box)
    public SmoothCheckBoxView checkBox;

    public SidebarCheckboxViewHolder(View itemView) {
        super(itemView);

        // Binding happens in the constructor, so all four fields are set before the adapter ever
        // binds data.
        ButterKnife.bind(this, itemView);
    }

}
