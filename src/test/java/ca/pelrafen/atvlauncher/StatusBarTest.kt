/*
 * Tests the status bar icons by starting the launcher under Robolectric, with windows marked
 * visible so that the icons listen. The tests push system broadcasts through send(), which idles
 * the main looper, and read each icon back with icon() as an ic_home_* drawable name or "hidden".
 * The network tests run a real local HTTP server that answers with a status code the test can
 * change and counts its requests. Because probe results arrive off the main thread, the tests poll
 * with waitFor. Every activity from start() is remembered, so that stopIcons can hide its status
 * bar after the test.
 */
package ca.pelrafen.atvlauncher

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView

import ca.pelrafen.atvlauncher.rx.network.ConnectivityMonitor
import ca.pelrafen.atvlauncher.rx.network.internet.probe.defaults.HttpProbeStrategy

import com.ipearlauncher.pro.R
import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * The system property Robolectric reads to decide whether windows count as visible.
 */
private const val WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible"

/** The status bar's Bluetooth, USB and network icons, driven by the broadcasts and probe they follow. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StatusBarTest.PlatformSignalLevel::class])
class StatusBarTest {

    /** Robolectric's signal level ignores the RSSI; this restores the platform's mapping. */
    @Implements(WifiManager::class)
    @Suppress("ACCIDENTAL_OVERRIDE")
    class PlatformSignalLevel : ShadowWifiManager() {
        companion object {
            @JvmStatic @Implementation
            fun calculateSignalLevel(rssi: Int, levels: Int): Int = Shadow.directlyOn(WifiManager::class.java, "calculateSignalLevel",
                ClassParameter.from(Int::class.javaPrimitiveType, rssi), ClassParameter.from(Int::class.javaPrimitiveType, levels))
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every launcher started in a test, including the second one in the Bluetooth test, so that
     * each can be stopped afterwards.
     */
    private val started = mutableListOf<Activity>()

    /**
     * Idles after starting so the icons' first bind and their registrations are done before the
     * test asserts.
     */
    private fun start() = LauncherFixture.start().also { started += it; LauncherFixture.idle() }

    /** The icons listen only in a visible window; Robolectric marks windows visible only on request. */
    @Before
    fun visibleWindows() { System.setProperty(WINDOWS_VISIBLE, "true") }

    /** Hiding the status bar stops every icon's receivers and streams. */
    @After
    fun stopIcons() {
        started.forEach { it.findViewById<View>(R.id.status_bar).visibility = View.GONE }
        // Cleared so that marking windows visible does not carry over to later test classes in the
        // same JVM.
        System.clearProperty(WINDOWS_VISIBLE)
    }

    /** The ic_home_* drawable an icon shows, or "hidden". */
    private fun Activity.icon(id: Int): String {
        // Returns "hidden" for any view that is not VISIBLE, whether INVISIBLE or GONE.
        val view = findViewById<ImageView>(id)
        if (view.visibility != View.VISIBLE) return "hidden"
        // Scans R.drawable's fields by reflection and compares constant states, because a drawable
        // does not keep the resource id it came from. If none matches, for example when the view
        // has no drawable, the result is "other". If two resources share a state, the first field
        // wins.
        return R.drawable::class.java.fields.firstOrNull {
            it.name.startsWith("ic_home_") && getDrawable(it.getInt(null))!!.constantState == view.drawable?.constantState
        }?.name ?: "other"
    }

    private fun send(intent: Intent) {
        // Idling after the broadcast lets the receivers run and the icons update before the next
        // assert.
        app.sendBroadcast(intent)
        LauncherFixture.idle()
    }

    /**
     * Polls for up to ten seconds, idling the main looper on each round so that results posted
     * from background threads are delivered. done() is tested before the deadline check, so a
     * condition met at the last moment still passes. A timeout throws IllegalStateException naming
     * what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            LauncherFixture.idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Port 0 lets the system choose a free port, and backlog 0 takes the system default. Any path
     * is answered with code(), read fresh for each request, and with no body (length -1). The hit
     * is counted only after the exchange closes, so a caller can see the answer before the count
     * rises, which is why the waits poll.
     */
    private fun serve(port: Int, hits: AtomicInteger, code: () -> Int) =
        HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { it.sendResponseHeaders(code(), -1); it.close(); hits.incrementAndGet() }
            start()
        }

    @Test
    fun bluetoothIconFollowsAdapterState() {
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        // Set before start so the icon finds the adapter on at launch.
        adapter.setState(BluetoothAdapter.STATE_ON)
        val a = start()
        assertEquals("on at start", "ic_home_bluetooth_on", a.icon(R.id.bluetooth_icon))
        for ((state, shown) in listOf(BluetoothAdapter.STATE_TURNING_OFF to "ic_home_bluetooth_turning_off",
                BluetoothAdapter.STATE_OFF to "hidden", BluetoothAdapter.STATE_TURNING_ON to "ic_home_bluetooth_turning_on",
                BluetoothAdapter.STATE_ON to "ic_home_bluetooth_on")) {
            adapter.setState(state)
            // The shadow's state and the broadcast's extra are kept equal, so the icon shows the
            // expected state whichever of the two it reads.
            send(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            assertEquals("state $state", shown, a.icon(R.id.bluetooth_icon))
        }

        // With Bluetooth unsupported, Robolectric's getDefaultAdapter returns null. A newly
        // started launcher must then hide the icon rather than fail.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        assertEquals("no adapter", "hidden", start().icon(R.id.bluetooth_icon))
    }

    @Test
    fun usbIconFollowsMediaAndDeviceBroadcasts() {
        val a = start()
        assertEquals("hidden at start", "hidden", a.icon(R.id.usb_icon))
        // Every media broadcast carries this storage URI as its data, while the device broadcasts
        // below carry none.
        val usb = Uri.parse("file:///storage/usb0")
        for ((action, shown) in listOf(Intent.ACTION_MEDIA_CHECKING to "ic_home_usb_checking",
                Intent.ACTION_MEDIA_MOUNTED to "ic_home_usb_mounted",
                Intent.ACTION_MEDIA_NOFS to "ic_home_usb_error", Intent.ACTION_MEDIA_EJECT to "hidden")) {
            send(Intent(action, usb))
            assertEquals(action, shown, a.icon(R.id.usb_icon))
        }
        send(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))
        assertEquals("attached", "ic_home_usb_connected", a.icon(R.id.usb_icon))
        send(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED))
        assertEquals("detached", "hidden", a.icon(R.id.usb_icon))
    }

    @Test
    fun networkIconFollowsConnectionReachabilityAndSignal() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // null clears the active network. "WIFI" gives TYPE_WIFI and any other name gives
        // TYPE_ETHERNET. mTypeName is set by reflection so that getTypeName returns the given
        // name. The CONNECTIVITY_ACTION broadcast then tells listeners to read the new state.
        fun network(type: String?) {
            connectivity.setActiveNetworkInfo(type?.let {
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, if (it == "WIFI") ConnectivityManager.TYPE_WIFI
                    else ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED).also { n -> ReflectionHelpers.setField(n, "mTypeName", it) }
            })
            send(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        }
        // The RSSI is set before Wi-Fi connects, so the reading taken when the icon subscribes is
        // -70.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-70) })
        // 204 is the answer the probe counts as online, and 200 as offline (see the last test).
        var code = 204
        val hits = AtomicInteger()
        // Listens on the fixed port 80, where the launcher's probes must arrive for hits to rise.
        val server = serve(80, hits) { code }
        try {
            // Ethernet is active before start, so the launcher sees it from the first bind.
            network("ETHERNET")
            val a = start()
            fun shows(name: String) = a.icon(R.id.network_icon) == name
            // both probes answered: the steady one and the one each connect starts
            waitFor("ethernet online") { shows("ic_home_ethernet_connected") && hits.get() >= 2 }

            network("WIFI")
            // A third hit shows that the switch to Wi-Fi started a new probe.
            waitFor("wifi online, RSSI -70 read on subscribe") { shows("ic_home_wifi_3") && hits.get() >= 3 }
            // An RSSI change alone updates the bars at once, after send's idle, with no probe
            // involved.
            send(Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -55))
            assertEquals("RSSI -55", "ic_home_wifi_4", a.icon(R.id.network_icon))

            // From now on the probe answers 200, so the next connect is judged offline. The
            // disconnect icon keeps level 4 from the last reading of -55.
            code = 200
            network("WIFI")
            waitFor("wifi offline") { shows("ic_home_wifi_disconnect_4") }

            network("ETHERNET")
            // Shown with no wait: the offline result still in force carries over to the new
            // connection type.
            assertEquals("ethernet offline", "ic_home_ethernet_disconnected", a.icon(R.id.network_icon))
            // Waits for the fifth hit, the probe this last connect started, so that it is answered
            // before the server stops.
            waitFor("last probe") { hits.get() >= 5 }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun internetProbeAnswersTrueOnlyFor204() {
        var code = 204
        // Port 0 keeps this test apart from the fixed port 80 used above.
        val server = serve(0, AtomicInteger()) { code }
        val url = "http://127.0.0.1:${server.address.port}/generate_204"
        // Each call builds a new observable; blockingFirst waits for its first result.
        fun probe() = ConnectivityMonitor.observeInternet(url, HttpProbeStrategy()).blockingFirst()
        try {
            assertEquals("204", true, probe())
            code = 200
            assertEquals("200", false, probe())
        } finally {
            server.stop(0)
        }
        // With the server stopped the connection fails, and the probe must turn that into false
        // rather than an error.
        assertEquals("no server", false, probe())
    }
}
