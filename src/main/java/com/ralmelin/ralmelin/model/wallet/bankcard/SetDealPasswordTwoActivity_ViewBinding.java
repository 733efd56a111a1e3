/*
 * Binds SetDealPasswordTwoActivity's views to its fields and routes clicks on the title back area
 * to onViewClicked. unbind may run only once; it nulls the fields and detaches the listener.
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

public class SetDealPasswordTwoActivity_ViewBinding implements Unbinder {
    private SetDealPasswordTwoActivity target;

    /**
     * Kept apart from target.titleBack so unbind can still reach the view after that field is
     * nulled.
     */
    private View titleBackView;

    /**
     * target is captured by the back listener, so it stays reachable until unbind removes the
     * listener.
     */
    public SetDealPasswordTwoActivity_ViewBinding(final SetDealPasswordTwoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if title_back is absent; the string names the field and method for the error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // Debounced: a click that arrives before the previous one has been handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tvFirsttip1 = Utils.findRequiredViewAsType(source, R.id.tv_firsttip1, "field 'tvFirsttip1'", TextView.class);
        target.tvSecondtip1 = Utils.findRequiredViewAsType(source, R.id.tv_secondtip1, "field 'tvSecondtip1'", TextView.class);
        // The cast fails unless et_password1 is a PayPwdEditText, the type whose finish callback
        // drives the second entry.
        target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", PayPwdEditText.class);
        target.rlSecondinput = Utils.findRequiredViewAsType(source, R.id.rl_secondinput, "field 'rlSecondinput'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SetDealPasswordTwoActivity target = this.target;
        // A repeated call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvFirsttip1 = null;
        target.tvSecondtip1 = null;
        target.etPassword1 = null;
        target.rlSecondinput = null;

        // Detaching the listener releases its hold on the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
