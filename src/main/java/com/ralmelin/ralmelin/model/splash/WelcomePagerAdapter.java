/*
 * Pager adapter over a fixed list of prepared page views. Each page is added to the container when
 * it is instantiated and removed when it is destroyed. The view itself serves as the page key.
 */
package com.ralmelin.ralmelin.model.splash;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

import java.util.List;

/**
 * 新手引导页面的适配器
 */
class WelcomePagerAdapter extends PagerAdapter {

	private final List<View> pages;
	private Activity activity;

	/**
	 * activity : 上下文关系
	 * pages : 子页面
	 * */
	public WelcomePagerAdapter(Activity activity, List<View> pages) {
		super();
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is enough to match a view to
		// its key.
		return view == object;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		view.addView(pages.get(position));
		// Each instantiation reattaches the same listener to the start view on the third page, so
		// the list must hold at least three pages and that page must contain R.id.start. A click
		// opens HomeActivity, records is_login false and finishes the welcome activity.
		pages.get(2).findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, HomeActivity.class));
				SPUtils.put(activity, "is_login", false);
				activity.finish();
			}
		});
		return pages.get(position);
	}
}
