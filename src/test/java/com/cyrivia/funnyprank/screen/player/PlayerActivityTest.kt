/*
 * Robolectric tests of the hold-to-play sound screen. setUp fills Variable.mCategories from the
 * raw JSON, sets the static volume to 80 and records every MediaPlayer created, so playing always
 * looks at the newest one. start() registers a 3000 ms fake media file for the sound URL and
 * launches PlayerActivity with the extras DetailActivity would pass. touch() presses lottieView
 * and advances the looper 100 ms. pickTimer opens the timer list and clicks a row. Static state
 * such as mCurrentVolume, Settings.vibration and mCategories carries over between two start()
 * calls in one test.
 */
package com.cyrivia.funnyprank.screen.player

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.utils.Settings
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable
import com.cyrivia.funnyprank.widget.BubbleSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every player the shadow creates, in creation order. The assertions count them, or look at
     * the last one.
     */
    private val players = ArrayList<MediaPlayer>()
    private lateinit var activity: PlayerActivity

    @Before
    fun setUp() {
        PlayerActivity.mCurrentVolume = 80
        Variable.mCategories = ArrayList(Utils.loadThemesFromJson(app, R.raw.category_funny_prank))
        // Installed before any start(), so players made while the activity is created are captured
        // too.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    // The extras DetailActivity gives the player for the first sound of category 1 (Air Horn).
    private fun start(preparingMs: Int = 0): PlayerActivity {
        val url = "https://storage.example//app/funnyprank/Audio/1/air_horn_1.mp3"
        // MediaInfo(3000, preparingMs) gives the URL a 3000 ms duration and a preparation delay. A
        // delay greater than 0 lets a test act while the sound is still preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, preparingMs))
        val intent = Intent(app, PlayerActivity::class.java)
            .putExtra("ID", 1).putExtra("CATEGORY_ID", 1).putExtra("NAME", "Air Horn 1")
            .putExtra("AUDIO_PATH", url).putExtra("urlNew", "https://storage.example//app/funnyprank/Icon/air_horn.png")
        activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        return activity
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun touch(action: Int) {
        // Both downTime and eventTime are 0 and the point is (10, 10). The 100 ms idle lets the
        // handlers' posted work run before the next assert.
        view<View>(R.id.lottieView).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        idle(100)
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Reads the shadow's real playback state rather than MediaPlayer.isPlaying, and is false
     * before any player exists.
     */
    private val playing get() = players.lastOrNull()?.let { shadowOf(it).isReallyPlaying } ?: false

    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    private fun pickTimer(position: Int) {
        view<View>(R.id.rlTimer).performClick()
        val list = view<RecyclerView>(R.id.rvTimer)
        // Scrolling first makes the row at position bound, so findViewHolderForAdapterPosition
        // does not return null for rows lower in the list.
        list.scrollToPosition(position)
        idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(0)
    }

    @Test
    fun holdPlaysLoopedAndVibratesReleaseStopsHandHintGoneAfterFirstTouch() {
        start()
        assertEquals(View.VISIBLE, view<View>(R.id.clHand).visibility)
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(playing)
        assertTrue(players.last().isLooping)
        assertEquals(View.VISIBLE, view<View>(R.id.lottieViewLoading).visibility)
        assertEquals(View.GONE, view<View>(R.id.clHand).visibility)
        assertTrue(vibrator.isVibrating)
        // A repeat of -1 is Android's value for a vibration pattern that plays once without
        // repeating.
        assertEquals(-1, vibrator.repeat)
        touch(MotionEvent.ACTION_UP)
        assertFalse(playing)
        assertEquals(View.GONE, view<View>(R.id.lottieViewLoading).visibility)
        assertTrue(vibrator.isCancelled)
        // The hint stays gone on the next start; with vibration off in Settings it plays without.
        Settings.vibration = false
        // The second start reuses the players list and the static settings, so the hand hint and
        // vibration checks see state left by the first part.
        start()
        assertEquals(View.GONE, view<View>(R.id.clHand).visibility)
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(playing)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun pressAgainBeforeTheLoopedSoundIsReadyLeavesOnePlayer() {
        // Preparation takes 500 ms, so the release and second press happen while the first player
        // is still preparing.
        start(preparingMs = 500)
        view<CheckBox>(R.id.cbLoop).performClick()
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        touch(MotionEvent.ACTION_DOWN)
        // 1000 ms outlasts every preparation; the assert then shows only one player ended up
        // playing.
        idle(1000)
        assertEquals(1, players.count { shadowOf(it).isReallyPlaying })
    }

    @Test
    fun loopKeepsPlayingAfterReleaseUntilUnchecked() {
        start()
        view<CheckBox>(R.id.cbLoop).performClick()
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertTrue(playing)
        // A press while looping is ignored: the same player goes on.
        val count = players.size
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        // No new player was created, so the press neither restarted nor stacked the sound.
        assertEquals(count, players.size)
        assertTrue(playing)
        view<CheckBox>(R.id.cbLoop).performClick()
        // idle(0) runs only tasks already due, which is enough for the stop triggered by
        // unchecking Loop.
        idle(0)
        assertFalse(playing)
        assertEquals(View.GONE, view<View>(R.id.lottieViewLoading).visibility)
    }

    @Test
    fun volumeSliderSetsStreamAndBubbleLabel() {
        start()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The stream volume is the stored percentage of the stream maximum, using integer
        // division; with a maximum of 15, 80% gives 12.
        assertEquals(80 * max / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(80, view<SeekBar>(R.id.sbVolume).progress)
        // Setting progress in code fires the change listener, which applies 40% to the stream.
        view<SeekBar>(R.id.sbVolume).progress = 40
        assertEquals(40 * max / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        val bubble = view<BubbleSeekBar>(R.id.sbVol)
        // The bubble's own progress is 42 while its drawn label below reads "40%".
        assertEquals(42, bubble.progress)
        val canvas = Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888))
        bubble.draw(canvas)
        // The first text drawn on the canvas is the percentage label.
        assertEquals("40%", shadowOf(canvas).getDrawnTextEvent(0).text)
        // The slider also writes the static volume, which setUp resets to 80 for every test.
        assertEquals(40, PlayerActivity.mCurrentVolume)
    }

    // The countdown text may lag the label by its first tick (a few ms late), hence the second choice.
    @Test
    fun timerLabelsCountTheirSecondsThenPlayOnceAndOffCancels() {
        start()
        // Positions 1 to 6 of the timer list in order, with their lengths in seconds; position 0
        // is OFF, as the end of the test shows.
        val seconds = listOf("15s" to 15, "30s" to 30, "45s" to 45, "1m" to 60, "2m" to 120, "5m" to 300)
        seconds.forEachIndexed { i, (label, s) ->
            pickTimer(i + 1)
            assertEquals(View.GONE, view<View>(R.id.rvTimer).visibility)
            assertEquals(label, view<TextView>(R.id.tvSelectedTimer).text.toString())
            assertEquals(View.VISIBLE, view<View>(R.id.layoutDownTime).visibility)
            val shown = view<TextView>(R.id.tvTime).text.toString()
            // Formats seconds as mm:ss; for example, 75 gives "01:15", and 15 accepts "00:15" or
            // "00:14".
            assertTrue(shown, shown in listOf(s, s - 1).map { "%02d:%02d".format(it / 60, it % 60) })
            // Advances to half a second before the countdown ends; nothing may play yet.
            idle(s * 1000L - 500)
            assertFalse(playing)
            // One more second passes the end: the countdown hides and a non-looping player is
            // playing.
            idle(1000)
            assertEquals(View.GONE, view<View>(R.id.layoutDownTime).visibility)
            assertTrue(playing)
            assertFalse(players.last().isLooping)
        }
        // Without Loop a press while the timer's sound plays stops it.
        touch(MotionEvent.ACTION_DOWN)
        assertFalse(playing)
        // Starting the 15 s timer and then choosing OFF must cancel it. The 20 s idle that follows
        // proves no delayed play survives.
        pickTimer(1)
        pickTimer(0)
        assertEquals("OFF", view<TextView>(R.id.tvSelectedTimer).text.toString())
        assertEquals(View.GONE, view<View>(R.id.layoutDownTime).visibility)
        idle(20000)
        assertFalse(playing)
    }

    @Test
    fun categoryStripOpensDetail() {
        start()
        val strip = view<RecyclerView>(R.id.rvCategory)
        // Strip position 1 is expected to open the category at index 1 of Variable.mCategories.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Three seconds let any delayed start of the next screen run before it is read.
        idle(3000)
        val next = shadowOf(activity).nextStartedActivity
        val category: Category = Variable.mCategories[1]
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        // Each extra must equal the matching field of that category, with -1 as the sentinel if
        // the extra is missing.
        assertEquals(category.id, next.getIntExtra("ID", -1))
        assertEquals(category.name, next.getStringExtra("NAME"))
        assertEquals(category.numberOfAudio, next.getIntExtra("NUMBER_OF_AUDIO", -1))
        assertEquals(category.audioName, next.getStringExtra("AUDIO_PATH"))
    }
}
