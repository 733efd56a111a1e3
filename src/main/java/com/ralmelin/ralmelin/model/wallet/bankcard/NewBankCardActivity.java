/*
 * Runs a two-step flow for adding a bank card. The first step takes a card number, enables its
 * button once 15 to 19 digits are entered, and saves the digits in SPUtils under "bank_number".
 * The second step takes a phone number, an SMS code, a name and an ID card number. There, a code
 * must first be requested, which captures phoneNumber and starts a 60-second resend countdown.
 * Submitting then chains two requests, code verification and then card verification, and on
 * success opens SetDealPasswordOneActivity. Text watchers reformat the card and phone fields with
 * spaces, and each submit button is enabled only while its field lengths match.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.BankCardApi;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.https.model.request.ValidateCodeParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyBankCadrParamas;
import com.ralmelin.ralmelin.model.attestationperson.InputHelper;
import com.ralmelin.ralmelin.model.common.WebViewActivity;
import com.ralmelin.ralmelin.model.wallet.WallteNewActivity;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.EditTextWithClear;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 新增银行卡
 */
public class NewBankCardActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    /**
     * Card number input for step one; addBankCardSpacing groups its digits in fours, and
     * toggleButtonOnInput watches it to enable newbankcardBt.
     */
    @BindView(R.id.newbankcard_bankcard_tv)
    EditTextWithClear newbankcardBankcardTv;
    @BindView(R.id.newbankcard_bankcard_tv1)
    TextView newbankcardBankcardTv1;
    @BindView(R.id.newbankcard_agreement_tv)
    TextView newbankcardAgreementTv;
    @BindView(R.id.newbankcard_agreement_tv1)
    TextView newbankcardAgreementTv1;
    @BindView(R.id.newbankcard_agreement_tv2)
    TextView newbankcardAgreementTv2;
    @BindView(R.id.newbankcard_bankcard_iv)
    ImageView newbankcardBankcardIv;
    @BindView(R.id.newbankcard_bankcard_ll)
    LinearLayout newbankcardBankcardLl;
    @BindView(R.id.newbankcard_bt)
    Button newbankcardBt;
    /**
     * Phone input for step two; addPhoneSpacing formats it as 3-4-4, so a full 11-digit number is
     * 13 characters long.
     */
    @BindView(R.id.newbankcard_phone_tv)
    EditTextWithClear newbankcardPhoneTv;
    @BindView(R.id.newbankcard_phone_tv1)
    TextView newbankcardPhoneTv1;
    @BindView(R.id.newbankcard_phonesms_tv2)
    TextView newbankcardPhonesmsTv2;
    /**
     * SMS code input; the step-two button needs exactly 4 characters here.
     */
    @BindView(R.id.newbankcard_phonesms_tv)
    EditText newbankcardPhonesmsTv;
    @BindView(R.id.newbankcard_phonesms_tv1)
    TextView newbankcardPhonesmsTv1;
    @BindView(R.id.newbankcard_name_tv)
    TextView newbankcardNameTv;
    @BindView(R.id.newbankcard_name_tv2)
    EditTextWithClear newbankcardNameTv2;
    @BindView(R.id.newbankcard_name_tv1)
    TextView newbankcardNameTv1;
    @BindView(R.id.newbankcard_idcard_tv)
    TextView newbankcardIdcardTv;
    @BindView(R.id.newbankcard_idcard)
    EditTextWithClear newbankcardIdcard;
    @BindView(R.id.newbankcard_idcard_tv1)
    TextView newbankcardIdcardTv1;
    @BindView(R.id.newbankcard_bt1)
    Button newbankcardBt1;
    /**
     * Container for step two; onAction toggles it against newbankcardBankcardLl, and its
     * visibility decides what the back button does.
     */
    @BindView(R.id.newbankcard_phone_ll)
    LinearLayout newbankcardPhoneLl;
    private View contentView;
    private Timer countdownTimer;
    private CommunalPopupWindow walletDialog;
    /**
     * Confirm in walletDialog opens WallteNewActivity and then dismisses the dialog.
     */
    private View.OnClickListener walletListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 完成
                case R.id.button_confirm:
                    Intent intent = new Intent(NewBankCardActivity.this, WallteNewActivity.class);
                    startActivity(intent);
                    walletDialog.dismiss();
                    break;
            }
        }
    };
    private CommunalPopupWindow setPasswordDialog;
    /**
     * Cancel dismisses the dialog and closes this screen; confirm dismisses it and opens
     * SetDealPasswordOneActivity with no extras.
     */
    private View.OnClickListener passwordListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    setPasswordDialog.dismiss();
                    finish();
                    break;
                case R.id.button_confirm:
                    setPasswordDialog.dismiss();
                    Intent intent = new Intent(NewBankCardActivity.this, SetDealPasswordOneActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Phone number with spaces removed, captured only when a code is requested; verifySmsCode and
     * verifyBankCard send this value, not what the phone field shows now.
     */
    private String phoneNumber;

    /**
     * Kept so onDestroy can dispose the pending requests.
     */
    private Disposable verifyBankCardDisposable;
    private Disposable smsCodeDisposable;

    /**
     * Disables view, then adds one watcher per field that re-checks the fields after each edit.
     * Only a single-field call (count 1) is handled; other counts leave view disabled.
     */
    private void toggleButtonOnInput(final View view, final EditText... editTexts) {
        view.setEnabled(false);
        final int count = editTexts.length;
        for (final EditText editText : editTexts) {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    switch (count) {
                        case 1:
                            // Spaces from addBankCardSpacing are stripped before counting, so
                            // "6222 0000 0000 0000" counts as 16 digits.
                            int length = editTexts[0].getText().toString().replace(" ","").length();
                            // Accepts 15 to 19 digits and switches between the enabled and
                            // disabled backgrounds.
                            if (length > 14 && length < 20) {
                                view.setEnabled(true);
                                view.setBackground(getResources().getDrawable(R.drawable.bg_black));
                            } else {
                                view.setBackground(getResources().getDrawable(R.drawable.button_9da4b3));
                                view.setEnabled(false);
                            }
                            break;
                    }
                }
            };
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Requests an SMS code for the number. Both outcomes hide the progress dialog that onAction
     * opened before this call. Only an ApiException shows a toast, using its code as the text, and
     * this subscription is not stored for disposal.
     */
    private void sendSmsCode(String phoneNumber) {
        RxService.createApi(LoginApi2.class)
                .sendSms(new SMSInterface(phoneNumber, "5"))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException)
                            ToastUtil.showShortCenter(NewBankCardActivity.this, ((ApiException) throwable).getCode());
                    }
                });
    }


    /**
     * Same scheme as toggleButtonOnInput, but handles only the four-field call. Each of the four
     * fields gets a watcher, so any edit re-runs the check.
     */
    private void toggleButtonOnFormInput(final View view, final EditText... editTexts) {
        view.setEnabled(false);
        final int count = editTexts.length;
        for (final EditText editText : editTexts) {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    switch (count) {
                        case 4:
                            // Only the phone and SMS code are checked: the phone text must be 13
                            // characters (11 digits plus the two spaces addPhoneSpacing inserts at
                            // indexes 3 and 8) and the code must be 4 characters. The name and ID
                            // card fields only trigger the re-check.
                            if (editTexts[0].getText().length() == 13
                                    && editTexts[1].getText().length() == 4) {
                                view.setEnabled(true);
                                view.setBackground(getResources().getDrawable(R.drawable.bg_black));
                            } else {
                                view.setBackground(getResources().getDrawable(R.drawable.button_9da4b3));
                                view.setEnabled(false);
                            }
                            break;
                    }
                }
            };
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void initViews() {
        titleContext.setText("填写银行卡卡号");
        // Watchers are added before the spacing watchers, so on each edit the button check runs
        // first, and it runs again when the formatter calls setText.
        toggleButtonOnInput(newbankcardBt, newbankcardBankcardTv);
        toggleButtonOnFormInput(newbankcardBt1, newbankcardPhoneTv, newbankcardPhonesmsTv, newbankcardNameTv2, newbankcardIdcard);
        watchIdCard();
        addBankCardSpacing(newbankcardBankcardTv);
        addPhoneSpacing(newbankcardPhoneTv);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_new_bank_card, null);
        // Two popup dialogs, each routed to its own click listener; the numeric argument is passed
        // through to CommunalPopupWindow.
        setPasswordDialog = new CommunalPopupWindow(this, passwordListener, 16);
        walletDialog = new CommunalPopupWindow(this, walletListener, 39);
        initData();
    }

    /**
     * True when the last onTextChanged on the ID card field inserted exactly one character.
     */
    private boolean idCardEdited;

    private void watchIdCard() {
        newbankcardIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character inserts (normal typing) trigger spacing. Deletions (count
                // 0) and pastes skip it, so backspacing over a space is not undone.
                if (count == 1) {
                    idCardEdited = true;
                } else {
                    idCardEdited = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null check guards against the bound view being gone when the callback fires.
                if (idCardEdited && newbankcardIdcard != null) {
                    InputHelper.insertIdCardSpace(s.toString(), newbankcardIdcard);
                }
            }
        });
    }

    private void initData() {
    }

    /**
     * 验证验证码
     */
    private void verifySmsCode() {
        // Despite its name, this local holds the SMS code typed by the user; the phone number sent
        // is the phoneNumber field.
        String phone = newbankcardPhonesmsTv.getText().toString();
        CustomProgress.show(NewBankCardActivity.this, "数据请求中...", true, null, R.mipmap.icon_complete);
        // On success this chains straight into verifyBankCard, so card verification never runs
        // with an unverified code. Failures hide the progress dialog, and only an ApiException
        // shows a toast.
        smsCodeDisposable = RxService.createApi(LoginApi2.class)
                .verifyCode(new ValidateCodeParamas(phoneNumber, phone, "0"))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                        verifyBankCard();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException)
                            ToastUtil.showShortCenter(NewBankCardActivity.this, ((ApiException) throwable).getCode());

                    }
                });
    }

    /**
     * Collects the captured phone, the ID card without spaces, the name as typed and the card
     * number saved in step one, then verifies them. On success it forwards all four to
     * SetDealPasswordOneActivity as extras.
     */
    private void verifyBankCard() {
        final String phone = phoneNumber;
        final String idCard = newbankcardIdcard.getText().toString().replace(" ","");
        final String userName = newbankcardNameTv2.getText().toString();
        // Reads the value onAction stored when the step-one button was pressed; the default is
        // used if nothing was stored.
        final String bankNumber = (String) SPUtils.get(this, "bank_number", "");
        CustomProgress.show(NewBankCardActivity.this, "数据请求中...", true);
        verifyBankCardDisposable = RxService.createApi(BankCardApi.class)
                .verifyBankCard(new VerifyBankCadrParamas(phone, bankNumber, idCard, userName))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                        Intent setPasswordIntent = new Intent(NewBankCardActivity.this, SetDealPasswordOneActivity.class);
                        setPasswordIntent.putExtra("user_phone", phone);
                        setPasswordIntent.putExtra("id_card", idCard);
                        setPasswordIntent.putExtra("user_name", userName);
                        setPasswordIntent.putExtra("bank_number", bankNumber);
                        startActivity(setPasswordIntent);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException)
                            ToastUtil.showShortCenter(NewBankCardActivity.this, ((ApiException) throwable).getCode());

                    }
                });
    }


    /**
     * Reformats the card field as groups of four digits separated by spaces and keeps the cursor
     * in place. beforeTextChanged snapshots the old length and space count, onTextChanged copies
     * the new text and decides whether to format, and afterTextChanged rewrites the field.
     */
    public void addBankCardSpacing(EditText edittext) {
        edittext.addTextChangedListener(new TextWatcher() {
            int beforeLength = 0, afterLength = 0;// 改变前的长度 改变后长度
            boolean formatting = false;
            // 监听当前光标位置
            int cursor = 0;
            // Working copy of the field text, cleared in beforeTextChanged and refilled in
            // onTextChanged on every edit.
            private StringBuffer digits = new StringBuffer();
            private char[] chars;
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                afterLength = s.length();
                digits.append(s.toString());
                // Formatting is skipped when the length is unchanged or at most 3. The formatting
                // flag is still true while afterTextChanged calls setText, so the nested
                // onTextChanged clears it and the nested afterTextChanged does nothing, which
                // stops the recursion.
                if (afterLength == beforeLength || afterLength <= 3 || formatting) {
                    formatting = false;
                } else {
                    formatting = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeLength = s.length();
                if (digits.length() > 0)
                    digits.delete(0, digits.length());
                // Spaces before the edit, compared later with the spaces reinserted to decide how
                // far to move the cursor.
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    // Taken before setText, which would otherwise reset the selection.
                    cursor = edittext.getSelectionEnd();
                    //为了防止用户不看见空格而删除或添加多个空格
                    for (int i = 0; i < digits.length(); i++) {

                        // Strips every space, including any the user typed or left after deleting
                        // next to a space; i-- re-checks the character that shifted into place.
                        if (digits.charAt(i) == ' ') {
                            digits.deleteCharAt(i);
                            i--;
                        }
                    }
                    //增加分割符
                    int tmp = 0;
                    for (int i = 0; i < digits.length(); i++) {
                        // Indexes are positions in the growing buffer, so spaces land after every
                        // four digits. For example, "12345" becomes "1234 5", and 20 digits become
                        // "1234 5678 9012 3456 7890". A space at an index equal to the length is
                        // never added, so exactly four digits get no trailing space.
                        if (i == 4 || i == 9 || i == 14
                                || i == 19) {
                            digits.insert(i, ' ');
                            tmp++;
                        }
                    }
                    //光标移位问题
                    if (tmp > spaceCount) {
                        // Typing the fifth digit into "1234" gives tmp 1 and spaceCount 0, so the
                        // cursor moves from 5 to 6, past the new space. Backspacing the space in
                        // "1234 5" gives tmp 1 and spaceCount 1, so the space comes back and the
                        // cursor stays at 4.
                        cursor = cursor + (tmp - spaceCount);
                    }
                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();
                    //防止光标移位越界
                    if (cursor > str.length()) {
                        cursor = str.length();
                    } else if (cursor < 0) {
                        cursor = 0;
                    }
                    // Triggers the nested watcher pass described above before the flag is reset
                    // below.
                    edittext.setText(str);
                    Editable etable = edittext.getText();
                    Selection.setSelection(etable, cursor);
                    formatting = false;
                }
            }

        });
    }

    /**
     * Same mechanism as addBankCardSpacing, but with spaces at indexes 3 and 8. Eleven digits
     * become the 13-character form that toggleButtonOnFormInput requires.
     */
    public void addPhoneSpacing(EditText edittext) {
        edittext.addTextChangedListener(new TextWatcher() {
            int beforeLength = 0, afterLength = 0;// 改变前的长度 改变后长度
            boolean formatting = false;
            // 监听当前光标位置
            int cursor = 0;
            private StringBuffer digits = new StringBuffer();
            private char[] chars;
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                afterLength = s.length();
                digits.append(s.toString());
                if (afterLength == beforeLength || afterLength <= 3 || formatting) {
                    formatting = false;
                } else {
                    formatting = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeLength = s.length();
                if (digits.length() > 0)
                    digits.delete(0, digits.length());
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    cursor = edittext.getSelectionEnd();
                    //为了防止用户不看见空格而删除或添加多个空格
                    for (int i = 0; i < digits.length(); i++) {

                        if (digits.charAt(i) == ' ') {
                            digits.deleteCharAt(i);
                            i--;
                        }
                    }
                    //增加分割符
                    int tmp = 0;
                    for (int i = 0; i < digits.length(); i++) {
                        // Spaces are added only at these two indexes, so digits beyond the
                        // eleventh stay in one group; "12345678901" becomes "123 4567 8901".
                        if (i == 3 || i == 8) {
                            digits.insert(i, ' ');
                            tmp++;
                        }
                    }
                    //光标移位问题
                    if (tmp > spaceCount) {
                        cursor = cursor + (tmp - spaceCount);
                    }
                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();
                    //防止光标移位越界
                    if (cursor > str.length()) {
                        cursor = str.length();
                    } else if (cursor < 0) {
                        cursor = 0;
                    }
                    edittext.setText(str);
                    Editable etable = edittext.getText();
                    Selection.setSelection(etable, cursor);
                    formatting = false;
                }
            }

        });
    }

    /**
     * Seconds left before the code can be requested again. The timer thread decrements it, the
     * handler reads it on the main thread, and it resets to 60 when it runs out.
     */
    int countdown = 60;
    /**
     * Handler bound to the thread that creates the activity, so the timer ticks update the
     * send-code view on the UI thread.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // The first tick shows 59. Until the count runs out, the view is disabled,
                    // which blocks further code requests.
                    if (countdown > 0) {
                        newbankcardPhonesmsTv2.setEnabled(false);
                        newbankcardPhonesmsTv2.setTextColor(getResources().getColor(R.color.textview3));
                        newbankcardPhonesmsTv2.setText(countdown + "秒后可重新发送");
                    } else {
                        // At zero, the timer stops and the value is reset to 60, so the next
                        // request starts a full countdown again.
                        countdown = 60;
                        countdownTimer.cancel();
                        newbankcardPhonesmsTv2.setText("重新获取验证码");
                        newbankcardPhonesmsTv2.setTextColor(getResources().getColor(R.color.textview2));
                        newbankcardPhonesmsTv2.setEnabled(true);
                    }
                    break;
            }
        }
    };

    /**
     * Starts the resend countdown on a new Timer each time it is called. The first tick comes
     * after 100 ms, and then one tick follows every second until the handler cancels it at zero.
     */
    public void initWindow() {
        countdownTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                Message message = countdownHandler.obtainMessage();
                message.what = 1;
                countdownHandler.sendMessage(message);
            }
        };
        countdownTimer.schedule(task, 100, 1000);
    }

    @OnClick({R.id.title_back, R.id.newbankcard_agreement_tv, R.id.newbankcard_bt, R.id.newbankcard_bt1, R.id.newbankcard_phonesms_tv2})
    public void onAction(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Back from step two returns to step one without clearing the fields; back from
                // step one closes the screen.
                if (newbankcardPhoneLl.isShown()) {
                    newbankcardBankcardLl.setVisibility(View.VISIBLE);
                    newbankcardPhoneLl.setVisibility(View.GONE);
                } else
                    finish();
                break;

            case R.id.newbankcard_agreement_tv:
                // Opens WebViewActivity with a title and a url extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "安全保障协议");
                intent.putExtra("url", "");
                startActivity(intent);
                break;
            case R.id.newbankcard_bt:
                // The card number without spaces is stored here, because verifyBankCard reads it
                // from SPUtils, not from the field.
                SPUtils.put(NewBankCardActivity.this, "bank_number", newbankcardBankcardTv.getText().toString().replace(" ",""));
                newbankcardBankcardLl.setVisibility(View.GONE);
                newbankcardPhoneLl.setVisibility(View.VISIBLE);
                break;
            case R.id.newbankcard_bt1:
                // Starts the verify-code then verify-card chain.
                verifySmsCode();
                break;
            case R.id.newbankcard_phonesms_tv2:
                // Overwrites phoneNumber on each request, so the later verification uses the
                // number the most recent code was sent to.
                phoneNumber = newbankcardPhoneTv.getText().toString().replace(" ","");
                // Rejects empty numbers, numbers NumberUtils.checkCellphone refuses and numbers
                // shorter than 11 digits; on rejection, no progress dialog or countdown starts.
                if (TextUtils.isEmpty(phoneNumber) || !NumberUtils.checkCellphone(phoneNumber) || !(phoneNumber.length() >= 11)) {
                    ToastUtil.showShortCenter(NewBankCardActivity.this, "请输入正确手机号");
                    return;
                }
                // The progress dialog is hidden by sendSmsCode's callbacks, and the countdown
                // starts before the request result is known.
                CustomProgress.show(NewBankCardActivity.this, "验证码发送中", true, null, R.mipmap.icon_complete);
                initWindow();
                sendSmsCode(phoneNumber);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view must be set before ButterKnife.bind so the @BindView fields resolve, and
        // binding must come before initViews, which uses them.
        setContentView(R.layout.activity_new_bank_card);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the two verification requests that are still pending, so their callbacks don't
        // start activities or touch views after the screen is gone.
        if (verifyBankCardDisposable != null) {
            verifyBankCardDisposable.dispose();
        }
        if (smsCodeDisposable != null) {
            smsCodeDisposable.dispose();
        }
    }
}
