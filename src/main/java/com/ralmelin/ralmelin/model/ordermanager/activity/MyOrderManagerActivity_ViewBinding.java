/*
 * Connects a MyOrderManagerActivity to its layout: the constructor fills all sixteen view fields
 * by id, and for the back area and the car layout also installs click listeners that forward to
 * target.onClick. It keeps those two views so unbind can remove their listeners after clearing the
 * fields, and unbind may run only once.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralmelin.ralmelin.R;

public class MyOrderManagerActivity_ViewBinding implements Unbinder {
  private MyOrderManagerActivity target;

  /**
   * Kept only so unbind can detach the listeners set here.
   */
  private View titleBackView;
  private View chooseCarLayoutView;

  public MyOrderManagerActivity_ViewBinding(MyOrderManagerActivity target, View source) {
    this.target = target;

    View view;
    // Views that carry both a field and a click handler are fetched untyped, then cast, so the
    // same reference can take the listener; either step throws with the quoted description if the
    // id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tl3'", SlidingTabLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.mainPager, "field 'mainPager'", ViewPager.class);
    target.chooseCar = Utils.findRequiredViewAsType(source, R.id.choose_car, "field 'chooseCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_car_layout, "field 'chooseCarLayout' and method 'onClick'");
    target.chooseCarLayout = Utils.castView(view, R.id.choose_car_layout, "field 'chooseCarLayout'", LinearLayout.class);
    chooseCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sipnner, "field 'mSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    MyOrderManagerActivity target = this.target;
    // Throws on a second call, since target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.rl1 = null;
    target.tvCount = null;
    target.tv1 = null;
    target.tvLength = null;
    target.tv2 = null;
    target.ll1 = null;
    target.tl3 = null;
    target.rlTop = null;
    target.mainPager = null;
    target.chooseCar = null;
    target.chooseCarLayout = null;
    target.mSpinner = null;

    // Passing null clears whatever listener the view holds now, including one the activity set
    // after binding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    chooseCarLayoutView.setOnClickListener(null);
    chooseCarLayoutView = null;
  }
}
