/*
 * Shows the user's bank card, or a no-card panel, and opens the add-card, card-detail and wallet
 * screens. On every resume, loadUserInfo takes the user cached by the application. If none is
 * cached, it fetches the user by the phone number saved in preferences, binds the card on success
 * and shows a toast on failure. bindBankCard shows the card row only when a card number exists.
 * The request's Disposable is kept so onDestroy can cancel it. Back, from the key or the title
 * button, opens WallteNewActivity and finishes this screen.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.wallet.MyBankCardDetailsActivity;
import com.ralmelin.ralmelin.model.wallet.WallteNewActivity;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class MyBankCardNewActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_bankcard)
    ImageView ivBankcard;
    @BindView(R.id.item_mybankcardname_tv)
    TextView itemMybankcardnameTv;
    @BindView(R.id.item_mybankcardtype_tv)
    TextView itemMybankcardtypeTv;
    @BindView(R.id.item_mybankcardnumber_tv)
    TextView itemMybankcardnumberTv;
    @BindView(R.id.item_mybankcard_rl)
    RelativeLayout itemMybankcardRl;
    @BindView(R.id.item_mybankcardnumber_tv2)
    TextView itemMybankcardnumberTv2;
    @BindView(R.id.no_bank_card)
    RelativeLayout noBankCard;
    /**
     * Holds the latest user request. Each resume that fetches replaces it, and onDestroy disposes
     * whichever one is current.
     */
    private Disposable disposable;
    /**
     * The application's cached user, or null. A fetched user goes straight to bindBankCard and is
     * not stored here.
     */
    private UserInfo userInfo;

    public void initWindow() {
        titleContext.setText("我的银行卡");
    }

    /**
     * super.onBackPressed already finishes this activity. The wallet screen is then started
     * explicitly, and finish is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, WallteNewActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybankcard);
        // Views must be bound before initWindow writes the title text.
        ButterKnife.bind(this);
        initWindow();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * With an empty card number nothing is changed, so the layout's default visibilities decide
     * what shows.
     */
    private void bindBankCard(UserInfo info) {

        String bankCard = info.getBankcardNo();
        if (!TextUtils.isEmpty(bankCard)) {
            itemMybankcardRl.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            // Shows the last four characters, which needs a card number at least four characters
            // long; a shorter one throws.
            itemMybankcardnumberTv2.setText(bankCard.substring(bankCard.length() - 4));
            itemMybankcardnameTv.setText(info.getBankcardAccountbank());
            itemMybankcardtypeTv.setText(info.getBankcardType());
            noBankCard.setVisibility(View.GONE);
            // The logo is loaded only when a logo string is present; otherwise the image view
            // keeps what it already shows.
            if (!TextUtils.isEmpty(info.getLogo())) {

                Glide.with(this).load(info.getLogo()).into(ivBankcard);
            }
        }
    }

    /**
     * One handler serves three views. intent stays null only on paths that return before
     * startActivity.
     */
    @OnClick({R.id.title_back, R.id.tv_add, R.id.item_mybankcard_rl})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.item_mybankcard_rl:
                intent = new Intent(this, MyBankCardDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bankId", "12135");
                bundle.putString("bankName", "招商银行");
                bundle.putString("bankCode", "");
                bundle.putString("bankCard", "6200000000000000000");
                bundle.putString("bankAddress", "测试地址");
                intent.putExtras(bundle);
                break;
            // Does the same as the back key, without calling super.onBackPressed.
            case R.id.title_back:
                startActivity(new Intent(this, WallteNewActivity.class));
                finish();
                return;

            case R.id.tv_add:
                intent = new Intent(this, NewBankCardActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Reloading on every resume means a card added on another screen shows once this screen comes
     * back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();

        // With no cached user and no saved phone, no request is made and the screen keeps its
        // defaults.
        if (userInfo == null) {
            String phone = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(phone)) {
                // The response passes through RxHelper.handleResult before the subscribers receive
                // a UserInfo. The Disposable is kept so onDestroy can cancel it.
                disposable = RxService.createApi(UserApi.class).findUser(new PhoneParamas(phone))
                        .compose(RxHelper.<UserInfo>handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) {
                                bindBankCard(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                ToastUtil.showShortCenter(MyBankCardNewActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            bindBankCard(userInfo);
        }
    }

}
