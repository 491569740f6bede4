/*
 * Connects SidebarDropdownViewHolder to its views in ButterKnife's binder form. The constructor
 * looks up the icon, both text lines and the value label and stores them in the holder. unbind
 * nulls all four and may be called only once.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.dropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ipearlauncher.pro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SidebarDropdownViewHolder_ViewBinding implements Unbinder {
    private SidebarDropdownViewHolder target;

    public SidebarDropdownViewHolder_ViewBinding(SidebarDropdownViewHolder target, View view) {
        this.target = target;

        // A missing id or a wrong view type fails at once with the field's name. The dropdown row
        // layout must therefore contain icon, first_line, second_line and value.
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.firstLine = Utils.findRequiredViewAsType(view, com.ipearlauncher.pro.R.id.first_line, "field 'firstLine'", TextView.class);
        target.secondLine = Utils.findRequiredViewAsType(view, com.ipearlauncher.pro.R.id.second_line, "field 'secondLine'", TextView.class);
        target.value = Utils.findRequiredViewAsType(view, com.ipearlauncher.pro.R.id.value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        SidebarDropdownViewHolder target = this.target;
        // Once cleared, target stays null, so any later unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.firstLine = null;
        target.secondLine = null;
        target.value = null;
    }
}
