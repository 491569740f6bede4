/*
 * Shows a Bluetooth status icon that listens for adapter state broadcasts only while the view is
 * attached, its window is visible and every ancestor view is visible. Each lifecycle or visibility
 * callback updates a flag and calls updateRegistration, which checks that condition, sets the icon
 * from the adapter's current state and registers one receiver, or unregisters it once the
 * condition fails. Both the direct read and the receiver go through setIcon, which maps a state to
 * a drawable and shows or hides the view.
 */
package ca.pelrafen.atvlauncher.widget.StatusBar;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import ca.pelrafen.atvlauncher.helpers.DebugLog;

import com.ipearlauncher.pro.R;

public class BluetoothIconView extends AppCompatImageView {
    public BluetoothIconView(Context context) {
        this(context, null);
    }

    public BluetoothIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BluetoothIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Kept from the constructor so registering and unregistering the receiver both go through the
     * same Context.
     */
    private final Context context;

    /**
     * Together with ancestor visibility, attached and windowVisible decide in updateRegistration
     * whether the receiver should be registered.
     */
    private boolean attached = false;
    private boolean windowVisible = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        updateRegistration();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        updateRegistration();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE counts; INVISIBLE and GONE both stop listening.
        windowVisible = (visibility == View.VISIBLE);
        updateRegistration();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // No flag is stored here because isEffectivelyVisible reads the ancestors' visibility
        // afresh on each updateRegistration call.
        updateRegistration();
    }

    /**
     * Walks up the parent chain and returns true only if every View ancestor is VISIBLE; the
     * view's own visibility shows the icon's state, so it is not asked. The walk ends as visible at
     * the first parent that is not a View, including a null parent.
     */
    private boolean isEffectivelyVisible() {
        View v = this;
        while (v != null && (v == this || v.getVisibility() == View.VISIBLE)) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) return true;
            v = (View) parent;
        }
        return false;
    }

    private void updateRegistration() {
        boolean shouldListen = attached && windowVisible && isEffectivelyVisible();
        if (shouldListen) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                // Device does not support Bluetooth
                this.setVisibility(View.GONE);
                return;
            }

            // The current state is read on every qualifying call, so the icon is correct again
            // when the view returns to screen even though broadcasts were not received while it
            // was unregistered.
            setIcon(bluetoothAdapter.getState());

            // A non-null stateReceiver records that a receiver is registered, so repeated
            // callbacks never register a second one.
            if (stateReceiver == null) {
                stateReceiver = new BluetoothStateReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                context.registerReceiver(stateReceiver, filter);
            }
        } else if (stateReceiver != null) {
            // Nulling after unregistering lets the next qualifying call register a fresh receiver
            // and keeps this branch from unregistering twice.
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    /**
     * Hiding the view here does not stop listening, because isEffectivelyVisible skips this view's
     * own visibility.
     */
    private void setIcon(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_TURNING_OFF:
                DebugLog.log("Turning Bluetooth off...");
                setImageResource(R.drawable.ic_home_bluetooth_turning_off);
                this.setVisibility(View.VISIBLE);
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                DebugLog.log("Turning Bluetooth on...");
                setImageResource(R.drawable.ic_home_bluetooth_turning_on);
                this.setVisibility(View.VISIBLE);
                break;
            case BluetoothAdapter.STATE_ON:
                DebugLog.log("Bluetooth on");
                setImageResource(R.drawable.ic_home_bluetooth_on);
                this.setVisibility(View.VISIBLE);
                break;
            default:
                this.setVisibility(View.GONE);
                break;
        }
    }

    private BroadcastReceiver stateReceiver = null;

    /**
     * An inner class so onReceive can call setIcon on the enclosing view.
     */
    final class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra falls back to ERROR, which reaches setIcon's default case and
                // hides the icon.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);

                setIcon(state);
            }
        }
    }
}
