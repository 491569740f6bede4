/*
 * Holds two final strings that ConnectivityMonitor builds from the active network and emits;
 * toString renders both, e.g. ConnectivityInfo{state=CONNECTED, typeName=WIFI}.
 */
package ca.pelrafen.atvlauncher.rx.network;

/**
 * Snapshot of the active network: its state name (e.g. "CONNECTED") and type name (e.g. "WIFI",
 * "ETHERNET"). Both are null when there is no active network.
 */
public class ConnectivityInfo {
    public final String state;
    public final String typeName;

    public ConnectivityInfo(String state, String typeName) {
        this.state = state;
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "ConnectivityInfo{state=" + state + ", typeName=" + typeName + "}";
    }
}
