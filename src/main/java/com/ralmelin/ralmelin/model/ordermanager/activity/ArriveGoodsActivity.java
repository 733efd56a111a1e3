/*
 * Lets the user confirm delivery of an order by entering the arrived quantity, attaching a
 * pound-sheet photo and submitting both together with the device location. onCreate asks for
 * storage and camera permissions, sets the screen texts and reads the OrderDetail extra. The photo
 * comes from the gallery or the camera through onActivityResult. A large photo is compressed
 * before upload, and the URL returned by the upload is kept in uploadedUrl. The next button is
 * enabled only while both a quantity and an uploaded URL are present. Tapping it checks the
 * quantity against the picked-up amount, asks for confirmation, posts confirmDelivery and finishes
 * on success.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import top.zibin.luban.Luban;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ConfirmDeliveryParamas;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.PhotoUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ArriveGoodsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.goods_notice)
    TextView goodsNotice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.goods_unit)
    TextView goodsUnit;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_poundsheet)
    ImageView ivPoundsheet;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_poundsheet)
    TextView tvPoundsheet;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The order passed in the "order_detail" extra. If the extra is absent, the price texts stay
     * unset and submitArrive returns without doing anything.
     */
    private OrderDetail orderDetail;
    /**
     * A separately inflated copy of the layout, used only as the parent view passed to
     * showAtLocation for both popups.
     */
    private View rootView;
    private ConfirmPopup confirmDialog;
    /**
     * Holds the most recent Rx subscription. The permission request, the upload and the submit
     * each overwrite it, so only the last one is kept.
     */
    private Disposable subscription;
    private PhotoPickPopup imagePickerPopup;
    /**
     * The image currently being handled. takePhoto sets it before the camera starts, and the
     * gallery path sets it from the returned URI. compressAndUpload and the camera result both
     * read it.
     */
    private File photoFile;
    /**
     * The URL returned by the upload. It is null before any upload and empty after a failed one.
     * The next button is enabled only while it is non-empty.
     */
    private String uploadedUrl;
    /**
     * These request codes tell gallery results from camera results in onActivityResult.
     */
    private final int REQUEST_ALBUM = 1;
    private final int REQUEST_CAMERA = 2;
    private LocationUtil locationUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickupgoods);
        ButterKnife.bind(this);
        // The permission request runs first, and its subscriber finishes the activity if a
        // permission is denied.
        requestPermissions();
        initWindow();
        initData();
    }

    /**
     * Handles the two choices in the photo popup. It dismisses the popup first, so the popup does
     * not stay over the gallery or camera screen.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textview_photo_album:
                    imagePickerPopup.dismiss();
                    openGallery();
                    break;
                case R.id.textview_photograph:
                    imagePickerPopup.dismiss();
                    takePhoto();
                    break;
            }
        }
    };

    /**
     * Turns a content URI into a File by querying the media DATA column and passing the cursor to
     * PhotoUtils.getFile.
     */
    private File getFileFromUri(Uri fileUri) {
        Cursor cursor = managedQuery(fileUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        return PhotoUtils.getFile(fileUri, cursor);
    }

    /**
     * Gallery path: resolves the returned URI into photoFile and hands it to compressAndUpload.
     * The flag is passed through, but compressAndUpload chooses its branch by file size alone.
     */
    private void handlePickedImage(Intent data, boolean needRecompress) {
        Uri fileUri = data.getData();
        photoFile = getFileFromUri(fileUri);
        compressAndUpload(needRecompress);
    }

    /**
     * Uploads the given file as the multipart part named "file" through uploadPoundUnload.
     * RxHelper.handleResult unwraps the response into the URL string.
     */
    private void uploadImage(File photoFile) {
        tvPoundsheet.setVisibility(View.VISIBLE);
        tvPoundsheet.setText("上传中，请稍等...");
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", photoFile.getName(), requestFile);
        subscription = RxService.createApi(OrderApi.class).uploadPoundUnload(body).compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        uploadedUrl = url;
                        tvPoundsheet.setVisibility(View.VISIBLE);
                        tvPoundsheet.setText("上传成功,再次点击可更改");
                        // On success, next is enabled only if a quantity is already typed.
                        // Otherwise the text watcher enables it once the user types one.
                        if (!TextUtils.isEmpty(etCount.getText().toString())) {
                            tvNext.setEnabled(true);
                            tvNext.setBackgroundColor(getResources().getColor(R.color.btn_enable));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed upload clears uploadedUrl and disables next, so a URL from an
                        // earlier successful upload cannot be submitted after a failed
                        // replacement.
                        uploadedUrl = "";
                        tvNext.setEnabled(false);
                        tvNext.setBackgroundColor(getResources().getColor(R.color.btn_unenable));
                        tvPoundsheet.setText(getString(R.string.upload_img_error));
                    }
                });
    }

    /**
     * A file whose FileUtils.getFileSize is above 2 goes through Luban first, and a smaller one
     * uploads directly. For example, a size of 3 is compressed. If the compressed file is still
     * above 2, the user is told to pick again and nothing uploads; a result of 1 uploads the
     * compressed file.
     */
    private void compressAndUpload(boolean needRecompress) {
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
                                    if (FileUtils.getFileSize(file) > 2) {
                                        ToastUtil.showShortCenter(ArriveGoodsActivity.this, "图片太大，请重新选取");
                                    } else {
                                        uploadImage(file);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the uncompressed original is uploaded
                                // instead.
                                uploadImage(photoFile);
                            }
                        }).launch();
            } else {
                uploadImage(photoFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * takePhoto sets an output file only when the external storage state is MEDIA_MOUNTED.
     */
    public static boolean isExternalStorageAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private void requestPermissions() {
        // requestEach emits one Permission per requested permission, so the subscriber runs twice,
        // once for storage and once for the camera.
        subscription = new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        // The screen stays open only when permission.granted is true. Either other
                        // branch shows a toast built from permission.name and then finishes.
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showShortCenter(ArriveGoodsActivity.this, permission.name + "未获取权限");
                            finish();
                        } else {
                            ToastUtil.showShortCenter(ArriveGoodsActivity.this, permission.name + "未获取权限，不在询问");
                            finish();
                        }
                    }
                });
    }

    /**
     * Submits only when there is an order and a known location; if either is missing, it returns
     * silently with no message. Latitude and longitude are sent as strings by appending "".
     */
    private void submitArrive() {
        if (orderDetail == null) {
            return;
        }
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        if (locationUtil.getLocation() == null) {
            return;
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        subscription = RxService.createApi(OrderApi.class).confirmDelivery(new ConfirmDeliveryParamas(orderDetail.getOrderNum(),
                locationUtil.getLocation().getLatitude() + "", locationUtil.getLocation().getLongitude() + "", orderDetail.getOrderNumChild(), etCount.getText().toString(), uploadedUrl)).compose(RxHelper.handleResult()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Success hides the progress dialog and closes the screen. On failure the dialog
                // is also hidden, and a toast with the error code is shown only when the error is
                // an ApiException.
                CustomProgress.dialog.hide();
                ArriveGoodsActivity.this.finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CustomProgress.dialog.hide();
                if (throwable instanceof ApiException) {
                    ToastUtil.showShortCenter(ArriveGoodsActivity.this, ((ApiException) throwable).getCode());
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.iv_poundsheet, R.id.tv_next, R.id.tv_count, R.id.layout_blank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_count:
                // The other click handlers set the quantity field non-focusable to drop keyboard
                // focus, so it is made focusable again here before requesting focus.
                etCount.setFocusable(true);
                etCount.setFocusableInTouchMode(true);
                etCount.requestFocus();
                etCount.findFocus();
                showKeyboard(etCount,this);
                break;
            case R.id.iv_poundsheet:
                hideKeyboard();
                etCount.setFocusable(false);
                imagePickerPopup = new PhotoPickPopup(ArriveGoodsActivity.this,
                        popupClickListener, 0);
                imagePickerPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_next:
                hideKeyboard();
                etCount.setFocusable(false);
                String message;
                // Rejects an empty quantity or one that starts with ".": ".5" is refused, while
                // "0.5" passes.
                if (TextUtils.isEmpty(etCount.getText().toString()) || etCount.getText().toString().substring(0, 1).equals(".")) {
                    message = getString(R.string.please_enter_right_number);
                    ToastUtil.showShortCenter(this, message);
                    break;
                }
                // Compares the two values as doubles. For example, entering 12.5 when
                // getNumberRobOrder is "10" shows the arrive_cant_more_than_pick toast and stops.
                if (Double.valueOf(etCount.getText().toString()) > Double.valueOf(orderDetail.getNumberRobOrder())) {
                    message = getString(R.string.arrive_cant_more_than_pick);
                    ToastUtil.showShortCenter(this, message);
                    break;
                }
                // Submission happens only from onConfirm. Cancel does nothing and keeps the
                // entered data.
                confirmDialog = new ConfirmPopup(getString(R.string.confirm_arrive),
                        getString(R.string.confirm_submit_arrive_info),
                        this,
                        null,
                        getString(R.string.cancel), 1);
                confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        submitArrive();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.layout_blank:
                hideKeyboard();
                etCount.setFocusable(false);
                break;
        }
    }

    private void openGallery() {
        startActivityForResult(PhotoUtils.getIntentFromGallery(), REQUEST_ALBUM);
    }

    public void initWindow() {
        titleContext.setText(getString(R.string.confirm_arrive));
        goodsNotice.setText(getString(R.string.arrive_goods_notice));
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_pickupgoods, null);
        ivStatus.setImageResource(R.mipmap.arrive_goods_status);
        tv2.setText(getString(R.string.actual_arrive_goods));
        tv3.setText(getString(R.string.landing_goods_bill));
        // Next starts disabled. The upload success callback and the text watcher are the only
        // places that enable it.
        tvNext.setEnabled(false);
        ivPoundsheet.setBackgroundResource(R.mipmap.landing_goods_bill);
    }

    public void initData() {
        orderDetail = getIntent().getParcelableExtra("order_detail");
        if (orderDetail != null) {
            // Matches the order's price unit against three fixed strings to choose the per-unit
            // price format and unit label: n_per_t with t, n_per_kg with kg, or n_per_m3 with m3.
            // Any other unit leaves tvPrice and goodsUnit with their layout text.
            if ("吨".equals(orderDetail.getGoodsPriceUnit())) {
                tvPrice.setText(getString(R.string.n_per_t, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
                goodsUnit.setText(getString(R.string.t));
            } else if ("公斤".equals(orderDetail.getGoodsPriceUnit())) {
                tvPrice.setText(getString(R.string.n_per_kg, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
                goodsUnit.setText(getString(R.string.kg));
            } else if ("立方".equals(orderDetail.getGoodsPriceUnit())) {
                tvPrice.setText(getString(R.string.n_per_m3, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
                goodsUnit.setText(getString(R.string.m3));
            }
        }
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and needs both a non-empty quantity and a non-empty
                // uploadedUrl, so clearing the field disables next again.
                if (!TextUtils.isEmpty(etCount.getText().toString()) && !TextUtils.isEmpty(uploadedUrl)) {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundColor(getResources().getColor(R.color.btn_enable));
                } else {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundColor(getResources().getColor(R.color.btn_unenable));
                }
            }
        });
    }

    /**
     * Names the file from the current time in yyyy_MM_dd_HH_mm_ss format plus ".jpg". Below API 24
     * a file URI is passed to the camera; from 24 on, a MediaStore content URI is inserted
     * instead, since file URIs cannot be handed to another app there. If storage is not mounted,
     * the camera starts without EXTRA_OUTPUT and photoFile keeps its previous value.
     */
    public void takePhoto() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        Uri photoUri;
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (isExternalStorageAvailable()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            Date date = new Date(System.currentTimeMillis());
            photoFile = new File(Environment.getExternalStorageDirectory(), formatter.format(date)
                    + ".jpg");
            if (currentApiVersion < 24) {
                photoUri = Uri.fromFile(photoFile);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                photoUri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }

            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(intentFromCapture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ALBUM:
                // Shows the picked image right away through Glide, before compression and upload
                // finish.
                if (data != null && data.getData() != null) {
                    Glide.with(this).load(data.getData()).into(ivPoundsheet);
                    handlePickedImage(data, true);
                } else {
                    ToastUtil.showShortCenter(this, "照片选择失败");
                }
                break;
            case REQUEST_CAMERA:
                try {
                    // A camera result is judged by the file contents, not by resultCode: fewer
                    // than 100 available bytes counts as a failed capture. Any exception here,
                    // such as one from opening photoFile, is swallowed.
                    FileInputStream fis = new FileInputStream(photoFile);
                    if (fis.available() < 100) {
                        ToastUtil.showShortCenter(this, "拍照失败");
                    } else {
                        Uri fileUri = Uri.fromFile(photoFile);
                        Glide.with(this).load(fileUri).into(ivPoundsheet);
                        // false marks the camera path, but compression still applies when the file
                        // is large.
                        compressAndUpload(false);
                    }
                    fis.close();
                } catch (Exception e) {

                }
                break;
        }
    }
}
