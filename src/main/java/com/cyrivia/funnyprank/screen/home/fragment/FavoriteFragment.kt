/*
 * Shows the user's favorite sounds from the local sound database in a grid, and switches to an
 * empty-state layout when there are none. initView calls initData first, which creates the list,
 * and then builds the adapter over that same list. handleEvents registers an observer so that each
 * notifyDataSetChanged runs the empty-state check again. onResume refills the list and notifies
 * the adapter, so it depends on initView having set both lateinit fields. Tapping a sound starts
 * the player through the host activity's showInterAds call.
 */
package com.cyrivia.funnyprank.screen.home.fragment

import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.adapter.ItemSoundFavoriteAdapter
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.SoundDao
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.FragmentFavoriteBinding
import com.cyrivia.funnyprank.extension.mRemoteLink
import com.cyrivia.funnyprank.screen.base.BaseFragment
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.utils.Variable

class FavoriteFragment : BaseFragment<FragmentFavoriteBinding>(),
    OnItemClickListener{

    private lateinit var mSoundDao : SoundDao
    private lateinit var  mSounds : ArrayList<Sound>

    private lateinit var mItemSoundAdapter: ItemSoundFavoriteAdapter

    override fun getViewBinding(): FragmentFavoriteBinding {
        return FragmentFavoriteBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // The list is cleared and refilled, not reassigned, so the mSounds reference handed to the
        // adapter in initView is still the one being updated.
        mSounds.clear()
        mSoundDao = SoundDatabase.getInstance(requireContext()).soundDao()

        if (mSoundDao.getAllFavorites() != null) {
            mSounds.addAll(mSoundDao.getAllFavorites())
        }
        Log.d("5656565", mSounds.size.toString())
        // This fires the observer registered in handleEvents, which calls showNoFile to set the
        // grid and empty-state visibility from the new size.
        mItemSoundAdapter.notifyDataSetChanged()
    }

    private fun initData() {
        mSounds = ArrayList()
        mSoundDao = SoundDatabase.getInstance(requireContext()).soundDao()

        if (mSoundDao.getAllFavorites() != null) {
            mSounds.addAll(mSoundDao.getAllFavorites())
        }

        Log.d("5656565", mSounds.size.toString())

        // Sets the first visibility state here, before the adapter exists and before the observer
        // can run.
        showNoFile()

        // Html.fromHtml turns the &hearts; entity into a heart character placed between the two
        // string resources.
        binding?.tvGuideline?.text =
            Html.fromHtml(getString(R.string.txt_guide_line_favor) + " &hearts; " + getString(R.string.txt_too_add_sound))
    }

    private fun showNoFile() {
        if (mSounds.isEmpty()) {
            binding?.layoutNoFile?.visibility = View.VISIBLE
            binding?.rvFavorite?.visibility = View.GONE
        } else {
            binding?.layoutNoFile?.visibility = View.GONE
            binding?.rvFavorite?.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        initData()
        // Three columns per row.
        binding?.rvFavorite?.layoutManager = GridLayoutManager(requireContext(), 3)
        mItemSoundAdapter = ItemSoundFavoriteAdapter(mSounds, this)
        binding?.rvFavorite?.adapter = mItemSoundAdapter
    }

    override fun handleEvents() {
        mItemSoundAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                showNoFile()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): FavoriteFragment {
            return FavoriteFragment()
        }
    }

     override fun onItemClick(position: Int) {
        val id = mSounds[position].idDetail
        // A sound whose idDetail is 0 is not opened, and the tap does nothing.
        if (id != 0) {
            val mediaPath = mSounds[position].audioName
            val intent = Intent(
                requireContext(),
                PlayerActivity::class.java
            )

            // Categories are read by idCategory - 1, so ids count from 1; for example, idCategory
            // 3 reads mCategories[2]. The icon URL extra is added only when that category's
            // audioName is non-null.
            if (Variable.mCategories[mSounds[position].idCategory - 1].audioName != null) {
                val nameIcon =
                    Variable.mCategories[mSounds[position].idCategory - 1].audioName
                val linkIcon = "$mRemoteLink/Icon/$nameIcon.png"
                intent.putExtra("urlNew", linkIcon)
               Log.d("onItemClickFavorite", "FavoriteFragment: $linkIcon")
            }
            intent.putExtra("ID", id)
            intent.putExtra("CATEGORY_ID", mSounds[position].idCategory)
            intent.putExtra("NAME", mSounds[position].name)
            intent.putExtra("Icon", mSounds[position].icon)
            intent.putExtra("AUDIO_PATH", mediaPath)
            (requireActivity() as HomeActivity).showInterAds(intent)
        }
    }

    /**
     * Empty: this list only shows sounds, so category clicks do nothing here.
     */
    override fun onItemClick(item: Category) {
    }
}
