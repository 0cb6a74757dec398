/*
 * Shows the user's created sounds from the local database in a RecyclerView, switching to an
 * empty-state layout when there are none. initView fills mList and then builds the adapter over
 * that same list, and handleEvents registers an observer so that each notifyDataSetChanged re-runs
 * the empty check. The adapter is lateinit, so initView must create it before handleEvents or
 * onResume touch it. onResume reloads from the DAO, onActivityResult adds a newly created sound,
 * and the item callbacks open the player or toggle and save the favorite flag.
 */
package com.cyrivia.funnyprank.screen.home.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.adapter.ItemCustomSoundAdapter
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.SoundDao
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.FragmentCreateSoundBinding
import com.cyrivia.funnyprank.extension.mRemoteLink
import com.cyrivia.funnyprank.screen.base.BaseFragment
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.screen.player.PlayerActivity
import com.cyrivia.funnyprank.screen.sound.CreateSoundActivity
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Utils

class CreateSoundFragment : BaseFragment<FragmentCreateSoundBinding>(), OnItemClickListener,
    ItemCustomSoundAdapter.OnItemDeleteListener {

    private lateinit var mItemCustomSoundAdapter: ItemCustomSoundAdapter
    /**
     * The adapter holds this same list object, so it is only changed in place with clear, addAll
     * and add, never reassigned, which keeps the adapter seeing every change.
     */
    private lateinit var mList: ArrayList<Sound>
    /**
     * Assigned in loadData, so onActivityResult and onUpdate depend on loadData having run first.
     */
    private lateinit var mSoundDao: SoundDao

    override fun getViewBinding(): FragmentCreateSoundBinding {
        return FragmentCreateSoundBinding.inflate(layoutInflater)
    }

    private fun initData() {
        mList = ArrayList()
        loadData()
        showNoFile()
    }

    /**
     * Appends to mList without clearing it, so a caller that reloads must clear the list first.
     */
    private fun loadData() {
        mSoundDao = SoundDatabase.getInstance(requireContext()).soundDao()
        if (mSoundDao.getAllCreatedSound() != null) {
            mList.addAll(mSoundDao.getAllCreatedSound())
            Log.d("111111445555", "loadData: ${mSoundDao.getAllCreatedSound()}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops loadData's append from listing each sound twice.
        mList.clear()
        loadData()
        mItemCustomSoundAdapter.notifyDataSetChanged()
    }

    /**
     * Uses safe calls on binding, so it does nothing when the binding is null.
     */
    private fun showNoFile() {
        if (mList.isEmpty()) {
            binding?.rvCustomSound?.visibility = View.GONE
            binding?.layoutNoFile?.visibility = View.VISIBLE
        } else {
            binding?.rvCustomSound?.visibility = View.VISIBLE
            binding?.layoutNoFile?.visibility = View.GONE
        }
    }

    override fun initView() {
        initData()
        binding?.rvCustomSound?.layoutManager = LinearLayoutManager(requireContext())
        mItemCustomSoundAdapter = ItemCustomSoundAdapter(mList, this, this)
        binding?.rvCustomSound?.adapter = mItemCustomSoundAdapter
    }

    override fun handleEvents() {
        binding?.btnCreateSound?.setOnClickListener {
            Utils.setTrackEvent(
                requireContext(),
                "event_click",
                "button_click_create_sound"
            )
            val intent = Intent(requireContext(), CreateSoundActivity::class.java)
            // The screen opens only when the context is HomeActivity; otherwise the click is
            // tracked and nothing else happens.
            if (requireContext() is HomeActivity) {
                (requireContext() as HomeActivity).showInterAds(intent)
            }
        }

        // onChanged fires on each notifyDataSetChanged, so the empty layout stays in step after a
        // reload, an added sound or a favorite toggle.
        mItemCustomSoundAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                showNoFile()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1000 is handled, and only with data and RESULT_OK; a missing extra
        // becomes the text "null" through toString.
        if (requestCode == 1000) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                val mIconSt: String = data.getStringExtra("Icon").toString()
                val mAudioStPath: String = data.getStringExtra("AUDIO_PATH").toString()
                val mNameSt: String = data.getStringExtra("NAME").toString()

                Log.d("777777", "okeeeeeeeee    $mIconSt    $mAudioStPath     $mNameSt")

                // Cycles through the 20 remote banner images
                val fakeID = (mList.size + 1).rem(20)

                // With 4 sounds listed, fakeID is 5 and bg ends in item_banner_5.png; with 19
                // listed it wraps to 0, so idDetail can repeat across created sounds.
                val mNewItem =
                    Sound(
                        idDetail = fakeID,
                        icon = mIconSt,
                        bg = mRemoteLink + "/Banner/item_banner_" + fakeID + ".png",
                        name = mNameSt,
                        audioName = mAudioStPath,
                        isFavorite = true,
                        isCreatedSound = true,
                        datetime = System.currentTimeMillis()
                    )
                // The same object goes into the shown list and the database, and it starts with
                // favorite set.
                mList.add(mNewItem)
                mSoundDao.insert(mNewItem)
                mItemCustomSoundAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(item: Category) {

    }


    override fun onItemClick(position: Int) {
        Utils.setTrackEvent(
            requireContext(),
            "event_clickbutton_click_item_at_created_screen",
            "button_click_item_at_created_screen"
        )
        val intent = Intent(requireContext(), PlayerActivity::class.java)
        // position indexes mList, the list the adapter displays, so both stay aligned.
        intent.putExtra("ID", mList.get(position).idDetail)
        intent.putExtra("CATEGORY_ID", Constants.ID_CATEGORY_CUSTOM)
        intent.putExtra("NAME", mList.get(position).name)
        intent.putExtra("Banner", mList.get(position).bg)
        intent.putExtra("Icon", mList.get(position).icon)
        intent.putExtra("AUDIO_PATH", mList.get(position).audioName)

        (context as HomeActivity).showInterAds(intent)
    }

    override fun onUpdate(position: Int) {
        Utils.setTrackEvent(
            requireContext(),
            "event_clickbutton_click_update_favorite_at_created_screen",
            "button_click_update_favorite_at_created_screen"
        )
        // The favorite flag changes only when the database has a row for this idDetail under
        // the custom category.
        if (mSoundDao.isExistSound(mList.get(position).idDetail, Constants.ID_CATEGORY_CUSTOM) != 0) {
            // Flips the flag on the listed object and saves that same object, then refreshes the
            // list.
            mList.get(position).isFavorite = !mList.get(position).isFavorite
            mSoundDao.update(mList.get(position))
            mItemCustomSoundAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the fragment with no arguments, because its data comes from the database when the
     * view is set up.
     */
    companion object {
        @JvmStatic
        fun newInstance(): CreateSoundFragment {
            return CreateSoundFragment()
        }
    }
}
