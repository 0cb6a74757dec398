// Replacement for Fast Android Networking's entry point: download(url, dirPath, fileName) builds a
// request that really fetches the URL into dirPath/fileName (see common/ANRequest.kt).
package com.androidnetworking

import com.androidnetworking.common.ANRequest

object AndroidNetworking {
    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String): ANRequest.DownloadBuilder =
        ANRequest.DownloadBuilder(url, dirPath, fileName)
}
