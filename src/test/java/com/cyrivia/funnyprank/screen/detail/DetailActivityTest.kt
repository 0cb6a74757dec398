/*
 * Walks the sound list of the first home-grid category. It checks the rows against the bundled
 * category JSON, the taps that open the player, pull-to-refresh, the favourite and back buttons,
 * and which sounds are locked behind an ad. setUp clears shared state with HomeFlow.reset and
 * requests reward ads. It then taps grid row 0 to get the detail intent and starts DetailActivity
 * with it, so every test uses the same category. A row counts as locked when its watch-ads icon is
 * visible. Unlock flags are boolean preferences keyed by the category name, a space and the sound
 * number.
 */
package com.cyrivia.funnyprank.screen.detail

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.screen.favorite.FavoriteActivity
import com.cyrivia.funnyprank.screen.home.HomeFlow
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.utils.Utils
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    private lateinit var intent: Intent
    private lateinit var detail: DetailActivity

    @Before
    fun setUp() {
        HomeFlow.reset()
        // Requested up front because the lock tests tap locked rows and expect them to open or
        // unlock once the main looper runs.
        AdsManager.loadRewardAds(RuntimeEnvironment.getApplication())
        intent = HomeFlow.openCategory(0)
        // The intent is kept so a test can start a second DetailActivity for the same category.
        detail = HomeFlow.start(DetailActivity::class.java, intent)
    }

    private fun list(screen: DetailActivity) = screen.findViewById<RecyclerView>(R.id.rvDetail)

    /**
     * Returns the 0-based adapter positions whose watch-ads icon shows; position p holds sound p +
     * 1.
     */
    private fun locked(screen: DetailActivity) = (0 until list(screen).adapter!!.itemCount).filter {
        HomeFlow.row(list(screen), it).findViewById<View>(R.id.ivClickToWatchAds).visibility == View.VISIBLE
    }

    /**
     * Each call consumes one started intent; null means nothing new was started since the last
     * call.
     */
    private fun opened(screen: DetailActivity): Intent? = shadowOf(screen).nextStartedActivity

    @Test
    fun soundsNamedFromCategoryOpenPlayerRefreshFavouritesBack() {
        // Expected title, count and names come from the same raw file the screen shows, so the
        // test follows the data.
        val category = JSONArray(detail.resources.openRawResource(R.raw.category_funny_prank).reader().readText())
            .getJSONObject(0)
        val names = category.getJSONArray("nameSound")
        assertEquals(category.getString("name"), detail.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(category.getInt("numberOfAudio"), list(detail).adapter!!.itemCount)
        for (i in 0 until names.length()) {
            val row = HomeFlow.row(list(detail), i)
            assertEquals(names.getString(i), row.findViewById<TextView>(R.id.tvName).text.toString())
        }

        // Row 0 is sound 1, which starts unlocked, so the player intent is queued at once.
        HomeFlow.row(list(detail), 0).performClick()
        val player = opened(detail)!!
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(1, player.getIntExtra("ID", -1))
        assertEquals(1, player.getIntExtra("CATEGORY_ID", -1))
        // The player's name is the category name plus " 1", the sound's number.
        assertEquals(category.getString("name") + " 1", player.getStringExtra("NAME"))
        assertTrue(player.getStringExtra("AUDIO_PATH")!!.endsWith("/Audio/1/air_horn_1.mp3"))

        HomeFlow.row(list(detail), 1).performClick()
        // Row 1 is sound 2, which starts locked: the tap starts nothing until the main looper
        // runs.
        assertNull(opened(detail))
        ShadowLooper.idleMainLooper()
        assertEquals(2, opened(detail)!!.getIntExtra("ID", -1))

        val swipe = detail.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // A down at y 10, moves to 40 and 400, then an up, all at x 100: a 390 px pull that the
        // assertion below expects to start a refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f,
                MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertTrue(swipe.isRefreshing)
        // The spinner's animation ends as frames are drawn, which Robolectric does not do: end it here.
        val spinner = (0 until swipe.childCount).map(swipe::getChildAt).single { it.animation != null }
        // The spinner is the one child with an animation; onAnimationEnd is protected in View, so
        // it is called through reflection.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // Two seconds of looper time let the refresh finish and clear the spinner.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(swipe.isRefreshing)
        // The refreshed list still has one row per name in the JSON.
        assertEquals(names.length(), list(detail).adapter!!.itemCount)

        detail.findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals(FavoriteActivity::class.java.name, opened(detail)!!.component!!.className)
        // Back does not finish at once; HomeFlow.next runs the looper past the interstitial delay,
        // after which the screen is finishing.
        detail.findViewById<View>(R.id.btnBack).performClick()
        HomeFlow.next(detail)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun favouriteOpensAfterTheInterstitialWhenTheLastChosenSoundIsLocked() {
        // Marks sound 1 as locked, so favourites opens only after the looper runs, which
        // HomeFlow.next does.
        Utils.setValueBoolean(intent.getStringExtra("NAME") + " 1", false, detail)
        detail.findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals(FavoriteActivity::class.java.name, HomeFlow.next(detail)!!.component!!.className)
    }

    @Test
    fun evenSoundsStartUnlockedAndAWatchedOneStaysUnlocked() {
        val name = intent.getStringExtra("NAME")
        // Positions 1, 3 and 5 are sounds 2, 4 and 6, matching the false flags at those sounds
        // below.
        assertEquals(listOf(1, 3, 5), locked(detail))
        assertEquals(listOf(true, false, true, false, true, false),
            (1..6).map { Utils.getValueBoolean("$name $it", detail) })

        // Position 3 is sound 4, which is locked; after the looper runs, its flag turns true and
        // its row drops out of the locked list.
        HomeFlow.row(list(detail), 3).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Utils.getValueBoolean("$name 4", detail))
        assertEquals(listOf(1, 5), locked(detail))

        // A new screen for the same intent reads the stored flags, so sound 4 stays unlocked and a
        // tap opens its player at once.
        val again = HomeFlow.start(DetailActivity::class.java, intent)
        assertEquals(listOf(1, 5), locked(again))
        HomeFlow.row(list(again), 3).performClick()
        assertEquals(4, opened(again)!!.getIntExtra("ID", -1))
    }
}
