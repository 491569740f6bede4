/*
 * Decides whether a URL is reachable with one blocking HTTP GET, and only a 204 No Content answer
 * counts as reachable. Connect and read each have a 3000 ms timeout, so a silent server makes the
 * call give up instead of hanging. Any IOException turns into false.
 */
package ca.pelrafen.atvlauncher.rx.network.internet.probe.defaults;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Internet check by an HTTP GET: the URL is reachable when it answers 204 No Content.
 */
public class HttpProbeStrategy {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int READ_TIMEOUT_MS = 3000;

    /**
     * Blocking GET of the URL. Returns true on a 204 answer, false on any other answer or when
     * the request fails.
     */
    public boolean request(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("GET");
            // A 200 answer or a redirect also gives false, because only the exact 204 code passes.
            return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (IOException e) {
            return false;
        } finally {
            // connection is still null when the URL is malformed or openConnection throws, so only
            // a connection that was actually opened is disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
