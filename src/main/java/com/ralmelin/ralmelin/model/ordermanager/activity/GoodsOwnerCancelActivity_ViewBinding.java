/*
 * Fills the three view fields of a GoodsOwnerCancelActivity from its layout and clears them on
 * unbind; target is kept so unbind can reach it and refuse a second call.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class GoodsOwnerCancelActivity_ViewBinding implements Unbinder {
  private GoodsOwnerCancelActivity target;

  public GoodsOwnerCancelActivity_ViewBinding(GoodsOwnerCancelActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the requested type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsOwnerCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvNext = null;
    target.titleContext = null;
  }
}
