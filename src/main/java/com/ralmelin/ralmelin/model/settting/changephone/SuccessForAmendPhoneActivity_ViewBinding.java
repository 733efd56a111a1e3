/*
 * Attaches SuccessForAmendPhoneActivity's five view fields to views found by id in the source
 * view, and forwards clicks on the back and done views to its onViewClicked through debounced
 * listeners. The two clickable views are kept in fields here because unbind needs them to remove
 * the listeners after the activity's own fields are cleared. unbind may be called once; a second
 * call throws.
 */
package com.ralmelin.ralmelin.model.settting.changephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class SuccessForAmendPhoneActivity_ViewBinding implements Unbinder {
  private SuccessForAmendPhoneActivity target;

  private View titleBackView;

  private View tvDoneView;

  public SuccessForAmendPhoneActivity_ViewBinding(final SuccessForAmendPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // tvPhone has no click handling, so it is found and cast in one call. initData writes the
    // number into it after binding.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so this.target can be set to null before the activity's
    // fields are cleared.
    SuccessForAmendPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tvPhone = null;
    target.tvDone = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
