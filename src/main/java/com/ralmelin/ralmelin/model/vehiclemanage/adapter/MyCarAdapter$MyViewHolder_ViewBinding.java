/*
 * Connects the ten view fields of a MyCarAdapter.MyViewHolder to the views with matching ids under
 * a root view, and clears them again on unbind. The constructor looks up each id and casts the
 * view to the field's widget type. unbind sets every field and the target to null, so it works
 * only once per binding.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class MyCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCarAdapter.MyViewHolder target;

  /**
   * Each findRequiredViewAsType call throws an exception naming the field if the id is absent or
   * the view has another type, so the item layout must hold all ten ids.
   */
  public MyCarAdapter$MyViewHolder_ViewBinding(MyCarAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvPlateno = Utils.findRequiredViewAsType(source, R.id.tv_plateno, "field 'tvPlateno'", TextView.class);
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivCarimage = Utils.findRequiredViewAsType(source, R.id.iv_carimage, "field 'ivCarimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlDriver = Utils.findRequiredViewAsType(source, R.id.rl_driver, "field 'rlDriver'", RelativeLayout.class);
    target.tvAdddriver = Utils.findRequiredViewAsType(source, R.id.tv_adddriver, "field 'tvAdddriver'", TextView.class);
    target.rlAdddriver = Utils.findRequiredViewAsType(source, R.id.rl_adddriver, "field 'rlAdddriver'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPlateno = null;
    target.rlSet = null;
    target.ivStatus = null;
    target.ivCarimage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlDriver = null;
    target.tvAdddriver = null;
    target.rlAdddriver = null;
    target.tvEdit = null;

    this.target = null;
  }
}
