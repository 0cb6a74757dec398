/*
 * Walks the two onboarding pages. It checks the page texts, the Next or Start label and which of
 * the two indicators is active. The button must advance one page, then open HomeActivity from the
 * last page. active returns one flag per indicator, true when its drawable is ic_indicator_active.
 */
package com.cyrivia.funnyprank.screen.intro

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.screen.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityIntroTest {
    @Test
    fun nextWalksTwoPagesThenStartOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        // An explicit intent for ActivityIntro is passed so the activity has a launch intent.
        val intro = Robolectric.buildActivity(ActivityIntro::class.java, Intent(app, ActivityIntro::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val pager = intro.findViewById<ViewPager>(R.id.onboarding_viewPager)
        val next = intro.findViewById<View>(R.id.layout_next)
        val label = intro.findViewById<TextView>(R.id.tvStart)
        fun active() = listOf(R.id.ivIndicator1, R.id.ivIndicator2).map {
            shadowOf(intro.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.ic_indicator_active
        }
        // Both pages are children after setup, because a ViewPager keeps the pages next to the
        // current one laid out.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(listOf(R.string.txt_intro_content_1, R.string.txt_intro_content_2).map { intro.getString(it) }, pages)
        assertEquals(intro.getString(R.string.txt_next), label.text.toString())
        assertEquals(listOf(true, false), active())

        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertEquals(intro.getString(R.string.txt_start), label.text.toString())
        assertEquals(listOf(false, true), active())
        // On the last page the button only changes its label to Start; nothing has started yet.
        assertNull(shadowOf(app).nextStartedActivity)

        next.performClick()
        // The second click starts HomeActivity at once, without idling the looper.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
