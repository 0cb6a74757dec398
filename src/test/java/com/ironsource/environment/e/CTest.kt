/*
 * Tests c's three posting methods. A runnable given to c.b must run on the main looper once the
 * looper is drained. A runnable passed to c.a with 100 and then to c.a alone must not run. A
 * runnable given to c.c must run on a thread named "background".
 */
package com.ironsource.environment.e

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CTest {
    @Test
    fun postsWorkToMainOrBackgroundThread() {
        val ran = mutableListOf<String>()
        c.b(Runnable { ran += "main:" + (Looper.myLooper() == Looper.getMainLooper()) })
        val removed = Runnable { ran += "removed" }
        c.a(removed, 100)
        c.a(removed)
        // Nothing runs until the main looper is advanced.
        assertEquals(listOf<String>(), ran)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After a full second only the main-thread runnable has run; "removed" never did.
        assertEquals(listOf("main:true"), ran)

        val done = CountDownLatch(1)
        var thread = ""
        c.c(Runnable { thread = Thread.currentThread().name; done.countDown() })
        // The latch bounds the wait to 5 s, so a runnable that never runs fails the test instead
        // of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("background", thread)
    }
}
