/*
 * Downloads a file from a URL into a given directory and reports the outcome to a listener kept in
 * the companion object. getInstance hands out one shared downloader and replaces the stored
 * listener on every call. So a download started earlier but finishing later reports to the latest
 * caller's listener. At least one getInstance call must come before downloadImage, because the
 * listener is lateinit and reading it unset throws.
 */
package com.cyrivia.funnyprank.utils

import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.cyrivia.funnyprank.callback.ImageDownloadListener

class ImageDownloader {

    companion object {
        lateinit var mImageDownloadListener: ImageDownloadListener

        private var mInstance: ImageDownloader? = null

        /**
         * Every call makes its listener the one told of results, also when the cached instance is
         * returned.
         */
        fun getInstance(mImageDownloadListener: ImageDownloadListener): ImageDownloader {
            if (mInstance != null) {
                this.mImageDownloadListener = mImageDownloadListener
                return mInstance!!
            }
            synchronized(this) {
                mInstance = ImageDownloader()
                this.mImageDownloadListener = mImageDownloadListener
                return mInstance!!
            }
        }
    }

    fun downloadImage(fileName: String, dirPath: String, url: String) {
        Log.d("999999999999", "path=$url")
        // The library saves the response as fileName inside dirPath; nothing is returned here, so
        // results arrive only through the callbacks below.
        AndroidNetworking.download(url, dirPath, fileName)
            .build()
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    Log.d("99999999999999", "download success!!")
                    // Exceptions thrown by the listener's success callback are printed instead of
                    // escaping the download callback; the error branch below has no such guard.
                    try {
                        mImageDownloadListener.onDownloadSuccess()
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        illegalArgumentException.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(error: ANError) {
                    Log.d("99999999999", "download fail!!")
                    mImageDownloadListener.onError()
                }
            })
    }

}
