/*
 * Wires AttestationImageActivity to its layout. The constructor finds each required view in source
 * by id, casts it and assigns it to the activity's field. The five clickable views (back, the
 * three images and next) each get a debouncing listener that forwards to onViewClicked, and they
 * are also kept here so their listeners can be removed. unbind nulls every bound field and clears
 * those listeners; it can run once, and a second call throws.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AttestationImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private AttestationImageActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewBusinessLicence;

  private View viewPermit;

  private View viewLegalPerson;

  private View viewNext;

  public AttestationImageActivity_ViewBinding(final AttestationImageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity's
    // single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_businesslicence, "field 'ivBusinesslicence' and method 'onViewClicked'");
    target.ivBusinesslicence = Utils.castView(view, R.id.iv_businesslicence, "field 'ivBusinesslicence'", ImageView.class);
    viewBusinessLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBusinesslicenced = Utils.findRequiredViewAsType(source, R.id.tv_businesslicenced, "field 'tvBusinesslicenced'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_permit, "field 'ivPermit' and method 'onViewClicked'");
    target.ivPermit = Utils.castView(view, R.id.iv_permit, "field 'ivPermit'", ImageView.class);
    viewPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPermit = Utils.findRequiredViewAsType(source, R.id.tv_permit, "field 'tvPermit'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_legalperson, "field 'ivLegalperson' and method 'onViewClicked'");
    target.ivLegalperson = Utils.castView(view, R.id.iv_legalperson, "field 'ivLegalperson'", ImageView.class);
    viewLegalPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_legalperson, "field 'tvLegalperson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttestationImageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tv1 = null;
    target.ivBusinesslicence = null;
    target.tvBusinesslicenced = null;
    target.tv2 = null;
    target.ivPermit = null;
    target.tvPermit = null;
    target.tv3 = null;
    target.ivLegalperson = null;
    target.tvLegalperson = null;
    target.tvNext = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive it no longer reach it.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBusinessLicence.setOnClickListener(null);
    viewBusinessLicence = null;
    viewPermit.setOnClickListener(null);
    viewPermit = null;
    viewLegalPerson.setOnClickListener(null);
    viewLegalPerson = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
