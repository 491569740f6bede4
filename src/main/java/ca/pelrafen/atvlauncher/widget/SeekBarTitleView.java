/*
 * Combines a title, a value label and a SeekBarView into one focus target for DPAD use. Every
 * change of the bar's value, from keys handled here, from setValue or from a drag, comes back
 * through onValueChanged. That method refreshes the label and forwards the value to the outer
 * listener. Minimum, maximum and step are kept here as well as in the bar, because onKeyDown
 * clamps with these copies.
 */
package ca.pelrafen.atvlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ipearlauncher.pro.R;

/**
 * Focusable, clickable block showing a title, the current value and a SeekBarView. DPAD left and
 * right move the value one step, within the minimum and maximum; the children take no focus.
 */
public class SeekBarTitleView extends LinearLayout {

    private final TextView titleView;
    private final TextView valueView;
    private final SeekBarView seekBarView;
    private int minValue = 0;
    private int maxValue = 100;
    private int step = 1;
    private SeekBarView.OnValueChangeListener listener;

    public SeekBarTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setFocusable(true);
        setClickable(true);
        // The children cannot take focus, so DPAD keys reach this view's onKeyDown instead of the
        // seek bar's own key handling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        titleView = new TextView(context);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.sidebar_text_primary));
        addView(titleView);

        valueView = new TextView(context);
        valueView.setTextColor(ContextCompat.getColor(context, R.color.sidebar_text_secondary));
        addView(valueView);

        seekBarView = new SeekBarView(context);
        // Wired before any setValue, so the label follows every later change.
        seekBarView.setOnValueChangeListener(this::onValueChanged);
        addView(seekBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The bar starts at 0 and reports only changes, so the label is filled here once. A later
        // setValue(0) leaves it as it is.
        valueView.setText(String.valueOf(seekBarView.getValue()));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(int value) {
        seekBarView.setValue(value);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        seekBarView.setMinValue(minValue);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        seekBarView.setMaxValue(maxValue);
    }

    public void setStep(int step) {
        this.step = step;
        seekBarView.setStep(step);
    }

    public void setOnSeekBarChangeListener(SeekBarView.OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // With minimum 0, step 5 and value 3, LEFT gives max(0, -2) = 0. The bar reports
                // it only if the value actually changed.
                seekBarView.setValue(Math.max(minValue, seekBarView.getValue() - step));
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With maximum 100, step 5 and value 98, RIGHT gives min(100, 103) = 100.
                seekBarView.setValue(Math.min(maxValue, seekBarView.getValue() + step));
                return true;
            default:
                // Other keys keep the default LinearLayout handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Every change of the seek bar, from keys or a drag, shows the value and reaches the listener.
     */
    private void onValueChanged(int value) {
        valueView.setText(String.valueOf(value));
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }
}
