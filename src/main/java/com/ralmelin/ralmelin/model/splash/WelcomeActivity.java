/*
 * Shows three inflated welcome pages in a ViewPager with a circle indicator below them. The
 * indicator is hidden on the last page, whose start view, wired up in WelcomePagerAdapter, leads
 * to the home screen.
 */
package com.ralmelin.ralmelin.model.splash;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.model.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
        // Binding must happen before indicator is used further down, or the field is still null.
        ButterKnife.bind(this);
        LayoutInflater inflater = this.getLayoutInflater();
        //定义页面
        View page1 = inflater.inflate(R.layout.welcome_one, null);
        View page2 = inflater.inflate(R.layout.welcome_two, null);
        View page3 = inflater.inflate(R.layout.welcome_three, null);
        //添加页面
        List<View> pages = new ArrayList<View>();
        // Insertion order fixes the page indexes; index 2, the third page, is the one the listener
        // below and the adapter both treat as last.
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        ViewPager vp = (ViewPager) this.findViewById(R.id.welcome);
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(this, pages);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // Keeps one page on each side of the current one attached, which for three pages means at
        // most all of them.
        vp.setOffscreenPageLimit(1);
        //下方三个小圆点
        indicator.setViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 2 is the last page. Swiping back to page 0 or 1 shows the indicator
                // again.
                if (position == 2) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }

            // Required by the listener interface and left empty; only page selection matters here.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
