/*
 * Runs a two-page onboarding slider with a bottom button that moves from the first page to the
 * second, and from the second opens HomeActivity. onCreate inflates the layout, then initUI binds
 * the views and the button listener, setupViewPager attaches the slides and a page listener that
 * swaps the indicator dots and button label, and loadNativeAds fills or hides the ad template. The
 * views are stored in fields by initUI, so that call must come before the other two.
 */
package com.cyrivia.funnyprank.screen.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyrivia.funnyprank.R;
import com.cyrivia.funnyprank.ads.AdsManager;
import com.cyrivia.funnyprank.ads.TemplateView;
import com.cyrivia.funnyprank.screen.home.HomeActivity;
import com.cyrivia.funnyprank.screen.intro.adapter.SlideViewPagerAdapter;
import com.cyrivia.funnyprank.utils.Utils;
import com.elbelix.themepack.screen.intro.model.Intro;

import java.util.ArrayList;

public class ActivityIntro extends AppCompatActivity {
    private ViewPager viewPager;
    private ConstraintLayout layoutBottom;
    private LinearLayout layoutNext;
    private SlideViewPagerAdapter slideViewPagerAdapter;
    private boolean isStart = false;
    private boolean isEnd = false;
    private TemplateView my_template;
    private ImageView ivIndicator1, ivIndicator2;
    private TextView tvStart;


    /**
     * Fills the native ad template only when AdsManager allows the intro ad; otherwise GONE
     * removes the template and frees its space.
     */
    private void loadNativeAds() {
        if (AdsManager.INSTANCE.getIsShowNativeIntroAds()) {
            Utils.INSTANCE.loadNativeAds(this, my_template, getString(R.string.prank_native_intro_id), true);
        } else {
            my_template.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.INSTANCE.setLanguageForApp(this);
        setContentView(R.layout.activity_intro);
        Utils.INSTANCE.setLanguageForApp(ActivityIntro.this);

        // Must precede setupViewPager and loadNativeAds, which use viewPager, tvStart, the
        // indicators and my_template.
        initUI();
        setupViewPager();

        loadNativeAds();
        // The window flag adds to the decor-view fullscreen flag set in initUI.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    private void initUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        viewPager = findViewById(R.id.onboarding_viewPager);
        layoutBottom = findViewById(R.id.layout_bottom);
        layoutNext = findViewById(R.id.layout_next);
        tvStart = findViewById(R.id.tvStart);
        my_template = findViewById(R.id.my_template);
        ivIndicator1 = findViewById(R.id.ivIndicator1);
        ivIndicator2 = findViewById(R.id.ivIndicator2);

        // Built once and reused on every click of the next button.
        Intent intent = new Intent(ActivityIntro.this, HomeActivity.class);
        layoutNext.setOnClickListener(v -> {
            // Pages are indexed 0 and 1; on page 0 a click scrolls to page 1, and on page 1 the
            // click starts the home screen instead.
            if (viewPager.getCurrentItem() < 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                startActivity(intent);
            }
        });

    }

    private void setupViewPager() {
        // The order of this list fixes the page positions that the click handler and
        // onPageSelected test, so adding a slide means updating those numeric checks.
        ArrayList<Intro> list = new ArrayList<>();
        list.add(new Intro(getString(R.string.txt_intro_content_1), R.drawable.intro1));
        list.add(new Intro(getString(R.string.txt_intro_content_2), R.drawable.intro2));

        slideViewPagerAdapter = new SlideViewPagerAdapter(this, list);
        viewPager.setAdapter(slideViewPagerAdapter);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not report the first page when the adapter is set, so until the
                // user changes page the dots and label come from the layout.
                if (position == 0) {
                    setIndicator1();
                    tvStart.setText(getString(R.string.txt_next));
                    isEnd = false;
                }
                if (position == 1) {
                    setIndicator2();
                    tvStart.setText(getString(R.string.txt_start));
                    isEnd = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Marks the first dot active and the second inactive; setIndicator2 does the reverse.
     */
    public void setIndicator1() {
        ivIndicator1.setImageResource(R.drawable.ic_indicator_active);
        ivIndicator2.setImageResource(R.drawable.ic_indicator_unactive);
    }

    public void setIndicator2() {
        ivIndicator1.setImageResource(R.drawable.ic_indicator_unactive);
        ivIndicator2.setImageResource(R.drawable.ic_indicator_active);

    }
}
