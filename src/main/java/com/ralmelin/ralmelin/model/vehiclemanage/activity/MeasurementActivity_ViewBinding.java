/*
 * Connects MeasurementActivity's fields to the views under a root view and routes clicks on five
 * of them to the activity's onViewClicked. For each clickable id, the constructor finds the view
 * once, casts it into the activity field and keeps it in a private View field. It then attaches a
 * DebouncingOnClickListener that forwards the clicked view. The other views are only looked up and
 * cast. unbind nulls the activity fields first and then detaches the listeners through the kept
 * references.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class MeasurementActivity_ViewBinding implements Unbinder {
  private MeasurementActivity target;

  /**
   * These kept references let unbind remove the listeners after the activity's own fields have
   * been nulled.
   */
  private View titleBackView;

  private View ivClear1View;

  private View ivClear2View;

  private View ivClear3View;

  private View tvNextView;

  public MeasurementActivity_ViewBinding(final MeasurementActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same view object serves the field, the kept reference and
    // the listener. The message names both the field and the method if the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are only looked up and cast.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.etCarlength = Utils.findRequiredViewAsType(source, R.id.et_carlength, "field 'etCarlength'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
    ivClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarwidth = Utils.findRequiredViewAsType(source, R.id.et_carwidth, "field 'etCarwidth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarheight = Utils.findRequiredViewAsType(source, R.id.et_carheight, "field 'etCarheight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear3, "field 'ivClear3' and method 'onViewClicked'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear3, "field 'ivClear3'", ImageView.class);
    ivClear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeasurementActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.etCarlength = null;
    target.ivClear1 = null;
    target.etCarwidth = null;
    target.ivClear2 = null;
    target.etCarheight = null;
    target.ivClear3 = null;
    target.tvNext = null;

    // Listeners are removed after the activity fields are nulled. This still works because the
    // private references point to the same views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    ivClear3View.setOnClickListener(null);
    ivClear3View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
