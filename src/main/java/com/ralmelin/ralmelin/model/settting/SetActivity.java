/*
 * Settings screen that shows the logged-in user's avatar, nickname and phone, opens the name,
 * phone, password, help and about screens, and handles logout. onCreate binds the views, requests
 * CALL_PHONE and CAMERA, builds the logout popup and asks the server whether a newer app version
 * exists. Each onResume reloads the profile from BaseApplication or, failing that, from the server
 * by the stored phone. Changing the avatar is a chain of activity results: camera (request 3) or
 * gallery (request 4) feeds a crop (request 5), whose output is compressed with Luban and then
 * uploaded. skipNextRefresh suppresses the reload that would otherwise follow each step of that
 * chain.
 */
package com.ralmelin.ralmelin.model.settting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CheckUpdateParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.common.WebViewActivity;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.model.settting.about.AboutUsActivity;
import com.ralmelin.ralmelin.model.settting.changename.ChangeNameActivity;
import com.ralmelin.ralmelin.model.settting.changepassword.RevisePasswordActivity;
import com.ralmelin.ralmelin.model.settting.changephone.AmendPhoneNewActivity;
import com.ralmelin.ralmelin.model.settting.changephone.VerificationTradepdActivity;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SetActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_helpcenter)
    RelativeLayout rlHelpcenter;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.change_pwd_note)
    TextView changePwdNote;
    @BindView(R.id.new_version)
    TextView newVersion;

    /**
     * File URI of head.jpg in the external cache that the crop intent writes to. It is set by
     * cropImage and read back for request 5, so it must survive between those two calls.
     */
    private Uri cropOutputUri = null;
    /**
     * Where the camera writes its capture: a FileProvider content URI on API 24 and above, a file
     * URI below. Read for request 3 to start cropping.
     */
    private Uri cameraImageUri = null;
    /**
     * Set true by showUserInfo for user type "3" and passed to RevisePasswordActivity as
     * is_driver. Nothing in this class sets it back to false.
     */
    private boolean isDriver = false;
    /**
     * Holds the profile cached in BaseApplication, assigned in loadUserInfo. The phone-change
     * bank-card check in onViewClicked runs only while this is non-null.
     */
    private UserInfo userInfo;

    private ConfirmPopup tipDialog;
    private HashMap<Integer, String> cacheMap = new HashMap<>();
    /**
     * Confirmation popup built in initWindow with logoutClickListener. It must exist before
     * tv_next can be clicked.
     */
    private CommunalPopupWindow logoutDialog;
    /**
     * A second inflation of activity_set, kept only as the anchor view passed to showAtLocation
     * for the logout popup.
     */
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must come before initWindow and checkAppVersion, because both touch bound views
        // (titleContext, newVersion).
        ButterKnife.bind(this);
        initWindow();
        checkAppVersion();
    }

    /**
     * Set by onActivityResult for requests 3, 4 and 5. Android delivers onActivityResult before
     * onResume, so the next loadUserInfo consumes this flag and skips exactly one reload.
     */
    private boolean skipNextRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Disposes the pending network subscriptions so their callbacks do not reach views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadSubscription != null) {
            uploadSubscription.dispose();
        }
        if (userInfoSubscription != null) {
            userInfoSubscription.dispose();
        }
    }

    /**
     * Called once from onCreate after binding. requestPermissions may finish the activity if a
     * permission is refused.
     */
    public void initWindow() {
        titleContext.setText("设置");
        requestPermissions();

        rootView = LayoutInflater.from(this).inflate(R.layout.activity_set,null);
        // 退出登录确认弹窗
        logoutDialog = new CommunalPopupWindow(this, logoutClickListener, 14);
    }

    /**
     * Single dispatcher for the clickable views wired by SetActivity_ViewBinding. Phone change
     * branches on the attestation_type preference: "2" goes straight to AmendPhoneNewActivity. Any
     * other value, including the default when nothing is stored, goes to
     * VerificationTradepdActivity, but only after a cached profile, when present, is shown to have
     * a bank card number.
     */
    @OnClick({R.id.title_back, R.id.iv_head, R.id.rl_name, R.id.rl_phone, R.id.rl_password, R.id.rl_helpcenter, R.id.rl_about, R.id.tv_next})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_head:
                showPhotoMenu();
                break;
            case R.id.rl_name:
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_phone:
                String attestation_type = (String) SPUtils.get(this, "attestation_type", "");
                if ("2".equals(attestation_type)) {
                    intent = new Intent(this, AmendPhoneNewActivity.class);
                    startActivity(intent);
                } else {
                    // When no profile is cached, the bank-card check is skipped and verification
                    // opens directly.
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(userInfo.getBankcardNo())){
                            ToastUtil.showShortCenter(this,getString(R.string.please_bind_bank_card));
                            return;
                        }
                    }
                    intent = new Intent(this, VerificationTradepdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_password:
                intent = new Intent(this, RevisePasswordActivity.class);
                intent.putExtra("is_driver", isDriver);
                startActivity(intent);
                break;
            case R.id.rl_helpcenter:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", "http://www.logistics.example/help/che/cheHelp.html");
                startActivity(intent);
                break;
            case R.id.rl_about:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                // Only shows the popup; the logout itself happens when its confirm button reaches
                // logoutClickListener.
                logoutDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            default:
        }
    }

    /**
     * Sends an implicit crop intent with a 1:1 aspect ratio for the given image and asks it to
     * write to head.jpg in the external cache. Read permission is granted so the receiving app can
     * open a FileProvider URI from takePhoto. The result returns as request 5.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File cropImage = new File(getExternalCacheDir(), "head.jpg");
        // Kept in a field because request 5 locates the output through this path, not through the
        // result intent.
        cropOutputUri = Uri.fromFile(cropImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        startActivityForResult(intent, 5);
    }

    /**
     * Renders a profile into the header views. A null head image skips Glide, so ivHead keeps
     * whatever it showed before. For user type "3", the phone row is hidden, the password note
     * text is replaced and isDriver is set; other types do not touch those views.
     */
    private void showUserInfo(UserInfo userInfo) {
        if (userInfo.getHeadImage() != null) {
            Glide.with(this).load(userInfo.getHeadImage()).into(ivHead);
        }
        tvName.setText(userInfo.getNickName());
        tvPhone.setText(userInfo.getPhone());

        // 用户类型 3 为司机
        if ("3".equals(userInfo.getUserType())) {
            rlPhone.setVisibility(View.GONE);
            changePwdNote.setText(getString(R.string.change_login_pwd));
            isDriver = true;
        }
    }

    /**
     * Sends the compressed avatar as a multipart part named "file", together with the stored
     * key_phone, behind a progress dialog. On success, a non-null returned URL is loaded into
     * ivHead. On an ApiException its code is toasted; any other error only hides the dialog. The
     * subscription replaces uploadSubscription so onDestroy can dispose it.
     */
    @SuppressLint("RxLeakedSubscription")
    private void uploadHeadImage(File headImage) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), headImage);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", headImage.getName(), requestFile);

        String phoneNum = (String) SPUtils.get(this, "key_phone", "");
        // 上传到服务器
        CustomProgress.show(this, getString(R.string.data_loading), true);
        uploadSubscription = RxService.createApi(UserApi.class)
                .uploadCarSetHandPhoto(body, phoneNum)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pictureUrl) {
                        CustomProgress.dialog.hide();
                        if (pictureUrl != null) {
                            // 加载头像
                            Glide.with(SetActivity.this).load(pictureUrl).into(ivHead);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        CustomProgress.dialog.hide();
                        if (e instanceof ApiException) {
                            ToastUtil.showShortCenter(SetActivity.this,((ApiException) e).getCode());
                        }
                    }

                });
    }

    /**
     * 获取图片头像，压缩
     *
     * @param cameraImagePath 图片路径
     */
    private void compressHeadImage(final String cameraImagePath) {
        // Compresses the cropped file with Luban and uploads the result only if
        // FileUtils.getFileSize reports at most 2. A larger result shows a toast and stops.
        File cameraImage = new File(cameraImagePath);
        try {
            // The return value is ignored. Any exception thrown here jumps to the outer catch, and
            // no compression starts.
            FileUtils.getFileSize(cameraImage);

            //鲁班压缩法
            Luban.with(this)
                    .load(cameraImage)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            try {
                                double fileSize = FileUtils.getFileSize(file);
                                // For example, a result reported as 2.5 is rejected and 1.8 is
                                // uploaded, in whatever unit FileUtils.getFileSize returns.
                                if (fileSize > 2) {
                                    ToastUtil.showShortCenter(SetActivity.this, "图片太大，请重新选取");
                                    return;
                                }
                                uploadHeadImage(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Installed versionCode, read in checkAppVersion. It stays 0 if the package lookup fails, and
     * the check is then sent with "0".
     */
    private int versionCode;

    /**
     * Reads the installed versionCode and posts it as a string to LoginApi.checkUpdate. If the
     * response's d() value, taken through Long.valueOf, is greater, the new_version flag is stored
     * true and the badge is shown; otherwise the flag is stored false and the badge hidden. For
     * example, installed 12 against returned 13 shows the badge, while 13 against 13 hides it.
     * Errors are ignored, so both the badge and the stored flag keep their previous state.
     */
    private void checkAppVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        uploadSubscription = RxService.createApi(LoginApi.class)
                .checkUpdate(new CheckUpdateParamas(versionCode + ""))
                .compose(RxHelper.<com.vector.update_app.a_2>handleResult())
                .subscribe(new Consumer<com.vector.update_app.a_2>() {
                    @Override
                    public void accept(com.vector.update_app.a_2 updateBean) {
                        if (versionCode < Long.valueOf(updateBean.d())) {
                            SPUtils.put(SetActivity.this, "new_version", true);
                            newVersion.setVisibility(View.VISIBLE);
                        } else {
                            SPUtils.put(SetActivity.this, "new_version", false);
                            newVersion.setVisibility(View.GONE);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Both buttons only dismiss tipDialog.
     */
    private View.OnClickListener tipClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    tipDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    tipDialog.dismiss();
                    break;
                default:
            }
        }
    };

    /**
     * On confirm, stops UploadLocationService, finishes every activity tracked by BaseActivity and
     * opens LoginActivity. It then clears is_login, key_password and key_phone, so loadUserInfo
     * and uploadHeadImage no longer find a stored phone. Cancel only closes the popup.
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    logoutDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    logoutDialog.dismiss();
                    // 停止服务
                    stopService(new Intent(SetActivity.this, UploadLocationService.class));
                    // 退出所有activity释放资源
                    BaseActivity.finishAll();
                    startActivity(new Intent(SetActivity.this, LoginActivity.class));
                    //退出清空自动登录标识
                    SPUtils.put(SetActivity.this, "is_login", false);
                    SPUtils.remove(SetActivity.this, "key_password");
                    SPUtils.remove(SetActivity.this, "key_phone");

                    finish();
                    break;
                default:
            }
        }
    };

    /**
     * Shared by checkAppVersion and uploadHeadImage, so it holds whichever of the two started
     * last, and only that one is disposed in onDestroy.
     */
    private Disposable uploadSubscription;
    private Disposable userInfoSubscription;

    /**
     * Runs on every onResume, and a pending skip flag short-circuits exactly one call. Otherwise
     * the profile cached in BaseApplication is shown. If no profile is cached and a phone is
     * stored, the profile is fetched by phone and rendered, and a failure shows a toast. With
     * neither a cached profile nor a stored phone, the views keep their layout defaults.
     */
    @SuppressLint("RxLeakedSubscription")
    private void loadUserInfo() {
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }

        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            showUserInfo(userInfo);
        } else {
            String phone = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(phone)) {
                // Each resume without a cached profile starts a new request and overwrites
                // userInfoSubscription.
                userInfoSubscription = RxService.createApi(UserApi.class)
                        .findUser(new PhoneParamas(phone))
                        .compose(RxHelper.<UserInfo>handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) {
                                // This parameter shadows the userInfo field, so the fetched
                                // profile is displayed but not stored there.
                                showUserInfo(userInfo);
                            }

                        }, new Consumer<Throwable>() {
                            public void accept(Throwable e) {
                                ToastUtil.showShortCenter(SetActivity.this, "获取用户信息失败");
                            }
                        });
            }
        }
    }


    /**
     * requestEach emits one result per permission, here CALL_PHONE and CAMERA. Any result that is
     * not granted falls through to finish(), whether or not the rationale flag is set, so refusing
     * either permission closes this screen.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // 用户已经同意该权限

                            return;
                        }
                        if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,
                            // 那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问 』
                        }
                        finish();
                    }
                });
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // Recreates an empty image.jpg in the external cache and points the camera at it; the
        // capture returns as request 3. An IOException here is only logged, and the camera is
        // still launched.
        File cameraImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (cameraImage.exists()) {
                cameraImage.delete();
            }
            cameraImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            cameraImageUri = FileProvider.getUriForFile(
                    SetActivity.this,
                    "com.ralmelin.ralmelin.provider",
                    cameraImage);
        } else {
            cameraImageUri = Uri.fromFile(cameraImage);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 3);
    }

    /**
     * 从相册获取图片
     */
    private void pickPhoto() {
        // Any app answering GET_CONTENT for images can respond. Its result URI arrives as request
        // 4 and goes straight to cropImage.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 4);
    }

    /**
     * 显示头像选择菜单
     */
    private void showPhotoMenu() {
        // Bottom sheet offering camera, gallery and cancel, and every option closes the sheet.
        // Camera re-checks CAMERA at tap time: if it is missing, the tap only requests it with
        // code 0 and takes no photo.
        @SuppressLint("InflateParams") final View menuView = LayoutInflater.from
                (this).inflate(R.layout.menu_choice_pic, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(menuView);
        dialog.show();
        menuView.findViewById(R.id.camera).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.
                                CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // 请求相机权限
                            ActivityCompat.
                                    requestPermissions(SetActivity.this, new String[]{android.Manifest.permission.CAMERA}, 0);
                        } else {
                            takePhoto();
                        }
                        dialog.cancel();
                    }
                });
        menuView.findViewById(R.id.photo).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickPhoto();
                        dialog.cancel();
                    }
                });
        //取消
        menuView.findViewById(R.id.cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled camera, are ignored and leave skipNextRefresh
        // unchanged, so the next resume reloads normally.
        if (resultCode == RESULT_OK) {
            String photoPath = null;
            switch (requestCode) {
                case 3:
                    skipNextRefresh = true;
                    // Camera and gallery both feed the crop step, which returns as request 5.
                    cropImage(cameraImageUri);
                    break;
                case 4:
                    skipNextRefresh = true;
                    // data.getData() is the URI of the picked image.
                    cropImage(data.getData());
                    break;
                case 5:
                    skipNextRefresh = true;
                    // Reads the path recorded by cropImage. If no file exists there, only a toast
                    // is shown and nothing is uploaded.
                    File file = new File(cropOutputUri.getPath());
                    if (file.exists()) {
                        photoPath = cropOutputUri.getPath();
                        compressHeadImage(photoPath);
                    } else {
                        ToastUtil.showShort(this, "找不到照片");
                    }
                    break;
                default:
            }
        }
    }
}
