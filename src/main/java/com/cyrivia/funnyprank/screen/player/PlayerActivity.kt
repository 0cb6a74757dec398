/*
 * Plays one prank sound chosen on an earlier screen, whose ids, name, audio path and image links
 * arrive as intent extras. initView reads those extras, fills a timer list and a horizontal
 * category strip, reads the music stream's volume range, and loads or builds the Sound record that
 * the favourite button toggles and saves through SoundDao. handleEvents wires the touch area so
 * that pressing plays the sound through RecorderVoice and releasing stops it unless loop is
 * checked, while the seek bar sets the stream volume. Picking a timer entry starts a countdown
 * that plays the sound when it ends. Handlers read mCurrentSound, mSoundDao and mAudioManager,
 * which initView assigns, so initView must run before any of them fire.
 */
package com.cyrivia.funnyprank.screen.player

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.adapter.ItemCategoryAdapterOld
import com.cyrivia.funnyprank.adapter.ItemTimerAdapter
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.SoundDao
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.ActivityPlayerBinding
import com.cyrivia.funnyprank.extension.mRemoteLink
import com.cyrivia.funnyprank.extension.vibrator
import com.cyrivia.funnyprank.extension.vibrateOnce
import com.cyrivia.funnyprank.screen.base.BaseActivity
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.ItemNameSound
import com.cyrivia.funnyprank.utils.RecorderVoice
import com.cyrivia.funnyprank.utils.Settings
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable

/**
 * The activity itself is the timer adapter's listener, so timer rows arrive in
 * onItemClick(position); the category strip gets its own anonymous listener instead.
 */
class PlayerActivity : BaseActivity<ActivityPlayerBinding>(), OnItemClickListener {

    /**
     * Replaced on every timer pick and cancelled in onPause, so at most one countdown is pending.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Assigned in initView, either from a stored row or as a new unsaved Sound; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentSound: Sound

    private lateinit var mItemCategoryAdapter: ItemCategoryAdapterOld
    private var mRecorderVoice: RecorderVoice? = null
    private lateinit var mItemTimerAdapter: ItemTimerAdapter
    /**
     * Order matters: onItemClick treats index 0 as off and maps indexes 1 to 5 to fixed seconds,
     * and any higher index falls to 300 seconds.
     */
    private var mListTimer = arrayListOf("OFF", "15s", "30s", "45s", "1m", "2m", "5m")
    private lateinit var mSoundDao: SoundDao

    /**
     * Read as Android vibration patterns are, alternating wait and vibrate times in milliseconds:
     * no wait, then 350 ms.
     */
    private val vibrationPattern = longArrayOf(0, 350)

    /**
     * Passed to RecorderVoice on each play; the loop listener and playSoundAgain can rewrite it
     * for the rest of this screen's life.
     */
    private var mPathAudio: String = ""
    /**
     * Both ids stay -1 when the matching extra is missing, because that is the default passed to
     * getIntExtra.
     */
    private var mID = 0
    private var mCategoryID = 0
    private lateinit var mAudioManager: AudioManager
    /**
     * Highest index of STREAM_MUSIC, used by setMaxVolume to turn a percentage into a stream
     * level.
     */
    private var mMaxVolumeLevel = 0

    private var mName: String = ""
    private var urlNew: String = ""

    override fun getViewBinding(): ActivityPlayerBinding {
        return ActivityPlayerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun loadBannerAds() {
        binding?.let {
            Utils.loadCollapseBannerAds(it.adView)
        }
    }

    private fun initData() {
        // getStringExtra gives null for a missing extra, and Kotlin's toString on null yields the
        // text "null", so mName is never null.
        mName = intent.getStringExtra("NAME").toString()
        binding?.txtTitle?.text = mName
        // The shown title ends up as ItemNameSound.nameChoose, while mName is still what gets
        // stored as the Sound's name.
        binding?.txtTitle?.text = ItemNameSound.nameChoose
        Log.d("nameChoose", "ItemNameSound.nameChoose: " + ItemNameSound.nameChoose)
        mCategoryID = intent.getIntExtra("CATEGORY_ID", -1)
        mID = intent.getIntExtra("ID", -1)
        // A missing path becomes the text "null" here, for the same reason as the name.
        val audioPath = intent.getStringExtra("AUDIO_PATH").toString()
        Log.d("2222222222", audioPath)
        mPathAudio = audioPath
        mRecorderVoice = RecorderVoice(this)
        mSoundDao = SoundDatabase.getInstance(this).soundDao()

        urlNew = intent.getStringExtra("urlNew").toString()

    }


    /**
     * initData must run before the DAO lookup and the Sound creation further down, since both use
     * the ids and path it reads.
     */
    override fun initView() {
        loadBannerAds()
        initData()
        binding?.rvTimer?.layoutManager = LinearLayoutManager(this)
        mItemTimerAdapter = ItemTimerAdapter(mListTimer, this)
        binding?.rvTimer?.adapter = mItemTimerAdapter

        binding?.rvCategory?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Category taps go to DetailActivity with that category's fields; an out-of-range position
        // falls into the general Exception branch and is only logged.
        mItemCategoryAdapter = ItemCategoryAdapterOld(Variable.mCategories, object : OnItemClickListener {
            override fun onItemClick(position: Int) {

                Utils.setTrackEvent(this@PlayerActivity,"event_clickbutton_click_item_home","button_click_item_home")

                try {
                    val intent = Intent(this@PlayerActivity, DetailActivity::class.java)
                    intent.putExtra("ID", Variable.mCategories[position].id)
                    intent.putExtra("NAME", Variable.mCategories[position].name)
                    intent.putExtra("NUMBER_OF_AUDIO", Variable.mCategories[position].numberOfAudio)

                    intent.putExtra("AUDIO_PATH", Variable.mCategories.get(position).audioName)
                    showAds(intent)

                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onItemClick(item: Category) {}
        })

        binding?.rvCategory?.adapter = mItemCategoryAdapter

        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Example: with a maximum of 15 and the stored 80 percent, setMaxVolume sets level
        // 80*15/100 = 12.
        mMaxVolumeLevel = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // mCurrentVolume lives in the companion object, so reopening the screen re-applies the
        // last chosen percentage to the device stream.
        setBubbleText(mCurrentVolume)
        setMaxVolume(mCurrentVolume)
        binding?.sbVolume?.progress = mCurrentVolume

        Log.d("23232323232", mRemoteLink + "/Iconic_category_" + (mCategoryID + 1) + ".png")
        val ic = intent.getStringExtra("Icon")
        Log.d("44444444444", "$ic    " + ic.isNullOrEmpty())
        // With no Icon extra, or an empty one, the icon link is built from the remote link and the
        // category id.
        val mIcon = if (ic.isNullOrEmpty()) "$mRemoteLink/Icon/ic_category_$mCategoryID" + ".png"; else ic
        val banner = intent.getStringExtra("Banner")
        // Likewise, the banner falls back to a link built from the item id.
        val mBg = if (banner.isNullOrEmpty()) "$mRemoteLink/Banner/item_banner_" + mID + ".png"; else banner

        Log.d("kiemtra", "urlNew: $urlNew")
        binding?.let {
            // Shows a placeholder while loading and an error image if urlNew fails, including when
            // it is the text "null".
            Glide.with(this).load(urlNew).placeholder(R.drawable.ic_loading).error(R.drawable.ic_music2).centerCrop().override(400, 400).into(it.imgSound)
        }

        // A non-zero count means a row already exists, and the !! assumes findSoundById then
        // returns it; otherwise the Sound exists only in memory until the favourite button saves
        // it.
        if (mSoundDao.isExistSound(mID, mCategoryID) != 0) {
            mCurrentSound = mSoundDao.findSoundById(mID, mCategoryID)!!
            setFavoriteView()
        } else {
            mCurrentSound = Sound(idDetail = mID, idCategory = mCategoryID, icon = mIcon, bg = mBg, name = mName, audioName = mPathAudio)
        }

        // The hand hint stays hidden for good once the touch listener has saved this flag.
        if (Utils.getValueBoolean(Constants.HAS_SCREEN_THE_HAND, this)) {
            binding?.clHand?.visibility = View.GONE
        }

    }


    private fun setFavoriteView() {
        if (mCurrentSound.isFavorite) binding?.btnFavorite?.setImageResource(R.drawable.ic_like) else binding?.btnFavorite?.setImageResource(R.drawable.ic_unlike)
    }

    private fun setBubbleText(progress: Int) {
        // Maps 0..100 onto 10..90 with integer division, e.g. 50 gives 50*80/100+10 = 50 and 0
        // gives 10.
        binding?.sbVol?.progress = (progress * 80 / 100 + 10)
        binding?.sbVol?.setCustomProgress(progress)
    }

    private fun convertToDigits(number: Long): String {
        // Pads to two digits, e.g. 5 becomes "05" and 12 stays "12".
        return if (number < 10) "0${number}" else number.toString()
    }

    /**
     * Stops any current playback first so two plays never overlap; the loading view shown here is
     * hidden again by stopPlaySound.
     */
    private fun playSound(isLoop: Boolean = false) {
        stopPlaySound()
        vibrateIfNeeded()
        binding?.lottieViewLoading?.visibility = View.VISIBLE
        mRecorderVoice?.playSound(mPathAudio, isLoop)
    }

    private fun stopVibrate() {
        // runOnUiThread runs at once on the UI thread and otherwise posts the block, so callers on
        // any thread reach the vibrator the same way.
        runOnUiThread {
            if (Settings.vibration) {
                val vibrator = applicationContext.vibrator
                vibrator?.cancel()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun vibrateIfNeeded() {
        runOnUiThread {
            if (Settings.vibration) {
                val vibrator = applicationContext.vibrator
                if (vibrator != null) {
                    vibrator.vibrateOnce(vibrationPattern)
                }
            }
        }
    }

    private fun setMaxVolume(progress: Int) {
        // Integer scaling of a 0..100 percentage; flags 0 shows no system volume UI.
        val volume = (progress * mMaxVolumeLevel) / 100
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    override fun handleEvents() {
        binding?.btnBack?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_onBackPlayerScreen", "button_click_onBackPlayerScreen")

            showAds(null, true)
        }

        binding?.rlTimer?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_choose_timer", "button_click_choose_timer")

            // Toggles the timer list open or closed.
            if (binding?.rvTimer?.visibility == View.VISIBLE) {
                binding?.rvTimer?.visibility = View.GONE
            } else {
                binding?.rvTimer?.visibility = View.VISIBLE
            }

        }

        binding?.frMain?.setOnClickListener {
            binding?.rvTimer?.visibility = View.GONE
        }

        binding?.btnFavorite?.setOnClickListener {
            Utils.setTrackEvent(this, "event_clickbutton_click_add_or_update_favorite", "button_click_add_or_update_favorite")

            Log.d("mCurrentSound", "mCurrentSound: " + mCurrentSound.name + "    audioName:  " + mCurrentSound.audioName + "     bg: " + mCurrentSound.bg)
            Log.d("mCurrentSound", "icon: " + mCurrentSound.icon + "    idCategory:  " + mCurrentSound.idCategory + "     idDetail: " + mCurrentSound.idDetail)
            try {
                // The flag flips and the icon updates before the database write, so the view
                // reflects the tap even if the write path throws.
                mCurrentSound.isFavorite = !mCurrentSound.isFavorite
                setFavoriteView()
                if (mSoundDao.isExistSound(mID, mCategoryID) != 0) {
                    mSoundDao.update(mCurrentSound)
                } else {
                    // After an insert the row is read back so mCurrentSound carries the stored
                    // fields such as its id, and the next tap takes the update branch; if that
                    // read returns null, the !! throws a NullPointerException that the catch only
                    // logs.
                    mSoundDao.insert(mCurrentSound)
                    mCurrentSound = mSoundDao.findSoundById(mID, mCategoryID)!!
                }
                Log.d("mCurrentSound", "id: " + mCurrentSound.id + " icon " + mCurrentSound.icon + " name " + mCurrentSound.name + " audioName " + mCurrentSound.audioName)
                Log.d("mCurrentSound", " idCategory " + mCurrentSound.idCategory + " bg " + mCurrentSound.bg + " name ")

            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        // Every touch hides the hint and records it; returning true consumes the whole gesture so
        // ACTION_UP also reaches this listener.
        binding?.lottieView?.setOnTouchListener { _, motionEvent ->
            binding?.clHand?.visibility = View.GONE
            Utils.setValueBoolean(Constants.HAS_SCREEN_THE_HAND, true, this)
            Log.d("4444444", "setOnTouchListener")
            if (mRecorderVoice != null) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Utils.setTrackEvent(this, "event_clickaction_down_player_audio", "action_down_player_audio")

                        Log.d("4444444", "ACTION_DOWN")
                        // A press while playing with loop off acts as a stop toggle.
                        if ((mRecorderVoice!!.isPlay()) && (binding?.cbLoop?.isChecked == false)) {
                            stopVibrate()
                            mRecorderVoice?.stopPlay()
                            binding?.lottieViewLoading?.visibility = View.GONE
                            return@setOnTouchListener true
                        }

                        // With loop on, a press during playback is ignored, so looping play only
                        // stops on an uncheck, timer change, pause or going offline.
                        if ((mRecorderVoice!!.isPlay()) && (binding?.cbLoop?.isChecked == true)) {
                            return@setOnTouchListener true
                        }

                        // Plays looping so the sound repeats while the finger is held; release
                        // stops it when loop is off.
                        playSound(true)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        Log.d("4444444", "ACTION_UP")
                        // With loop checked, playback continues after the finger lifts.
                        if (binding?.cbLoop?.isChecked == false) {
                            stopVibrate()
                            mRecorderVoice?.stopPlay()
                            binding?.lottieViewLoading?.visibility = View.GONE
                        }
                    }

                    else -> {}
                }
            }

            true
        }

        binding?.sbVolume?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires for the programmatic progress set in initView; each change moves the
            // bubble, sets the stream volume and stores the percentage.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d("333222", progress.toString())
                setBubbleText(progress)
                setMaxVolume(progress)
                mCurrentVolume = progress

                Utils.setTrackEvent(this@PlayerActivity, "event_clickaction_adjust_volume", "action_adjust_volume")

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // No additional code needed here
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // No additional code needed here
            }

        })

        binding?.cbLoop?.setOnCheckedChangeListener { _, isChecked ->
            Utils.setTrackEvent(this, "event_clickaction_click_loop_option", "action_click_loop_option")

            // Unchecking loop stops playback at once.
            if (!isChecked && mRecorderVoice != null) {
                stopPlaySound()
                return@setOnCheckedChangeListener
            }

            // only for fart_fart
            if (mPathAudio.contains("fart_fart")) {
                // The replacement is permanent for this screen, so unchecking loop does not
                // restore the original path.
                mPathAudio = mPathAudio.replace("fart_fart", "fart_song")
            }
        }
    }

    /**
     * Hides the loading view whenever a recorder exists, but stops playback and vibration only
     * while something is playing.
     */
    fun stopPlaySound() {
        if (mRecorderVoice != null) {
            if (mRecorderVoice!!.isPlay()) {
                stopVibrate()
                mRecorderVoice!!.stopPlay()
            }
            binding?.lottieViewLoading?.visibility = View.GONE
        }
    }

    /**
     * Leaving the screen stops the sound and cancels the countdown, so it cannot play after the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()
        stopPlaySound()
        mCountDownTimer?.cancel()
    }

    /**
     * Refreshes the highlighted row, then cancels any earlier countdown and playback before
     * starting a new one.
     */
    override fun onItemClick(position: Int) {
        mItemTimerAdapter.mPosSelected = position
        mItemTimerAdapter.notifyDataSetChanged()
        binding?.rvTimer?.visibility = View.GONE
        binding?.tvSelectedTimer?.text = mListTimer[position]
        mCountDownTimer?.cancel()
        stopPlaySound()
        if (position > 0) {
            binding?.layoutDownTime?.visibility = View.VISIBLE
            val countTime = when (position) {
                1 -> 15
                2 -> 30
                3 -> 45
                4 -> 60
                5 -> 120
                else -> 300
            }
            // Example: position 4 ("1m") gives 60 seconds, so 60000 ms counted down in 1000 ms
            // ticks.
            mCountDownTimer = object : CountDownTimer((countTime * 1000).toLong(), 1000) {
                override fun onTick(untilTime: Long) {
                    Log.d("555555555", untilTime.toString())
                    // Integer division, e.g. 74500 ms gives 74 seconds, shown as "01:14".
                    val seconds = untilTime / 1000
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60

                    // Update the TextView with the countdown
                    binding?.tvTime?.text = "${convertToDigits(minutes)}:${convertToDigits(remainingSeconds)}"
                }

                override fun onFinish() {
                    binding?.layoutDownTime?.visibility = View.GONE
                    // Uses the loop box's state at the moment the countdown ends, not when the
                    // timer was picked.
                    playSound(binding?.cbLoop?.isChecked == true)
                }
            }
            mCountDownTimer?.start()
        } else {
            binding?.layoutDownTime?.visibility = View.GONE
        }
    }

    fun playSoundAgain(isLoop: Boolean = false) {
        // Replaces every ".mp3" in the path; unlike playSound it neither stops current playback
        // nor shows the loading view.
        mPathAudio = mPathAudio.replace(".mp3", ".ogg")
        mRecorderVoice?.playSound(mPathAudio, isLoop)
    }

    /**
     * On reconnect, reloads the banner if it is hidden and restarts looping play when loop is
     * checked.
     */
    override fun onInternetAvailable() {
        super.onInternetAvailable()
        if (binding?.adView?.visibility == View.GONE) {
            loadBannerAds()
        }
        if (binding?.cbLoop?.isChecked == true) {
            playSound(true)
        }
    }

    fun showError() {
        Log.d("22323232", "ffffffffff")
        // Posted to the UI thread so the toast can be requested from any thread.
        runOnUiThread {
            Toast.makeText(this@PlayerActivity, R.string.txt_please_check_the_internet, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOffline() {
        super.onOffline()
        // Going offline stops playback only if something is playing.
        if (mRecorderVoice != null) {
            if (mRecorderVoice!!.isPlay()) {
                stopPlaySound()
            }
        }
    }

    /**
     * Category-typed clicks do nothing here; timer clicks arrive through the position overload.
     */
    override fun onItemClick(item: Category) {}

    companion object {
        /**
         * Percentage 0..100 shared by every instance for the life of the process, starting at 80;
         * initView reads it and the seek bar writes it.
         */
        var mCurrentVolume = 80
    }

}
