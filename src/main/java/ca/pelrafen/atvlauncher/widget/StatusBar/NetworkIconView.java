/*
 * Shows a network status icon driven by RxJava streams from ConnectivityMonitor: connection info,
 * internet reachability and, for Wi-Fi, signal strength. updateRegistration subscribes to the
 * first two on the io scheduler, with results delivered on the main thread, only while the view is
 * attached, its window is visible and the view and every ancestor are visible; otherwise it
 * disposes everything. Each callback updates the shared fields typeName, connected, online and
 * rssiLevel and then calls updateIcon, which picks the drawable and starts or stops the signal
 * stream. In the layout editor no stream is started.
 */
package ca.pelrafen.atvlauncher.widget.StatusBar;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import ca.pelrafen.atvlauncher.rx.SubscriptionUtils;
import ca.pelrafen.atvlauncher.rx.network.ConnectivityInfo;
import ca.pelrafen.atvlauncher.rx.network.ConnectivityMonitor;
import ca.pelrafen.atvlauncher.rx.network.Preconditions;
import ca.pelrafen.atvlauncher.rx.network.internet.probe.ProbeStrategy;
import ca.pelrafen.atvlauncher.rx.network.internet.probe.defaults.HttpProbeStrategy;
import ca.pelrafen.atvlauncher.rx.network.internet.probe.impl.ProbeRequestBuilder;
import ca.pelrafen.atvlauncher.helpers.DebugLog;

import com.ipearlauncher.pro.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NetworkIconView extends AppCompatImageView {
    public NetworkIconView(Context context) {
        this(context, null);
    }

    public NetworkIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Used by updateIcon to look up Wi-Fi drawables by name.
     */
    private Context context;

    private boolean attached = false;
    private boolean windowVisible = false;

    /**
     * Each Disposable is null while its stream is not subscribed; the null checks in
     * updateRegistration and updateIcon rely on this so they do not subscribe twice.
     */
    private Disposable connectivitySubscription;
    private Disposable probeSubscription;
    private Disposable rssiSubscription;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Drawn from the field defaults before any subscription: typeName NONE takes the default
        // case, so the layout editor, which returns below, shows the disconnected Ethernet icon.
        updateIcon();

        if (isInEditMode()) return;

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
        updateRegistration();
    }

    /**
     * Returns true only if this view and every View ancestor are VISIBLE, ending as visible at the
     * first parent that is not a View, including a null parent.
     */
    private boolean isEffectivelyVisible() {
        View v = this;
        while (v != null && v.getVisibility() == View.VISIBLE) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) return true;
            v = (View) parent;
        }
        return false;
    }

    private void updateRegistration() {
        // Repeated here because visibility callbacks also arrive in the layout editor, where no
        // stream may start.
        if (isInEditMode()) return;

        boolean shouldListen = attached && windowVisible && isEffectivelyVisible();
        if (shouldListen) {
            if (connectivitySubscription == null) {
                connectivitySubscription = ConnectivityMonitor.observeNetwork(getContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onConnectionInfo);
            }

            // keep observing whether the internet is reachable
            if (probeSubscription == null) {
                // Keeps reporting reachability to onOnlineChanged, while the probe started in
                // onConnectionInfo gives a one-off check after each connected report.
                probeSubscription = ConnectivityMonitor.observeInternet("http://clients3.google.com/generate_204", new HttpProbeStrategy())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onOnlineChanged);
            }
        } else {
            // All three streams and the pending one-off probes are disposed and nulled together, so
            // the next visible transition subscribes again from scratch.
            for (Disposable pending : pendingSubscriptions) SubscriptionUtils.dispose(pending);
            pendingSubscriptions.clear();
            SubscriptionUtils.dispose(connectivitySubscription);
            SubscriptionUtils.dispose(probeSubscription);
            SubscriptionUtils.dispose(rssiSubscription);
            connectivitySubscription = null;
            probeSubscription = null;
            rssiSubscription = null;
        }
    }

    /**
     * Starts as NONE so updateIcon takes its default case until connection info arrives, and keeps
     * its last value when info has a null type; it is never null, so the string switch in
     * updateIcon cannot throw.
     */
    private String typeName = "NONE";
    private boolean connected = false;
    private boolean online = false;

    /**
     * Until the first reading, calculateSignalLevel turns this very low value into 0, so the Wi-Fi
     * icon name ends in 1.
     */
    private Integer rssiLevel = Integer.MIN_VALUE + 1;

    /**
     * One-off probe subscriptions from onConnectionInfo, disposed and cleared by
     * updateRegistration when the view stops listening.
     */
    private ArrayList<Disposable> pendingSubscriptions = new ArrayList<>();

    private void onConnectionInfo(ConnectivityInfo info) {
        DebugLog.log(info.toString());

        // Only the exact, case-sensitive state CONNECTED counts; a null state means not connected.
        connected = info.state != null && info.state.equals("CONNECTED");
        // Upper-cased so a name such as wifi matches the WIFI case in updateIcon.
        if (info.typeName != null) typeName = info.typeName.toUpperCase();

        if (connected) {
            // Each connected report starts a new one-off probe whose result goes to onProbeResult;
            // its Disposable is kept so updateRegistration can cancel it.
            ProbeStrategy strategy = new ProbeRequestBuilder();
            Preconditions.checkNotNull(strategy, "strategy == null");
            pendingSubscriptions.add(strategy.probe("http://clients3.google.com/generate_204", new HttpProbeStrategy())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onProbeResult));
        }

        // Runs whether or not connected, with online holding its last value until a probe reports.
        updateIcon();

        DebugLog.log(String.format("isConnected: %s, typeName: %s", connected, typeName));
    }

    private void onProbeResult(Boolean online) {
        this.online = online;
        DebugLog.log(String.format("isOnline: %s", online));
        updateIcon();
    }

    private void onOnlineChanged(Boolean online) {
        this.online = online;
        DebugLog.log(String.format("isOnline: %s", online));
        updateIcon();
    }

    private void updateIcon() {
        switch (typeName) {
            case "WIFI":
                if (online) {
                    // The signal stream starts only for online Wi-Fi and is disposed in the
                    // Ethernet and default cases below and in updateRegistration.
                    if (rssiSubscription == null) {
                        rssiSubscription = ConnectivityMonitor.observeRssi(getContext())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onRssiChanged);
                    }

                    // calculateSignalLevel maps the RSSI to 0 through 3, and adding 1 gives 1
                    // through 4 to match the drawable names; for example, level 2 selects
                    // ic_home_wifi_3.
                    int signalLevel = WifiManager.calculateSignalLevel(rssiLevel, 4) + 1;
                    String typeStr = online ? "ic_home_wifi_" : "ic_home_wifi_disconnect_";
                    // The id is found from the drawable name at run time, so a drawable must exist
                    // under each of the four level names.
                    setImageResource(context.getResources().getIdentifier(typeStr + signalLevel,
                            "drawable", context.getPackageName()));
                } else {
                    // Offline Wi-Fi shows the level-4 disconnect icon whatever the last signal
                    // reading was.
                    setImageResource(R.drawable.ic_home_wifi_disconnect_4);
                }
                break;
            case "ETHERNET": {
                setImageResource(online ? R.drawable.ic_home_ethernet_connected : R.drawable.ic_home_ethernet_disconnected);
                SubscriptionUtils.dispose(rssiSubscription);
                rssiSubscription = null;
                break;
            }
            default: {
                setImageResource(R.drawable.ic_home_ethernet_disconnected);
                SubscriptionUtils.dispose(rssiSubscription);
                rssiSubscription = null;
            }
        }
    }

    /**
     * Each reading redraws at once; updateIcon finds rssiSubscription already set and does not
     * subscribe again.
     */
    private void onRssiChanged(Integer rssiLevel) {
        this.rssiLevel = rssiLevel;
        updateIcon();
        DebugLog.log(String.format("rssiLevel: %s", rssiLevel));
    }
}
