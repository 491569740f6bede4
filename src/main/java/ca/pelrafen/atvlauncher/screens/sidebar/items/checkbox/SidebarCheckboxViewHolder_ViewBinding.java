/*
 * Connects SidebarCheckboxViewHolder to its views in ButterKnife's binder form. The constructor
 * looks up the icon, both text lines and the check box in the row view and stores them in the
 * holder's fields. unbind nulls all four fields and can run only once.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.checkbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ipearlauncher.pro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.pelrafen.atvlauncher.widget.SmoothCheckBoxView.SmoothCheckBoxView;

public class SidebarCheckboxViewHolder_ViewBinding implements Unbinder {
    private SidebarCheckboxViewHolder target;

    public SidebarCheckboxViewHolder_ViewBinding(SidebarCheckboxViewHolder target, View view) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the id is missing from the layout or the
        // view has a different type. Row layouts therefore must provide all four ids.
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.firstLine = Utils.findRequiredViewAsType(view, com.ipearlauncher.pro.R.id.first_line, "field 'firstLine'", TextView.class);
        target.secondLine = Utils.findRequiredViewAsType(view, com.ipearlauncher.pro.R.id.second_line, "field 'secondLine'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(view, com.ipearlauncher.pro.R.id.check_box, "field 'checkBox'", SmoothCheckBoxView.class);
    }

    @Override
    public void unbind() {
        SidebarCheckboxViewHolder target = this.target;
        // target is cleared before the fields, so a repeated call throws instead of clearing an
        // already-released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.firstLine = null;
        target.secondLine = null;
        target.checkBox = null;
    }
}
