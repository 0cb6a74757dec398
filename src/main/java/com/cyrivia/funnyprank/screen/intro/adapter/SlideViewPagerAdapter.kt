/*
 * Supplies ViewPager pages from a list of Intro entries. instantiateItem inflates a slide, fills
 * its image and text from the entry at that position, adds it to the container and returns the
 * view itself as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it.
 */
package com.cyrivia.funnyprank.screen.intro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.cyrivia.funnyprank.R
import com.elbelix.themepack.screen.intro.model.Intro

/**
 * One intro page per Intro: its drawable above its text.
 */
class SlideViewPagerAdapter(private val context: Context, private val list: ArrayList<Intro>) :
    PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container below, which
        // PagerAdapter leaves to instantiateItem.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_slide, container, false)
        view.findViewById<ImageView>(R.id.iv_slide).setImageResource(list[position].link)
        view.findViewById<TextView>(R.id.tv_content).text = list[position].content
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
