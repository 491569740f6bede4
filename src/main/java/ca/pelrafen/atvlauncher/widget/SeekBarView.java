/*
 * Maps an integer value range onto AppCompatSeekBar. Progress is the value minus the minimum, and
 * the bar's max is the width of the range; updateProgress refreshes both whenever the value or a
 * bound changes. Code sets values through setValue, which notifies only on a change. A drag
 * arrives as user progress and is snapped to a step before it goes through setValue.
 */
package ca.pelrafen.atvlauncher.widget;

import android.content.Context;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar whose value runs from a minimum to a maximum and moves by a step. The value is kept in
 * its own field; the bar's progress is only its offset from the minimum.
 */
public class SeekBarView extends AppCompatSeekBar {

    /**
     * Receives the value after each change.
     */
    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    private int minValue = 0;
    private int maxValue = 100;
    private int step = 1;
    private int value = 0;
    private OnValueChangeListener listener;

    public SeekBarView(Context context) {
        super(context);

        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code are already in the value field; only a drag moves it here.
                if (fromUser) {
                    onUserProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        updateProgress();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        updateProgress();
    }

    public void setStep(int step) {
        this.step = step;
        // Key increments handled by the bar itself also move by one step.
        setKeyProgressIncrement(step);
    }

    /**
     * Sets the value and reports it when it differs from the current one.
     */
    public void setValue(int value) {
        final boolean changed = this.value != value;
        this.value = value;
        updateProgress();

        if (changed && listener != null) {
            listener.onValueChanged(value);
        }
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private void updateProgress() {
        // Example: minimum 10, maximum 50 and value 30 give a bar max of 40 and a progress of 20.
        setMax(maxValue - minValue);
        setProgress(value - minValue);
    }

    /**
     * A dragged position snaps to the nearest step from the minimum, no further than the maximum.
     */
    private void onUserProgress(int progress) {
        // With minimum 10 and step 5, progress 12 gives round(2.4) = 2, so value 20, and progress
        // 13 rounds 2.6 to 3, so value 25, capped at the maximum. setValue then moves the bar to
        // the snapped spot. That move reports fromUser false, so it does not come back here.
        setValue(Math.min(maxValue, minValue + Math.round((float) progress / step) * step));
    }
}
