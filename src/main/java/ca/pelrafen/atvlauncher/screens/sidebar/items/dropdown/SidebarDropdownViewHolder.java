/*
 * Holds one dropdown row's views: an icon, two text lines and a value label. ButterKnife fills
 * these package-private fields when the holder is built.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.pelrafen.tvsupport.widget.RecyclerView.ViewHolder;

import com.ipearlauncher.pro.R;

public class SidebarDropdownViewHolder extends ViewHolder {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.first_line)
    TextView firstLine;
    @BindView(R.id.second_line)
    TextView secondLine;
    @BindView(R.id.value)
    TextView value;

    public SidebarDropdownViewHolder(View itemView) {
        super(itemView);

        // Binding in the constructor means all four fields are set as soon as the holder exists.
        ButterKnife.bind(this, itemView);
    }

}
