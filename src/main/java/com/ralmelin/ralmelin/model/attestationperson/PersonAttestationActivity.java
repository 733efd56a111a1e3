/*
 * Collects a user's name, ID number and two ID photos and submits them for personal verification.
 * onCreate binds the views, requests storage and camera permissions, builds the photo-choice and
 * reminder popups, then fills the form from cached or fetched user info. Tapping a photo slot
 * records currentImageViewId and opens a popup. The gallery or camera result flows through
 * onActivityResult, optional compression and an upload whose response URL and local path are
 * stored for that slot. The next button validates the form and, once both slots are in
 * uploadedImagePaths, posts everything and hands over to AttestationStatusActivity.
 */
package com.ralmelin.ralmelin.model.attestationperson;

import io.reactivex.functions.Consumer;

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
import com.ralmelin.ralmelin.https.model.request.PersonalValidateParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.response.IdCardResult;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.KindlyReminderPopup;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.PhotoUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.TextUtil;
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
 * 个人认证
 */
public class PersonAttestationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.iv_idcardhand)
    ImageView ivIdcardhand;
    @BindView(R.id.tv_idcardhand)
    TextView tvIdcardhand;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_idcard)
    TextView etIdcard;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    /**
     * Holds the image file from the latest camera or gallery pick; compression and both upload
     * success callbacks read it after it is set.
     */
    private File photoFile;
    private UserInfo userInfo;
    /**
     * View id of the photo slot tapped last; onActivityResult and uploadIdCardImage branch on it
     * to pick the preview, the label and the upload endpoint.
     */
    private int currentImageViewId;

    private ConfirmPopup resultDialog;
    private PhotoPickPopup idCardPhotoDialog;
    private PhotoPickPopup idCardHandPhotoDialog;
    private KindlyReminderPopup knowDialog;
    private View rootView;
    /**
     * Server-side URLs of the two images that submitAttestation sends; they are filled either from
     * an upload response or from stored user info in showUserInfo.
     */
    private String idCardFrontUrl, idCardHandUrl;
    private boolean frontUploaded;
    private boolean handUploaded;
    private boolean hasAttachedImages;
    /**
     * The permission request and the front-image upload both store into upload_disposable, so
     * onDestroy disposes whichever subscription was assigned last.
     */
    private io.reactivex.disposables.Disposable upload_disposable, user_info_dispoable, handCardUpload_disposable, submit_disposable;
    /**
     * This map belongs to this activity instance, so its entries start empty each time. The submit
     * check and the button enabling both rely on its size.
     */
    private HashMap<Integer, String> uploadedImagePaths = new HashMap<>();
    private final int typeIdCardFront = 1;
    private final int typeIdCardHand = 2;
    private final int typeThird = 3;
    /**
     * Starts at 1 and becomes 2 once the reminder popup has been shown.
     */
    private int popups_status = 1;   //popup显示状态

    /**
     * Called from onCreate after ButterKnife.bind, which it needs because it writes to the bound
     * titleContext.
     */
    public void initWindow() {
        requestPermissions();
        titleContext.setText("个人认证");
        initDialogs();
    }

    public void initDialogs() {
        // rootView is a separate inflation of the layout, not the content view set in onCreate;
        // every popup here is shown against it with Gravity.CENTER.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_personattestation, null);
        // Both photo popups share one click listener; the third argument is 3 for the front slot
        // and 4 for the hand-held slot.
        idCardPhotoDialog = new PhotoPickPopup(this, photoChoiceClickListener ,typeThird);
        idCardHandPhotoDialog = new PhotoPickPopup(this, photoChoiceClickListener,typeThird+1);
        knowDialog = new KindlyReminderPopup(this, knowClickListener, 1);
    }

    private View.OnClickListener knowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only tv_know closes the reminder popup; clicks on any other id are ignored.
            switch (view.getId()) {
                case R.id.tv_know:
                    knowDialog.dismiss();
                    break;
            }
        }
    };

    private void requestPermissions() {
        // requestEach emits one Permission per requested name. Granted ones are ignored; a denied
        // one produces a toast whose wording depends on whether the system would still show a
        // rationale or the user chose not to be asked again.
        upload_disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                        if (permission.granted) {
                            return;
                        }
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showShortCenter(PersonAttestationActivity.this, permission.name + "未获取权限");
                        } else {
                            ToastUtil.showShortCenter(PersonAttestationActivity.this, permission.name + "未获取权限，不在询问");
                        }
                    }
                });

    }

    /**
     * tv1 to tv5 are bound to this handler but have no case in the switch, so tapping them does
     * nothing.
     */
    @OnClick({R.id.title_back, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.iv_idcard, R.id.iv_idcardhand, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_idcard:
                currentImageViewId = R.id.iv_idcard;
                idCardPhotoDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_idcardhand:
                currentImageViewId = R.id.iv_idcardhand;
                idCardHandPhotoDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_next:
                String name = etName.getText().toString();
                int count = StringUtils.String_length(name);
                // Validation order is ID number first (spaces removed for the check, and an empty
                // field is rejected), then name length, then name characters, then images.
                // Example: a valid ID with a name counted as 11 opens the length popup; an empty
                // ID field shows the ID toast whatever the name is.
                if (NumberUtils.checkIdcard(etIdcard.getText().toString().replace(" ", "")) && !etIdcard.getText().toString().equals("")) {
                    // count comes from StringUtils.String_length, so the accepted range 2 to 10 is
                    // in that method's units, not necessarily Java chars.
                    if (count > 1 && count < 11) {
                        if (StringUtils.checkchineseandenglish(name)) {
                            // hasAttachedImages is never assigned in this class and stays false,
                            // so submission always goes through the check that both slots are
                            // present in uploadedImagePaths.
                            if (!hasAttachedImages) {
                                if (uploadedImagePaths.size() == 2) {
                                    submitAttestation();
                                } else {
                                    ToastUtil.showShortCenter(PersonAttestationActivity.this, "请上传两张图片");
                                }
                            } else {
                                submitAttestation();
                            }
                        } else {
                            ToastUtil.showShortCenter(PersonAttestationActivity.this, "用户名格式错误,请重新输入");
                        }
                    } else {
                        resultDialog = new ConfirmPopup("提示", "用户名长度应为2到10个字符", PersonAttestationActivity.this, resultClickListener, null, null, 0);
                        resultDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                } else {
                    ToastUtil.showShortCenter(PersonAttestationActivity.this, "请输入正确格式的身份证号码");
                }
                break;
        }
    }

    //添加结果监听
    private View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Either button only closes the popup; resultDialog refers to the most recent popup
            // made by the name length check or by a failed submit.
            switch (view.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    resultDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 提交认证
     */
    private void submitAttestation() {
        // The phone number comes from shared preferences under "key_phone", with an empty string
        // if none was stored.
        String phone = (String) SPUtils.get(this, "key_phone", "");
        String idcard = etIdcard.getText().toString().trim().replace(" ", "");
        String name = etName.getText().toString().trim();
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // The image fields carry the server URLs idCardFrontUrl and idCardHandUrl, not the local
        // paths kept in uploadedImagePaths.
        PersonalValidateParamas paramas = new PersonalValidateParamas(phone, name, idcard, idCardFrontUrl, idCardHandUrl, "1");
        submit_disposable = RxService.createApi(UserApi.class).personalValidate(paramas)
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {

                        CustomProgress.dialog.hide();
                        // Clearing the cached user info makes loadUserInfo fetch fresh data from
                        // the server the next time this screen opens.
                        BaseApplication.getInstance().setUserInfo(null);
                        Intent intent = new Intent(PersonAttestationActivity.this, AttestationStatusActivity.class);
                        // Stores the attestation status "1" under the preference key
                        // "atteatation_status" before switching screens.
                        SPUtils.put(PersonAttestationActivity.this,"atteatation_status","1");
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException shows a popup, with the exception's code as the
                        // message; any other error just hides the progress dialog.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            resultDialog = new ConfirmPopup("提示", apiException.getCode(), PersonAttestationActivity.this,resultClickListener, null, null, 0);
                            resultDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);

                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // The app-wide cached user info is used first. The server is queried only when it is null
        // and a phone number is stored; with no stored phone nothing is fetched and the form stays
        // empty.
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String phone = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(phone)) {
                user_info_dispoable = RxService.createApi(UserApi.class).getUserInfo(new PhoneParamas(phone))
                        .compose(RxHelper.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) {
                                PersonAttestationActivity.this.userInfo = userInfo;
                                // Caching at application level lets later openings skip this
                                // request until submitAttestation clears the cache.
                                BaseApplication.getInstance().setUserInfo(userInfo);
                                showUserInfo(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtil.showShortCenter(PersonAttestationActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            showUserInfo(userInfo);
        }
    }

    private void showUserInfo(UserInfo userInfo) {
        // Only an audit status of "3" prefills the form; any other status, including null, leaves
        // the fields as they are.
        if ("3".equals(userInfo.getAuditStatus())) {
            etName.setText(userInfo.getName());
            etIdcard.setText(TextUtil.addPersonIdNospace(userInfo.getIdCardNo()));

            if (!TextUtils.isEmpty(userInfo.getIdCardJust())) {
                Glide.with(PersonAttestationActivity.this).load(userInfo.getIdCardJust()).into(ivIdcard);
                // Server URLs go into the map here instead of local paths, so a reloaded form
                // counts both images as present without uploading them again.
                uploadedImagePaths.put(R.id.iv_idcard, userInfo.getIdCardJust());
                idCardFrontUrl = userInfo.getIdCardJust();
            }
            if (!TextUtils.isEmpty(userInfo.getIdCardHand())) {
                Glide.with(PersonAttestationActivity.this).load(userInfo.getIdCardHand()).into(ivIdcardhand);
                uploadedImagePaths.put(R.id.iv_idcardhand, userInfo.getIdCardHand());
                idCardHandUrl = userInfo.getIdCardHand();
            }

            int count = etName.getText().toString().trim().length();
            String idCard = etIdcard.getText().toString().trim().replace(" ", "");
            int idCardCount = idCard.length();
            // Uses the trimmed length here rather than String_length. Example: a 3-character name,
            // an ID shown with spaces that is 18 characters once they are removed, and both image
            // URLs enable the next button with the dark background; missing any one leaves the
            // button as it was.
            if (count > 1 && count < 11 && idCardCount == 18 && uploadedImagePaths.size() == 2) {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.bg_black);

            }
        }
    }

    /**
     * 打开系统图库相册
     */
    private void openGallery() {
        // Request code 1 marks a gallery result in onActivityResult.
        startActivityForResult(PhotoUtils.getIntentFromGallery(), 1);
    }

    /**
     * 弹窗点击操作
     */
    private View.OnClickListener photoChoiceClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textview_photograph:
                    // The listener is shared by both photo popups, so each choice dismisses both
                    // before launching the camera or the gallery.
                    idCardPhotoDialog.dismiss();
                    idCardHandPhotoDialog.dismiss();
                    openCamera();
                    break;

                case R.id.textview_photo_album:
                    idCardPhotoDialog.dismiss();
                    idCardHandPhotoDialog.dismiss();
                    openGallery();
                    break;
            }
        }
    };

    public static boolean isSdCardMounted() {
        // Returns true only when the external storage state equals MEDIA_MOUNTED; removed or
        // read-only storage gives false.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开系统自带相机
     */
    public void openCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (isSdCardMounted()) {
            // The file name is the current time to the second plus ".jpg", placed in the external
            // storage root, so two captures within the same second get the same name.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = formatter.format(new Date());
            photoFile = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
            Uri fileUri;
            // 兼容Android7.0 使用共享文件的形式
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                fileUri = Uri.fromFile(photoFile);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                fileUri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            // When storage is not mounted no EXTRA_OUTPUT is set and photoFile keeps its previous
            // value.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        // Request code 2 marks a camera result in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; gallery results are judged by non-null data and camera
        // results by how many bytes photoFile holds.
        switch (requestCode) {
            case 1:
                if (data != null && data.getData() != null) {
                    // The slot is chosen by currentImageViewId; the preview loads at once while
                    // compression and upload carry on.
                    if (currentImageViewId == R.id.iv_idcard) {
                        Glide.with(PersonAttestationActivity.this).load(data.getData()).into(ivIdcard);
                        handlePickedImage(data, false);
                    }
                    if (currentImageViewId == R.id.iv_idcardhand) {
                        Glide.with(PersonAttestationActivity.this).load(data.getData()).into(ivIdcardhand);
                        handlePickedImage(data, true);
                    }
                } else {
                    ToastUtil.showShortCenter(PersonAttestationActivity.this, "照片选择失败");
                }
                break;
            case 2:
                // Any exception opening or reading photoFile is swallowed here, so a missing file
                // produces no message.
                try {
                    FileInputStream fis = new FileInputStream(photoFile);
                    // Fewer than 100 readable bytes counts as a failed capture; an empty file
                    // gives 0 and shows the failure toast without any upload.
                    if (fis.available() < 100) {
                        ToastUtil.showShortCenter(PersonAttestationActivity.this, "拍照失败");
                    } else {
                        Uri tempUri = Uri.fromFile(photoFile);
                        if (currentImageViewId == R.id.iv_idcard) {
                            Glide.with(PersonAttestationActivity.this).load(tempUri).into(ivIdcard);
                            compressAndUpload(false);
                        }
                        if (currentImageViewId == R.id.iv_idcardhand) {
                            Glide.with(PersonAttestationActivity.this).load(tempUri).into(ivIdcardhand);
                            compressAndUpload(true);
                        }
                    }
                    fis.close();
                } catch (Exception e) {
                    // 读取拍照结果失败时忽略
                }
                break;
        }
    }

    private void handlePickedImage(Intent data, boolean idCardHandImage) {
        // Replaces photoFile with the file resolved from the gallery Uri, so compression and the
        // upload callbacks work on the picked image.
        photoFile = getFileFromUri(data.getData());
        compressAndUpload(idCardHandImage);
    }

    private void compressAndUpload(boolean idCardHandImage) {

        try {
            // Only files for which FileUtils.getFileSize reports more than 2 go through Luban
            // compression; others are uploaded as they are.
            if (FileUtils.getFileSize(photoFile) > 2) {
                Luban.with(PersonAttestationActivity.this).load(photoFile)
                        .setCompressListener(new top.zibin.luban.OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File compressedFile) {
                                try {
                                    // A compressed result still above the limit is not uploaded;
                                    // the user is asked to pick another image and the slot label
                                    // keeps its earlier text.
                                    if (FileUtils.getFileSize(compressedFile) > 2) {
                                        ToastUtil.showShortCenter(PersonAttestationActivity.this, "图片太大，请重新选取");
                                    } else {
                                        uploadIdCardImage(compressedFile, idCardHandImage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the original uncompressed photoFile is
                                // uploaded instead.
                                uploadIdCardImage(photoFile, idCardHandImage);
                            }
                        }).launch();
            } else {
                uploadIdCardImage(photoFile, idCardHandImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传图片
     */
    private void uploadIdCardImage(File compressedFile, boolean idCardHandImage) {
        // The target slot and endpoint are chosen from currentImageViewId rather than from the
        // idCardHandImage argument.
        if (currentImageViewId == R.id.iv_idcard) {
            tvIdcard.setVisibility(View.VISIBLE);
            tvIdcard.setText("上传中，请稍等...");
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
            // The image is sent as the multipart part "file" under the file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedFile.getName(), requestFile);
            upload_disposable = RxService.createApi(UserApi.class).uploadIdCard(body)
                    .compose(RxHelper.handleResult())
                    .subscribe(new Consumer<IdCardResult>() {
                        @Override
                        public void accept(IdCardResult idCardResult) {
                            // The local path stored in the map is looked up from photoFile through
                            // its MediaStore content Uri, not from the compressed file that was
                            // sent.
                            Uri uri = PhotoUtils.getImageContentUri(PersonAttestationActivity.this, photoFile);
                            final String picPath = getImagePath(uri);
                            frontUploaded = true;
                            // The front-side response also carries a name and ID number, which
                            // overwrite whatever the user had typed.
                            etName.setText(idCardResult.getIdCardName());
                            etIdcard.setText(TextUtil.addPersonIdNospace(idCardResult.getIdCardNo()));
                            tvIdcard.setVisibility(View.VISIBLE);
                            tvIdcard.setText("上传成功,再次点击可更改");
                            idCardFrontUrl = idCardResult.getPhotourl();
                            // Entries are keyed by view id, so uploading a slot again replaces its
                            // entry and the map holds at most two; the button is enabled once the
                            // other slot is already present.
                            uploadedImagePaths.put(R.id.iv_idcard, picPath);
                            if (uploadedImagePaths.size() == 2) {
                                tvNext.setEnabled(true);
                                tvNext.setBackgroundResource(R.drawable.bg_black);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure only the label changes; an earlier map entry and URL for
                            // this slot are kept.
                            tvIdcard.setText(getString(R.string.upload_img_error));
                        }
                    });
        }
        if (currentImageViewId == R.id.iv_idcardhand) {
            tvIdcardhand.setVisibility(View.VISIBLE);
            tvIdcardhand.setText("上传中，请稍等...");
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedFile.getName(), requestFile);
            handCardUpload_disposable = RxService.createApi(UserApi.class).uploadHandImage(body)
                    .compose(RxHelper.handleResult())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String imageUrl) {
                            Uri uri = PhotoUtils.getImageContentUri(PersonAttestationActivity.this, photoFile);
                            final String picPath = getImagePath(uri);
                            handUploaded = true;
                            tvIdcardhand.setVisibility(View.VISIBLE);
                            tvIdcardhand.setText("上传成功,再次点击可更改");
                            idCardHandUrl = imageUrl;
                            uploadedImagePaths.put(R.id.iv_idcardhand, picPath);
                            if (uploadedImagePaths.size() == 2) {
                                tvNext.setEnabled(true);
                                tvNext.setBackgroundResource(R.drawable.bg_black);
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            tvIdcardhand.setText(getString(R.string.upload_img_error));
                        }
                    });
        }
    }

    private File getFileFromUri(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle; PhotoUtils.getFile turns the
        // Uri and cursor into a File.
        Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
        return PhotoUtils.getFile(uri, cursor);

    }

    //获取图片的本地路径
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri, projection, null, null, null);
        // Reads the DATA column of the first row, which holds the on-disk path of the image.
        actualimagecursor.moveToFirst();
        int actual_image_column_index = actualimagecursor.getColumnIndex(projection[0]);
        String img_path = actualimagecursor.getString(actual_image_column_index);
        try {
            // The cursor is closed here only below API 14; otherwise it is left to the activity's
            // managed-cursor handling, and any parse error is ignored.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) < 14) {
                actualimagecursor.close();
            }
        } catch (Exception e) {
        }
        return img_path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personattestation);
        // Binding must happen before initWindow and loadUserInfo because both write to bound
        // views.
        ButterKnife.bind(this);
        initWindow();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Disposing each stored subscription stops pending network callbacks from touching views
        // after the activity is destroyed.
        super.onDestroy();
        if (upload_disposable != null) {
            upload_disposable.dispose();
        }
        if (user_info_dispoable != null) {
            user_info_dispoable.dispose();
        }
        if (handCardUpload_disposable != null) {
            handCardUpload_disposable.dispose();
        }
        if (submit_disposable != null) {
            submit_disposable.dispose();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus change whatever hasFocus is, so the reminder appears once per
        // activity instance.
        if (popups_status == 1) {   //认证弹窗
            knowDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            popups_status = 2;
        }

    }


}
