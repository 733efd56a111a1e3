/*
 * Shows one wallet transaction passed in through the launching intent: amount, type label, time
 * and order number, with a fixed note and the money row hidden. onCreate sets the layout, binds
 * views through the generated binding, then calls initWindow, which reads the extra and fills the
 * views. The back view finishes the activity.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.model.response.WalletDetail;
import com.ralmelin.ralmelin.utils.CommonUtils;

public class DealDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.dealdetails_money_tv)
    TextView dealdetailsMoneyTv;
    @BindView(R.id.dealdetails_rl)
    RelativeLayout dealdetailsRl;
    @BindView(R.id.dealdetails_type_tv)
    TextView dealdetailsTypeTv;
    @BindView(R.id.dealdetails_time_tv)
    TextView dealdetailsTimeTv;
    @BindView(R.id.dealdetails_orderno_tv)
    TextView dealdetailsOrdernoTv;
    @BindView(R.id.dealdetails_surplusmoney_tv)
    TextView dealdetailsSurplusmoneyTv;
    @BindView(R.id.dealdetails_note_tv)
    TextView dealdetailsNoteTv;
    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;

    /**
     * The intent must carry a WalletDetail parcelable under the key "wallet_detail"; showDetail
     * dereferences it with no null check.
     */
    private void initWindow() {
        titleContext.setText("明细");
        WalletDetail wallet = getIntent().getParcelableExtra("wallet_detail");
        showDetail(wallet);
    }

    private void showDetail(WalletDetail detail) {
        // The amount shown is the detail's balance formatted by CommonUtils.formatMoney.
        dealdetailsMoneyTv.setText(CommonUtils.formatMoney(detail.getBalance()));
        // Maps the transaction type code string to a label resource, e.g. "2" shows cash_out and
        // "15" shows order_transport_money. A code not listed, such as "4", leaves the type text
        // as the layout set it. A null type throws NullPointerException, as a switch on a null
        // String does.
        switch (detail.getTransactionType()) {
            case "1":
                dealdetailsTypeTv.setText(getString(R.string.charge));
                break;
            case "3":
                dealdetailsTypeTv.setText(getString(R.string.bond_back));
                break;
            case "6":
                dealdetailsTypeTv.setText(getString(R.string.bond_pay));
                break;
            case "7":
                dealdetailsTypeTv.setText(getString(R.string.bond_freeze));
                break;
            case "2":
                dealdetailsTypeTv.setText(getString(R.string.cash_out));
                break;
            case "10":
                dealdetailsTypeTv.setText(getString(R.string.oil_card_recharge));
                break;
            case "13":
                dealdetailsTypeTv.setText(getString(R.string.order_compensation));
                break;
            case "14":
                dealdetailsTypeTv.setText(getString(R.string.order_bond_comensation));
                break;
            case "15":
                dealdetailsTypeTv.setText(getString(R.string.order_transport_money));
                break;
        }
        dealdetailsTimeTv.setText(detail.getCreateTime());
        dealdetailsOrdernoTv.setText(detail.getOrderNumber());

        // The money row is hidden whatever the detail contains.
        layoutMoney.setVisibility(View.GONE);

        // The note always shows the "none" resource string, not data from the detail.
        dealdetailsNoteTv.setText(getString(R.string.none));
    }

    /**
     * setContentView must come before ButterKnife.bind so the required views exist, and binding
     * must come before initWindow, which writes to the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_details);
        ButterKnife.bind(this);
        initWindow();

    }

    /**
     * Only the back view is wired to this method, so every call finishes the activity.
     */
    @OnClick(R.id.title_back)
    public void onAction(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
        }
    }
}
