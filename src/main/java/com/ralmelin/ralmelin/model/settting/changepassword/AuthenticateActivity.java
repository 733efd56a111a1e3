/*
 * Collects a 15-19 digit number and an 18-character value, checks them with the server, and on
 * success opens ChangeTradingPasswordTwoActivity with both values. Text watchers keep the submit
 * button enabled only while both lengths are valid, and they insert grouping spaces as the user
 * types; spaces are stripped before lengths are counted or values are sent. onCreate binds the
 * views first, and then initWindow adds the watchers, because every watcher reads the bound
 * fields. A tap on the button rechecks the lengths and then calls verifyBankCard, which sends the
 * request with the stored user id and keeps its Disposable so onDestroy can cancel it.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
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
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.BankCardVerificationParamas;
import com.ralmelin.ralmelin.model.attestationperson.InputHelper;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.EditTextWithClear;

public class AuthenticateActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.newbankcard_idcard)
    EditTextWithClear newbankcardIdcard;
    @BindView(R.id.newbankcard_phone_tv1)
    TextView newbankcardPhoneTv1;
    @BindView(R.id.newbankcard_phone_tv)
    EditTextWithClear newbankcardPhoneTv;

    @BindView(R.id.newbankcard_bt1)
    Button newbankcardBt1;
    @BindView(R.id.newbankcard_phone_ll)
    LinearLayout newbankcardPhoneLl;

    /**
     * Holds the most recent verification request; each valid tap replaces it, and onDestroy
     * disposes whichever one is current.
     */
    private Disposable verifySubscription;
    private Disposable requestSubscription;
    private TextWatcher phoneWatcher;
    /**
     * Set in phoneWatcher's onTextChanged and read in its afterTextChanged during the same edit;
     * it is true only when exactly one character was inserted.
     */
    private boolean phoneEditing;
    @BindView(R.id.newbankcard_name_tv1)
    TextView newbankcardNameTv1;
    @BindView(R.id.newbankcard_idcard_tv1)
    TextView newbankcardIdcardTv1;

    //动态判断文本框是否填写了内容（没填写前，按钮是不可点击的）
    private void enableButtonWhenValid(final View button, final EditText... editTexts) {
        // The button starts disabled and keeps the layout's background until the first edit. Every
        // listener rechecks all the fields, so an edit in either field can change the button's
        // state. Callers must pass at least two fields, because the check reads [0] and [1].
        button.setEnabled(false);
        for (EditText t : editTexts) {
            t.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Spaces added by the formatters are removed before counting. For example,
                    // '1234 5678 9012 345' counts as 15 and passes the first condition, while the
                    // second field must count exactly 18.
                    if (editTexts[0].getText().toString().replace(" ", "").length() > 14
                            && editTexts[0].getText().toString().replace(" ", "").length() < 20
                            && editTexts[1].getText().toString().replace(" ", "").length() == 18) {
                        button.setEnabled(true);
                        button.setBackground(getResources().getDrawable(R.drawable.bg_black));
                    } else {
                        button.setBackground(getResources().getDrawable(R.drawable.button_9da4b3));
                        button.setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * The user id saved under 'user_id' is read here and is an empty string when none is saved;
     * the response passes through RxHelper.handleResult2 before it reaches the two consumers.
     */
    private void verifyBankCard(final String bankNumber, final String idCard) {
        String userId = (String) SPUtils.get(this, "user_id", "");

        verifySubscription = RxService.createApi(BankCardApi.class)
                .verifyBankCard(new BankCardVerificationParamas(bankNumber,idCard,userId))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        // On success, both values are forwarded under 'bank_number' and 'id_card',
                        // and this activity stays on the back stack because nothing finishes it.
                        Intent intent = new Intent(AuthenticateActivity.this,ChangeTradingPasswordTwoActivity.class);
                        intent.putExtra("bank_number",bankNumber);
                        intent.putExtra("id_card",idCard);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only an ApiException produces a toast, and its code is used as the
                        // message text; any other failure ends with no message.
                        if (throwable instanceof ApiException) {
                              ToastUtil.showShortCenter(AuthenticateActivity.this,((ApiException) throwable).getCode());

                        }
                    }
                });

    }

    /**
     * Runs once from onCreate after binding. The formatter's setText fires every watcher on the
     * field again, so the validation watcher also sees the formatted text.
     */
    private void initWindow() {
        titleContext.setText(getString(R.string.verify_person));
        // The order of the fields matters: newbankcardIdcard is index 0 (15-19 characters) and
        // newbankcardPhoneTv is index 1 (exactly 18 characters).
        enableButtonWhenValid(newbankcardBt1, newbankcardIdcard, newbankcardPhoneTv);
        addCardNumberFormatter(newbankcardIdcard);

        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted. A single typed character turns
                // reformatting on, while a deletion (count 0) or a paste (count above 1) leaves
                // the text as entered.
                if (count == 1) {
                    phoneEditing = true;
                } else {
                    phoneEditing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (phoneEditing && newbankcardPhoneTv != null) {
                    InputHelper.insertIdCardSpace(s.toString(), newbankcardPhoneTv);
                }
            }
        };

        newbankcardPhoneTv.addTextChangedListener(phoneWatcher);

    }


    /**
     * Rewrites the field into groups of four characters separated by spaces and keeps the cursor
     * after the character just typed. beforeTextChanged records the old length and the space
     * count, onTextChanged copies the new text into the buffer, and afterTextChanged rebuilds the
     * text only if needFormat was set during that same edit.
     */
    public void addCardNumberFormatter(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;
            int currentLength = 0;
            boolean needFormat = false;
            int cursorPos = 0;
            // Emptied in beforeTextChanged and refilled with the whole text in onTextChanged, so
            // it holds the text of the edit in progress.
            private StringBuffer digitsBuffer = new StringBuffer();// 存储当前的数字
            // Counted before the edit so the cursor shift can compare the old spacing with the new
            // spacing.
            int spaceCount = 0;//当前的空格个数
            private char[] formattedChars;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                if (digitsBuffer.length() > 0) {
                    digitsBuffer.delete(0, digitsBuffer.length()); // 开始删除缓存
                }
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                digitsBuffer.append(s.toString()); // 每次位数发生变化都重新对缓存赋值
                // Formatting runs only when the length changed and is at least 4. The !needFormat
                // term matters during the formatter's own setText: needFormat is still true at
                // that point, so the nested call computes false and the rewrite does not recurse.
                needFormat = currentLength != lastLength && currentLength > 3 && !needFormat;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (needFormat) {
                    // The cursor is read before setText, because setText replaces the text and its
                    // selection.
                    cursorPos = editText.getSelectionEnd();
                    //格式化缓冲
                    for (int i = 0; i < digitsBuffer.length(); ) {
                        if (digitsBuffer.charAt(i) == ' ') {
                            digitsBuffer.deleteCharAt(i);
                            continue;
                        }
                        i++;
                    }
                    //添加空格
                    int addSpaceCount = 0;
                    // Spaces go at indices 4, 9, 14 and 19 of the growing buffer, which are the
                    // positions right after each group of four. For example, '1234567890' becomes
                    // '1234 5678 90' with addSpaceCount 2. The loop stops at the current length,
                    // so no trailing space is added, and characters after a fifth group get no
                    // further spaces.
                    for (int i = 0; i < digitsBuffer.length(); i++) {
                        if (i == 4 || i == 4 + 5 || i == 4 + 5 + 5 || i == 4 + 5 + 5 + 5) {
                            digitsBuffer.insert(i, ' ');
                            addSpaceCount++;
                        }
                    }
                    // Typing a fifth digit at the end turns '1234' (0 spaces, cursor 5 after
                    // typing) into '1234 5' (1 space), so the cursor moves to 6. When no spaces
                    // were added, the cursor stays where it was.
                    if (addSpaceCount > spaceCount) {//当文字被清空时，光标会放在空格的后边，  这里判断是否当前添加的空格数大于之前的空格数，
                        cursorPos += addSpaceCount - spaceCount;
                    }
                    //设置EditText
                    formattedChars = new char[digitsBuffer.length()];
                    digitsBuffer.getChars(0, digitsBuffer.length(), formattedChars, 0);
                    String text = digitsBuffer.toString();
                    // Clamps the cursor into the new text, which can be shorter than the old
                    // position once spaces are removed.
                    if (cursorPos > text.length()) {
                        cursorPos = text.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    editText.setText(text);
                    //设置光标
                    Selection.setSelection(editText.getText(), cursorPos);
                    // Reset only after setText, so the nested callbacks that setText triggers
                    // still see needFormat set.
                    needFormat = false;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initWindow, which reads the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate);
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        // Disposing drops a pending request, so its callbacks, which start an activity or show a
        // toast, do not run after the screen is gone.
        super.onDestroy();
        if (verifySubscription != null) {
            verifySubscription.dispose();
        }
        if (requestSubscription != null) {
            requestSubscription.dispose();
        }
    }

    @OnClick({R.id.title_back, R.id.newbankcard_bt1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.newbankcard_bt1:
                // The value from newbankcardIdcard is sent as bankNumber and the value from
                // newbankcardPhoneTv as idCard, with the same 15-19 and 18 length rules the
                // watcher applies.
                String idCardNumber  = newbankcardIdcard.getText().toString().replace(" ", "");
                String phoneNumber = newbankcardPhoneTv.getText().toString().replace(" ", "");
                if (phoneNumber.length() == 18 && idCardNumber.length() > 14 && idCardNumber.length() < 20) {
                    verifyBankCard(idCardNumber, phoneNumber);
                } else {
                    // Shown when either length rule fails, and no request is made.
                    ToastUtil.showShortCenter(this, getString(R.string.please_enter_right_number));
                }
                break;
        }
    }
}
