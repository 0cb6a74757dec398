/*
 * Shows the user's favorite sounds in a three-column grid and opens the player for a tapped sound.
 * initView first requests the native ad, then initData fills mSounds from the sound database and
 * picks between the empty-state layout and the list. The adapter shares that same list and reports
 * taps back through onItemClick(position). Navigation and the back button both go through showAds,
 * and regained connectivity retries the native ad when its view is hidden.
 */
package com.cyrivia.funnyprank.screen.favorite

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.adapter.ItemSoundFavoriteAdapter
import com.cyrivia.funnyprank.ads.AdsListener
import com.cyrivia.funnyprank.ads.AdsManager
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.SoundDao
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.ActivityFavoriteBinding
import com.cyrivia.funnyprank.extension.mRemoteLink
import com.cyrivia.funnyprank.receiver.NetworkChangeReceiver
import com.cyrivia.funnyprank.screen.base.BaseActivity
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable

class FavoriteActivity : BaseActivity<ActivityFavoriteBinding>(), OnItemClickListener,
    AdsListener, NetworkChangeReceiver.NetworkStateListener {
    /**
     * The lateinit fields are set in initData and initView, so reading them before initView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mSoundDao: SoundDao
    private lateinit var mSounds: ArrayList<Sound>
    private lateinit var mItemSoundAdapter: ItemSoundFavoriteAdapter
    override fun getViewBinding(): ActivityFavoriteBinding {
        return ActivityFavoriteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is added after super.onCreate, so the window already exists when it
        // is changed.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun loadNativeAds() {
        binding?.let {
            Utils.loadNativeAds(
                this,
                it.myTemplate,
                getString(R.string.prank_native_favorite_id),
                AdsManager.IsShowNativeFavoriteAds
            )
        }
    }

    /**
     * Get data from Database
     */
    private fun initData() {
        mSounds = ArrayList()
        mSoundDao = SoundDatabase.getInstance(this@FavoriteActivity).soundDao()
        // The null check keeps addAll from getting null. A null result leaves mSounds empty, which
        // shows the no-file layout.
        if (mSoundDao.getAllFavorites() != null)
            mSounds.addAll(mSoundDao.getAllFavorites())
        Log.d("5656565", mSounds.size.toString())
        for (items in mSounds) {
            Log.d(
                "5656565",
                "mSounds: id: " + items.id + "   icon: " + items.icon + "  idCategory " + items.idCategory
            )
        }

        // Only one of the empty-state layout and the grid is visible at a time.
        if (mSounds.isEmpty()) {
            binding?.layoutNoFile?.visibility = View.VISIBLE
            binding?.rvFavorite?.visibility = View.GONE
        } else {
            binding?.layoutNoFile?.visibility = View.GONE
            binding?.rvFavorite?.visibility = View.VISIBLE
        }
        // Html.fromHtml turns &hearts; into a heart glyph between the two guideline strings.
        binding?.tvGuideline?.text =
            (Html.fromHtml(
                getString(R.string.txt_guide_line_favor) + " &hearts; " +
                        getString(R.string.txt_too_add_sound)
            ))
    }

    override fun initView() {
        loadNativeAds()
        initData()

        // The grid layout manager is set before the adapter is attached.
        binding?.rvFavorite?.layoutManager = GridLayoutManager(this, 3)
        // The adapter gets the mSounds list built in initData, so initData must run before this
        // line.
        mItemSoundAdapter = ItemSoundFavoriteAdapter(mSounds, this)
        binding?.rvFavorite?.adapter = mItemSoundAdapter
    }

    override fun handleEvents() {
        binding?.btnBack?.setOnClickListener {
            // The back button does not call finish here; it passes a null intent and true to
            // showAds.
            showAds(null, true)
        }
    }

    override fun onItemClick(position: Int) {
        Utils.setTrackEvent(this, "event_clickbutton_click_item_in_favorite", "button_click_item_in_favorite")
        var i: Intent? = null
        try {
            // An idDetail of 0 skips the whole branch, so the tap neither opens the player nor
            // calls showAds.
            val id = mSounds[position].idDetail
            var audio: String?
            if (id != 0) {
                audio = mSounds[position].audioName
                i = Intent(this, PlayerActivity::class.java)
                i.putExtra("ID", id)

                // Categories are looked up by idCategory minus one. For example, idCategory 3
                // reads index 2. An index outside the list throws, the catch below handles it, and
                // the tap does nothing.
                if(Variable.mCategories[mSounds[position].idCategory-1].audioName!=null)
                {
                    val textName = Variable.mCategories[mSounds[position].idCategory-1].audioName + ".png"
                    // With a category audioName of "cat", this gives mRemoteLink +
                    // "/Icon/cat.png". When audioName is null, no "urlNew" extra is sent.
                    val urlNew =  this.mRemoteLink  + "/Icon/"  + textName
                    i.putExtra("urlNew",urlNew)
                    Log.d("onItemClickFavorite" ,  "FavoriteActivity: $urlNew")
                }

                i.putExtra("CATEGORY_ID", mSounds[position].idCategory)
                i.putExtra("NAME", mSounds[position].name)
                i.putExtra("Icon", mSounds[position].icon)
                // AUDIO_PATH takes the sound's audioName, which may be null.
                i.putExtra("AUDIO_PATH", audio)
                Log.d("alooooo", "audioName: $audio")
                showAds(i)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This Category callback has an empty body in this screen.
     */
    override fun onItemClick(item: Category) {

    }


    override fun onInternetAvailable() {
        super.onInternetAvailable()

        binding?.myTemplate?.let {
            // The ad is reloaded only while its template view is GONE, so a template that is
            // already showing is not loaded again.
            if (it.visibility == View.GONE) {
                loadNativeAds()
            }
        }
    }
}
