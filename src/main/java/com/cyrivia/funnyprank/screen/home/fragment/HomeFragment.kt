/*
 * Builds the home screen's two-column category grid from a bundled JSON resource and opens a
 * detail screen when a category is tapped. initView first runs initData, which gets a CategoryDao
 * and calls loadThemeFromRaw to refill the shared Variable lists. Only after that does it bind
 * ItemCategoryAdapter to Variable.mCategoriesHasAds. Taps come back through OnItemClickListener,
 * and both callbacks pack the category's id, name, audio count and audio name into an Intent for
 * DetailActivity. They hand that Intent to HomeActivity.showInterAds instead of starting it
 * directly. Category state is kept in Variable's shared lists rather than in fields of the
 * fragment.
 */
package com.cyrivia.funnyprank.screen.home.fragment

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.adapter.ItemCategoryAdapter
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.dao.CategoryDao
import com.cyrivia.funnyprank.data.database.CategoryDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.databinding.FragmentHomeBinding
import com.cyrivia.funnyprank.extension.onCreateProgressDialog
import com.cyrivia.funnyprank.extension.showNotice
import com.cyrivia.funnyprank.screen.base.BaseFragment
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.screen.home.HomeActivity
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable

class HomeFragment : BaseFragment<FragmentHomeBinding>(), OnItemClickListener {
    private lateinit var categoryDao: CategoryDao
    private lateinit var mItemCategoryAdapter: ItemCategoryAdapter

    override fun getViewBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    /**
     * Gets the DAO from the CategoryDatabase instance and loads the categories synchronously from
     * the raw resource, so the lists are filled before initView goes on.
     */
    private fun initData() {

        categoryDao = CategoryDatabase.getInstance(requireContext()).categoryDao()

        loadThemeFromRaw()

    }

    override fun initView() {
        // Must come before the adapter is built: loadThemeFromRaw assigns a new list to
        // Variable.mCategoriesHasAds, and an adapter created earlier would keep holding the
        // previous list.
        initData()
        binding?.rvCategory?.layoutManager = GridLayoutManager(requireContext(), 2)
        mItemCategoryAdapter =
            ItemCategoryAdapter(Variable.mCategoriesHasAds, this)
        binding?.rvCategory?.adapter = mItemCategoryAdapter

    }


    private fun loadThemes() {

        Variable.mCategories.clear()

        val progressDialog = onCreateProgressDialog(
            requireContext(),
            R.layout.layout_dialog_loading
        )
        progressDialog.show()

        // Get data from Firebase
        val database = FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID-default-rtdb.firebaseio.com/")

        val ref = database.getReference("Category2")

        ref.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.d("2222222", "DataSnapshot")

                if (dataSnapshot.exists()) {
                    Log.d("2222222", "exists")
                    for (snapshot in dataSnapshot.children) {
                        val id = snapshot.child("id").value as Long
                        val name = snapshot.child("name").value as String
                        val banner = snapshot.child("banner").value as String
                        val numberOfAudio = snapshot.child("numberOfAudio").value as Long
                        val audioName = snapshot.child("audioName").value as String

                    }

                    mItemCategoryAdapter.notifyDataSetChanged()

                    if (progressDialog.isShowing) progressDialog.dismiss()

                } else {
                    Log.d("2222222", "exists")
                    this@HomeFragment.showNotice(getString(R.string.txt_please_check_the_internet))
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.d("2222222", "onCancelled")

            }
        })


    }






    /**
     * Parses R.raw.category_funny_prank through Utils.loadThemesFromJson and assigns both
     * Variable.mCategories and Variable.mCategoriesHasAds from that one array. The two lists
     * therefore hold the same categories in the same order, which onItemClick(position) relies on
     * when it takes a position from the adapter's list and indexes mCategories with it.
     */
    private fun loadThemeFromRaw(){

        Variable.mCategories.clear()

        // Get data from json file
        val categories =
            Utils.loadThemesFromJson(requireContext(), R.raw.category_funny_prank).toTypedArray()

        Variable.mCategories = categories.toList() as ArrayList<Category>

        Variable.mCategoriesHasAds = categories.toList() as ArrayList<Category>

        Log.d("zzzzzzzzzzzzzzzzz","mCategories: ${Variable.mCategories.size}   mCategoriesHasAds: ${Variable.mCategoriesHasAds.size}")

        // Appends one entry to Variable.mIconNames per category, in file order. For a file with
        // three categories, it grows by three audioName strings, and toString turns a null
        // audioName into the text "null".
        for (i in Variable.mCategories) {
            Variable.mIconNames.add(i.audioName.toString())

            Log.d("loadThemeFromRaw","mCategories   id :${i.id}  banner:  ${i.banner}   name: ${i.name} audioName ${i.audioName}")
            Log.d("loadThemeFromRaw","mIconNames  ${Variable.mIconNames.last().toString() }")
            Log.d("loadThemeFromRaw","i.listName.size  ${i.nameSound}")
        }
    }

    override fun handleEvents() {
        // Observe changes in the data
        mItemCategoryAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                }
            }
        )
    }

    /**
     * The position indexes Variable.mCategories while the adapter displays mCategoriesHasAds, so
     * it picks the right category only while loadThemeFromRaw keeps both lists aligned. A position
     * past the end throws IndexOutOfBoundsException.
     */
    override fun onItemClick(position: Int) {
        Utils.setTrackEvent(requireContext(), "event_clickbutton_click_item_home", "button_click_item_home")

        // The extras use the fixed keys ID, NAME, NUMBER_OF_AUDIO and AUDIO_PATH, the same as the
        // other click callback and HotSoundFragment, so the receiving screen gets the same shape
        // whichever list was tapped.
        val intent = Intent(requireContext(), DetailActivity::class.java)
        intent.putExtra("ID", Variable.mCategories[position].id)
        intent.putExtra("NAME", Variable.mCategories[position].name)
        intent.putExtra("NUMBER_OF_AUDIO", Variable.mCategories[position].numberOfAudio)
        intent.putExtra("AUDIO_PATH", Variable.mCategories[position].audioName)

        Log.d("11111111111","onItemClick:  mCategories[position].id: ${Variable.mCategories[position].id}    mCategories[position].name: ${Variable.mCategories[position].name}")
        Log.d("11111111111","onItemClick:  mCategories[position].numberOfAudio: ${Variable.mCategories[position].numberOfAudio}    mCategories[position].audioName: ${Variable.mCategories[position].audioName}")

        (requireActivity() as HomeActivity).showInterAds(intent)

    }

    /**
     * Builds the same intent as the position overload, but from the Category the adapter passes
     * in, so it does not depend on the Variable lists being aligned.
     */
    override fun onItemClick(item: Category) {
        Log.d("onItemClickaaa", "Category: $item")

        Utils.setTrackEvent(requireContext(), "event_clickbutton_click_item_home", "button_click_item_home")

        val intent = Intent(requireContext(), DetailActivity::class.java)

        intent.putExtra("ID", item.id)
        intent.putExtra("NAME", item.name)
        intent.putExtra("NUMBER_OF_AUDIO", item.numberOfAudio)
        intent.putExtra("AUDIO_PATH", item.audioName)

        Log.d("11111111111","onItemClick:  mCategories[position].id: ${item.id}    mCategories[position].name: ${item.name}")
        Log.d("11111111111","onItemClick:  mCategories[position].numberOfAudio: ${item.numberOfAudio}    mCategories[position].audioName: ${item.audioName}")

        (requireActivity() as HomeActivity).showInterAds(intent)

    }

    /**
     * newInstance takes no arguments and sets no Bundle; the fragment reads everything from
     * resources and Variable.
     */
    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
