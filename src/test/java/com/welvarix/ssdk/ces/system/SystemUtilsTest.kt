/*
 * Robolectric tests of SystemUtils helpers and of BatteryTracker's sample history. The first test
 * checks the version code, a minimum sleep time, closing that swallows errors and accepts null,
 * and a permission check before and after a grant. The second sends sticky battery broadcasts and
 * checks that samples are kept in order and capped in number.
 */
package com.welvarix.ssdk.ces.system

import android.Manifest
import android.content.Intent
import android.os.BatteryManager
import com.welvarix.ssdk.ces.battery.BatteryTracker
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SystemUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun versionSleepCloseAndPermission() {
        // The version code comes from the app's own package info, expected to be 31.
        assertEquals(31, SystemUtils.getVersionCode(app))

        val start = System.nanoTime()
        SystemUtils.sleep(50)
        // 50 ms is 50,000,000 ns; the sleep may run longer but never shorter.
        assertTrue(System.nanoTime() - start >= 50_000_000)

        var closed = false
        // The closer sets its flag and then throws IOException; the test only gets past this if
        // closeQuietly absorbs the exception, and null must be accepted as well.
        SystemUtils.closeQuietly(Closeable { closed = true; throw IOException("x") })
        SystemUtils.closeQuietly(null)
        assertTrue(closed)

        assertFalse(SystemUtils.hasPermission(app, Manifest.permission.RECORD_AUDIO))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(SystemUtils.hasPermission(app, Manifest.permission.RECORD_AUDIO))
    }

    private fun battery(level: Int) {
        // Sent as sticky so the latest battery state stays available to later reads of
        // ACTION_BATTERY_CHANGED, with scale 100 and plugged set to 1.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_PLUGGED, 1))
    }

    @Test
    fun batterySamplesKeepRecentHistory() {
        val tracker = BatteryTracker.getInstance(app)
        battery(45)
        tracker.sampleLevel()
        battery(100)
        tracker.sampleLevel()
        assertEquals("100", tracker.latestLevel)
        // One entry per sample in sampling order; latestLevel reflects only the newest.
        assertEquals("[10045,10100]", tracker.toJson())
        repeat(19) { tracker.sampleLevel() }
        // After 21 samples in all, only 10 entries remain in the history.
        assertEquals(10, JSONArray(tracker.toJson()).length())
    }
}
