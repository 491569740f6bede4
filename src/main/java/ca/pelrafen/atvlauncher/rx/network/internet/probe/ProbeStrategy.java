package ca.pelrafen.atvlauncher.rx.network.internet.probe;

import ca.pelrafen.atvlauncher.rx.network.internet.probe.defaults.HttpProbeStrategy;

import io.reactivex.Single;

/**
 * Checks once whether a URL is reachable.
 */
public interface ProbeStrategy {
    /**
     * Emits true when the URL answers as the strategy expects, false otherwise.
     */
    Single<Boolean> probe(String url, HttpProbeStrategy strategy);
}
