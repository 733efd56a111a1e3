/*
 * Shows one oil card looked up by its number. initWindow reads the number from the launching
 * intent and shows it at once. Each onResume then requests the card's full record with that number
 * and fills all four fields from the reply. The number is read only once, in onCreate, so every
 * later reload asks for the same card.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.OilCardApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.QureyOilCardParamas;
import com.ralmelin.ralmelin.https.model.response.OilCardEntity;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One oil card, looked up by the "oil_card_no" extra: plate, card number, balance and bind time.
 */
public class MyOilCardDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_oilcard_no)
    TextView tvOilcardNo;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bind_time)
    TextView tvBindTime;

    private String oilCardNo;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_details);
        ButterKnife.bind(this);
        initWindow();
    }

    public void initWindow() {
        titleContext.setText("油卡详情");
        // The extra is read before the first load and never changes afterwards; if the screen is
        // started without it, oilCardNo is null and the card-number field starts empty.
        oilCardNo = getIntent().getStringExtra("oil_card_no");
        // Shown straight away so the number is visible while the request is still running.
        tvOilcardNo.setText(oilCardNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the balance is current after a recharge.
        loadOilCard();
    }

    private void loadOilCard() {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // The request carries the number from the intent as it is; nothing here checks that it is
        // present or valid.
        disposable = RxService.createApi(OilCardApi.class).getOilCardInfo(new QureyOilCardParamas(oilCardNo))
                .compose(RxHelper.<OilCardEntity>handleResult())
                .subscribe(new Consumer<OilCardEntity>() {
                    @Override
                    public void accept(OilCardEntity oilCard) {
                        CustomProgress.dialog.hide();
                        tvCarNo.setText(oilCard.getCarNo());
                        // Replaced with the server's value, so the field shows the number the
                        // server actually returned.
                        tvOilcardNo.setText(oilCard.getOilCardNo());
                        tvBalance.setText(oilCard.getBalance());
                        tvBindTime.setText(oilCard.getCreateTime());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Failures that are not ApiException are silent and leave the fields as
                        // they were before the reload.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(MyOilCardDetailsActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the most recent request stops its consumers from touching the views after
        // destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
