/*
 * Connects a CarOwnerCancelActivity to its layout: the constructor finds each of its four views by
 * id in source and stores it in the matching field, and unbind clears those fields again.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CarOwnerCancelActivity_ViewBinding implements Unbinder {
  private CarOwnerCancelActivity target;

  public CarOwnerCancelActivity_ViewBinding(CarOwnerCancelActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field given in the quoted text, if the id is absent from
    // source or the view has another type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.lookDetail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'lookDetail'", TextView.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
  }

  @Override
  public void unbind() {
    CarOwnerCancelActivity target = this.target;
    // unbind works once: target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvNext = null;
    target.lookDetail = null;
    target.titleContext = null;
  }
}
