/*
 * Binds the views of NewBankCardActivity's layout to its fields and wires five clickable views to
 * its onAction method. The constructor looks up each view by id in the given root, casts it to the
 * field's type and stores it on the activity. For the clickable views it also keeps the view in a
 * field of its own and attaches a debounced listener. unbind undoes both steps: it nulls every
 * view field on the activity and removes the listeners from the kept views. The constructor needs
 * the layout already inflated, and unbind may run only once.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.EditTextWithClear;

/**
 * Implements Unbinder so the caller can release all of the activity's view references through one
 * unbind call.
 */
public class NewBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NewBankCardActivity target;

    /**
     * The five click targets are kept here, apart from the activity's fields, because unbind nulls
     * those fields first and still needs these views to remove the listeners.
     */
    private View titleBackView;
    private View newbankcardBtView;
    private View newbankcardPhonesmsTv2View;
    private View newbankcardAgreementTvView;
    private View newbankcardBt1View;

    /**
     * target is final because the anonymous listeners capture it and forward each click to it;
     * source is the root view searched for every id.
     */
    public NewBankCardActivity_ViewBinding(final NewBankCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the string names the field and
        // method so the error message points at the binding that failed.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onAction'");
        // castView checks that the found view is a RelativeLayout and throws with the field
        // description otherwise.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        // Views without a click binding are looked up and cast in one step and are not kept by
        // this class.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.newbankcardBankcardIv = Utils.findRequiredViewAsType(source, R.id.newbankcard_bankcard_iv, "field 'newbankcardBankcardIv'", ImageView.class);
        target.newbankcardIdcardTv = Utils.findRequiredViewAsType(source, R.id.newbankcard_idcard_tv, "field 'newbankcardIdcardTv'", TextView.class);
        target.newbankcardBankcardTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_bankcard_tv1, "field 'newbankcardBankcardTv1'", TextView.class);
        target.newbankcardBankcardTv = Utils.findRequiredViewAsType(source, R.id.newbankcard_bankcard_tv, "field 'newbankcardBankcardTv'", EditTextWithClear.class);
        target.newbankcardAgreementTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_agreement_tv1, "field 'newbankcardAgreementTv1'", TextView.class);
        // All five listeners call the same onAction, so the activity has to tell the clicks apart
        // by the view it is given.
        view = Utils.findRequiredView(source, R.id.newbankcard_bt, "field 'newbankcardBt' and method 'onAction'");
        target.newbankcardBt = Utils.castView(view, R.id.newbankcard_bt, "field 'newbankcardBt'", Button.class);
        newbankcardBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        target.newbankcardBankcardLl = Utils.findRequiredViewAsType(source, R.id.newbankcard_bankcard_ll, "field 'newbankcardBankcardLl'", LinearLayout.class);
        target.newbankcardNameTv = Utils.findRequiredViewAsType(source, R.id.newbankcard_name_tv, "field 'newbankcardNameTv'", TextView.class);
        target.newbankcardNameTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_name_tv1, "field 'newbankcardNameTv1'", TextView.class);
        target.newbankcardNameTv2 = Utils.findRequiredViewAsType(source, R.id.newbankcard_name_tv2, "field 'newbankcardNameTv2'", EditTextWithClear.class);
        target.newbankcardIdcardTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_idcard_tv1, "field 'newbankcardIdcardTv1'", TextView.class);
        target.newbankcardIdcard = Utils.findRequiredViewAsType(source, R.id.newbankcard_idcard, "field 'newbankcardIdcard'", EditTextWithClear.class);
        target.newbankcardPhoneTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_phone_tv1, "field 'newbankcardPhoneTv1'", TextView.class);
        target.newbankcardPhoneTv = Utils.findRequiredViewAsType(source, R.id.newbankcard_phone_tv, "field 'newbankcardPhoneTv'", EditTextWithClear.class);
        target.newbankcardPhonesmsTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_phonesms_tv1, "field 'newbankcardPhonesmsTv1'", TextView.class);
        // This input is bound as a plain EditText while the other input fields use
        // EditTextWithClear; the type in the layout must match or the cast fails.
        target.newbankcardPhonesmsTv = Utils.findRequiredViewAsType(source, R.id.newbankcard_phonesms_tv, "field 'newbankcardPhonesmsTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.newbankcard_phonesms_tv2, "field 'newbankcardPhonesmsTv2' and method 'onAction'");
        target.newbankcardPhonesmsTv2 = Utils.castView(view, R.id.newbankcard_phonesms_tv2, "field 'newbankcardPhonesmsTv2'", TextView.class);
        newbankcardPhonesmsTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        target.newbankcardAgreementTv2 = Utils.findRequiredViewAsType(source, R.id.newbankcard_agreement_tv2, "field 'newbankcardAgreementTv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.newbankcard_agreement_tv, "field 'newbankcardAgreementTv' and method 'onAction'");
        target.newbankcardAgreementTv = Utils.castView(view, R.id.newbankcard_agreement_tv, "field 'newbankcardAgreementTv'", TextView.class);
        newbankcardAgreementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.newbankcard_bt1, "field 'newbankcardBt1' and method 'onAction'");
        target.newbankcardBt1 = Utils.castView(view, R.id.newbankcard_bt1, "field 'newbankcardBt1'", Button.class);
        newbankcardBt1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        target.newbankcardPhoneLl = Utils.findRequiredViewAsType(source, R.id.newbankcard_phone_ll, "field 'newbankcardPhoneLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewBankCardActivity target = this.target;
        // A second call finds target already null and throws here instead of running on the
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first and the local copy is used for the rest of the method.
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.newbankcardBankcardIv = null;
        target.newbankcardIdcardTv = null;
        target.newbankcardBankcardTv1 = null;
        target.newbankcardBankcardTv = null;
        target.newbankcardAgreementTv1 = null;
        target.newbankcardBt = null;
        target.newbankcardBankcardLl = null;
        target.newbankcardNameTv = null;
        target.newbankcardNameTv1 = null;
        target.newbankcardNameTv2 = null;
        target.newbankcardIdcardTv1 = null;
        target.newbankcardIdcard = null;
        target.newbankcardPhoneTv1 = null;
        target.newbankcardPhoneTv = null;
        target.newbankcardPhonesmsTv1 = null;
        target.newbankcardPhonesmsTv = null;
        target.newbankcardPhonesmsTv2 = null;
        target.newbankcardAgreementTv2 = null;
        target.newbankcardAgreementTv = null;
        target.newbankcardBt1 = null;
        target.newbankcardPhoneLl = null;

        // Removing each listener drops the anonymous object that captured target, so these views
        // no longer keep a path back to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        newbankcardBtView.setOnClickListener(null);
        newbankcardBtView = null;
        newbankcardPhonesmsTv2View.setOnClickListener(null);
        newbankcardPhonesmsTv2View = null;
        newbankcardAgreementTvView.setOnClickListener(null);
        newbankcardAgreementTvView = null;
        newbankcardBt1View.setOnClickListener(null);
        newbankcardBt1View = null;
    }
}
