/*
 * Tests two overloads of a_2.a. The generic one returns the first non-null of its two arguments,
 * or null when both are null. The (object, message) one returns whether the object is non-null,
 * and logs the message at ERROR level only when it is null.
 */
package com.ironsource.mediationsdk.c

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class A2Test {
    /**
     * True if any captured log entry is at ERROR level with exactly this message.
     */
    private fun logged(msg: String) = ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg == msg }

    @Test
    fun firstNonNullAndLoggedNullCheck() {
        assertEquals("p", a_2.a<String>("p", "q"))
        assertEquals("q", a_2.a<String>(null, "q"))
        assertNull(a_2.a<String>(null, null))

        // A non-null object passes, and its message must not be logged.
        assertTrue(a_2.a(Any(), "present"))
        assertFalse(logged("present"))
        assertFalse(a_2.a(null, "missing"))
        assertTrue(logged("missing"))
    }
}
