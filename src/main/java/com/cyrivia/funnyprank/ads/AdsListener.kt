/*
 * Callback contract for an ad flow: one method when the ad closes, one for waiting.
 */
package com.cyrivia.funnyprank.ads

interface AdsListener {
    fun onAdDismissed()
    fun onWaitAds()
}
