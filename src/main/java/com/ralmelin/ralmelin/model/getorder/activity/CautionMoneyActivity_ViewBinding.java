/*
 * Connects CautionMoneyActivity's view fields and its click handler to the views inside a given
 * root view. The constructor fills each field by id and puts a debouncing listener on the five
 * clickable views, all routed to onViewClicked. It keeps those five views so unbind can remove
 * their listeners. unbind clears every field and may run only once per binding.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CautionMoneyActivity_ViewBinding implements Unbinder {
    /**
     * This field is set to null by unbind, and that null is what marks the binding as already
     * cleared.
     */
    private CautionMoneyActivity target;

    /**
     * The clickable views are kept here because unbind must reach them after the activity's own
     * fields have been cleared.
     */
    private View titleBackView;
    private View rlWeixinView;
    private View rlAlipayView;
    private View rlYueView;
    private View tvNextView;

    public CautionMoneyActivity_ViewBinding(CautionMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is not in source, so each
        // bound id must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // ButterKnife's DebouncingOnClickListener drops a further click that arrives while a
        // previous one is still being handled, so a double tap on a pay option or on next produces
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without a click handler are found and cast to their field type in a single call.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.ivChoose1 = Utils.findRequiredViewAsType(source, R.id.iv_choose1, "field 'ivChoose1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
        target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        rlWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.ivChoose2 = Utils.findRequiredViewAsType(source, R.id.iv_choose2, "field 'ivChoose2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        rlAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.ivChoose3 = Utils.findRequiredViewAsType(source, R.id.iv_choose3, "field 'ivChoose3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_yue, "field 'rlYue' and method 'onViewClicked'");
        target.rlYue = Utils.castView(view, R.id.rl_yue, "field 'rlYue'", RelativeLayout.class);
        rlYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The next button is bound like the option rows, because onViewClicked's payType dispatch
        // also handles its click.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // bondMoney must be bound before the activity's initWindow runs, because that method
        // writes the formatted bond amount into it.
        target.bondMoney = Utils.findRequiredViewAsType(source, R.id.bond_money, "field 'bondMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        CautionMoneyActivity target = this.target;
        // A second call to unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views. Any use of these
        // fields after unbind would hit null.
        target.titleBack = null;
        target.titleContext = null;
        target.iv1 = null;
        target.ivChoose1 = null;
        target.rlWeixin = null;
        target.iv2 = null;
        target.ivChoose2 = null;
        target.rlAlipay = null;
        target.iv3 = null;
        target.ivChoose3 = null;
        target.rlYue = null;
        target.tvNext = null;
        target.bondMoney = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, and then the stored view is released.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rlWeixinView.setOnClickListener(null);
        rlWeixinView = null;
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
        rlYueView.setOnClickListener(null);
        rlYueView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
