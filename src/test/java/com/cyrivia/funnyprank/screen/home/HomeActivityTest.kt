/*
 * Checks that the home screen's tabs and buttons move its three-page pager and set the matching
 * title, that the heart button opens favourites, and that back needs two presses to finish. The
 * local tap clicks a view, runs the main looper, then checks the page index and the title
 * together.
 */
package com.cyrivia.funnyprank.screen.home

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.screen.favorite.FavoriteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before
    fun setUp() = HomeFlow.reset()

    @Test
    fun pagesTitlesHeartAndBackTwice() {
        val home = HomeFlow.start(HomeActivity::class.java)
        val pager = home.findViewById<ViewPager2>(R.id.viewPagerMain)
        val title = home.findViewById<TextView>(R.id.txtTitle)
        fun tap(id: Int, page: Int, text: Int) {
            home.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(page, pager.currentItem)
            assertEquals(home.getString(text), title.text.toString())
        }
        // Page 2 is settings, page 1 favourites and page 0 home, each with its own title string.
        tap(R.id.tab_setting, 2, R.string.txt_settings)
        tap(R.id.tab_favorite, 1, R.string.txt_favorite)
        tap(R.id.tab_home, 0, R.string.app_name)
        // The second set of buttons reaches the same pages: btnHotSound goes to page 2 and
        // btnCreateSound to page 1.
        tap(R.id.btnHotSound, 2, R.string.txt_settings)
        tap(R.id.btnCreateSound, 1, R.string.txt_favorite)
        tap(R.id.btnHome, 0, R.string.app_name)
        tap(R.id.btnTabFavorite, 1, R.string.txt_favorite)

        home.findViewById<View>(R.id.btnFavorite).performClick()
        // Favourites opens only after the interstitial delay, which HomeFlow.next runs past.
        assertEquals(FavoriteActivity::class.java.name, HomeFlow.next(home)!!.component!!.className)

        // The first press only shows the exit toast; the second press, with no time passing in
        // between, finishes the screen.
        home.onBackPressed()
        assertEquals(home.getString(R.string.txt_exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
