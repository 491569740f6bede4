/*
 * Shows a USB status icon driven by two broadcast receivers, one for storage media events on file
 * URIs and one for USB device attach and detach. updateRegistration registers both only while the
 * view is attached, its window is visible and every ancestor view is visible, and unregisters both
 * otherwise. Each receiver sets the drawable and visibility from its own event, so whichever
 * receiver fired last decides what is shown.
 */
package ca.pelrafen.atvlauncher.widget.StatusBar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import ca.pelrafen.atvlauncher.helpers.DebugLog;

import com.ipearlauncher.pro.R;

public class UsbIconView extends AppCompatImageView {
    public UsbIconView(Context context) {
        this(context, null);
    }

    public UsbIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsbIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Kept from the constructor so both receivers are registered and unregistered on the same
     * Context.
     */
    private final Context context;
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
        windowVisible = (visibility == View.VISIBLE);
        updateRegistration();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The receivers hiding the icon does not unregister them, since isEffectivelyVisible skips
        // this view's own visibility.
        updateRegistration();
    }

    /**
     * Returns true only if every View ancestor is VISIBLE, ignoring this view itself, and ends as
     * visible at the first parent that is not a View, including a null parent.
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
            // A non-null receiver field means it is registered, so repeated callbacks register
            // each receiver only once.
            if (mediaReceiver == null) {
                mediaReceiver = new UsbMediaReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_MEDIA_CHECKING);
                filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
                filter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
                filter.addAction(Intent.ACTION_MEDIA_NOFS);
                filter.addAction(Intent.ACTION_MEDIA_EJECT);
                filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
                filter.addAction(Intent.ACTION_MEDIA_REMOVED);
                filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
                // Media broadcasts carry a file URI, and a filter with no data scheme would match
                // none of them.
                filter.addDataScheme("file");
                context.registerReceiver(mediaReceiver, filter);
                // Hidden until a broadcast tells of a USB device or medium.
                setVisibility(View.GONE);
            }
            // Device attach and detach broadcasts carry no file URI, so they need their own filter
            // without the scheme.
            if (deviceReceiver == null) {
                deviceReceiver = new UsbDeviceReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                context.registerReceiver(deviceReceiver, filter);
            }
        } else {
            // Each receiver is unregistered and nulled separately, so the next qualifying call
            // registers both again.
            if (mediaReceiver != null) {
                context.unregisterReceiver(mediaReceiver);
                mediaReceiver = null;
            }
            if (deviceReceiver != null) {
                context.unregisterReceiver(deviceReceiver);
                deviceReceiver = null;
            }
        }
    }

    private UsbMediaReceiver mediaReceiver = null;
    private UsbDeviceReceiver deviceReceiver = null;

    /**
     * An inner class so onReceive can set the enclosing view's image and visibility.
     */
    final class UsbMediaReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            DebugLog.log("usbReceiver action " + intent.getAction());
            // Unmountable and no-filesystem share the error icon; eject, unmounted, removed and
            // bad-removal fall to the default and hide the view.
            switch (intent.getAction()) {
                case Intent.ACTION_MEDIA_CHECKING:
                    setImageResource(R.drawable.ic_home_usb_checking);
                    UsbIconView.this.setVisibility(View.VISIBLE);
                    break;
                case Intent.ACTION_MEDIA_MOUNTED:
                    setImageResource(R.drawable.ic_home_usb_mounted);
                    UsbIconView.this.setVisibility(View.VISIBLE);
                    break;
                case Intent.ACTION_MEDIA_UNMOUNTABLE:
                case Intent.ACTION_MEDIA_NOFS:
                    setImageResource(R.drawable.ic_home_usb_error);
                    UsbIconView.this.setVisibility(View.VISIBLE);
                    break;
                default:
                    UsbIconView.this.setVisibility(View.GONE);
                    break;
            }
        }
    }

    final class UsbDeviceReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            DebugLog.log("hardwareUsbReceiver action " + intent.getAction());
            // Attach shows the connected icon and detach hides the view; any other action leaves
            // the view unchanged.
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                setImageResource(R.drawable.ic_home_usb_connected);
                UsbIconView.this.setVisibility(View.VISIBLE);
            }
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                UsbIconView.this.setVisibility(View.GONE);
            }
        }
    }
}
