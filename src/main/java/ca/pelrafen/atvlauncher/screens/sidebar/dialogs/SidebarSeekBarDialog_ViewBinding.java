/*
 * Connects SidebarSeekBarDialog to its views in ButterKnife's binder form. The constructor looks
 * up the seek bar in the given view and stores it in the dialog's field, and unbind clears that
 * field.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.pelrafen.atvlauncher.widget.SeekBarTitleView;

import com.ipearlauncher.pro.R;

public class SidebarSeekBarDialog_ViewBinding implements Unbinder {
    private SidebarSeekBarDialog target;

    public SidebarSeekBarDialog_ViewBinding(SidebarSeekBarDialog target, View view) {
        this.target = target;

        // If R.id.seekbar is missing or is not a SeekBarTitleView, the lookup fails at once,
        // naming the field in the error.
        target.seekBar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekBar'", SeekBarTitleView.class);
    }

    @Override
    public void unbind() {
        SidebarSeekBarDialog target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBar = null;
    }
}
