/*
 * Tests ImageDownloader against a local HttpServer on a free port. /icon.png returns four bytes
 * and any other path gets the server's default 404. Listener callbacks append to results.
 * awaitResult waits for a given count of them, because the download does not finish on the test
 * thread. The third call uses a new listener to check that getInstance routes callbacks to it.
 */
package com.cyrivia.funnyprank.utils

import com.cyrivia.funnyprank.callback.ImageDownloadListener
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ImageDownloaderTest {
    private val results = mutableListOf<String>()

    /**
     * Up to 250 rounds of draining the main looper and sleeping 20 ms, roughly 5 s. On timeout it
     * returns quietly and the next assert fails.
     */
    private fun awaitResult(count: Int) {
        for (i in 1..250) {
            ShadowLooper.idleMainLooper()
            if (results.size == count) return
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadsToFileAndTellsListener() {
        val bytes = byteArrayOf(1, 2, 3, 4)
        // Port 0 lets the system choose a free port; a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/icon.png") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val dir = File(RuntimeEnvironment.getApplication().filesDir, "icons").path
            val downloader = ImageDownloader.getInstance(object : ImageDownloadListener {
                override fun onDownloadSuccess() { results += "success" }
                override fun onError() { results += "error" }
            })
            downloader.downloadImage("a.png", dir, "$base/icon.png")
            awaitResult(1)
            assertEquals(listOf("success"), results)
            assertArrayEquals(bytes, File(dir, "a.png").readBytes())

            // No context is registered for /missing.png, so the server answers 404 and the
            // listener must get onError.
            downloader.downloadImage("b.png", dir, "$base/missing.png")
            awaitResult(2)
            assertEquals(listOf("success", "error"), results)

            // Only "second screen" is added, so the first listener no longer receives callbacks.
            ImageDownloader.getInstance(object : ImageDownloadListener {
                override fun onDownloadSuccess() { results += "second screen" }
                override fun onError() { results += "second screen error" }
            }).downloadImage("c.png", dir, "$base/icon.png")
            awaitResult(3)
            assertEquals(listOf("success", "error", "second screen"), results)
        } finally {
            server.stop(0)
        }
    }
}
