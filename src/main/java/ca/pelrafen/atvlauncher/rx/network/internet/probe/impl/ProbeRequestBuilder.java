/*
 * Adapts the blocking HttpProbeStrategy to ProbeStrategy. The returned Single does nothing until
 * it is subscribed to, and then runs the GET on the subscribing thread and emits the boolean
 * result.
 */
package ca.pelrafen.atvlauncher.rx.network.internet.probe.impl;

import ca.pelrafen.atvlauncher.rx.network.internet.probe.ProbeStrategy;
import ca.pelrafen.atvlauncher.rx.network.internet.probe.defaults.HttpProbeStrategy;

import io.reactivex.Single;

/**
 * Wraps the strategy's blocking request in a Single that runs it on subscribe.
 */
public class ProbeRequestBuilder implements ProbeStrategy {
    @Override
    public Single<Boolean> probe(String url, HttpProbeStrategy strategy) {
        return Single.fromCallable(() -> strategy.request(url));
    }
}
