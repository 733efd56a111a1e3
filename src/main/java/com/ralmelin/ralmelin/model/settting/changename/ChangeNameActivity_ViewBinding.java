/*
 * ButterKnife binding for the nickname screen. The constructor fills ChangeNameActivity's
 * annotated fields from the source view and routes three clicks to its onViewClicked. It keeps
 * those three views so that unbind can detach their listeners. unbind nulls the fields and
 * listeners and may be called only once.
 */
package com.ralmelin.ralmelin.model.settting.changename;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Looks up the five views and sends title_back, iv_clear and tv_save clicks to onViewClicked.
 */
public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View viewTitleBack;

  private View viewIvClear;

  private View viewTvSave;

  /**
   * Runs inside ButterKnife.bind in onCreate, so the source must already hold the inflated layout
   * from setContentView.
   */
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the description string names the field and method in that
    // message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click route are found and cast in one call, and they are not kept for
    // unbind.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The view variable is reused; its earlier value is already stored in viewTitleBack.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.etName = null;
    target.ivClear = null;
    target.tvSave = null;

    // Each listener captures target, so clearing them keeps the three views from holding the
    // finished activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
