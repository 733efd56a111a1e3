/*
 * Collects three vehicle images (driving licence, transport permit, vehicle photo) from the
 * gallery or camera, uploads each one, and then submits the returned URLs for the car. Tapping an
 * image stores its view id in currentImageId and opens a pick popup. The popup starts the gallery
 * or camera, and onActivityResult shows a preview and calls compressAndUpload. That method shrinks
 * large files and calls uploadImage, which picks the endpoint and form field from currentImageId.
 * Each successful upload fills imagePaths, and the Next button is enabled once all three view ids
 * are in it; Next sends the URLs and moves to AttestationStatusActivity.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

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
import com.bumptech.glide.request.RequestOptions;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AddCarImgInfoParams;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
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
 * The Next button stays disabled until imagePaths holds three keys, either from intent extras or
 * from successful uploads.
 */
public class CarImageActivity extends BaseActivity {

    @BindView(R.id.iv_drivinglicence)
    ImageView ivDrivinglicence;
    @BindView(R.id.iv_permit)
    ImageView ivPermit;
    @BindView(R.id.iv_carimage)
    ImageView ivCarimage;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_drivinglicence)
    TextView tvDrivinglicence;
    @BindView(R.id.tv_permit)
    TextView tvPermit;
    @BindView(R.id.tv_carimage)
    TextView tvCarimage;
    @BindView(R.id.tv2)
    TextView tv2;
    //返回按钮
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    //标题
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    private View popupContentView;

    /**
     * Keyed by image view id, so at most three entries. A value is a local file path after an
     * upload or a server URL restored from the intent; only the key count is used to enable Next.
     */
    private HashMap<Integer, String> imagePaths = new HashMap<>();
    private String attestationType;
    private io.reactivex.disposables.Disposable requestDisposable;
    private io.reactivex.disposables.Disposable permitDisposable;
    private io.reactivex.disposables.Disposable vehiclePhotoDisposable;
    private PhotoPickPopup drivingLicensePopup;
    private PhotoPickPopup permitPopup;
    private PhotoPickPopup vehiclePhotoPopup;
    /**
     * Set by openCamera or handlePickedImage, and read later by compressAndUpload and by the
     * upload success callbacks to resolve the local path.
     */
    private File imageFile;
    /**
     * The slot chosen in onViewClicked; uploadImage switches on it to choose the endpoint, and
     * onActivityResult uses it to choose which preview to update.
     */
    private int currentImageId;
    private String carPlateNumber;
    /**
     * Server URLs returned by the uploads or restored from the intent; submitCarInfo sends these,
     * not the local paths.
     */
    private String drivingLicenseUrl;
    private String permitUrl;
    private String vehiclePhotoUrl;
    private String carId;

    /**
     * 上传当前选中位置的图片
     */
    private void uploadImage(final File fileName) {
        // The whole file becomes the request body, and each case below wraps it in a form part
        // whose field name depends on the slot.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileName);
        final MultipartBody.Part body;
        // currentImageId is read once here, synchronously; each case's callbacks then write only
        // to their own fixed slot, so changing currentImageId later does not redirect a finished
        // upload.
        switch (currentImageId) {
            case R.id.iv_drivinglicence:
                body = MultipartBody.Part.createFormData("drivingLicense", fileName.getName(), requestBody);
                requestDisposable = RxService.createApi(DriverApi.class)
                        .uploadDrivingLicense(body).compose(RxHelper.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                onSuccess(s);
                            }

                            // On success the returned string is kept as the slot's URL, and the
                            // local path of imageFile is recorded so the slot counts toward the
                            // three needed.
                            public void onSuccess(String s) {
                                BaseApplication.getInstance().setUserInfo(null);

                                Uri uri = PhotoUtils.getImageContentUri(CarImageActivity.this, imageFile);
                                String imagePath = getImagePath(uri);

                                // put replaces an existing key, so uploading the same slot again
                                // leaves the count unchanged. For example, with the licence and
                                // permit done the size is 2, and this success makes it 3 only if
                                // the vehicle photo is still missing.
                                imagePaths.put(R.id.iv_drivinglicence, imagePath);
                                tvDrivinglicence.setVisibility(View.VISIBLE);
                                tvDrivinglicence.setText("上传成功,再次点击可更改");

                                drivingLicenseUrl = s;
                                // Only the size is checked. A failed upload later never removes a
                                // key, so Next stays enabled once reached.
                                if (imagePaths.size() == 3) {
                                    tvNext.setEnabled(true);
                                    tvNext.setBackgroundResource(R.drawable.bg_black);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                onError(throwable);
                            }

                            // A failure only changes the status text; the previous URL and map
                            // entry for this slot are left as they were.
                            public void onError(Throwable e) {
                                tvDrivinglicence.setText(getString(R.string.upload_img_error));
                            }
                        });
                break;
            case R.id.iv_permit:
                // The permit's form field depends on the stored attestation type: "1" uses
                // transportCertificate and "2" uses enterpriseTransportationLicense.
                if ("1".equals(attestationType)) {
                    body = MultipartBody.Part.createFormData("transportCertificate", fileName.getName(), requestBody);
                } else if ("2".equals(attestationType)){
                    body = MultipartBody.Part.createFormData("enterpriseTransportationLicense", fileName.getName(), requestBody);
                }else {
                    body=null;
                }

                permitDisposable = RxService.createApi(DriverApi.class)
                        .uploadTransportLicense(body).compose(RxHelper.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                onSuccess(s);
                            }

                            public void onSuccess(String s) {
                                BaseApplication.getInstance().setUserInfo(null);

                                Uri uri = PhotoUtils.getImageContentUri(CarImageActivity.this, imageFile);
                                String imagePath = getImagePath(uri);

                                tvPermit.setVisibility(View.VISIBLE);
                                tvPermit.setText("上传成功,再次点击可更改");

                                permitUrl = s;
                                imagePaths.put(R.id.iv_permit, imagePath);

                                if (imagePaths.size() == 3) {
                                    tvNext.setEnabled(true);
                                    tvNext.setBackgroundResource(R.drawable.bg_black);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                onError(throwable);
                            }

                            public void onError(Throwable e) {
                                tvPermit.setText(getString(R.string.upload_img_error));
                            }
                        });
                break;
            // Same flow as the driving licence case, with the vehicle photo endpoint and the
            // vehicle photo slot.
            case R.id.iv_carimage:
                body = MultipartBody.Part.createFormData("vehiclePhoto", fileName.getName(), requestBody);

                vehiclePhotoDisposable = RxService.createApi(DriverApi.class)
                        .uploadVehiclePhoto(body).compose(RxHelper.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                onSuccess(s);
                            }

                            public void onSuccess(String s) {
                                BaseApplication.getInstance().setUserInfo(null);

                                Uri uri = PhotoUtils.getImageContentUri(CarImageActivity.this, imageFile);
                                String imagePath = getImagePath(uri);

                                imagePaths.put(R.id.iv_carimage, imagePath);
                                tvCarimage.setVisibility(View.VISIBLE);
                                tvCarimage.setText("上传成功,再次点击可更改");

                                vehiclePhotoUrl = s;
                                if (imagePaths.size() == 3) {
                                    tvNext.setEnabled(true);
                                    tvNext.setBackgroundResource(R.drawable.bg_black);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                onError(throwable);
                            }

                            public void onError(Throwable e) {
                                tvCarimage.setText(getString(R.string.upload_img_error));
                            }
                        });
                break;
        }

    }

    /**
     * 根据 URI 获取文件
     *
     * @param contentUri URI
     * @return 文件
     */
    private File getFileFromUri(Uri contentUri) {
        // Asks the media provider for the DATA column of the picked image, then lets
        // PhotoUtils.getFile build the File from the uri and that cursor.
        String[] proj = {MediaStore.Images.Media.DATA};
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        return PhotoUtils.getFile(contentUri, cursor);
    }

    /**
     * 处理从相册选中的图片，并上传至服务器
     */
    private void handlePickedImage(Intent contentUri) {
        // The picked gallery image replaces imageFile, so the compression and upload below work on
        // it just as on a camera shot.
        imageFile = getFileFromUri(contentUri.getData());
        compressAndUpload();
    }

    /**
     * 判断外部存储卡是否已挂载
     *
     * @return true 表示已挂载，false 表示未挂载
     */
    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts; read-only or other states return false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 请求存储和相机权限
     */
    private void requestStoragePermissions() {
        // requestEach emits one Permission per name, so each of the two permissions is handled and
        // reported on its own. A denial only shows a toast and does not block the rest of the
        // screen.
        requestDisposable = new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                        handlePermission(permission);
                    }

                    public void handlePermission(com.tbruyelle.rxpermissions2.Permission permission) {
                        if (permission.granted) {
                            // 已授权，无需提示
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showShortCenter(CarImageActivity.this, permission.name + "未获取权限");
                        } else {
                            ToastUtil.showShortCenter(CarImageActivity.this, permission.name + "未获取权限，不在询问");
                        }
                    }
                });

    }

    /**
     * 重新加载已上传的图片
     */
    private void restoreImagesFromIntent() {
        // Extras hold URLs of images uploaded earlier. Each non-empty one fills its slot in both
        // the map and the URL field, so those images need not be uploaded again.
        drivingLicenseUrl = getIntent().getStringExtra("drivingLicense");
        if (!TextUtils.isEmpty(drivingLicenseUrl)) {
            imagePaths.put(R.id.iv_drivinglicence, drivingLicenseUrl);
            Glide.with(this).load(drivingLicenseUrl).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivDrivinglicence);
        }
        permitUrl = getIntent().getStringExtra("transportationLicense");
        if (!TextUtils.isEmpty(permitUrl)) {
            imagePaths.put(R.id.iv_permit, permitUrl);
            Glide.with(this).load(permitUrl).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivPermit);
        }
        vehiclePhotoUrl = getIntent().getStringExtra("vehiclePhoto");
        if (!TextUtils.isEmpty(vehiclePhotoUrl)) {
            imagePaths.put(R.id.iv_carimage, vehiclePhotoUrl);
            Glide.with(this).load(vehiclePhotoUrl).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivCarimage);
        }
        // When all three extras were present, Next is enabled without any new upload.
        if (imagePaths.size() == 3) {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.bg_black);
        }
    }

    private void initPopupWindows() {
        // The inflated layout is not shown; it only serves as the parent view passed to
        // showAtLocation when a popup opens.
        popupContentView = LayoutInflater.from(this).inflate(R.layout.activity_carimage, null);
        // All three popups share popupClickListener, so the slot is told apart by currentImageId,
        // not by the popup.
        drivingLicensePopup = new PhotoPickPopup(this, popupClickListener, 9);
        permitPopup = new PhotoPickPopup(this, popupClickListener, 10);
        vehiclePhotoPopup = new PhotoPickPopup(this, popupClickListener, 11);
    }

    /**
     * Builds the request from the three stored URLs and the car id, then shows a progress dialog
     * while it is sent.
     */
    private void submitCarInfo() {
        AddCarImgInfoParams addCarImgInfoParams = new AddCarImgInfoParams();
        // The car_id extra must be a decimal integer string; otherwise Integer.valueOf throws here
        // before any request is made.
        addCarImgInfoParams.setId(Integer.valueOf(carId));
        addCarImgInfoParams.setDrivingLicense(drivingLicenseUrl);
        addCarImgInfoParams.setVehiclePhoto(vehiclePhotoUrl);
        // The permit URL goes into one of two fields by attestation type; for any other type it is
        // not sent at all.
        if ("1".equals(attestationType)) {
            addCarImgInfoParams.setTransportCertificate(permitUrl);
        } else if ("2".equals(attestationType)) {
            addCarImgInfoParams.setEnterpriseTransportationLicense(permitUrl);
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService.createApi(DriverApi.class)
                .addCarImgInfo(addCarImgInfoParams).compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        onSuccess(baseResult);
                    }

                    // On success this stores status "5" under the atteatation_status key, passes
                    // the plate number on, and finishes this screen so Back does not return here.
                    public void onSuccess(BaseResult result) {
                        CustomProgress.dialog.hide();
                        Intent intent = new Intent(CarImageActivity.this, AttestationStatusActivity.class);
                        SPUtils.put(CarImageActivity.this, "atteatation_status", "5");
                        intent.putExtra("car_plate_number", carPlateNumber);
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    // The dialog is hidden on every error, but a message is shown only for an
                    // ApiException, using its code.
                    public void onError(Throwable e) {
                        CustomProgress.dialog.hide();
                        if (e instanceof ApiException) {
                            ToastUtil.showShortCenter(CarImageActivity.this, ((ApiException) e).getCode());
                        }
                    }
                });
    }

    /**
     * Runs after ButterKnife.bind, since it uses the bound views.
     */
    public void initWindow() {
        tvNext.setEnabled(false);
        titleContext.setText("上传照片");
        initPopupWindows();
        // The attestation type decides the permit label and sample image here, and later the
        // permit upload field and the submitted field.
        attestationType = (String) SPUtils.get(this, "attestation_type", "");
        carPlateNumber = getIntent().getStringExtra("car_plate_number");
        carId = getIntent().getStringExtra("car_id");
        if ("1".equals(attestationType)) {
            tv2.setText("道路运输证");
            Glide.with(this).load(R.mipmap.car4).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivPermit);
        } else if ("2".equals(attestationType)) {
            tv2.setText("道路运输许可证");
            Glide.with(this).load(R.mipmap.car2).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivPermit);
        }

        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.drawable.button_9da4b3);
        // Restoring comes last, so it can enable Next after the disabled state and grey background
        // are set above.
        restoreImagesFromIntent();
    }

    /**
     * 照片选择页面点击事件
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All three popups are dismissed because the listener cannot tell which one is open.
            switch (v.getId()) {
                case R.id.textview_photo_album:
                    drivingLicensePopup.dismiss();
                    permitPopup.dismiss();
                    vehiclePhotoPopup.dismiss();

                    openGallery();
                    break;
                case R.id.textview_photograph:
                    drivingLicensePopup.dismiss();
                    permitPopup.dismiss();
                    vehiclePhotoPopup.dismiss();

                    openCamera();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 相册和相机的请求码
     */
    private final int requestAlbum = 1;
    /**
     * Both request codes are final fields with constant initialisers, which lets onActivityResult
     * use them as case labels.
     */
    private final int requestCamera = 2;

    /**
     * 打开相机拍照
     */
    public void openCamera() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否挂载了SD卡
        if (isSdCardMounted()) {
            // The photo is written to a file named from the current time in the
            // yyyy_MM_dd_HH_mm_ss pattern plus .jpg, in the external storage root.
            Uri uri;
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String date = format.format(new Date());
            // 文件保存路径
            imageFile = new File(Environment.getExternalStorageDirectory(), date + ".jpg");
            // 文件转换为URI
            if (currentapiVersion < 24) {
                // Below API 24 a plain file uri is passed to the camera app. From API 24 a
                // MediaStore row whose DATA is the file path is inserted, and its content uri is
                // passed instead.
                uri = Uri.fromFile(imageFile);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                uri = getApplicationContext().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Without mounted storage no output uri is set and imageFile keeps its old value, which
        // the camera branch of onActivityResult then reads.
        startActivityForResult(intent, requestCamera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A cancelled pick arrives as null data, and a cancelled shot
        // leaves an empty or stale file, which is caught by the size check below.
        switch (requestCode) {
            case requestAlbum:
                if (data == null || data.getData() == null) {
                    ToastUtil.showShortCenter(this, "照片选择失败");
                } else {
                    // The three checks below compare against different ids, so for any value of
                    // currentImageId at most one runs.
                    if (currentImageId == R.id.iv_drivinglicence) {
                        Glide.with(this).load(data.getData()).apply(new RequestOptions().placeholder(R.mipmap.need_background).placeholder(R.mipmap.need_background)).into(ivDrivinglicence);

                        tvDrivinglicence.setVisibility(View.VISIBLE);
                        tvDrivinglicence.setText("上传中，请稍等...");
                        handlePickedImage(data);
                    }
                    if (currentImageId == R.id.iv_permit) {
                        Glide.with(this).load(data.getData()).apply(new RequestOptions().placeholder(R.mipmap.need_background).placeholder(R.mipmap.need_background)).into(ivPermit);

                        tvPermit.setVisibility(View.VISIBLE);
                        tvPermit.setText("上传中，请稍等...");
                        handlePickedImage(data);
                    }
                    if (currentImageId == R.id.iv_carimage) {
                        Glide.with(this).load(data.getData()).apply(new RequestOptions().placeholder(R.mipmap.need_background).placeholder(R.mipmap.need_background)).into(ivCarimage);
                        tvCarimage.setVisibility(View.VISIBLE);
                        tvCarimage.setText("上传中，请稍等...");
                        handlePickedImage(data);
                    }
                }
                break;
            case requestCamera:
                // Any exception here, such as a null or missing imageFile, ends the handling with
                // no message.
                try {
                    @SuppressWarnings("resource")
                    FileInputStream fis = new FileInputStream(imageFile);

                    // A file with fewer than 100 readable bytes is treated as a failed shot. For
                    // example, a cancelled capture that leaves a 0-byte file shows the failure
                    // toast.
                    if (fis.available() < 100) {
                        ToastUtil.showShortCenter(this, "拍照失败");
                    } else {
                        Uri uri = Uri.fromFile(imageFile);
                        if (currentImageId == R.id.iv_drivinglicence) {
                            Glide.with(this).load(uri).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivDrivinglicence);
                            tvDrivinglicence.setVisibility(View.VISIBLE);
                            tvDrivinglicence.setText("上传中，请稍等...");

                            compressAndUpload();
                        }
                        if (currentImageId == R.id.iv_permit) {
                            Glide.with(this).load(uri).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivPermit);
                            tvPermit.setVisibility(View.VISIBLE);
                            tvPermit.setText("上传中，请稍等...");
                            compressAndUpload();
                        }
                        if (currentImageId == R.id.iv_carimage) {
                            Glide.with(this).load(uri).apply(new RequestOptions().placeholder(R.mipmap.need_background).error(R.mipmap.need_background)).into(ivCarimage);
                            tvCarimage.setVisibility(View.VISIBLE);
                            tvCarimage.setText("上传中，请稍等...");
                            compressAndUpload();
                        }
                    }
                    fis.close();
                } catch (Exception e) {
                }

                break;
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent gallerIntent = PhotoUtils.getIntentFromGallery();
        startActivityForResult(gallerIntent, requestAlbum);
    }

    /**
     * 压缩图片并上传至服务器
     *
     */
    private void compressAndUpload() {
        try {
            // The 2.0 limit is in the units returned by FileUtils.getFileSize. Files above it are
            // compressed by Luban first, and smaller files are uploaded at once for the current
            // slot.
            if (FileUtils.getFileSize(imageFile) > 2.0) {
                // Slot and file are copied now because compression finishes later, when the user
                // may already have chosen another image and changed both fields.
                final int slotId = currentImageId;
                final File sourceFile = imageFile;
                Luban.with(CarImageActivity.this).load(imageFile).setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        handleCompressed(file);
                    }

                    public void handleCompressed(File file) {
                        try {
                            // If the compressed file is still over the limit, nothing is uploaded
                            // and the user is asked to choose again.
                            if (FileUtils.getFileSize(file) > 2.0) {
                                ToastUtil.showShortCenter(CarImageActivity.this, "图片太大，请重新选取");
                            } else {
                                uploadImageForSlot(file, slotId);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleCompressError(throwable);
                    }

                    // If compression fails, the original uncompressed file is uploaded for the
                    // same slot.
                    public void handleCompressError(Throwable e) {
                        uploadImageForSlot(sourceFile, slotId);
                    }
                }).launch();
            } else {

                uploadImage(imageFile);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Points currentImageId at the saved slot only while uploadImage reads it, then restores the
     * previous value even if uploadImage throws. Since uploadImage picks its callbacks
     * synchronously, the restore does not affect the upload in progress.
     */
    private void uploadImageForSlot(File file, int slotId) {
        int previous = currentImageId;
        currentImageId = slotId;
        try {
            uploadImage(file);
        } finally {
            currentImageId = previous;
        }
    }

    public String getImagePath(Uri uri) {
        String[] md = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, md, null, null, null);
        // Reads the DATA column of the first row as the file path. The cursor comes from
        // managedQuery and is closed here only below API level 14.
        cursor.moveToFirst();
        String st = cursor.getString(cursor.getColumnIndex(md[0]));
        try {
            int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            if (sdkVersion < 14) {
                cursor.close();
            }
        } catch (Exception e) {
        }
        return st;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Permissions are requested before initWindow, but nothing waits for the answer before the
        // screen is set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carimage);
        ButterKnife.bind(this);
        requestStoragePermissions();
        initWindow();
    }

    @Override
    protected void onDestroy() {
        // Disposes whichever subscriptions are still held in the three fields, so their callbacks
        // no longer run on the destroyed activity's views.
        super.onDestroy();
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (permitDisposable != null) {
            permitDisposable.dispose();
        }
        if (vehiclePhotoDisposable != null) {
            vehiclePhotoDisposable.dispose();
        }
    }

    @OnClick({R.id.title_back, R.id.iv_drivinglicence, R.id.iv_permit, R.id.iv_carimage, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_drivinglicence:
                // The slot must be set before the popup opens, because the popup, onActivityResult
                // and uploadImage all read it later instead of getting it passed in.
                currentImageId = R.id.iv_drivinglicence;
                drivingLicensePopup.showAtLocation(popupContentView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_permit:
                currentImageId = R.id.iv_permit;
                permitPopup.showAtLocation(popupContentView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_carimage:
                currentImageId = R.id.iv_carimage;
                vehiclePhotoPopup.showAtLocation(popupContentView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_next:
                submitCarInfo();
                break;
        }
    }

}
