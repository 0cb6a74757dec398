/*
 * Checks that the home grid shows one row per entry of the bundled category JSON, in order.
 * Tapping a row must open DetailActivity with that entry's id, name, sound count and audio path.
 * An entry in Variable.listOtherAppAds takes over a grid row.
 */
package com.cyrivia.funnyprank.screen.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.data.model.OtherAppAds
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.utils.Variable
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tall h1000dp screen lets every grid row be laid out; row() throws when a position has no
 * bound view holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HomeFragmentTest {
    @Before
    fun setUp() = HomeFlow.reset()

    @Test
    fun gridFromRawJsonOpensCategory() {
        val home = HomeFlow.start(HomeActivity::class.java)
        // Expected values are read from the same raw file, so the assertions follow the data
        // rather than fixed text.
        val json = JSONArray(home.resources.openRawResource(R.raw.category_funny_prank).reader().readText())
        val grid = home.findViewById<RecyclerView>(R.id.rvCategory)
        assertEquals(json.length(), grid.adapter!!.itemCount)
        for (i in 0 until json.length()) {
            val name = HomeFlow.row(grid, i).findViewById<TextView>(R.id.tvName).text.toString()
            assertEquals(json.getJSONObject(i).getString("name"), name)
        }

        // Row 2 is the third entry; its intent arrives after the interstitial delay, hence
        // HomeFlow.next.
        HomeFlow.row(grid, 2).performClick()
        val intent = HomeFlow.next(home)!!
        val category = json.getJSONObject(2)
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(category.getInt("id"), intent.getIntExtra("ID", -1))
        assertEquals(category.getString("name"), intent.getStringExtra("NAME"))
        assertEquals(category.getInt("numberOfAudio"), intent.getIntExtra("NUMBER_OF_AUDIO", -1))
        assertEquals(category.getString("audioName"), intent.getStringExtra("AUDIO_PATH"))
    }

    @Test
    fun otherAppAdTakesTheRowAtItsPosition() {
        // The ad is built with 1 as its first value and is expected at row 1, while row 2 still
        // shows a category name.
        Variable.listOtherAppAds = arrayListOf(OtherAppAds(1, "https://cdn.example/ad.png", "com.example.app"))
        val grid = HomeFlow.start(HomeActivity::class.java).findViewById<RecyclerView>(R.id.rvCategory)
        assertNotNull(HomeFlow.row(grid, 1).findViewById<View>(R.id.ivAdsOtherApp))
        assertNotNull(HomeFlow.row(grid, 2).findViewById<View>(R.id.tvName))
    }
}
