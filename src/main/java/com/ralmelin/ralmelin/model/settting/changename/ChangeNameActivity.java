/*
 * Nickname edit screen. onCreate binds the views, links the clear icon and save button to the
 * input, and pre-fills the field. A save click trims the text and posts it with the stored phone,
 * showing a progress dialog until the reply comes. On success the cached user is dropped and the
 * screen closes; on an API error the error code is toasted. The request's Disposable is kept so
 * that onDestroy can stop a late reply from reaching a finished screen.
 */
package com.ralmelin.ralmelin.model.settting.changename;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ChangeNameParamas;
import com.ralmelin.ralmelin.model.settting.InputFieldBinder;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

/**
 * 修改昵称. Starts with the current nickname from the "name" extra and saves the new one for the
 * phone in "key_phone". SetActivity reloads the user when it resumes, so it shows the new name.
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Holds the most recent save request so that onDestroy can dispose it. It stays null until the
     * first save.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        // Runs after setContentView so the ids can be found, and before any bound field is used
        // below.
        ButterKnife.bind(this);
        titleContext.setText("修改昵称");
        InputFieldBinder.bindClearIconToInput(tvSave, ivClear, etName);
        String name = getIntent().getStringExtra("name");
        // A missing or empty extra leaves the field empty.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Puts the cursor after the name, for example at index 4 for a four-character name, so
            // typing appends to it.
            etName.setSelection(name.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.title_back, R.id.iv_clear, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_clear:
                etName.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_save:
                hideKeyboard();
                // The text is trimmed, so "  Tom " is sent as "Tom". An empty result is still
                // passed on, since nothing here checks it.
                saveName(etName.getText().toString().trim());
                break;
        }
    }

    private void saveName(String name) {
        // Falls back to an empty string when no phone has been stored, and the request is still
        // sent.
        String phone = (String) SPUtils.get(this, "key_phone", "");
        // Both callbacks hide this dialog, so it stays up until the server answers or the call
        // fails.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // Errors from the call and from handleResult2 both arrive in the second Consumer, not the
        // first.
        disposable = RxService.createApi(UserApi.class)
                .updateName(new ChangeNameParamas(phone, name))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                        // The cached user still holds the old name; screens that read it load
                        // the user again.
                        BaseApplication.getInstance().setUserInfo(null);
                        // Runs only after a successful reply, so on failure the user stays on the
                        // screen with the typed name.
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Hidden before the type check, so the dialog also closes on failures that
                        // are not ApiException.
                        CustomProgress.dialog.hide();
                        // Only an ApiException is shown to the user; any other failure ends
                        // without a message.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(ChangeNameActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }
}
