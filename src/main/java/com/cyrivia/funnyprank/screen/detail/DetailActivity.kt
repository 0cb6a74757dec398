/*
 * Shows one category's sounds in a three-column grid, building each Sound's remote icon, banner
 * and audio URLs from extras in the launching intent. initView runs initData, which reads the
 * extras and fills mSounds through loadData, then loads a native ad, marks items unlocked from
 * stored booleans and attaches ItemSoundAdapter. Tapping an item prepares a PlayerActivity intent,
 * and the private showAds(Boolean) chooses between an interstitial, a rewarded ad or a direct
 * start; the favorite button uses the same path with a FavoriteActivity intent. Rewarded-ad
 * callbacks arrive through AdsRewardListener, and onRewardDismissed starts the pending intent.
 */
package com.cyrivia.funnyprank.screen.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.adapter.ItemSoundAdapter
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.ads.AdsRewardListener
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.SoundDao
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.ActivityDetailBinding
import com.cyrivia.funnyprank.extension.mRemoteLink
import com.cyrivia.funnyprank.screen.base.BaseActivity
import com.cyrivia.funnyprank.screen.favorite.FavoriteActivity
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Utils.getValueBoolean
import com.cyrivia.funnyprank.utils.Utils.setTrackEvent
import com.cyrivia.funnyprank.utils.Utils.setValueBoolean
import androidx.recyclerview.widget.GridLayoutManager

class DetailActivity : BaseActivity<ActivityDetailBinding>(), OnItemClickListener,
    AdsRewardListener {
    /**
     * The adapter receives this same list, so clearing and refilling it during a refresh changes
     * what the grid shows once notifyDataSetChanged runs.
     */
    private lateinit var mSounds: ArrayList<Sound>
    private lateinit var mItemSoundAdapter: ItemSoundAdapter
    /**
     * Pending destination, overwritten on each item or favorite click; it is separate from
     * BaseActivity's private mIntent of the same name.
     */
    private var mIntent: Intent? = null
    private var mID = -1
    private var mName = ""
    private var mNumberOfAudio = 0
    private var mAudioName = ""
    private var urlNew = ""
    /**
     * Index of the last tapped item. showAds reads its unlock flag on both paths, so on the
     * favorite path it still holds the last tapped item, or 0 before any tap.
     */
    private var positionSoundChoose = 0

    companion object {
        /**
         * Kept in the companion, so the value outlives this instance: the zero-based category
         * index derived from the ID extra.
         */
        var categoryPosition = 0
    }

    private lateinit var soundDao: SoundDao
    override fun getViewBinding(): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        this.initData()
        this.loadNativeAds()
        binding?.rvDetail?.layoutManager = GridLayoutManager(this, 3)
        Log.d("initView", "mSounds.size: ${mSounds.size}")

        // Every sound at an even index is unlocked
        for (i in 0..<mSounds.size) {
            // For 5 sounds, the flags for indexes 0, 2 and 4 are stored as true.
            if (i % 2 == 0) {
                setValueBoolean(mSounds[i].name, true, this)
            }
        }
        // Flags are keyed by sound name, so sounds with the same name share one flag.
        for (sound in mSounds) {
            if (getValueBoolean(sound.name, this)) sound.isUnlock = true
            Log.d("initView", "name: ${sound.name}      isUnlock: ${sound.isUnlock}")
        }
        mItemSoundAdapter = ItemSoundAdapter(mSounds, this)
        binding?.rvDetail?.adapter = mItemSoundAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleEvents() {
        binding?.btnBack?.setOnClickListener {
            this.showFinishAds()
        }
        binding?.btnFavorite?.setOnClickListener {
            setTrackEvent(
                this,
                "event_clickbutton_click_goto_favorite_screen",
                "button_click_goto_favorite_screen"
            )
            mIntent = null
            mIntent = Intent(this, FavoriteActivity::class.java)
            this.showAds(true)
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // The list is rebuilt at once, but the adapter is only notified 2000 ms later, at the
            // same time the refresh spinner is hidden.
            mSounds.clear()
            loadData()
            Handler(Looper.getMainLooper()).postDelayed({
                mItemSoundAdapter.notifyDataSetChanged()
                binding?.swipeRefreshLayout?.apply {
                    isRefreshing = false
                }
            }, 2000)
        }

    }

    /**
     * An ad is shown only when AdsManager.IsShowInterAds is true and the stored flag for the item
     * at positionSoundChoose is false; otherwise mIntent starts at once. The favorite path passes
     * mIntent to BaseActivity.showAds, which starts it after the interstitial. The item path
     * requests a rewarded ad, and onRewardDismissed starts mIntent.
     */
    private fun showAds(isFavorite: Boolean) {
        if (AdsManager.IsShowInterAds && !getValueBoolean(mSounds[positionSoundChoose].name,this)){
            if (isFavorite){
                showAds(mIntent)
            } else AdsManager.showAdsReward(this, this)
        }else startActivity(mIntent)
    }

    private fun initData() {
        this.soundDao = SoundDatabase.getInstance(this).soundDao()
        // A missing extra becomes the text "null", since toString is called on a nullable String.
        mName = intent.getStringExtra("NAME").toString()
        binding?.txtTitle?.text = mName
        mID = intent.getIntExtra("ID", -1)
        // Example: ID 3 gives categoryPosition 2; an ID of 0 or less, or a missing one, keeps the
        // previous value.
        if (mID > 0) categoryPosition = mID - 1
        Log.d("onItemClickListener123", "categoryPosition: $categoryPosition")
        // Stored as the last index: NUMBER_OF_AUDIO 12 gives 11, and loadData's inclusive loop
        // then builds 12 sounds; a missing extra gives -2 and no sounds.
        mNumberOfAudio = intent.getIntExtra("NUMBER_OF_AUDIO", -1) - 1
        mAudioName = intent.getStringExtra("AUDIO_PATH").toString()
        Log.d(
            "urlllllllllllll",
            "info:   mName:  $mName    mID:  $mID   mNumberOfAudio:  $mNumberOfAudio  mAudioName:  $mAudioName"
        )
        mSounds = ArrayList()
        loadData()
    }

    private fun loadData() {
        // Every sound in the category gets this same icon URL.
        urlNew = "$mRemoteLink/Icon/$mAudioName.png"
        Log.d("urlllllllllllll", "urlNew: $urlNew")
        // Numbering is one-based: with mID 4 and mAudioName x, i = 0 gives audio
        // $mRemoteLink/Audio/4/x_1.mp3, banner item_banner_1.png and name "$mName 1".
        for (i in 0..mNumberOfAudio) {
            mSounds.add(
                Sound(
                    0,
                    i + 1,
                    mID,
                    urlNew,
                    "$mRemoteLink/Banner/" + "item_banner_" + (i+1) + ".png",
                    "$mName ${i + 1}",
                    "$mRemoteLink/Audio/$mID/" + "$mAudioName" + "_" + (i + 1) + ".mp3",
                    false,
                    false,
                    0L,
                    false
                )
            )
        }
    }

    private fun loadNativeAds() {
        binding?.apply {
            Utils.loadNativeAds(
                this@DetailActivity,
                myTemplate,
                getString(R.string.prank_native_detail_id),
                AdsManager.IsShowNativeDetailAds
            )
        }
    }

    private fun showFinishAds() {
        setTrackEvent(
            this,
            "event_clickbutton_click_back_from_detail_screen",
            "button_click_back_from_detail_screen"
        )
        // Goes through BaseActivity.showAds with isBackScreen true, so the screen finishes once
        // the ad is dismissed.
        this.showAds(null, true)
    }

    override fun onItemClick(position: Int) {
        setTrackEvent(
            this,
            "event_clickbutton_click_item_at_detail_screen",
            "button_click_item_at_detail_screen"
        )
        // A position outside mSounds throws an IndexOutOfBoundsException, which the general
        // handler only prints; mIntent then stays set but is not started.
        try {
            mIntent = null
            mIntent = Intent(this, PlayerActivity::class.java)
            positionSoundChoose = position
            mIntent?.putExtra("ID", mSounds[position].idDetail)
            mIntent?.putExtra("CATEGORY_ID", mID)
            mIntent?.putExtra("NAME", mSounds[position].name)
            mIntent?.putExtra("AUDIO_PATH", mSounds[position].audioName)
            Log.d("1111111a1111", "name: ${mSounds[position].name}")
            mIntent?.putExtra("urlNew", urlNew)
            showAds(false)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInternetAvailable() {
        super.onInternetAvailable()
        // The native ad is requested again only while its template view is GONE.
        if (binding?.myTemplate?.visibility == View.GONE) {
            this.loadNativeAds()
        }
    }

    override fun onRewardDismissed() {
        Log.d("aaaaaaaaaaa", "onRewardDismissed")

        // Starts the intent prepared in onItemClick whether or not onReceiverCoin fired; no unlock
        // flag is stored here.
        startActivity(mIntent)
    }

    override fun onWaitReward() {
        Log.d("aaaaaaaaaaa", "onWaitReward")
    }

    override fun onReceiverCoin() {
        Log.d("aaaaaaaaaaa", "onReceiverCoin")
    }

    /**
     * Required by OnItemClickListener; category clicks do nothing on this screen.
     */
    override fun onItemClick(item: Category) {
    }
}
