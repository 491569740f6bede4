/*
 * Turns system network signals into Rx streams. The network and RSSI streams wrap a
 * BroadcastReceiver in Observable.create, so each subscription registers its own receiver, emits
 * the current value, then emits once per broadcast until disposal unregisters it. The internet
 * stream instead polls a URL on the io scheduler and drops repeated results. No stream completes
 * by itself, so a subscriber must dispose to unregister a receiver or end polling.
 */
package ca.pelrafen.atvlauncher.rx.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import ca.pelrafen.atvlauncher.rx.network.internet.probe.ProbeStrategy;
import ca.pelrafen.atvlauncher.rx.network.internet.probe.defaults.HttpProbeStrategy;
import ca.pelrafen.atvlauncher.rx.network.internet.probe.impl.ProbeRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Rx streams of the device's network state: the active network, internet reachability and the
 * wifi signal strength. The broadcast-based streams register their receiver on subscribe and
 * unregister it on dispose.
 */
public final class ConnectivityMonitor {
    /** Time between two internet probes. */
    private static final long PROBE_INTERVAL_SECONDS = 30;

    /**
     * Emits the active network on subscribe and again on each connectivity broadcast.
     */
    public static Observable<ConnectivityInfo> observeNetwork(final Context context) {
        // The create block runs once per subscriber, so two subscribers get two receivers.
        return Observable.create(emitter -> {
            final ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(toInfo(manager.getActiveNetworkInfo()));
                }
            };
            // Registered before the first emit, so a change arriving between the read and the
            // registration still reaches the subscriber; onReceive runs on the main thread, so
            // later emissions arrive there.
            context.registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // Runs on dispose; no distinctUntilChanged is applied, so repeated broadcasts can emit
            // equal infos back to back.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
            emitter.onNext(toInfo(manager.getActiveNetworkInfo()));
        });
    }

    /**
     * Probes the URL at once and then every PROBE_INTERVAL_SECONDS, emitting reachability only
     * when it changes.
     */
    public static Observable<Boolean> observeInternet(final String url,
            final HttpProbeStrategy strategy) {
        final ProbeStrategy probe = new ProbeRequestBuilder();
        // Delay 0 probes at once; concatMapSingle waits for each probe to finish, so a slow probe
        // delays later ones instead of overlapping. Results true, true, false emit true, false. An
        // error from a probe ends the stream.
        return Observable.interval(0, PROBE_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMapSingle(tick -> probe.probe(url, strategy))
                .distinctUntilChanged();
    }

    /**
     * Emits the current wifi RSSI on subscribe and then the new RSSI of each RSSI-changed
     * broadcast.
     */
    public static Observable<Integer> observeRssi(final Context context) {
        return Observable.create(emitter -> {
            final WifiManager manager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra keeps the current reading.
                    emitter.onNext(intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI,
                            manager.getConnectionInfo().getRssi()));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
            // Same source the receiver falls back on when the broadcast lacks the extra.
            emitter.onNext(manager.getConnectionInfo().getRssi());
        });
    }

    private static ConnectivityInfo toInfo(NetworkInfo info) {
        if (info == null) {
            return new ConnectivityInfo(null, null);
        }
        return new ConnectivityInfo(info.getState().name(), info.getTypeName());
    }
}
