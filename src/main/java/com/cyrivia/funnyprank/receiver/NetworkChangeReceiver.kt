/*
 * Turns each connectivity broadcast into exactly one listener call by asking ConnectivityManager
 * about the active network at that moment.
 */
package com.cyrivia.funnyprank.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells the listener whether the device is connected each time the connectivity broadcast arrives.
 */
class NetworkChangeReceiver(private val listener: NetworkStateListener) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, and null == true is false. That case counts as offline, as
        // does a network that exists but is not connected.
        if (connectivityManager.activeNetworkInfo?.isConnected == true) {
            listener.onInternetAvailable()
        } else {
            listener.onOffline()
        }
    }

    interface NetworkStateListener {
        fun onInternetAvailable()
        fun onOffline()
    }
}
