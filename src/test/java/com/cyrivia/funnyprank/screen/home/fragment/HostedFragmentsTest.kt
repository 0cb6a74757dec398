/*
 * Hosts CreateSoundFragment and HotSoundFragment on a HomeActivity built on first use in each
 * test. CreateSoundFragment lists created sounds from the Room table, and its heart flips each
 * one's favourite flag. HotSoundFragment lists categories from the Category node of the file named
 * by the firebase.database.file property. host adds a fragment over the content view, commits it
 * at once and idles the looper, so data has arrived before views are read. The hot-sound tests
 * clear the property in finally, so later tests never see the file.
 */
package com.cyrivia.funnyprank.screen.home.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.sound.CreateSoundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** No screen starts these two fragments (HomeActivity's pager holds three pages), so HomeActivity hosts them here. */
@RunWith(RobolectricTestRunner::class)
class HostedFragmentsTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Lazy so the activity is built inside a test; JUnit makes a new instance, and so a new
     * activity, for each test.
     */
    private val controller by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup() }
    private val dao = SoundDatabase.getInstance(RuntimeEnvironment.getApplication()).soundDao()

    // The database outlives the test: the others start from an empty one.
    @After
    fun clear() = dao.deleteAllTracker()

    private fun host(fragment: Fragment): View {
        // commitNow adds the fragment synchronously, so requireView works afterwards;
        // android.R.id.content places it over the activity's own layout.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment.requireView()
    }

    /**
     * Advances the main looper by two seconds, covering work the fragments and HomeActivity post
     * with a delay.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun createSoundListsCreatedSoundsFromRoomAndTogglesHeart() {
        // Rows left by other test classes would show up here, and the @After cleanup only follows
        // this class's own tests.
        dao.deleteAllTracker()
        val root = host(CreateSoundFragment.newInstance())
        val list = root.findViewById<RecyclerView>(R.id.rvCustomSound)
        // With no created sounds, the empty layout shows and the list is gone.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layoutNoFile).visibility)
        assertEquals(View.GONE, list.visibility)
        // A category favourite, which is not listed, and a sound made on CreateSoundActivity.
        dao.insert(Sound(idDetail = 1, idCategory = 1, icon = "", bg = "", name = "Air Horn 1", audioName = "", isFavorite = true))
        // The create button starts CreateSoundActivity, whose result is then returned with an
        // icon, an audio path and a name.
        root.findViewById<View>(R.id.btnCreateSound).performClick()
        idle()
        val create = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CreateSoundActivity::class.java.name, create.component!!.className)
        shadowOf(controller.get()).receiveResult(create, Activity.RESULT_OK, Intent().putExtra("Icon", "file:///x.png")
            .putExtra("AUDIO_PATH", "/sdcard/Music/laugh.mp3").putExtra("NAME", "My laugh"))
        // The pause and resume cycle and the looper let the fragment show the saved sound before
        // its views are read.
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.layoutNoFile).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        // Only the created sound is listed; the category favourite inserted above is left out.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("My laugh", row(list, 0).findViewById<TextView>(R.id.tvFileName).text.toString())
        // A lambda, so each call finds the heart in the row's current view after the adapter
        // rebinds it.
        val heart = { row(list, 0).findViewById<ImageView>(R.id.ivFavorite) }
        assertEquals(R.drawable.ic_like, shadowOf(heart().drawable).createdFromResId)
        heart().performClick()
        idle()
        // The created sound starts as a favourite; one tap clears the stored flag and the heart
        // turns to ic_unlike.
        assertFalse(dao.findSoundById(1, 100)!!.isFavorite)
        assertEquals(R.drawable.ic_unlike, shadowOf(heart().drawable).createdFromResId)
        // The second tap sets the flag again, and no idle is needed before the check.
        heart().performClick()
        assertTrue(dao.findSoundById(1, 100)!!.isFavorite)
    }

    @Test
    fun hotSoundListsCategoryNodeOfTheRealtimeDatabase() {
        val file = folder.newFile("db.json")
        // Two entries in the Category node; rows are numbered from 1, so row 1 shows "2" and the
        // second entry's name.
        file.writeText("""{"Category": [
            {"id": 3, "name": "Scary Ghost", "banner": "https://cdn.example/ghost.png", "numberOfAudio": 4, "audioName": "ghost"},
            {"id": 7, "name": "Burp", "banner": "https://cdn.example/burp.png", "numberOfAudio": 5, "audioName": "burp"}]}""")
        // The hosted fragment's data is read from the file this property names; finally clears it
        // even when an assertion fails.
        System.setProperty("firebase.database.file", file.path)
        try {
            val list = host(HotSoundFragment.newInstance()).findViewById<RecyclerView>(R.id.rvHotSound)
            // The dialog shown while loading is closed once the node has been read.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(2, list.adapter!!.itemCount)
            assertEquals("2", row(list, 1).findViewById<TextView>(R.id.tvNumber).text.toString())
            assertEquals("Burp", row(list, 1).findViewById<TextView>(R.id.tvFileName).text.toString())
            // The tapped row opens DetailActivity with the entry's id, name, numberOfAudio and
            // audioName; the banner is not passed on.
            row(list, 1).performClick()
            idle()
            val next = shadowOf(controller.get()).nextStartedActivity
            assertEquals(DetailActivity::class.java.name, next.component!!.className)
            assertEquals(7, next.getIntExtra("ID", -1))
            assertEquals("Burp", next.getStringExtra("NAME"))
            assertEquals(5, next.getIntExtra("NUMBER_OF_AUDIO", -1))
            assertEquals("burp", next.getStringExtra("AUDIO_PATH"))
        } finally {
            System.clearProperty("firebase.database.file")
        }
    }

    @Test
    fun hotSoundClosesItsDialogWhenTheNodeIsMissingOrUnreadable() {
        // An empty object has no Category node, and a lone brace is not valid JSON. Each case
        // hosts a new fragment, and its dialog must still close.
        for (text in listOf("{}", "{")) {
            System.setProperty("firebase.database.file", folder.newFile().apply { writeText(text) }.path)
            try {
                host(HotSoundFragment.newInstance())
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            } finally {
                System.clearProperty("firebase.database.file")
            }
        }
    }
}
