/*
 * Connects AttestationDetailsActivity to its layout for ButterKnife. The constructor looks up
 * every required view by id, checks its type and assigns it to the matching activity field, and
 * unbind clears them all. Only title_back gets a click handler here, forwarding to onViewClicked.
 * tv_next is bound only as a field and gets its listener from the activity's initWindow.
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

public class AttestationDetailsActivity_ViewBinding implements Unbinder {
    private AttestationDetailsActivity target;

    /**
     * The one clickable view is kept so unbind can remove its listener once the activity fields
     * are nulled.
     */
    private View titleBackView;

    public AttestationDetailsActivity_ViewBinding(final AttestationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType fail with the given field description when
        // an id is missing from the layout or the view has another type. Each field must therefore
        // exist in activity_attestationdetails with the declared class.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener drops clicks that arrive right after one is handled, so a quick
        // double tap on back is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
        target.tvBankno = Utils.findRequiredViewAsType(source, R.id.tv_bankno, "field 'tvBankno'", TextView.class);
        target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        target.tvLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_legalperson, "field 'tvLegalperson'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLegalpersonidcard = Utils.findRequiredViewAsType(source, R.id.tv_legalpersonidcard, "field 'tvLegalpersonidcard'", TextView.class);
        target.rlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
        target.ivBusinesslicence = Utils.findRequiredViewAsType(source, R.id.iv_businesslicence, "field 'ivBusinesslicence'", ImageView.class);
        target.tvBusinesslicenced = Utils.findRequiredViewAsType(source, R.id.tv_businesslicenced, "field 'tvBusinesslicenced'", TextView.class);
        target.ivPermit = Utils.findRequiredViewAsType(source, R.id.iv_permit, "field 'ivPermit'", ImageView.class);
        target.tvPermit = Utils.findRequiredViewAsType(source, R.id.tv_permit, "field 'tvPermit'", TextView.class);
        target.ivLegalperson = Utils.findRequiredViewAsType(source, R.id.iv_legalperson, "field 'ivLegalperson'", ImageView.class);
        target.tvLegalperson1 = Utils.findRequiredViewAsType(source, R.id.tv_legalperson1, "field 'tvLegalperson1'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        AttestationDetailsActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is nulled so the activity no longer holds the views after unbinding.
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvCompanyname = null;
        target.tvCredit = null;
        target.tvBankname = null;
        target.tvBankno = null;
        target.rlCompany = null;
        target.tvLegalperson = null;
        target.tvPhone = null;
        target.tvLegalpersonidcard = null;
        target.rlPersonal = null;
        target.ivBusinesslicence = null;
        target.tvBusinesslicenced = null;
        target.ivPermit = null;
        target.tvPermit = null;
        target.ivLegalperson = null;
        target.tvLegalperson1 = null;
        target.tvNext = null;

        // Removing the listener drops the back button's reference to the anonymous class that
        // points at the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
