/*
 * Connects ImmediatelyRobOrderActivity to its layout: the constructor looks up each annotated view
 * by ID, assigns it to the activity's field and routes clicks on ten views to onAction. It keeps
 * each clickable view in its own field so unbind can detach those listeners and clear every field.
 * The constructor must run before the activity uses its fields, and unbind can run only once.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

public class ImmediatelyRobOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ImmediatelyRobOrderActivity target;

  /**
   * Views with click listeners are held here, including near_to_far, high_to_low and choose_time,
   * which have no activity field, so unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewEtChufadi;

  private View viewEtMudidi;

  private View viewImgMudi;

  private View viewTimeTv;

  private View viewRobOrderRl;

  private View viewCancelFilter;

  private View viewNearToFar;

  private View viewHighToLow;

  private View viewChooseTime;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw if an ID is missing from
   * source, so a layout without one of these views fails at bind time instead of leaving a null
   * field.
   */
  public ImmediatelyRobOrderActivity_ViewBinding(final ImmediatelyRobOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears only in the error message when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onAction'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener from ButterKnife filters rapid repeated clicks before calling
    // onAction, which helps the picker-launching taps avoid opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.immediately_rob_order_et_chufadi, "field 'immediatelyRobOrderEtChufadi' and method 'onAction'");
    target.immediatelyRobOrderEtChufadi = Utils.castView(view, R.id.immediately_rob_order_et_chufadi, "field 'immediatelyRobOrderEtChufadi'", EditText.class);
    viewEtChufadi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_rob_order_et_mudidi, "field 'immediatelyRobOrderEtMudidi' and method 'onAction'");
    target.immediatelyRobOrderEtMudidi = Utils.castView(view, R.id.immediately_rob_order_et_mudidi, "field 'immediatelyRobOrderEtMudidi'", EditText.class);
    viewEtMudidi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mudi, "field 'imgMudi' and method 'onAction'");
    target.imgMudi = Utils.castView(view, R.id.img_mudi, "field 'imgMudi'", ImageView.class);
    viewImgMudi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.immediatelyRobOrderCarnoTv = Utils.findRequiredViewAsType(source, R.id.immediately_rob_order_carno_tv, "field 'immediatelyRobOrderCarnoTv'", EditText.class);
    target.carnoIv = Utils.findRequiredViewAsType(source, R.id.carno_iv, "field 'carnoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.immediately_rob_order_time_tv, "field 'immediatelyRobOrderTimeTv' and method 'onAction'");
    target.immediatelyRobOrderTimeTv = Utils.castView(view, R.id.immediately_rob_order_time_tv, "field 'immediatelyRobOrderTimeTv'", TextView.class);
    viewTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.timeIv = Utils.findRequiredViewAsType(source, R.id.time_iv, "field 'timeIv'", ImageView.class);
    target.immediatelyRobOrderShulaing = Utils.findRequiredViewAsType(source, R.id.immediately_rob_order_shulaing, "field 'immediatelyRobOrderShulaing'", TextView.class);
    target.etD = Utils.findRequiredViewAsType(source, R.id.et_d, "field 'etD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.immediately_rob_order_rl, "field 'immediatelyRobOrderRl' and method 'onAction'");
    target.immediatelyRobOrderRl = Utils.castView(view, R.id.immediately_rob_order_rl, "field 'immediatelyRobOrderRl'", RelativeLayout.class);
    viewRobOrderRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.itemRecycleview = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'itemRecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mybankcardTv = Utils.findRequiredViewAsType(source, R.id.mybankcard_tv, "field 'mybankcardTv'", TextView.class);
    target.mybankcardRl = Utils.findRequiredViewAsType(source, R.id.mybankcard_rl, "field 'mybankcardRl'", RelativeLayout.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textContent2 = Utils.findRequiredViewAsType(source, R.id.text_content2, "field 'textContent2'", TextView.class);
    target.textContent3 = Utils.findRequiredViewAsType(source, R.id.text_content3, "field 'textContent3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_filter, "field 'cancelFilter' and method 'onAction'");
    target.cancelFilter = Utils.castView(view, R.id.cancel_filter, "field 'cancelFilter'", FrameLayout.class);
    viewCancelFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    // near_to_far, high_to_low and choose_time are only click sources; onAction tells them apart
    // by view ID.
    view = Utils.findRequiredView(source, R.id.near_to_far, "method 'onAction'");
    viewNearToFar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_to_low, "method 'onAction'");
    viewHighToLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_time, "method 'onAction'");
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmediatelyRobOrderActivity target = this.target;
    // A second unbind throws instead of silently clearing again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.immediatelyRobOrderEtChufadi = null;
    target.immediatelyRobOrderEtMudidi = null;
    target.imgMudi = null;
    target.immediatelyRobOrderCarnoTv = null;
    target.carnoIv = null;
    target.immediatelyRobOrderTimeTv = null;
    target.timeIv = null;
    target.immediatelyRobOrderShulaing = null;
    target.etD = null;
    target.immediatelyRobOrderRl = null;
    target.itemRecycleview = null;
    target.refreshLayout = null;
    target.mybankcardTv = null;
    target.mybankcardRl = null;
    target.textContent = null;
    target.textContent2 = null;
    target.textContent3 = null;
    target.cancelFilter = null;
    target.filterLayout = null;

    // Removing the listeners ends the listeners' references to the activity, and dropping the
    // stored views releases them.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewEtChufadi.setOnClickListener(null);
    viewEtChufadi = null;
    viewEtMudidi.setOnClickListener(null);
    viewEtMudidi = null;
    viewImgMudi.setOnClickListener(null);
    viewImgMudi = null;
    viewTimeTv.setOnClickListener(null);
    viewTimeTv = null;
    viewRobOrderRl.setOnClickListener(null);
    viewRobOrderRl = null;
    viewCancelFilter.setOnClickListener(null);
    viewCancelFilter = null;
    viewNearToFar.setOnClickListener(null);
    viewNearToFar = null;
    viewHighToLow.setOnClickListener(null);
    viewHighToLow = null;
    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
  }
}
