/*
 * Shows a vertical list of categories read once from the Firebase Realtime Database node
 * "Category" and opens DetailActivity for the tapped one. initView creates an empty mCategories,
 * starts the asynchronous read in loadThemes and then binds ItemHotSoundAdapter to that same list
 * instance. When the snapshot arrives, the listener appends Category objects to that list and
 * calls notifyDataSetChanged. A loading dialog is shown before the read and closed on success, on
 * missing data or on cancellation. Taps go through onItemClick(position), which builds the intent
 * from mCategories and passes it to HomeActivity.showInterAds.
 */
package com.cyrivia.funnyprank.screen.home.fragment

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.adapter.ItemHotSoundAdapter
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.CategoryDao
import com.cyrivia.funnyprank.data.database.CategoryDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.databinding.FragmentHotSoundBinding
import com.cyrivia.funnyprank.extension.onCreateProgressDialog
import com.cyrivia.funnyprank.extension.showNotice
import com.cyrivia.funnyprank.screen.base.BaseFragment
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.utils.Utils

class HotSoundFragment : BaseFragment<FragmentHotSoundBinding>(), OnItemClickListener {
    /**
     * Shared by reference with the adapter: the listener appends to this instance and the adapter
     * renders it, so it must not be replaced by a new list after the adapter is created.
     */
    private lateinit var mCategories: ArrayList<Category>
    private lateinit var mItemHotSoundAdapter: ItemHotSoundAdapter
    private lateinit var categoryDao: CategoryDao


    override fun getViewBinding(): FragmentHotSoundBinding =
        FragmentHotSoundBinding.inflate(layoutInflater)

    override fun initView() {
        mCategories = arrayListOf()

        // Calling this before the adapter is assigned still works, because Firebase delivers the
        // callback later on the main thread, after initView has returned and mItemHotSoundAdapter
        // is set.
        loadThemes()

        categoryDao = CategoryDatabase.getInstance(requireContext()).categoryDao()

        binding?.rvHotSound?.layoutManager = LinearLayoutManager(requireContext())

        mItemHotSoundAdapter = ItemHotSoundAdapter(mCategories, this)

        binding?.rvHotSound?.adapter = mItemHotSoundAdapter


    }

    private fun loadThemes() {

        val progressDialog = onCreateProgressDialog(
            requireContext(),
            R.layout.layout_dialog_loading
        )
        progressDialog.show()

        // Get data from Firebase
        val database = FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID-default-rtdb.firebaseio.com/")

        val ref = database.getReference("Category")

        // Reads the node once and then detaches, so later changes in the database do not update
        // the list.
        ref.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.d("2222222", "DataSnapshot")

                if (dataSnapshot.exists()) {
                    Log.d("2222222", "exists")
                    // Each child must carry id, name, banner, numberOfAudio and audioName, and the
                    // casts throw if a field is missing or has another type. Firebase returns
                    // whole numbers as Long, so the Long casts match and toInt narrows them; for
                    // example, numberOfAudio 12L becomes 12.
                    for (snapshot in dataSnapshot.children) {
                        val id = snapshot.child("id").value as Long
                        val name = snapshot.child("name").value as String
                        val banner = snapshot.child("banner").value as String
                        val numberOfAudio = snapshot.child("numberOfAudio").value as Long
                        val audioName = snapshot.child("audioName").value as String
                        // Rows are appended to whatever the list already holds, and nameSound
                        // starts empty.
                        mCategories.add(Category(id = id.toInt(), banner = banner, name = name, numberOfAudio = numberOfAudio.toInt(), audioName = audioName, nameSound = ArrayList()))
                    }

                    mItemHotSoundAdapter.notifyDataSetChanged()
                    progressDialog.dismiss()
                } else {
                    // A node with no data is treated as a connection problem: the dialog is closed
                    // and the internet notice shown.
                    Log.d("2222222", "exists")
                    progressDialog.dismiss()
                    this@HotSoundFragment.showNotice(getString(R.string.txt_please_check_the_internet))
                }
            }

            // A cancelled read, such as one the database refuses, gets the same dismissal and
            // notice as missing data.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("2222222", "onCancelled")
                progressDialog.dismiss()
                this@HotSoundFragment.showNotice(getString(R.string.txt_please_check_the_internet))

            }
        })

    }


    override fun handleEvents() {

    }

    /**
     * Indexes this fragment's own mCategories, the same list the adapter renders, so a position
     * always matches the row shown. It sends the same four extras as HomeFragment, under its own
     * tracking event names.
     */
    override fun onItemClick(position: Int) {

        Utils.setTrackEvent(requireContext(), "event_clickbutton_click_item_hot_com", "button_click_item_hot_com")

        val intent = Intent(requireContext(), DetailActivity::class.java)
        intent.putExtra("ID", mCategories[position].id)
        intent.putExtra("NAME", mCategories[position].name)
        intent.putExtra("NUMBER_OF_AUDIO", mCategories[position].numberOfAudio)
        intent.putExtra("AUDIO_PATH", mCategories[position].audioName)

        (requireActivity() as HomeActivity).showInterAds(intent)

    }

    override fun onItemClick(item: Category) {}

    companion object {
        @JvmStatic
        fun newInstance() = HotSoundFragment()
    }
}
