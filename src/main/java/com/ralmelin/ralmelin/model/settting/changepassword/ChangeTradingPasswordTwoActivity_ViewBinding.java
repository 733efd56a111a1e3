/*
 * Connects ChangeTradingPasswordTwoActivity to its layout. The constructor looks up ten views by
 * id into the activity's fields. Debounced clicks from the back bar, both clear icons, the confirm
 * text and both eye icons go to the activity's onViewClicked, which branches on the view id. The
 * six clickable views are also stored here so unbind can detach their listeners after nulling the
 * activity fields, and unbind throws if called twice.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class ChangeTradingPasswordTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the signal for a repeated unbind.
   */
  private ChangeTradingPasswordTwoActivity target;

  private View viewTitleBack;

  private View viewIvClear2;

  private View viewIvClear3;

  private View viewTvConfim;

  private View viewIvShoworhide2;

  private View viewIvShoworhide3;

  /**
   * source must contain every id below. A missing view, or one of the wrong class, throws during
   * construction with the field named in the message, so the activity's layout and these ids must
   * change together.
   */
  public ChangeTradingPasswordTwoActivity_ViewBinding(
      final ChangeTradingPasswordTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener lets one click through and ignores another until it is re-enabled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are assigned directly and need no entry in this class.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.etNewpdone = Utils.findRequiredViewAsType(source, R.id.et_newpdone, "field 'etNewpdone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    viewIvClear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewpdtwo = Utils.findRequiredViewAsType(source, R.id.et_newpdtwo, "field 'etNewpdtwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear3, "field 'ivClear3'", ImageView.class);
    viewIvClear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    viewTvConfim = view;
    // Confirm shares onViewClicked with the other clickable views, and the activity tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showorhide2, "field 'ivShoworhide2' and method 'onViewClicked'");
    target.ivShoworhide2 = Utils.castView(view, R.id.iv_showorhide2, "field 'ivShoworhide2'", ImageView.class);
    viewIvShoworhide2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showorhide3, "field 'ivShoworhide3' and method 'onViewClicked'");
    target.ivShoworhide3 = Utils.castView(view, R.id.iv_showorhide3, "field 'ivShoworhide3'", ImageView.class);
    viewIvShoworhide3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before being cleared, so the field resets below can still
    // reach the activity.
    ChangeTradingPasswordTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.etNewpdone = null;
    target.ivClear2 = null;
    target.etNewpdtwo = null;
    target.ivClear3 = null;
    target.tvConfim = null;
    target.ivShoworhide2 = null;
    target.ivShoworhide3 = null;

    // Removing each listener drops the view's reference to the activity through the captured
    // target. Then the stored view reference is dropped too.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvClear2.setOnClickListener(null);
    viewIvClear2 = null;
    viewIvClear3.setOnClickListener(null);
    viewIvClear3 = null;
    viewTvConfim.setOnClickListener(null);
    viewTvConfim = null;
    viewIvShoworhide2.setOnClickListener(null);
    viewIvShoworhide2 = null;
    viewIvShoworhide3.setOnClickListener(null);
    viewIvShoworhide3 = null;
  }
}
