/*
 * Keeps one cached interstitial and one cached rewarded ad from Google Mobile Ads in a single
 * shared object, shows them on request, and reports the outcome through AdsListener and
 * AdsRewardListener. loadAds and loadRewardAds each start a request; the show methods present the
 * cached ad, either at once or after a delay. When nothing is cached, most show methods instead
 * store the listener and activity with a wait flag, so the load callback shows the ad as soon as
 * it arrives. Each dismiss or show failure returns control to the caller through the listener and
 * starts a new load, which refills the cache. LastTimeShowAds and AdsType limit how often
 * interstitials appear, and Utils.IsReadyShowOpenAds is turned off while an interstitial is on
 * screen and back on when it ends.
 */
package com.cyrivia.funnyprank.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Utils

/**
 * A single instance holds all the state, so the whole app shares one cached ad of each kind.
 * Interstitial callbacks notify whichever listener the most recent show call stored.
 */
object AdsManager {
    /**
     * Time in seconds (currentTimeMillis / 1000) when a rewarded ad was last dismissed. The
     * dismiss callbacks set it, and the delayed branch of showAdsReward reads it.
     */
    private var mLastTimeShowReward: Long = 0
    /**
     * When false, showAdsReward grants the reward without showing anything, but only when an ad is
     * already cached.
     */
    var IsShowRewardAds = true
    /**
     * Last listener passed to showAds, showSplashAds or showAlwaysAds. Load failures and
     * full-screen callbacks report to it, so a newer show call takes over the notifications.
     */
    private var mAdsListener: AdsListener? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set when an interstitial load fails and cleared at the start of every loadAds. While it is
     * true, every show method dismisses at once.
     */
    private var mLoadFail: Boolean = false
    /**
     * Activity that onAdLoaded shows a waiting ad in. Only showSplashAds and showAlwaysAds set it,
     * and nothing here resets it to null.
     */
    private var mActivity: Activity? = null
    /**
     * True while a show request is waiting for the ad to load. onAdLoaded shows the ad and clears
     * the flag; onAdFailedToLoad clears it and dismisses.
     */
    private var mWaitLoading: Boolean = false
    /**
     * Minimum seconds between interstitials when the previous full-screen ad was of the same kind;
     * DistanceTimeShowOtherAds applies otherwise. getDistanceTimeShowAds picks between the two.
     */
    var DistanceTimeShowSameAds: Int = 2
    var DistanceTimeShowOtherAds: Int = 3
    /**
     * Time in seconds of the last interstitial dismiss. It starts at 0, so the first showAds call
     * passes the interval check.
     */
    var LastTimeShowAds: Long = 0
    /**
     * Kind of the last full-screen ad shown. Each interstitial dismiss sets it to
     * Constants.TYPE_ADS_INTER, and getDistanceTimeShowAds treats TYPE_ADS_OPEN as the
     * non-interstitial kind.
     */
    var AdsType = Constants.TYPE_ADS_OPEN
    var IsShowBannerAds = true
    /**
     * Only showAds checks this flag; showSplashAds and showAlwaysAds show the interstitial
     * regardless.
     */
    var IsShowInterAds = true
    var IsShowOpenAds = true

    var IsShowNativeFavoriteAds = true
    var IsShowNativeDetailAds = true
    var IsShowNativeLanguageAds = true
    var IsShowNativeHomeAds = true
    var IsShowNativeIntroAds = true
    var isNotShowLanguageWhenOpenApp = true
    var IsAlwaysShowInerAdsWhenClickAdd = true

    private var mRewardedAd: RewardedAd? = null
    private var mAdsRewardListener: AdsRewardListener? = null
    private var mLoadRewardFail: Boolean = false
    private var mActivityReward: Activity? = null
    private var mWaitRewardLoading: Boolean = false

    /**
     * Starts one interstitial request, whose result arrives later in the callback. Clearing
     * mLoadFail first lets show calls wait for this load instead of dismissing at once.
     */
    fun loadAds(context: Context) {
        mLoadFail = false
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.prank_inters_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Drops any cached ad and marks the failure. A show call that is waiting gets
                // onAdDismissed, so its caller carries on without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("1111122221", "onAdFailedToLoad " + adError.message)
                    mInterstitialAd = null
                    mLoadFail = true
                    if (mAdsListener != null && mWaitLoading) {
                        mWaitLoading = false
                        if (mAdsListener != null) {
                            mAdsListener!!.onAdDismissed()
                        }
                    }
                }

                // Caches the ad. If a show request is waiting with an activity, it attaches the
                // same callbacks the show methods use and presents the ad right away; otherwise
                // the ad stays cached for a later show call.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("1111122221", "onAdLoaded" + (mActivity != null))
                    mInterstitialAd = interstitialAd
                    if (mWaitLoading && mActivity != null) {
                        // The flag is cleared before showing, so a later load does not present a
                        // second ad for the same request.
                        mWaitLoading = false
                        if (mInterstitialAd != null) {
                            // Each paid event passes the value in micros and the currency code to
                            // Utils.setTrackRevenueByAdjust.
                            mInterstitialAd!!.onPaidEventListener =
                                OnPaidEventListener {
                                    Utils.setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                                }
                        }
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                                // Notifies the caller, then records the time and kind that
                                // getDistanceTimeShowAds uses. It drops the shown ad, re-enables
                                // open ads and reloads using the stored activity as the Context.
                                override fun onAdDismissedFullScreenContent() {

                                    if (mAdsListener != null) {
                                        mAdsListener!!.onAdDismissed()
                                    }
                                    LastTimeShowAds = System.currentTimeMillis() / 1000
                                    AdsType = Constants.TYPE_ADS_INTER
                                    mInterstitialAd = null
                                    Utils.IsReadyShowOpenAds = true
                                    loadAds(mActivity!!)
                                    mWaitLoading = false
                                }

                                // The caller is told of a dismiss, but LastTimeShowAds and AdsType
                                // stay unchanged, so no interval starts. The failed ad stays
                                // cached until the new load's callback replaces or clears it.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    if (mAdsListener != null) {
                                        mAdsListener!!.onAdDismissed()
                                    }
                                    Utils.IsReadyShowOpenAds = true
                                    loadAds(mActivity!!)
                                }

                                // Clearing the cache as soon as the ad appears stops any other
                                // path from showing it again, and the false flag keeps open ads
                                // off while it is on screen.
                                override fun onAdShowedFullScreenContent() {
                                    Utils.IsReadyShowOpenAds = false
                                    mInterstitialAd = null
                                }
                            }
                        }
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(mActivity!!)
                        }
                    }
                }
            })
    }

    /**
     * Shows an interstitial subject to the time interval, the IsShowInterAds flag and the last
     * load result. Unlike the other show methods, it never waits for a load; with no cached ad the
     * caller gets onAdDismissed straight away.
     */
    fun showAds(activity: Activity, adsListener: AdsListener) {
        val currentTime = System.currentTimeMillis() / 1000
        val distanceTimeShowAds = getDistanceTimeShowAds(true)
        // Example with the defaults: AdsType is TYPE_ADS_INTER, so the interval is 2. With
        // LastTimeShowAds = 1000 and a current time of 1001, 1 < 2, so the call dismisses; at 1002
        // it goes on. After an open ad, the interval would be 3.
        if (currentTime - LastTimeShowAds < distanceTimeShowAds) {
            adsListener.onAdDismissed()
            return
        }
        // The listener is stored after the interval check but before the failure check, so a call
        // rejected for mLoadFail or the flag still replaces the listener that later callbacks
        // notify.
        mAdsListener = adsListener
        if (mLoadFail || !IsShowInterAds) {
            adsListener.onAdDismissed()
            return
        }

        if (mInterstitialAd != null) {
            // The show runs 1 s later, and the ad may be cleared by then, hence the null checks
            // inside; with no ad left the caller is told of a dismiss. The callbacks are attached
            // after show() on the same main-thread turn, so they are in place before any content
            // callback can be delivered.
            Handler(Looper.getMainLooper()).postDelayed({
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(activity)
                } else adsListener.onAdDismissed()
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.onPaidEventListener =
                        OnPaidEventListener {
                            Utils.setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                        }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                if (mAdsListener != null) {
                                    mAdsListener!!.onAdDismissed()
                                }
                                LastTimeShowAds = System.currentTimeMillis() / 1000
                                AdsType = Constants.TYPE_ADS_INTER
                                Utils.IsReadyShowOpenAds = true
                                mInterstitialAd = null
                                // The reload uses the activity passed to this call as its Context.
                                loadAds(activity)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                if (mAdsListener != null) {
                                    mAdsListener!!.onAdDismissed()
                                }
                                Utils.IsReadyShowOpenAds = true
                                loadAds(activity)
                            }

                            override fun onAdShowedFullScreenContent() {
                                //Set  mInterstitialAd = null after show ads to reload
                                Utils.IsReadyShowOpenAds = false
                                mInterstitialAd = null
                            }
                        }
                }

            }, 1000)
        } else {
            adsListener.onAdDismissed()
        }
    }


    /**
     * Splash variant, with no interval or IsShowInterAds check. It shows a cached ad at once,
     * dismisses if the last load failed, and otherwise waits for onAdLoaded to show the ad.
     */
    fun showSplashAds(activity: Activity, adsListener: AdsListener) {
        mAdsListener = adsListener
        if (mLoadFail) {
            adsListener.onAdDismissed()
        } else if (mInterstitialAd != null) {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.onPaidEventListener =
                    OnPaidEventListener {
                        Utils.setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                    }
            }
            // The callbacks are attached before show() is called, so the dismiss and show events
            // go to this listener.
            if (mInterstitialAd != null) {
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        if (mAdsListener != null) {
                            mAdsListener!!.onAdDismissed()
                        }
                        LastTimeShowAds = System.currentTimeMillis() / 1000
                        AdsType = Constants.TYPE_ADS_INTER
                        Utils.IsReadyShowOpenAds = true
                        mInterstitialAd = null
                        loadAds(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (mAdsListener != null) {
                            mAdsListener!!.onAdDismissed()
                        }
                        Utils.IsReadyShowOpenAds = true
                        loadAds(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        //Set  mInterstitialAd = null after show ads to reload
                        Utils.IsReadyShowOpenAds = false
                        mInterstitialAd = null
                    }
                }
            }
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(activity)
            }
        } else if (!mIsDismissSplashAds) {
            mWaitLoading = true
            mActivity = activity
        }
    }

    /**
     * Shows an interstitial with no interval or IsShowInterAds check. The caller always gets
     * onWaitAds first, then either the delayed show or the outcome of a pending load.
     */
    fun showAlwaysAds(activity: Activity, adsListener: AdsListener) {
        mAdsListener = adsListener
        if (mLoadFail) {
            adsListener.onAdDismissed()

            return
        }
        if (mInterstitialAd != null) {

            if (mInterstitialAd != null) {
                mInterstitialAd!!.onPaidEventListener =
                    OnPaidEventListener {
                        Utils.setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                    }
            }
            if (mInterstitialAd != null) {
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        if (mAdsListener != null) {
                            mAdsListener!!.onAdDismissed()
                        }
                        LastTimeShowAds = System.currentTimeMillis() / 1000
                        AdsType = Constants.TYPE_ADS_INTER
                        Utils.IsReadyShowOpenAds = true
                        mInterstitialAd = null
                        loadAds(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (mAdsListener != null) {
                            mAdsListener!!.onAdDismissed()
                        }
                        Utils.IsReadyShowOpenAds = true
                        loadAds(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        //Set  mInterstitialAd = null after show ads to reload
                        Utils.IsReadyShowOpenAds = false
                        mInterstitialAd = null
                    }
                }
            }
            adsListener.onWaitAds()

            // A 1.5 s delay lets the caller present its waiting state first. The ad is checked
            // again because it may have been shown or cleared by then; then the caller is told of
            // a dismiss.
            Handler(Looper.getMainLooper()).postDelayed({
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(activity)
                } else adsListener.onAdDismissed()
            }, 1500)
        } else {
            // With no cached ad, the request waits. The outcome comes later, from onAdLoaded
            // showing the ad or from onAdFailedToLoad sending a dismiss.
            adsListener.onWaitAds()
            mWaitLoading = true
            mActivity = activity
        }
    }

    /**
     * Returns the same-kind interval when the requested kind matches AdsType, and the other
     * interval otherwise. With the defaults: isInterAds = true and AdsType = TYPE_ADS_INTER give
     * 2; isInterAds = false with the same AdsType gives 3.
     */
    fun getDistanceTimeShowAds(isInterAds: Boolean): Int {
        return if ((isInterAds && AdsType == Constants.TYPE_ADS_INTER) || (!isInterAds && AdsType == Constants.TYPE_ADS_OPEN)) DistanceTimeShowSameAds else DistanceTimeShowOtherAds
    }



    /**
     * Set only by stopSplashAds and never reset in this object; only showSplashAds reads it.
     */
    private var mIsDismissSplashAds: Boolean = false
    fun stopSplashAds() {
        mIsDismissSplashAds = true
    }

    /**
     * Starts one rewarded request. Clearing both flags at the start means this load's onAdLoaded
     * shows the ad only if showAdsReward starts a wait after this call.
     */
    fun loadRewardAds(context: Context) {
        mLoadRewardFail = false
        mWaitRewardLoading = false
        val adRequest = AdRequest.Builder()
            .build()
        RewardedAd.load(context, context.getString(R.string.ads_reward_id), adRequest, object : RewardedAdLoadCallback() {
                // Drops the cached ad and marks the failure. A waiting listener gets
                // onRewardDismissed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedAd = null
                    mLoadRewardFail = true
                    if (mAdsRewardListener != null && mWaitRewardLoading) {
                        if (mAdsRewardListener != null) {
                            mAdsRewardListener!!.onRewardDismissed()
                        }
                    }
                }

                // Caches the ad. If a request is waiting with an activity, it attaches dismiss and
                // failure callbacks, sends onWaitReward and shows the ad in the stored activity,
                // reporting an earned reward through onReceiverCoin.
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                    if (mWaitRewardLoading && mActivityReward != null) {
                        if (mRewardedAd != null) {
                            mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            mAdsRewardListener?.onRewardDismissed()
                                            // Records when the rewarded ad was dismissed, then
                                            // drops the shown ad and reloads using the stored
                                            // activity.
                                            mLastTimeShowReward = System.currentTimeMillis() / 1000
                                            mRewardedAd = null
                                            loadRewardAds(mActivityReward!!)
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            super.onAdFailedToShowFullScreenContent(adError)
                                            mAdsRewardListener?.onRewardDismissed()
                                            loadRewardAds(mActivityReward!!)
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent()
                                        }
                                    }
                        }
                        if (mAdsRewardListener != null) {
                            mAdsRewardListener!!.onWaitReward()
                        }
                        if (mRewardedAd != null) {
                            mRewardedAd!!.show(mActivityReward!!, OnUserEarnedRewardListener {
                                if (mAdsRewardListener != null) {
                                    mAdsRewardListener!!.onReceiverCoin()
                                }
                            })
                        }
                    }
                }
            })
    }

    /**
     * Shows a cached rewarded ad, or waits for the next load when none is cached. With
     * IsShowRewardAds false, the caller gets onRewardDismissed and then onReceiverCoin, in that
     * order, without any ad.
     */
    fun showAdsReward(activity: Activity, adsRewardListener: AdsRewardListener) {
        if (mRewardedAd != null) {
            if (!IsShowRewardAds) {
                adsRewardListener.onRewardDismissed()
                adsRewardListener.onReceiverCoin()
                return
            }
            // isTimeReadyShowReward returns true, so a cached ad is shown at once in this branch.
            if (isTimeReadyShowReward()) {
                if (mRewardedAd != null) {
                    mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    adsRewardListener.onRewardDismissed()
                                    mLastTimeShowReward = System.currentTimeMillis() / 1000
                                    // Reloads only after a dismiss or a show failure, so the
                                    // cached instance is not replaced while it is on screen; the
                                    // shown one is dropped so that it is not shown again.
                                    mRewardedAd = null
                                    loadRewardAds(activity)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    adsRewardListener.onRewardDismissed()
                                    loadRewardAds(activity)
                                }

                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                }
                            }
                }
                // The earned-reward callback runs separately from the dismiss callback, and only
                // when the user earns the reward.
                if (mRewardedAd != null) {
                    mRewardedAd!!.show(
                        activity,
                        OnUserEarnedRewardListener {
                            adsRewardListener.onReceiverCoin()
                        })
                }
            } else {
                if (IsShowRewardAds) {
                    val timeNow = System.currentTimeMillis() / 1000
                    // The delay is the time elapsed since the last rewarded dismiss. For example,
                    // a dismiss 10 s ago gives a 10 000 ms delay before the show.
                    val timeDistance = timeNow - mLastTimeShowReward
                    adsRewardListener.onWaitReward()
                    Handler().postDelayed({
                        if (mRewardedAd != null) {
                            mRewardedAd!!.show(
                                activity,
                                OnUserEarnedRewardListener {
                                    adsRewardListener.onReceiverCoin()
                                })
                        }
                    }, timeDistance * 1000)
                }
            }
        } else {
            // With no cached ad, the request waits only if the last rewarded load did not fail;
            // otherwise the call returns without notifying the listener.
            if (!mLoadRewardFail) {
                mAdsRewardListener = adsRewardListener
                mActivityReward = activity
                mWaitRewardLoading = true
                adsRewardListener.onWaitReward()
            }

        }
    }

     /**
      * The current time is read, but the result is always true.
      */
     fun isTimeReadyShowReward(): Boolean {
        val timeNow = System.currentTimeMillis() / 1000
        return true
    }
}
