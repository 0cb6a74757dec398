package com.cyrivia.funnyprank.screen.sound

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** The media store as the pickers' results reach it: one audio file and one image. */
class PickedMedia : ContentProvider() {
    override fun onCreate() = true
    /**
     * The cursor has exactly the requested columns and holds one row, or none for a "missing" URI.
     */
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(projection).apply {
            // A URI whose path contains "audio" gets the audio path and any other gets the image
            // path. A "missing" segment yields an empty cursor, so the test can pick something
            // with no media store row.
            val audio = "audio" in uri.pathSegments
            if ("missing" !in uri.pathSegments) addRow(projection!!.map {
                // Every value is a string; a requested column not in this map gets null in the
                // row.
                mapOf("_data" to if (audio) AUDIO else IMAGE, "title" to "laugh", "_size" to "1234", "duration" to "3000")[it]
            })
        }
    /**
     * The provider's remaining operations are unused by the tests and return null or 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * These exact strings come back as _data, and the saved result is expected to carry them
         * unchanged.
         */
        const val AUDIO = "/sdcard/Music/laugh.mp3"
        const val IMAGE = "/sdcard/Pictures/me.png"
    }
}

@RunWith(RobolectricTestRunner::class)
class CreateSoundActivityTest {
    @Test
    fun pickAudioAndImagePreviewNameRequiredSaveReturnsResult() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildContentProvider(PickedMedia::class.java).create("media")
        // Gives the audio path a 3000 ms duration and no preparation delay, so preview playback
        // starts as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PickedMedia.AUDIO), ShadowMediaPlayer.MediaInfo(3000, 0))
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val activity = Robolectric.buildActivity(CreateSoundActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        fun <T : View> v(id: Int): T = activity.findViewById(id)
        fun pick(type: String, uri: String) {
            // Takes the next activity started for result; the type check shows which picker was
            // opened.
            val request = shadow.nextStartedActivityForResult
            assertEquals(type, request.intent.type)
            // Answers that request with RESULT_OK and the URI as data, as a real picker would.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        }

        // The first import asks for storage; granting it opens the audio picker.
        v<View>(R.id.btnImportAudio).performClick()
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // After the grant, the permission callback is called directly with request code 1 and a
        // granted result, which opens the audio picker.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        pick("audio/*", "content://media/external/audio/media/7")
        assertEquals(View.VISIBLE, v<View>(R.id.layoutMain).visibility)
        assertEquals(View.GONE, v<View>(R.id.btnImportAudio).visibility)
        // The label is the file name from _data ("laugh.mp3"), not the "title" column ("laugh").
        assertEquals("laugh.mp3", v<TextView>(R.id.tvSoundName).text.toString())
        // An image the media store has no row for is not kept; the next pick is.
        v<View>(R.id.btnAddImage).performClick()
        pick("image/*", "content://media/external/images/media/missing")
        v<View>(R.id.btnAddImage).performClick()
        // This second image pick resolves to IMAGE, which the saved result later carries under
        // "Icon".
        pick("image/*", "content://media/external/images/media/3")

        // Preview: Loop on, Play plays looped, Play again stops; Loop off also stops and resets Play.
        v<View>(R.id.btnLoop).performClick()
        assertEquals("1", v<View>(R.id.btnLoop).tag)
        v<View>(R.id.btnPlay).performClick()
        // Lets the player prepare and start before its state is checked.
        ShadowLooper.idleMainLooper()
        assertEquals("1", v<View>(R.id.btnPlay).tag)
        assertTrue(shadowOf(players.last()).isReallyPlaying)
        assertTrue(players.last().isLooping)
        v<View>(R.id.btnPlay).performClick()
        assertEquals("0", v<View>(R.id.btnPlay).tag)
        assertFalse(shadowOf(players.last()).isReallyPlaying)
        v<View>(R.id.btnPlay).performClick()
        ShadowLooper.idleMainLooper()
        // Play is on again here, so turning Loop off must both stop playback and set Play's tag
        // back to "0".
        v<View>(R.id.btnLoop).performClick()
        assertEquals("0", v<View>(R.id.btnLoop).tag)
        assertEquals("0", v<View>(R.id.btnPlay).tag)
        assertFalse(shadowOf(players.last()).isReallyPlaying)

        v<View>(R.id.btnSaveSound).performClick()
        // With the name empty, save only shows a toast and the screen stays open.
        assertEquals(activity.getString(R.string.txt_please_enter_the_name_file), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The padded name is saved trimmed, as "My laugh".
        v<EditText>(R.id.edtSoundName).setText("  My laugh ")
        v<View>(R.id.btnSaveSound).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        assertEquals("My laugh", result.getStringExtra("NAME"))
        assertEquals(PickedMedia.AUDIO, result.getStringExtra("AUDIO_PATH"))
        assertEquals(PickedMedia.IMAGE, result.getStringExtra("Icon"))
    }

    @Test
    fun backClosesTheScreenAfterTheInterstitial() {
        // With interstitials on, back goes through the ad flow; two seconds of idle let it finish
        // the activity.
        AdsManager.IsShowInterAds = true
        val activity = Robolectric.buildActivity(CreateSoundActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnBack).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }
}
