/*
 * Connects a track row holder to its five views and later releases them. The constructor looks up
 * each view in the row by id and stores it in the matching holder field, and unbind nulls those
 * fields and drops the holder. unbind works once: a second call finds no holder and throws
 * IllegalStateException.
 */
package com.ralmelin.ralmelin.model.ordermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class TrackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrackAdapter.MyViewHolder target;

  public TrackAdapter$MyViewHolder_ViewBinding(TrackAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has another type.
    target.timeDay = Utils.findRequiredViewAsType(source, R.id.time_day, "field 'timeDay'", TextView.class);
    target.timeMinute = Utils.findRequiredViewAsType(source, R.id.time_minute, "field 'timeMinute'", TextView.class);
    target.statusNote = Utils.findRequiredViewAsType(source, R.id.status_note, "field 'statusNote'", TextView.class);
    target.statusDetail = Utils.findRequiredViewAsType(source, R.id.status_detail, "field 'statusDetail'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrackAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeDay = null;
    target.timeMinute = null;
    target.statusNote = null;
    target.statusDetail = null;
    target.circle = null;
  }
}
