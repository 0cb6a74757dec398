/*
 * Callback contract for a rewarded ad: coin receipt, dismissal and a waiting signal.
 */
package com.cyrivia.funnyprank.ads

interface AdsRewardListener {
    fun onReceiverCoin()
    fun onRewardDismissed()
    fun onWaitReward()
}
