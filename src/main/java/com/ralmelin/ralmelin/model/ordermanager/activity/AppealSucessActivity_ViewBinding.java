/*
 * Binds and clears the three views of the appeal-success screen. The constructor fills titleBack,
 * tvNext and titleContext from the source view by id, and unbind nulls them. A second unbind
 * throws because the first call clears target.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AppealSucessActivity_ViewBinding implements Unbinder {
  private AppealSucessActivity target;

  public AppealSucessActivity_ViewBinding(AppealSucessActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
  }

  @Override
  public void unbind() {
    AppealSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the bindings as released for the guard above.
    this.target = null;

    target.titleBack = null;
    target.tvNext = null;
    target.titleContext = null;
  }
}
