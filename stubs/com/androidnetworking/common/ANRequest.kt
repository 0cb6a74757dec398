// Replacement for Fast Android Networking's download request: startDownload fetches the URL with
// HttpURLConnection on a background thread into File(dirPath, fileName), then calls the listener on the
// main thread: onDownloadComplete, or onError with an ANError on any failure (a non-2xx status included).
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ANRequest private constructor(private val url: String, private val dirPath: String, private val fileName: String) {

    class DownloadBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
        fun build(): ANRequest = ANRequest(url, dirPath, fileName)
    }

    fun startDownload(listener: DownloadListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val code = connection.responseCode
                    if (code !in 200..299) throw IOException("HTTP $code for $url")
                    File(dirPath).mkdirs()
                    connection.inputStream.use { input -> File(dirPath, fileName).outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                main.post { listener.onDownloadComplete() }
            } catch (e: Exception) {
                main.post { listener.onError(ANError(e)) }
            }
        }.start()
    }
}
