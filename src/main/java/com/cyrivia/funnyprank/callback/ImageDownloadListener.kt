/*
 * Result callback for an image download: one method for success, one for failure.
 */
package com.cyrivia.funnyprank.callback

interface ImageDownloadListener {
    fun onDownloadSuccess()
    fun onError()
}
