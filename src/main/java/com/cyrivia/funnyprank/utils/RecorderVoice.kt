/*
 * Plays sounds through a single MediaPlayer that each play call releases and replaces, and reports
 * its duration and playing state. playBeep loads a bundled asset and prepares it synchronously
 * before starting. playSound prepares a path asynchronously and starts playback in the prepared
 * callback. When a non-looping sound finishes, the hosting activity, found by casting the context,
 * is told to stop playback. stopPlay releases and clears the player, after which getTime and
 * isPlay fall back to 0 and false.
 */
package com.cyrivia.funnyprank.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.Log
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.screen.sound.CreateSoundActivity

class RecorderVoice(private val context: Context) {
    private var myRecorder: MediaRecorder? = null
    private var myPlay: MediaPlayer? = null
    private var outputFile: String? = null
    private var isFirstThru = false

    @Suppress("DEPRECATION")
    @SuppressLint("ResourceType")
    fun playBeep() {
        try {
            myPlay?.release()
            myPlay = MediaPlayer()
            @Suppress("DEPRECATION") val afd = context.assets.openFd("sound_blood.mp3")
            myPlay?.apply {
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The asset descriptor is closed right after setDataSource has read its offset and
                // length, before prepare runs.
                afd.close()
                prepare()
                setVolume(1f, 1f)
                isLooping = false
                start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playSound(path: String = "", isLooping: Boolean = false) {
        try {
            // Each call releases the player it replaces before building a new one.
            myPlay?.release()
            @Suppress("DEPRECATION") myPlay = MediaPlayer()
            myPlay?.apply {
                setDataSource(path)
                prepareAsync()
                setOnPreparedListener { mp ->
                    Log.d("3333333", path)
                    mp?.start()
                }
                setVolume(1f, 1f)
                this.isLooping = isLooping
                setOnCompletionListener {
                    // This checks the isLooping argument captured when playSound was called, not
                    // the player's current looping flag.
                    if (!isLooping) {
                        (context as? PlayerActivity)?.stopPlaySound()
                        (context as? CreateSoundActivity)?.stopPlay()
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("3333333", "dsdsds" + e.message)
            // A setup failure is shown to the user only when the context is a PlayerActivity; for
            // any other context it is just logged.
            if (context is PlayerActivity && !isFirstThru) {
                context.showError()
            }
            e.printStackTrace()
        }
    }

    fun stopPlay() {
        try {
            myPlay?.apply {
                stop()
                release()
            }
            myPlay = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTime(): Int {
        // Gives 0 when no player exists, for example after stopPlay has cleared it.
        return myPlay?.duration ?: 0
    }

    fun isPlay(): Boolean {
        return myPlay?.isPlaying ?: false
    }
}
