/*
 * Binds AmendPhoneNewActivity's eight view fields from the source view and sends clicks on the
 * back, clear and next views to its onViewClicked. The three clickable views are looked up with
 * findRequiredView, so a listener can be set on the raw view before it is cast, and they are kept
 * here for unbind. The other five are found and cast in one step. unbind clears all eight fields
 * and removes the three listeners, and it may run only once.
 */
package com.ralmelin.ralmelin.model.settting.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AmendPhoneNewActivity_ViewBinding implements Unbinder {
  private AmendPhoneNewActivity target;

  private View titleBackView;

  private View ivClearView;

  private View tvNextView;

  public AmendPhoneNewActivity_ViewBinding(final AmendPhoneNewActivity target, View source) {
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // etPhone is one of the fields unbind sets to null, which is why the activity's text watcher
    // checks it for null before formatting.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // A debounced listener: rapid repeat taps on next are dropped, so one tap does not start two
    // validation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AmendPhoneNewActivity target = this.target;
    // Fails loudly on a second call instead of silently skipping, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.etPhone = null;
    target.ivClear = null;
    target.tvNext = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
