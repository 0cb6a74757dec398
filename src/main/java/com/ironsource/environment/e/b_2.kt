package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

// A background thread with its own looper; work is posted on it through a handler.
class b_2(name: String) : HandlerThread(name) {

    private lateinit var handler: Handler

    // Waits until the thread's looper is ready, then binds the handler to it.
    fun a() {
        handler = Handler(looper)
    }

    // Posts the action on this thread after the given delay.
    fun a(action: Runnable, delay: Long) {
        handler.postDelayed(action, delay)
    }
}
