/*
 * Binds SetDealPasswordOneActivity's views to its fields and sends clicks on the title back area
 * to onViewClicked. The constructor looks up and casts each view from the inflated root. unbind
 * may run only once; it nulls those fields and removes the back listener.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.PayPwdEditText;

public class SetDealPasswordOneActivity_ViewBinding implements Unbinder {
    private SetDealPasswordOneActivity target;
    /**
     * Kept so unbind can still remove the listener after the activity's titleBack field has been
     * nulled.
     */
    private View titleBackView;

    public SetDealPasswordOneActivity_ViewBinding(SetDealPasswordOneActivity target, View source) {
        this.target = target;

        View view;
        // Throws if title_back is missing from source; the string names the field and method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debounced listener ignores a click that arrives before the previous one is handled,
        // so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tvFirsttip = Utils.findRequiredViewAsType(source, R.id.tv_firsttip, "field 'tvFirsttip'", TextView.class);
        target.tvThreetip = Utils.findRequiredViewAsType(source, R.id.tv_threetip, "field 'tvThreetip'", TextView.class);
        target.tvSecondtip = Utils.findRequiredViewAsType(source, R.id.tv_secondtip, "field 'tvSecondtip'", TextView.class);
        // The cast fails if et_password in the layout is not a PayPwdEditText, the type whose
        // finish callback drives the first entry.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PayPwdEditText.class);
        target.rlFirstinput = Utils.findRequiredViewAsType(source, R.id.rl_firstinput, "field 'rlFirstinput'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SetDealPasswordOneActivity target = this.target;
        // Throws on a second call, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvFirsttip = null;
        target.tvThreetip = null;
        target.tvSecondtip = null;
        target.etPassword = null;
        target.rlFirstinput = null;

        // Removing the listener drops the anonymous object that holds target.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
