// Replacement for Fast Android Networking's download listener.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface DownloadListener {
    fun onDownloadComplete()
    fun onError(error: ANError)
}
