/*
 * Lets the user bind an oil card number to one of their cars. onCreate loads the user's car list,
 * and when the list arrives a handler message builds the car picker. Tapping the plate field then
 * shows either that picker or, with no cars, a prompt to add one. fillCar stores the chosen car's
 * plate and ids, the bind button enables once both fields hold text, and tapping it shows a
 * confirmation naming the card's last digits. Confirming sends the card number with the stored car
 * details; on success the result screen is started with the number and this one closes.
 */
package com.ralmelin.ralmelin.model.oilcard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.SelectCarPopup;
import com.ralmelin.ralmelin.https.api.OilCardApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AddOilCardParamas;
import com.ralmelin.ralmelin.https.model.request.IdParamas;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.AddCarActivity;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BindingOilCardActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_oilcard)
    EditText etOilcard;
    @BindView(R.id.et_plantnumber)
    EditText etPlantnumber;
    @BindView(R.id.bindingcard)
    Button bindingcard;
    @BindView(R.id.rl_plant)
    RelativeLayout rlPlant;

    /**
     * True when the latest edit to the card field inserted exactly one character. The formatter
     * adds spaces only then, so deletions and pastes are left alone.
     */
    private boolean inputForward;
    private SelectCarPopup carSelectPopup;
    private CommunalPopupWindow addCarDialog;
    private CommunalPopupWindow successDialog;
    private View popupAnchor;
    /**
     * Null until the first car list load succeeds; tapping the plate field treats null like an
     * empty list.
     */
    private List<CarEntity> carList;
    /**
     * These four stay empty until fillCar runs and are sent as they are with the add request.
     */
    private String carOwnerId;
    private String carOwnerMobile;
    private String carId;
    private String licensePlate;
    private ConfirmPopup confirmDialog;
    /**
     * Holds whichever request was started last, for disposal in onDestroy.
     */
    private Disposable disposable;
    /**
     * Set when AddCarActivity is opened from the add-car prompt, so the car list is loaded
     * again when this screen comes back.
     */
    private boolean reloadCars;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingoilcard);
        ButterKnife.bind(this);

        initWindow();
        loadCars();
        // The button starts disabled and is re-evaluated on every change to either field.
        enableWhenFilled(bindingcard, etOilcard, etPlantnumber);
        etOilcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted: one for a typed key, zero for a
                // deletion, and more for a paste or a whole-text replacement.
                if (count == 1) {
                    inputForward = true;
                } else {
                    inputForward = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Insert a space after every group of four digits while typing forward
                if (!inputForward || etOilcard == null) return;
                String str = s.toString();
                // Skips text that already ends in a space, such as a typed space, so no second
                // separator is added.
                if (str.endsWith(" ")) return;
                int length = s.length();
                // The lengths count each group of four digits plus the spaces already added.
                // Typing the fourth digit gives length 4 and becomes "1234 ", the eighth gives
                // "1234 5678" at length 9 and becomes "1234 5678 ", and the twelfth reaches 14; no
                // space follows a fourth group.
                if (length == 4 || length == 9 || length == 14) {
                    str += " ";
                    // setText reports the whole text as inserted, so count exceeds one,
                    // inputForward turns false and this watcher does not act on its own change.
                    etOilcard.setText(str);
                    // Places the cursor after the added space so typing continues at the end.
                    etOilcard.setSelection(str.length());
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also runs after other stops, so the flag limits the reload to returns from the
        // add-car screen. It is cleared first so the list loads once.
        if (reloadCars) {
            reloadCars = false;
            loadCars();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending callback from touching views or popups after the screen is
        // gone.
        if (disposable != null) disposable.dispose();
    }

    /**
     * Gives each field a watcher that rechecks all the fields, so editing either one updates the
     * button. With exactly two fields, the button is enabled and takes the bg_grey_new background
     * when the first has at least one character and the second at least two. For example, card "1"
     * with plate "AB" enables it, and plate "A" disables it. With any other number of fields the
     * switch has no case and the button stays disabled.
     */
    private void enableWhenFilled(final Button button, final EditText... editTexts) {
        button.setEnabled(false);
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    switch (editTexts.length) {
                        case 2:
                            if (editTexts[0].getText().length() > 0 && editTexts[1].getText().length() > 1) {
                                button.setEnabled(true);
                                button.setBackground(getResources().getDrawable(R.drawable.bg_grey_new));
                            } else {
                                button.setBackground(getResources().getDrawable(R.drawable.button_bg_bg_bg));
                                button.setEnabled(false);
                            }
                            break;
                    }
                }
            });
        }
    }


    private void initWindow() {
        titleContext.setText("添加加油卡");
        // popupAnchor is a separate inflation of the layout, used only as the view passed to
        // showAtLocation for every popup, each shown centred.
        popupAnchor = LayoutInflater.from(this).inflate(R.layout.activity_bindingoilcard, null);

        successDialog = new CommunalPopupWindow(this, successClickListener, 26);
        addCarDialog = new CommunalPopupWindow(this, addCarClickListener, 28);
    }

    @Override
    public void hideKeyboard() {
        // The soft keyboard is hidden through the window token of the focused view; with nothing
        // focused, nothing is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.et_plantnumber, R.id.bindingcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.et_plantnumber:
                hideKeyboard();
                // With no cars loaded, the add-car prompt is shown instead of the picker built by
                // the handler.
                if (carList == null || carList.size() == 0) {
                    addCarDialog.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
                } else {
                    carSelectPopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.bindingcard:
                hideKeyboard();
                showBindConfirm();
                break;
        }
    }

    private View.OnClickListener addCarClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                // There is no break, so after starting AddCarActivity the confirm click falls
                // through and also dismisses the prompt.
                case R.id.button_confirm:
                    reloadCars = true;
                    startActivity(new Intent(BindingOilCardActivity.this, AddCarActivity.class));
                case R.id.button_cancel:
                    addCarDialog.dismiss();
            }
        }
    };

    /**
     * 选择车牌弹出框点击事件
     */
    private View.OnClickListener closePopupListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.selectcarpopupwindow_close_btn:
                    carSelectPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * 添加加油卡成功弹出框点击事件
     */
    private View.OnClickListener successClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    // Only the confirm button is handled; it closes the dialog and then this
                    // screen.
                    successDialog.dismiss();
                    finish();
            }
        }

    };

    /**
     * 绑定加油卡选择弹出框
     */
    private View.OnClickListener confirmBindListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    // Falls through to the cancel case, so the confirmation closes once the
                    // request is started.
                    bindOilCard();
                case R.id.button_cancel:
                    confirmDialog.dismiss();
            }
        }
    };

    private void showBindConfirm() {
        // Spaces from the formatter are removed before the number is used. The tail shown is the
        // last four characters, or all of them when there are fewer: "1234 5678 9012" becomes
        // "123456789012" and shows "9012".
        final String oilCardNo = etOilcard.getText().toString().replace(" ", "");
        confirmDialog = new ConfirmPopup("确认绑定",
                "您确认要绑定尾号为" + oilCardNo.substring(Math.max(0, oilCardNo.length() - 4)) + "的加油卡?",
                this,
                confirmBindListener, null, null, 0);
        confirmDialog.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 添加加油卡
     */
    private void bindOilCard() {
        final String oilCardNo = etOilcard.getText().toString().replace(" ", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(OilCardApi.class)
                .addOilCard(new AddOilCardParamas(carOwnerId, carOwnerMobile, carId, licensePlate, oilCardNo))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) {
                                   CustomProgress.dialog.hide();
                                   Intent intent = new Intent(BindingOilCardActivity.this, BindOilCardSucessAcitvity.class);
                                   // The key must match what BindOilCardSucessAcitvity reads; it
                                   // carries the number without spaces.
                                   intent.putExtra("oil_card_no", oilCardNo);
                                   startActivity(intent);
                                   finish();
                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                                // Only an ApiException shows a toast, with its code; any other
                                // error just hides the progress.
                                if (throwable instanceof ApiException) {
                                    ToastUtil.showShortCenter(BindingOilCardActivity.this, ((ApiException) throwable).getCode());
                                }
                            }
                        });


    }

    private void loadCars() {
        // The user id comes from stored preferences, with an empty string when none is stored.
        String cid = (String) SPUtils.get(this, "user_id", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(OilCardApi.class)
                .getCarList(new IdParamas(cid))
                .compose(RxHelper.<List<CarEntity>>handleResult())
                .subscribe(
                        new Consumer<List<CarEntity>>() {
                            @Override
                            public void accept(List<CarEntity> carEntities) {
                                CustomProgress.dialog.hide();
                                carList = carEntities;
                                // what 2 is the case handleMessage acts on. The list rides along
                                // as obj, but the handler reads the carList field set just above.
                                Message msg = handler.obtainMessage(2, carList);
                                msg.sendToTarget();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                            }
                        });
    }

    /**
     * Created during field initialisation, so it uses the looper of the main thread, where the
     * activity is constructed.
     */
    private Handler handler = new WeakHandler(this);

    private class WeakHandler extends Handler {

        private WeakReference<Context> contextRef;

        public WeakHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Each successful load replaces the picker with a new one built from the
                    // latest carList.
                    carSelectPopup = new SelectCarPopup(BindingOilCardActivity.this, closePopupListener, 5, carList);
                    break;
            }
        }
    }

    /**
     * Setting the plate text also fires the field's watchers, which can enable the bind button.
     * The ids stored here are what bindOilCard sends.
     */
    public void fillCar(CarEntity carEntity) {
        etPlantnumber.setText(carEntity.getLicensePlate());
        carOwnerId = carEntity.getCarOwnerId();
        carOwnerMobile = carEntity.getCarOwnerMobile();
        carId = carEntity.getId();
        licensePlate = carEntity.getLicensePlate();
    }
}
