/*
 * Shows a sidebar dialog holding a single titled seek bar. It is built with chained with-calls,
 * each of which returns the same dialog. The constructor loads the layout and binds the seekBar
 * field, so every with-method can use it right away. Clicking the seek bar closes the dialog.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.dialogs;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.pelrafen.atvlauncher.widget.SeekBarTitleView;
import ca.pelrafen.atvlauncher.widget.SeekBarView;

import com.ipearlauncher.pro.R;

public class SidebarSeekBarDialog extends SidebarDialog {

    /**
     * Filled by ButterKnife.bind in the constructor. It stays null until then.
     */
    @BindView(R.id.seekbar)
    SeekBarTitleView seekBar;

    public SidebarSeekBarDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_sidebar_seekbar);
        // Binding has to follow setContentView, because it looks up R.id.seekbar inside the
        // content that was just set.
        ButterKnife.bind(this);

        seekBar.setOnClickListener(this::onDismissClick);
    }

    public final SidebarSeekBarDialog withTitle() {
        // The title is always the fixed scale-widget string, whatever the dialog is used for.
        seekBar.setTitle(getContext().getString(R.string.dialog_scale_widget_title));

        return this;
    }

    public final SidebarSeekBarDialog withValue(int value) {
        seekBar.setValue(value);

        return this;
    }

    /**
     * The minimum (1), maximum (300) and step (5) are fixed here rather than passed in by the
     * caller.
     */
    public final SidebarSeekBarDialog withMinValue() {
        seekBar.setMinValue(1);

        return this;
    }

    public final SidebarSeekBarDialog withMaxValue() {
        seekBar.setMaxValue(300);

        return this;
    }

    public final SidebarSeekBarDialog withStep() {
        seekBar.setStep(5);

        return this;
    }

    public final SidebarSeekBarDialog withChangeListener(SeekBarView.OnValueChangeListener listener) {
        // The listener receives value changes from the seek bar; this dialog keeps no copy of the
        // value.
        seekBar.setOnSeekBarChangeListener(listener);

        return this;
    }

    private void onDismissClick(View view) {
        this.dismiss();
    }

}
