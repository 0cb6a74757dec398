/*
 * Lets the user pick an audio file and an optional image, preview the audio with play and loop
 * toggles, and return a named sound to the caller. Pickers launch only once READ_EXTERNAL_STORAGE
 * is granted, and mType records which picker to reopen after the permission result.
 * onActivityResult resolves the returned content URIs to file paths through MediaStore queries,
 * filling mPathAudio and mPathImage, which the save button packs into the result Intent. Play and
 * loop state live in the view tags of btnPlay and btnLoop ("0" or "1"). RecorderVoice playback is
 * stopped on pause and destroy.
 */
package com.cyrivia.funnyprank.screen.sound

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.databinding.ActivityCreateSoundBinding
import com.cyrivia.funnyprank.extension.showNotice
import com.cyrivia.funnyprank.screen.base.BaseActivity
import com.cyrivia.funnyprank.utils.RecorderVoice
import com.cyrivia.funnyprank.utils.Utils
import java.io.File

/**
 * binding is nullable here, so every view access uses safe calls.
 */
class CreateSoundActivity : BaseActivity<ActivityCreateSoundBinding>() {
    /**
     * Result Intent, rebuilt on each successful save.
     */
    private var mIntent: Intent? = null
    /**
     * Created in initView; since every use is a safe call, a call made before then does nothing.
     */
    private var mRecorderVoice: RecorderVoice? = null
    /**
     * Which picker to reopen once storage permission is granted: REQUEST_CODE_AUDIO or
     * REQUEST_CODE_IMAGE.
     */
    private var mType = REQUEST_CODE_AUDIO
    /**
     * Audio file path, written inside getRealPathFromURI. It stays empty until a pick resolves,
     * and an empty value is still passed on save.
     */
    private var mPathAudio = ""
    /**
     * Picked image path; empty makes the save fall back to the bundled asset icon.
     */
    private var mPathImage = ""
    override fun getViewBinding() = ActivityCreateSoundBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initView() {
        mRecorderVoice = RecorderVoice(this)

    }

    private fun openGallery() {
        // Set before the permission check so that onRequestPermissionsResult reopens this picker
        // after a grant.
        mType= REQUEST_CODE_IMAGE
        if (!isPermissionGranted()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSON)
            return
        }
        Utils.IsReadyShowOpenAds = false
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        startActivityForResult(photoPickerIntent, REQUEST_CODE_IMAGE)
    }

    private fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shared by the back button and system back. When AdsManager.IsShowInterAds is true, it
     * delegates to the base showAds(isBackScreen = true). Otherwise the activity finishes without
     * setting a result.
     */
    private fun showAds() {
        if (AdsManager.IsShowInterAds) {
            showAds(isBackScreen = true)
        } else finish()
    }

    override fun onBackPressed() {
        showAds()
    }

    private fun openAudioFile() {
        mType = REQUEST_CODE_AUDIO
        if (!isPermissionGranted()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSON)
            return
        }
        Utils.IsReadyShowOpenAds = false
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "audio/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(photoPickerIntent, REQUEST_CODE_AUDIO)
    }

    override fun handleEvents() {
        binding?.btnBack?.setOnClickListener {
            showAds()
        }
        // Edit and import both open the same audio picker; a new pick replaces mPathAudio.
        binding?.btnEdit?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_edit_sound", "button_click_edit_sound")
            openAudioFile()
        }
        binding?.btnImportAudio?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_import_sound", "button_click_import_sound")
            openAudioFile()
        }
        binding?.btnAddImage?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_addd_image_sound", "button_click_addd_image_sound")
            openGallery()
        }

        binding?.btnSaveSound?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_save_sound", "button_click_save_sound")
            // The name is trimmed, so whitespace-only input counts as empty and blocks saving.
            val name = binding?.edtSoundName?.text.toString().trim()
            if (name.isEmpty()) {
                showNotice(getString(R.string.txt_please_enter_the_name_file))
                return@setOnClickListener
            }
            else {
                mIntent = null
                mIntent = Intent()
                // The caller reads the extras NAME, AUDIO_PATH and Icon. Icon is either the picked
                // image path or an asset URI.
                mIntent?.putExtra("NAME", binding?.edtSoundName?.text.toString().trim())
                mIntent?.putExtra("AUDIO_PATH", mPathAudio)
                mIntent?.putExtra("Icon", if (mPathImage != "") mPathImage else "file:///android_asset/ic_music.png")
                setResult(RESULT_OK, mIntent)
                finish()
            }
        }

        binding?.btnPlay?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_play_sound", "button_click_play_sound")
            // Tag "0" means idle and "1" means playing. Tapping while playing resets the button
            // through stopPlay and halts RecorderVoice.
            if (binding?.btnPlay?.tag == "0") {
                binding?.btnPlay?.tag = "1"
                binding?.btnPlay?.setImageResource(R.drawable.ic_pause)
                // Looping is read from the btnLoop tag only at the moment playback starts.
                mRecorderVoice?.playSound(path = mPathAudio, isLooping = binding?.btnLoop?.tag == "1")
            } else {
                stopPlay()
                mRecorderVoice?.stopPlay()
            }
        }

        binding?.btnLoop?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_play_loop_sound", "button_click_play_loop_sound")
            // Turning loop on only recolours the button. Turning it off also resets the play
            // button and stops any running playback.
            if (binding?.btnLoop?.tag == "0") {
                binding?.btnLoop?.tag = "1"
                binding?.btnLoop?.setColorFilter(ContextCompat.getColor(this, R.color.red))
            } else {
                binding?.btnLoop?.tag = "0"
                binding?.btnLoop?.setColorFilter(ContextCompat.getColor(this, R.color.black))
                stopPlay()
                if (mRecorderVoice?.isPlay() == true) {
                    mRecorderVoice?.stopPlay()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // REQUEST_CODE_PERMISSON is the storage request; a denied or cancelled request leaves
        // everything unchanged.
        if (requestCode == REQUEST_CODE_PERMISSON && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reopens the picker recorded in mType, completing the tap that triggered the
            // permission request.
            if (mType==REQUEST_CODE_IMAGE) openGallery()
            else openAudioFile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without data are ignored.
        if (data == null || resultCode != RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_AUDIO) {
            // These visibility changes run before path resolution, so they apply even if
            // resolution throws.
            binding?.layoutMain?.visibility = View.VISIBLE
            binding?.btnImportAudio?.visibility = View.GONE
            val uri = data.data
            try {
                // getRealPathFromURI also sets mPathAudio and the sound-name label. Any exception,
                // including one from a null URI, is swallowed here.
                val realPath = getRealPathFromURI(uri!!)
                Log.d("5555555555", realPath)
            } catch (e: Exception) {
            }
        } else if (requestCode == REQUEST_CODE_IMAGE) {
            // The path is stored for saving, and the same URI is resolved again for Glide, which
            // shows ic_loading while loading and on error.
            mPathImage = getRealPathFromURI2(data.data!!)
            Log.d("5555555555", mPathImage)
            binding?.apply {
                    Glide.with(this@CreateSoundActivity).load(getRealPathFromURI2(data.data!!))
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .into(imgProfile)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends playback whenever the screen leaves the foreground.
        mRecorderVoice?.stopPlay()
    }
    override fun onDestroy() {
        super.onDestroy()
        mRecorderVoice?.stopPlay()
    }

    /**
     * Only resets the play button's tag and icon; callers halt the audio separately.
     */
    fun stopPlay() {
        binding?.btnPlay?.tag = "0"
        binding?.btnPlay?.setImageResource(R.drawable.ic_play)
    }

    fun getRealPathFromURI(contentUri: Uri): String {
        // Four columns are requested, but only DATA supplies the path and SIZE is logged.
        val proj = arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION)
        // Path of the last row read; the cursor is closed before returning
        var realPath = ""
        contentResolver.query(contentUri, proj, null, null, null).apply {
            // A null cursor throws here, leaving the method; the caller's catch absorbs it. Each
            // row overwrites the label, mPathAudio and realPath, so the last row wins. A null path
            // throws before anything is stored and that row is skipped, while a null size throws
            // only after the path has been stored.
            while (this!!.moveToNext()) {
                try {
                    val path: String? = getString(0)
                    getString(1)
                    val size: String? = getString(2)
                    getString(3)
                    binding?.tvSoundName?.text=File(path).name
                    mPathAudio = path!!
                    realPath = path
                    Log.d("5555555555", size!!)
                } catch (e: Exception) {
                }
            }
            this.close()
        }
        return realPath
    }

    /**
     * Returns the file path of the first row, or an empty string when the query yields no cursor,
     * no row or no path.
     */
    fun getRealPathFromURI2(contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(contentUri, proj, null, null, null)
        if (cursor != null) {
            // getColumnIndexOrThrow throws if the provider has no DATA column; nothing here
            // catches it.
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val path = if (cursor.moveToFirst()) cursor.getString(column_index) else null
            cursor.close()
            return path ?: ""
        }
        return ""
    }

    companion object {
        /**
         * Used by requestPermissions and onRequestPermissionsResult.
         */
        const val REQUEST_CODE_PERMISSON = 1

        /**
         * Also the mType value for audio.
         */
        const val REQUEST_CODE_AUDIO = 2;

        const val REQUEST_CODE_IMAGE = 3;
    }
}
