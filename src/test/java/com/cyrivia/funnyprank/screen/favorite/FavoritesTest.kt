/*
 * Checks that the player's heart stores a favourite in the Room sound table, and that both the
 * favourites screen and the home favourite tab list it and open the player from it. setUp resets
 * shared state and empties the table, since it outlives each test. listed reports whether the list
 * or its empty-state layout shows. heart taps the player's heart and returns the drawable it ends
 * on. opensPlayer checks the intent that row 0 starts.
 */
package com.cyrivia.funnyprank.screen.favorite

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.home.HomeFlow
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * The instance comes from getInstance, and the rows the screens write are read back through
     * this dao.
     */
    private val dao = SoundDatabase.getInstance(RuntimeEnvironment.getApplication()).soundDao()

    @Before
    fun setUp() {
        HomeFlow.reset()
        dao.deleteAllTracker()
    }

    /** The favourite list of a screen: its rows when it shows them, null when it shows the empty state. */
    private fun listed(screen: Activity): RecyclerView? {
        // Lets work the screen posted run before its views are read.
        ShadowLooper.idleMainLooper()
        val list = screen.findViewById<RecyclerView>(R.id.rvFavorite)
        val empty = screen.findViewById<View>(R.id.layoutNoFile).visibility == View.VISIBLE
        // The list and the empty layout are exclusive: exactly one of them is visible.
        assertEquals(empty, list.visibility != View.VISIBLE)
        return list.takeUnless { empty }
    }

    private fun heart(player: PlayerActivity): Int {
        val heart = player.findViewById<ImageView>(R.id.btnFavorite)
        heart.performClick()
        // createdFromResId names the drawable resource the heart now shows.
        return shadowOf(heart.drawable).createdFromResId
    }

    private fun opensPlayer(screen: Activity, list: RecyclerView) {
        HomeFlow.row(list, 0).performClick()
        // HomeFlow.next is used because the player starts only after the looper passes the
        // interstitial delay.
        val player = HomeFlow.next(screen)!!
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(1, player.getIntExtra("ID", -1))
        assertEquals(1, player.getIntExtra("CATEGORY_ID", -1))
        assertTrue(player.getStringExtra("AUDIO_PATH")!!.endsWith("/Audio/1/air_horn_1.mp3"))
    }

    @Test
    fun heartStoresSoundThatBothListsShowAndOpen() {
        val home = HomeFlow.start(HomeActivity::class.java)
        assertEquals(null, listed(home))
        // A favourites screen started directly shows the same empty state.
        assertEquals(null, listed(HomeFlow.start(FavoriteActivity::class.java)))

        val detail = HomeFlow.start(DetailActivity::class.java, HomeFlow.openCategory(0))
        // Row 0 is sound 1, which starts unlocked, so its player intent is queued at once.
        HomeFlow.row(detail.findViewById(R.id.rvDetail), 0).performClick()
        val toPlayer = shadowOf(detail).nextStartedActivity
        val player = HomeFlow.start(PlayerActivity::class.java, toPlayer)
        assertEquals(R.drawable.ic_like, heart(player))
        val stored = dao.getAllFavorites().single()
        // The stored row takes detail id 1, category id 1, and the name and audio path of the
        // player's intent.
        assertEquals(listOf(1, 1, toPlayer.getStringExtra("NAME"), toPlayer.getStringExtra("AUDIO_PATH")),
            listOf(stored.idDetail, stored.idCategory, stored.name, stored.audioName))

        val favorites = HomeFlow.start(FavoriteActivity::class.java)
        val list = listed(favorites)!!
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Stadium Horn", HomeFlow.row(list, 0).findViewById<TextView>(R.id.tvName).text.toString())
        opensPlayer(favorites, list)

        val again = HomeFlow.start(HomeActivity::class.java)
        // The favourite tab of a new home screen lists the same stored row.
        again.findViewById<View>(R.id.tab_favorite).performClick()
        opensPlayer(again, listed(again)!!)

        // A second tap in the same visit updates the row it stored.
        assertEquals(R.drawable.ic_unlike, heart(player))
        // Unliking clears the favourite flag but keeps the row: no favourites remain, yet
        // getAll(1) still returns one sound.
        assertEquals(0, dao.getAllFavorites().size)
        assertEquals(1, dao.getAll(1).size)
    }

    @Test
    fun createdSoundKeptAsFavouriteIsListed() {
        // A sound the user made, built without a category id, is listed when its favourite flag is
        // set.
        dao.insert(Sound(idDetail = 1, icon = "file:///x.png", bg = "", name = "My laugh",
            audioName = "/sdcard/Music/laugh.mp3", isFavorite = true, isCreatedSound = true))
        assertEquals(1, listed(HomeFlow.start(FavoriteActivity::class.java))!!.adapter!!.itemCount)
    }
}
