/*
 * Hosts three pages (home, favorite, settings) in a ViewPager2 with swiping turned off, so pages
 * change only when the bottom navigation or the tab buttons call setCurrentItem without animation.
 * A page-change callback then resets every tab icon and background to the unselected look,
 * highlights the one for the new page, sets the title text and, for pages 1 and 2, records a
 * tracking event. A back press closes the app only if it follows the previous one within two
 * seconds. The banner ad loads during view setup and loads again when the network returns while
 * the ad view is gone.
 */
package com.cyrivia.funnyprank.screen.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.ads.AdsListener
import com.cyrivia.funnyprank.databinding.ActivityHomeBinding
import com.cyrivia.funnyprank.receiver.NetworkChangeReceiver
import com.cyrivia.funnyprank.screen.base.BaseActivity
import com.cyrivia.funnyprank.screen.favorite.FavoriteActivity
import com.cyrivia.funnyprank.screen.home.fragment.FavoriteFragment
import com.cyrivia.funnyprank.screen.home.fragment.HomeFragment
import com.cyrivia.funnyprank.screen.home.fragment.SettingsFragment
import com.cyrivia.funnyprank.utils.Utils

class HomeActivity : BaseActivity<ActivityHomeBinding>(), AdsListener,
    NetworkChangeReceiver.NetworkStateListener {
    /**
     * System.nanoTime value of the last back press that showed the exit toast. It starts at 0 and
     * is compared with the time of the next press.
     */
    private var mExitPressTime: Long = 0

    override fun getViewBinding(): ActivityHomeBinding =
        ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the fullscreen window flag so the status bar is hidden while this screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun loadBannerAds() {
        // Loading is skipped without error when the binding or its adView is null.
        binding?.adView?.let { adView ->
            Utils.loadCollapseBannerAds(adView)
        }
    }

    override fun initView() {
        loadBannerAds()
        // A limit of 4 is more than the page count of 3, so every page is created and kept, not
        // rebuilt when the user switches tabs.
        binding?.viewPagerMain?.offscreenPageLimit = 4
        binding?.viewPagerMain?.adapter = object : FragmentStateAdapter(this) {
            // The page count is fixed at 3 and must agree with the indexes used by the navigation
            // listener and the tab buttons below.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment {
                // Position 0 gives the home page and 1 the favorite page; any other position, here
                // only 2, gives settings.
                return when (position) {
                    0 -> HomeFragment.newInstance()

                    1 -> FavoriteFragment.newInstance()

                    else -> SettingsFragment.newInstance()
                }
            }
        }
        // With user input off, a swipe cannot change the page, so tab highlighting follows the
        // buttons and the navigation bar only.
        binding?.viewPagerMain?.isUserInputEnabled = false
    }

    override fun onBackPressed() {
        val t = System.nanoTime()
        Utils.setTrackEvent(this, "event_click", "button_click_onBackFromHome")
        // Times are in nanoseconds. For example, a press at 1.5e9 ns after the last toast gives a
        // difference below 2e9 and closes the app. A press 3e9 ns later shows the toast again and
        // restarts the window from that time.
        if (t - mExitPressTime < 2e9) { // 2 seconds
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity.
            finishAffinity()
        } else {
            mExitPressTime = t
            Toast.makeText(this, getString(R.string.txt_exit_app), Toast.LENGTH_SHORT).show()
        }
    }

    override fun handleEvents() {
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Refresh does no loading; it only hides the spinner after 1000 ms. The binding is
            // read again when the delayed task runs on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.swipeRefreshLayout?.isRefreshing = false
            }, 1000)
        }
        binding?.btnFavorite?.setOnClickListener {
            Utils.setTrackEvent(this, "event_click", "button_click_favorite")
            val intent = Intent(this, FavoriteActivity::class.java)
            // The FavoriteActivity intent goes through showInterAds, not straight to
            // startActivity.
            showInterAds(intent)
        }
        binding?.bottomNavigationView?.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // tab_home selects page 0 and tab_favorite selects page 1; any other item selects
                // page 2. Returning true lets the bar show the item as selected.
                when (item.itemId) {
                    R.id.tab_home -> {
                        binding?.viewPagerMain?.setCurrentItem(0, false)
                    }

                    R.id.tab_favorite -> binding?.viewPagerMain?.setCurrentItem(1, false)

                    else -> binding?.viewPagerMain?.setCurrentItem(2, false)
                }
                return true
            }

        })
        binding?.viewPagerMain?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // All four backgrounds and tints are cleared first, so only the branch below
                // leaves a tab highlighted, whichever page was shown before.
                binding?.imgBgHome?.setImageResource(0)
                binding?.imgBgCreateSound?.setImageResource(0)
                binding?.imgBgHotSound?.setImageResource(0)
                binding?.imgBgFavorite?.setImageResource(0)
                binding?.imgHome?.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        R.color.color_unselected_btn_tab_home
                    )
                )
                binding?.imgCustomSound?.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        R.color.color_unselected_btn_tab_home
                    )
                )
                binding?.imgHotSound?.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        R.color.color_unselected_btn_tab_home
                    )
                )
                binding?.imgFavorite?.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        R.color.color_unselected_btn_tab_home
                    )
                )
                // Page 0 highlights imgHome, page 1 highlights imgCustomSound and page 2
                // highlights imgHotSound. Each branch also sets the matching background and title.
                when (position) {
                    0 -> {
                        binding?.imgHome?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity,
                                R.color.color_selected_btn_tab_home
                            )
                        )
                        binding?.imgBgHome?.setImageResource(R.drawable.bg_btn_tab_home)
                        binding?.txtTitle?.text = getString(R.string.app_name)
                    }

                    1 -> {
                        binding?.imgCustomSound?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity,
                                R.color.color_selected_btn_tab_home
                            )
                        )
                        binding?.imgBgCreateSound?.setImageResource(R.drawable.bg_btn_tab_home)
                        Utils.setTrackEvent(
                            this@HomeActivity,
                            "event_click_tab_info",
                            "event_click_tab_info"
                        )
                        binding?.txtTitle?.text = getString(R.string.txt_favorite)
                    }

                    2 -> {
                        binding?.imgHotSound?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity,
                                R.color.color_selected_btn_tab_home
                            )
                        )
                        binding?.imgBgHotSound?.setImageResource(R.drawable.bg_btn_tab_home)
                        Utils.setTrackEvent(
                            this@HomeActivity,
                            "event_click_tab_alarm",
                            "event_click_tab_alarm"
                        )
                        binding?.txtTitle?.text = getString(R.string.txt_settings)
                    }

                    else -> {
                        binding?.imgFavorite?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity,
                                R.color.color_selected_btn_tab_home
                            )
                        )
                        binding?.imgBgFavorite?.setImageResource(R.drawable.bg_btn_tab_home)
                        Utils.setTrackEvent(
                            this@HomeActivity,
                            "event_click_tab_setting",
                            "event_click_tab_setting"
                        )
                        binding?.txtTitle?.text = getString(R.string.txt_favorite)
                    }
                }
            }
        })
        // The tab buttons map to pages here: btnHome opens 0, btnCreateSound and btnTabFavorite
        // both open 1, and btnHotSound opens 2.
        binding?.btnHome?.setOnClickListener {
            binding?.viewPagerMain?.setCurrentItem(0, false)
        }
        binding?.btnCreateSound?.setOnClickListener {
            binding?.viewPagerMain?.setCurrentItem(1, false)
        }
        binding?.btnHotSound?.setOnClickListener {
            binding?.viewPagerMain?.setCurrentItem(2, false)
        }
        binding?.btnTabFavorite?.setOnClickListener {
            binding?.viewPagerMain?.setCurrentItem(1, false)
        }
    }

    /**
     * Passes the intent to showAds from the base class. The favorite button opens FavoriteActivity
     * through this method.
     */
    fun showInterAds(intent: Intent) {
        showAds(intent)
    }

    // Screens started through showInterAds answer this activity; their results go on to the pages.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onInternetAvailable() {
        super.onInternetAvailable()
        // A banner that is visible is left as it is. A new load starts only when the ad view is
        // GONE, so repeated connectivity callbacks do not replace a banner that is showing.
        if (binding?.adView?.visibility == View.GONE) {
            loadBannerAds()
        }
    }
}
