package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

// Posts work either to the main looper or to a shared background thread.
object c {

    /**
     * Created when the object is first used, so the main-thread handler exists before any post
     * call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val backgroundThread = b_2("background").apply {
        start()
        // waits until the background thread's looper is ready
        a()
    }

    // Posts the action on the main thread.
    fun b(action: Runnable) {
        // A zero delay still queues the action; it never runs inline, even when called from the
        // main thread.
        a(action, 0)
    }

    // Posts the action on the background thread.
    fun c(action: Runnable) {
        b(action, 0)
    }

    // Posts the action on the main thread after the given delay.
    @JvmStatic
    fun a(action: Runnable, delay: Long) {
        mainHandler.postDelayed(action, delay)
    }

    // Posts the action on the background thread after the given delay.
    @JvmStatic
    fun b(action: Runnable, delay: Long) {
        backgroundThread.a(action, delay)
    }

    // Removes a pending action from the main thread queue.
    @JvmStatic
    fun a(action: Runnable) {
        // Only clears the main queue; actions posted to the background thread stay pending.
        mainHandler.removeCallbacks(action)
    }
}
