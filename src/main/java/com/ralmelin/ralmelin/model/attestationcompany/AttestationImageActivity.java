/*
 * Runs the company attestation screen, where the user supplies three images: a business licence, a
 * permit and a legal-person ID card. Tapping an image stores that slot's view id in
 * selectedImageId and shows a pick popup. The popup opens the gallery or the camera,
 * onActivityResult previews the result and resolves it to photoFile, and compressAndUpload sends
 * it (compressed if large) to the upload endpoint for that slot. Each upload success stores the
 * returned URL and marks the slot in imageUrls; images already on the user's profile, loaded at
 * start, mark slots too. Once all three slots are marked, the next button is enabled and submits
 * the three URLs; Rx subscriptions are held in fields and disposed in onDestroy.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import top.zibin.luban.Luban;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.PhotoUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 企业认证图片界面
 */
public class AttestationImageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_businesslicence)
    ImageView ivBusinesslicence;
    @BindView(R.id.tv_businesslicenced)
    TextView tvBusinesslicenced;

    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_permit)
    ImageView ivPermit;
    @BindView(R.id.tv_permit)
    TextView tvPermit;

    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_legalperson)
    ImageView ivLegalperson;
    @BindView(R.id.tv_legalperson)
    TextView tvLegalperson;

    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Profile taken from the BaseApplication cache, or fetched by phone number in loadUserInfo
     * when the cache is empty.
     */
    private UserInfo userInfo;
    /**
     * Image currently being handled: the camera output file set in openCamera, or the file
     * resolved from a gallery Uri in setPhotoFromIntent; compressAndUpload and the upload success
     * handlers read it.
     */
    private File photoFile;
    /**
     * Separately inflated copy of the layout, used only as the anchor view passed to
     * showAtLocation for the popups.
     */
    private View rootView;
    /**
     * All three popups share photoPopupListener, so which slot was tapped is tracked by
     * selectedImageId, not by which popup fired.
     */
    private PhotoPickPopup legalPersonPopup, businessLicensePopup, permitPopup;
    private ConfirmPopup promptDialog;
    /**
     * View id of the image slot tapped last; onActivityResult and uploadImage branch on it. It
     * stays 0 until a slot is tapped, and then no branch matches.
     */
    private int selectedImageId;

    /**
     * Remote URLs sent by submitCompanyValidate; each is filled either from the profile in
     * applyUserInfo or from an upload response.
     */
    private String businessLicenseUrl, permitUrl, legalPersonIdcardUrl;

    private io.reactivex.disposables.Disposable businessLicenseSubscription, permitUploadSubscription, legalPersonUploadSubscription, userInfoSubscription, permissionSubscription, validateSubscription;

    /**
     * Keyed by image view id; only its size is read, and size 3 enables the next button. Values
     * are profile URLs or, after an upload, local paths. A repeat put for the same slot replaces
     * the value, so the size reaches 3 only when each of the three slots is filled.
     */
    private HashMap<Integer, String> imageUrls = new HashMap<>();

    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    private final int requestGallery = 1;
    private final int requestCamera = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initWindow, because it touches tvNext and titleContext.
        // loadUserInfo runs after initWindow so that applyUserInfo can re-enable the next button
        // that initWindow disables.
        setContentView(R.layout.activity_attestationimage);
        ButterKnife.bind(this);
        initWindow();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Disposing every pending request stops late callbacks from touching views of a destroyed
        // activity.
        super.onDestroy();
        if (businessLicenseSubscription != null) businessLicenseSubscription.dispose();
        if (permitUploadSubscription != null) permitUploadSubscription.dispose();
        if (legalPersonUploadSubscription != null) legalPersonUploadSubscription.dispose();
        if (userInfoSubscription != null) userInfoSubscription.dispose();
        if (permissionSubscription != null) permissionSubscription.dispose();
        if (validateSubscription != null) validateSubscription.dispose();
    }

    public void initWindow() {
        requestPermissions();
        initPopups();
        // The next button stays disabled, with a grey background, until all three image slots are
        // filled.
        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.drawable.button_9da4b3);
        titleContext.setText(getString(R.string.company_attestation));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the request code only; the branches for the three slots differ just in which
        // ImageView gets the preview.
        switch (requestCode) {
            case requestGallery:
                // A gallery result counts only if it carries a data Uri; setPhotoFromIntent then
                // replaces photoFile with the picked file and uploads it.
                if (data != null && data.getData() != null) {
                    if (selectedImageId == R.id.iv_businesslicence) {
                        Glide.with(this).load(data.getData()).into(ivBusinesslicence);
                        setPhotoFromIntent(data);
                    }
                    if (selectedImageId == R.id.iv_permit) {
                        Glide.with(this).load(data.getData()).into(ivPermit);
                        setPhotoFromIntent(data);
                    }
                    if (selectedImageId == R.id.iv_legalperson) {
                        Glide.with(this).load(data.getData()).into(ivLegalperson);
                        setPhotoFromIntent(data);
                    }
                } else {
                    ToastUtil.showShortCenter(getApplicationContext(), "照片选择失败");
                }
                break;
            case requestCamera:
                // The camera writes into photoFile, which openCamera prepared. If that file was
                // never written, FileInputStream throws and the catch block ends handling without
                // a message.
                try {
                    //通过FileInputStream判断拍照是否成功
                    FileInputStream fis = new FileInputStream(photoFile);
                    // For a file stream, available() gives the bytes left to read, here the whole
                    // file size; for example, a 0-byte file gives 0 < 100 and shows the
                    // capture-failed toast.
                    if (fis.available() < 100) {
                        ToastUtil.showShortCenter(AttestationImageActivity.this, "拍照失败");
                    } else {
                        Uri originalUri = Uri.fromFile(photoFile);
                        if (selectedImageId == R.id.iv_businesslicence) {
                            Glide.with(this).load(originalUri).into(ivBusinesslicence);
                            compressAndUpload();
                        }
                        if (selectedImageId == R.id.iv_permit) {
                            Glide.with(this).load(originalUri).into(ivPermit);
                            compressAndUpload();
                        }
                        if (selectedImageId == R.id.iv_legalperson) {
                            Glide.with(this).load(originalUri).into(ivLegalperson);
                            compressAndUpload();
                        }
                    }
                    fis.close();
                } catch (Exception e) {
                    String message = e.getMessage();
                    Throwable cause = e.getCause();
                }
                break;
        }
    }


    //获取图片真实路径
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        cursor.moveToFirst();
        String file_path = cursor.getString(cursor.getColumnIndex(proj[0]));
        try {
            // Build.VERSION.SDK is the API level as a string, so it is parsed here. The cursor is
            // closed only when the level is below 14, and a parse failure is ignored.
            if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                cursor.close();
            }
        } catch (Exception e) {
        }
        return file_path;
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        // 与营业执照上传共用同一个订阅字段
        businessLicenseSubscription = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    // requestEach emits one Permission per requested name. A denial shows that
                    // name with one of two messages, depending on whether the system would still
                    // show a rationale; a grant does nothing.
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                        if (permission.granted) {

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showShortCenter(AttestationImageActivity.this, permission.name + "未获取权限");
                        } else {
                            ToastUtil.showShortCenter(AttestationImageActivity.this, permission.name + "未获取权限，不在询问");
                        }
                    }
                });
    }


    /**
     * 判断SDcard是否存在
     */
    public static boolean isSdCardMounted() {
        // openCamera uses this to decide whether to give the camera an output file.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 初始化弹窗
     */
    private void initPopups() {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_attestationimage, null);
        // The three popups differ only in their third constructor argument and share one click
        // listener.
        legalPersonPopup = new PhotoPickPopup(this, photoPopupListener, 3);
        businessLicensePopup = new PhotoPickPopup(this, photoPopupListener, 7);
        permitPopup = new PhotoPickPopup(this, photoPopupListener, 8);
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (isSdCardMounted()) {
            // The file name is the current time to the second in the pattern
            // year_month_day_hour_minute_second, so two captures within the same second map to the
            // same file.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String picName = simpleDateFormat.format(new Date());
            photoFile = new File(Environment.getExternalStorageDirectory(), picName + ".jpg");
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                uri = Uri.fromFile(photoFile);
            } else {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                uri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // When external storage is not mounted, no EXTRA_OUTPUT is set and photoFile is left as it
        // was, yet onActivityResult still reads it.
        startActivityForResult(intent, requestCamera);
    }

    /**
     * 跳转相册
     */
    private void openGallery() {
        Intent intent = PhotoUtils.getIntentFromGallery();
        startActivityForResult(intent, requestGallery);
    }

    private final View.OnClickListener photoPopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textview_photo_album:// 相册
                    // All three popups are dismissed because the shared listener cannot tell which
                    // one is showing.
                    legalPersonPopup.dismiss();
                    businessLicensePopup.dismiss();
                    permitPopup.dismiss();
                    openGallery();
                    break;
                case R.id.textview_photograph:// 拍照
                    legalPersonPopup.dismiss();
                    businessLicensePopup.dismiss();
                    permitPopup.dismiss();
                    openCamera();
                    break;
            }
        }
    };

    /**
     * Files whose size is above 2, in the units that FileUtils.getFileSize returns, are compressed
     * asynchronously with Luban; smaller files are uploaded as they are.
     */
    private void compressAndUpload() {
        try {
            if (FileUtils.getFileSize(photoFile) > 2) {
                Luban.with(this)
                        .load(photoFile)
                        .setCompressListener(new top.zibin.luban.OnCompressListener() {


                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                try {
                                    // If the compressed file is still above 2, the user is asked
                                    // to pick again and nothing is uploaded for this slot.
                                    if (FileUtils.getFileSize(file) > 2) {
                                        ToastUtil.showShortCenter(AttestationImageActivity.this, "图片太大，请重新选取");
                                    } else {
                                        uploadImage(file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the uncompressed original is uploaded
                                // anyway.
                                uploadImage(photoFile);
                            }
                        }).launch();
            } else {//原图上传
                uploadImage(photoFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPhotoFromIntent(Intent data) {
        // Replacing photoFile here matters: the upload success handlers look up the local path
        // from photoFile, not from the file they were given.
        photoFile = getFileFromUri(data.getData());
        compressAndUpload();
    }

    /**
     * Sends the file as a multipart part and picks the endpoint by selectedImageId, so the slot
     * tapped last decides where the image goes. The status text under the slot shows progress,
     * then success or error.
     */
    private void uploadImage(File file) {
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and keeps the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), photo);
        switch (selectedImageId) {
            case R.id.iv_businesslicence:
                tvBusinesslicenced.setVisibility(View.VISIBLE);
                tvBusinesslicenced.setText("上传中，请稍等...");
                businessLicenseSubscription = RxService.createApi(UserApi.class)
                        .uploadBusinessLicensePhoto(body)
                        .compose(RxHelper.<String>handleResult())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String url) {
                                // Clearing the cached profile makes the next loadUserInfo fetch
                                // fresh data from the server.
                                BaseApplication.getInstance().setUserInfo(null);
                                // The slot is marked with the local path of photoFile, not the
                                // returned URL; only the map's size is used later.
                                Uri originalUri = PhotoUtils.getImageContentUri(AttestationImageActivity.this, photoFile);
                                String originalPath = getRealPathFromUri(originalUri);
                                imageUrls.put(R.id.iv_businesslicence, originalPath);
                                tvBusinesslicenced.setVisibility(View.VISIBLE);
                                tvBusinesslicenced.setText("上传成功,再次点击可更改");
                                businessLicenseUrl = url;
                                // The button is enabled only when all three slots are present,
                                // whichever of them finished last.
                                if (imageUrls.size() == 3) {
                                    tvNext.setEnabled(true);
                                    tvNext.setBackgroundResource(R.drawable.bg_black);
                                }
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // On failure the slot is not added to imageUrls, so the next
                                // button stays disabled.
                                tvBusinesslicenced.setText(getString(R.string.upload_img_error));
                            }
                        });
                break;
            case R.id.iv_permit:
                tvPermit.setVisibility(View.VISIBLE);
                tvPermit.setText("上传中，请稍等...");
                // Same flow as the business licence, posting to uploadOpenLicensePhoto and filling
                // permitUrl.
                permitUploadSubscription = RxService.createApi(UserApi.class)
                        .uploadOpenLicensePhoto(body)
                        .compose(RxHelper.<String>handleResult())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String url) {
                                BaseApplication.getInstance().setUserInfo(null);
                                Uri originalUri = PhotoUtils.getImageContentUri(AttestationImageActivity.this, photoFile);
                                String originalPath = getRealPathFromUri(originalUri);
                                tvPermit.setVisibility(View.VISIBLE);
                                tvPermit.setText("上传成功,再次点击可更改");
                                permitUrl = url;
                                imageUrls.put(R.id.iv_permit, originalPath);
                                if (imageUrls.size() == 3) {
                                    tvNext.setEnabled(true);
                                    tvNext.setBackgroundResource(R.drawable.bg_black);
                                }
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                tvPermit.setText(getString(R.string.upload_img_error));
                            }
                        });
                break;
            case R.id.iv_legalperson:
                tvLegalperson.setVisibility(View.VISIBLE);
                tvLegalperson.setText("上传中，请稍等...");
                // Same flow as the business licence, posting to uploadOperateIdCardPhoto and
                // filling legalPersonIdcardUrl.
                legalPersonUploadSubscription = RxService.createApi(UserApi.class)
                        .uploadOperateIdCardPhoto(body)
                        .compose(RxHelper.<String>handleResult())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String url) {
                                BaseApplication.getInstance().setUserInfo(null);
                                Uri originalUri = PhotoUtils.getImageContentUri(AttestationImageActivity.this, photoFile);
                                String originalPath = getRealPathFromUri(originalUri);
                                imageUrls.put(R.id.iv_legalperson, originalPath);
                                tvLegalperson.setVisibility(View.VISIBLE);
                                tvLegalperson.setText("上传成功,再次点击可更改");
                                legalPersonIdcardUrl = url;
                                if (imageUrls.size() == 3) {
                                    tvNext.setEnabled(true);
                                    tvNext.setBackgroundResource(R.drawable.bg_black);
                                }
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                tvLegalperson.setText(getString(R.string.upload_img_error));
                            }
                        });
                break;
        }
    }

    /**
     * 从uri获取文件
     */
    private File getFileFromUri(Uri uri) {
        // Queries the MediaStore DATA column for the uri and lets PhotoUtils.getFile build the
        // File from the uri and that cursor.
        return PhotoUtils.getFile(uri, managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null));
    }


    /**
     * 提交数据
     */
    private void submitCompanyValidate() {
        // The phone number comes from preferences under key_phone and defaults to an empty string.
        String phoneNum = (String) SPUtils.get(this, "key_phone", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // Submits the three URLs gathered from the profile or from uploads; a progress dialog
        // stays up until either callback hides it.
        validateSubscription = RxService.createApi(UserApi.class)
                .companyValidateThree(new CompanyValidateParamas(phoneNum, businessLicenseUrl, permitUrl, legalPersonIdcardUrl, "1"))
                .compose(RxHelper.<BaseResult<String>>handleResult2())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) {
                        CustomProgress.dialog.hide();
                        // After success, the cached profile is cleared, the attestation status is
                        // stored in preferences, and the status screen opens in place of this one.
                        BaseApplication.getInstance().setUserInfo(null);
                        Intent intent = new Intent(AttestationImageActivity.this, AttestationStatusActivity.class);
                        SPUtils.put(AttestationImageActivity.this, "atteatation_status", "2");
                        intent.putExtra("user_type", "2");
                        startActivity(intent);
                        finish();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException shows a popup, with its code as the message; any
                        // other error just hides the progress dialog.
                        if (throwable instanceof ApiException) {
                            promptDialog = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), AttestationImageActivity.this, dialogClickListener, null, null, 0);
                            promptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons only close the prompt.
            switch (v.getId()) {
                case R.id.button_cancel://取消
                case R.id.button_confirm://确定
                    promptDialog.dismiss();
                    break;
            }
        }
    };

    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        // With no cached profile and no stored phone number, nothing is fetched and the slots
        // start empty.
        if (userInfo == null) {
            String phoneNum = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(phoneNum)) {
                userInfoSubscription = RxService.createApi(UserApi.class)
                        .findUser(new PhoneParamas(phoneNum))
                        .compose(RxHelper.<UserInfo>handleResult())
                        .subscribe(new io.reactivex.functions.Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo user) {
                                userInfo = user;
                                // The fetched profile is cached app-wide before its images are
                                // applied.
                                BaseApplication.getInstance().setUserInfo(user);
                                applyUserInfo(user);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtil.showShortCenter(AttestationImageActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            applyUserInfo(userInfo);
        }
    }

    /**
     * Each non-empty image field on the profile fills its URL, marks its slot and loads a preview.
     * For example, a profile with a licence and an ID card but no permit gives size 2, and the
     * next button stays disabled until the permit is uploaded.
     */
    private void applyUserInfo(UserInfo user) {
        if (!TextUtils.isEmpty(user.getCompanyBusinessLicense())) {//营业执照
            businessLicenseUrl = user.getCompanyBusinessLicense();
            imageUrls.put(R.id.iv_businesslicence, businessLicenseUrl);
            Glide.with(this).load(businessLicenseUrl).into(ivBusinesslicence);
        }
        if (!TextUtils.isEmpty(user.getCompanyOperateIdcardimg())) {//运营者身份证
            legalPersonIdcardUrl = user.getCompanyOperateIdcardimg();
            imageUrls.put(R.id.iv_legalperson, legalPersonIdcardUrl);
            Glide.with(this).load(legalPersonIdcardUrl).into(ivLegalperson);
        }
        if (!TextUtils.isEmpty(user.getCompanyOpenIcence())) {//开户许可证
            permitUrl = user.getCompanyOpenIcence();
            imageUrls.put(R.id.iv_permit, permitUrl);
            Glide.with(this).load(permitUrl).into(ivPermit);
        }
        if (imageUrls.size() == 3) {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.bg_black);
        }
    }

    /**
     * Every click here arrives through the debounced listeners set up in
     * AttestationImageActivity_ViewBinding.
     */
    @OnClick({R.id.title_back, R.id.iv_businesslicence, R.id.iv_permit, R.id.iv_legalperson, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_businesslicence: // 营业执照
                // selectedImageId is set before the popup opens, so the later gallery or camera
                // result is routed to this slot.
                selectedImageId = R.id.iv_businesslicence;
                businessLicensePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_permit: // 许可证
                selectedImageId = R.id.iv_permit;
                permitPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_legalperson: // 法人代表
                selectedImageId = R.id.iv_legalperson;
                legalPersonPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            // Touch clicks reach tv_next only while it is enabled, that is, after all three slots
            // are filled.
            case R.id.tv_next: //提交
                submitCompanyValidate();
                break;
        }
    }
}
