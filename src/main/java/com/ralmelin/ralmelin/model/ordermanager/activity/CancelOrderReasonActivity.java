/*
 * Lets the user cancel the order passed in the intent as order_detail, or view how it was
 * cancelled. initData chooses the mode from the is_cancel_detail extra: detail mode fetches the
 * stored reason and image, while entry mode lets the user type a reason, attach a photo and
 * submit. A photo from the gallery or camera lands in photoFile, passes through compressAndUpload
 * to uploadImage, and the path the server returns is kept in uploadedImagePath for
 * submitCancelOrder. Each network call stores its Disposable in requestDisposable, which onDestroy
 * disposes.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.content.ContentValues;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import top.zibin.luban.Luban;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CancelOrderParamas;
import com.ralmelin.ralmelin.https.model.response.CancelOrderDetailResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.PhotoUtils;
import com.ralmelin.ralmelin.utils.ThreadPoolProxyFactory;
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

public class CancelOrderReasonActivity extends BaseActivity {

    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.get_order_no)
    TextView getOrderNo;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.bond_money)
    TextView bondMoney;
    @BindView(R.id.get_order_time)
    TextView getOrderTime;
    @BindView(R.id.car_plate_no)
    TextView carPlateNo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cancel_reason)
    EditText cancelReason;
    @BindView(R.id.cancel_img)
    ImageView cancelImg;
    @BindView(R.id.tv_poundsheet)
    TextView tvPoundsheet;
    @BindView(R.id.cancel_reason_layout)
    FrameLayout cancelReasonLayout;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.img_note)
    TextView imgNote;

    /**
     * Order shown and acted on, read from the order_detail extra. It may be null, and then
     * initViews fills no views and sets no listeners.
     */
    private OrderDetail orderDetail;
    /**
     * True when the screen is opened to display an existing cancellation rather than to submit
     * one.
     */
    private boolean isCancelDetail = false;
    /**
     * A separately inflated copy of the layout, used only as the parent view when showing the
     * photo and confirm popups.
     */
    private View rootView;

    private PhotoPickPopup photoPopup;
    private ConfirmPopup cancelDialog;

    private String goodsUnitCode;

    /**
     * Both request codes are final int constants so they can serve as case labels in
     * onActivityResult.
     */
    private final int pickPhotoRequest = 1;//打开相册
    private final int takePhotoRequest = 2;//拍照上传

    /**
     * Server path of the uploaded photo, sent with the cancel request. It is null if no upload has
     * finished and empty after a failed one.
     */
    private String uploadedImagePath;
    private Disposable requestDisposable;
    /**
     * Image file to upload: openCamera sets it before the capture, and handlePickedImage sets it
     * from the gallery URI.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);
        ButterKnife.bind(this);
        initData();
        // The submit button starts disabled; the reason field's text watcher enables it once text
        // is entered.
        tvNext.setEnabled(false);
    }

    /**
     * Resolves a gallery content URI to a File by querying its MediaStore DATA column and letting
     * PhotoUtils.getFile read the cursor.
     */
    private File getFileFromUri(Uri uri) {
        return PhotoUtils.getFile(uri, managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null));
    }

    private void handlePickedImage(Intent data, boolean needRotate) {
        photoFile = getFileFromUri(data.getData());
        compressAndUpload(needRotate);
    }

    /**
     * Posts the file as a multipart form field named file and reports progress in tvPoundsheet,
     * whose text is replaced on success or failure.
     */
    private void uploadImage(File file) {
        tvPoundsheet.setVisibility(View.VISIBLE);
        tvPoundsheet.setText("上传中，请稍等...");

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        requestDisposable = RxService.createApi(OrderApi.class)
                .uploadCarCancelPhoto(body)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        // The returned string is the stored path that submitCancelOrder later
                        // sends.
                        uploadedImagePath = path;
                        tvPoundsheet.setVisibility(View.VISIBLE);
                        tvPoundsheet.setText("上传成功,再次点击可更改");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // Clearing the path means a cancel submitted after a failed upload carries
                        // an empty image path rather than an older one.
                        uploadedImagePath = "";
                        tvPoundsheet.setVisibility(View.VISIBLE);
                        tvPoundsheet.setText(getString(R.string.upload_img_error));
                        // Only an ApiException produces a toast, showing its code; other failures
                        // just show the error text in tvPoundsheet.
                        if (t instanceof ApiException) {
                            ToastUtil.showShortCenter(CancelOrderReasonActivity.this, ((ApiException) t).getCode());
                        }
                    }
                });
    }

    private void compressAndUpload(final boolean needRotate) {
        try {
            // Compares the value FileUtils.getFileSize returns with 2. For example, a reading of 3
            // sends the file through Luban compression on a pool thread, while 1.5 uploads the
            // original at once.
            if (FileUtils.getFileSize(photoFile) > 2) {
                ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                    @Override
                    public void run() {
                        //图片过大时先压缩再上传
                        Luban.with(CancelOrderReasonActivity.this)
                                .load(photoFile)
                                .setCompressListener(new top.zibin.luban.OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            // The compressed output gets the same check: a reading
                                            // of 2.5 is rejected with a toast and nothing is
                                            // uploaded, while 1.8 goes on to uploadImage.
                                            if (FileUtils.getFileSize(file) > 2) {
                                                ToastUtil.showShortCenter(CancelOrderReasonActivity.this, "图片太大，请重新选取");
                                            } else {
                                                uploadImage(file);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // If compression fails, the original uncompressed file is
                                        // uploaded instead.
                                        uploadImage(photoFile);
                                    }
                                }).launch();
                    }
                });
            } else {
                uploadImage(photoFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initData() {
        orderDetail = getIntent().getParcelableExtra("order_detail");
        isCancelDetail = getIntent().getBooleanExtra("is_cancel_detail", false);
        if (isCancelDetail) {
            tvCancelReason.setVisibility(View.VISIBLE);
            // setClickable(false) alone does not hold, because the setOnClickListener call in
            // initViews makes the view clickable again. The isCancelDetail check inside that
            // listener is what keeps the photo picker from opening.
            cancelImg.setClickable(false);
            cancelReasonLayout.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            titleContext.setText(getString(R.string.cancel_detail));
            imgNote.setVisibility(View.GONE);
            // Fetches the saved reason and image; the order fields are filled from the intent in
            // both modes.
            loadCancelDetail();
        } else {
            cancelReasonLayout.setVisibility(View.VISIBLE);
            tvCancelReason.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            titleContext.setText(getString(R.string.cancel_reason));
        }
        initViews();
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_cancel_order_reason, null);
    }

    private void loadCancelDetail() {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        // The detail query sends only the two order numbers; the image path, reason and owner id
        // are null.
        requestDisposable = RxService.createApi(OrderApi.class)
                .getCancelOrderDetail(new CancelOrderParamas(orderDetail.getOrderNum(), orderDetail.getOrderNumChild(), null, null, null))
                .compose(RxHelper.<CancelOrderDetailResult>handleResult())
                .subscribe(new Consumer<CancelOrderDetailResult>() {
                    @Override
                    public void accept(CancelOrderDetailResult detailResult) {
                        CustomProgress.dialog.hide();
                        tvCancelReason.setText(detailResult.getCancelRemark());
                        // The image view is loaded only when the server returned a non-empty image
                        // URL; otherwise it is left as it is.
                        if (!TextUtils.isEmpty(detailResult.getCancelImg())) {
                            Glide.with(CancelOrderReasonActivity.this).load(detailResult.getCancelImg()).into(cancelImg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // The progress dialog is hidden on both paths, so a failed load does not
                        // leave it showing.
                        CustomProgress.dialog.hide();
                        if (t instanceof ApiException) {
                            ToastUtil.showShortCenter(CancelOrderReasonActivity.this, ((ApiException) t).getCode());
                        }
                    }
                });
    }

    private void initViews() {
        if (orderDetail != null) {
            orderNo.setText(orderDetail.getOrderNumChild());
            goodsName.setText(orderDetail.getGoodsName());
            // The price unit text selects the format strings and unit code. For 公斤, the quantity
            // is shown through R.string.n_kg, the unit price through R.string.money_n_kg, and
            // goodsUnitCode becomes "2". Any other unit leaves both text views and goodsUnitCode
            // untouched.
            if ("吨".equals(orderDetail.getGoodsPriceUnit())) {
                getOrderNo.setText(getString(R.string.n_t, orderDetail.getNumberRobOrder()));
                goodsPrice.setText(getString(R.string.money_n_t, orderDetail.getDemandUnitPrice() + ""));
                goodsUnitCode = "3";
            } else if ("公斤".equals(orderDetail.getGoodsPriceUnit())) {
                getOrderNo.setText(getString(R.string.n_kg, orderDetail.getNumberRobOrder()));
                goodsPrice.setText(getString(R.string.money_n_kg, orderDetail.getDemandUnitPrice() + ""));
                goodsUnitCode = "2";
            } else if ("立方".equals(orderDetail.getGoodsPriceUnit())) {
                getOrderNo.setText(getString(R.string.n_m3, orderDetail.getNumberRobOrder()));
                goodsPrice.setText(getString(R.string.money_n_m3, orderDetail.getDemandUnitPrice() + ""));
                goodsUnitCode = "1";
            }
            bondMoney.setText(orderDetail.getBond() + "");
            getOrderTime.setText(orderDetail.getCreateTime());
            carPlateNo.setText(orderDetail.getCarNo());

            cancelReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text, even a single space, enables the button with the enabled
                    // colour. Clearing the field disables it again and restores the disabled
                    // colour.
                    if (!TextUtils.isEmpty(cancelReason.getText().toString())) {
                        tvNext.setEnabled(true);
                        tvNext.setBackgroundColor(getResources().getColor(R.color.btn_enable));
                    } else {
                        tvNext.setEnabled(false);
                        tvNext.setBackgroundColor(getResources().getColor(R.color.btn_unenable));
                    }
                }
            });

            cancelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCancelDetail) return;
                    photoPopup = new PhotoPickPopup(CancelOrderReasonActivity.this, popupClickListener, 0);
                    photoPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });

            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting goes through a confirmation popup; nothing is sent until the user
                    // confirms.
                    showCancelConfirm();
                }
            });

            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beforeFinish();
                    finish();
                }
            });
        }
    }

    private void showCancelConfirm() {
        // The confirmation message includes the order's car plate number.
        cancelDialog = new ConfirmPopup(
                getString(R.string.cancel_order),
                getString(R.string.confirm_cancel_order, orderDetail.getCarNo()),
                this,
                null,
                getString(R.string.cancel),
                1);
        cancelDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        cancelDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // 提交取消订单
                submitCancelOrder();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends both order numbers, the uploaded image path (which may be null or empty), the typed
     * reason and the goods owner id.
     */
    private void submitCancelOrder() {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService.createApi(OrderApi.class)
                .cancelOrder(new CancelOrderParamas(
                        orderDetail.getOrderNum(),
                        orderDetail.getOrderNumChild(),
                        uploadedImagePath,
                        cancelReason.getText().toString(),
                        orderDetail.getGoodsownerId()))
                .compose(RxHelper.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        CustomProgress.dialog.hide();
                        // On success, the order's entry is removed from UploadLocationService,
                        // keyed by the child order number, before the status screen opens. This
                        // activity itself is not finished.
                        UploadLocationService.removeParam(orderDetail.getOrderNumChild());
                        Intent intent = new Intent(CancelOrderReasonActivity.this, OrderStatusActivity.class);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        CustomProgress.dialog.hide();
                        if (t instanceof ApiException) {
                            ToastUtil.showShortCenter(CancelOrderReasonActivity.this, ((ApiException) t).getCode());
                        }
                    }
                });
    }

    //系统相册
    private void openGallery() {
        startActivityForResult(PhotoUtils.getIntentFromGallery(), pickPhotoRequest);
    }

    /**
     * Prepares a timestamped JPEG under external storage as the camera's output and records it in
     * photoFile, so onActivityResult can read the capture back.
     */
    public void openCamera() {
        Intent intent;
        Uri imageUri;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // 指定开启系统相机的Action
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 根据文件地址创建文件
        boolean hasSdcard = CommonUtils.hasSdcard();
        // Without an SD card, no output file is set and photoFile keeps its earlier value, but the
        // camera is still started.
        if (hasSdcard) {
            // The file name is the current time as year_month_day_hour_minute_second plus .jpg, so
            // captures one second apart get distinct files.
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            Date curDate = new Date();
            String str = formatter.format(curDate);
            File mediaFile = new File(Environment.getExternalStorageDirectory(), str + ".jpg");
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(mediaFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.Media.DATA, mediaFile.getAbsolutePath());
                imageUri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            photoFile = mediaFile;
        }
        // 开启系统相机
        startActivityForResult(intent, takePhotoRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each case decides success from the returned data or from the
        // file contents.
        switch(requestCode){
            case pickPhotoRequest:
                // A gallery result is accepted only with a non-null data URI. The preview is
                // loaded from that URI before the file is resolved and uploaded.
                if (null != data && null != data.getData()) {
                    Glide.with(CancelOrderReasonActivity.this).load(data.getData()).into(cancelImg);
                    handlePickedImage(data,true);
                } else {
                    ToastUtil.showShortCenter(this, "照片选择失败");
                }
                break;
            case takePhotoRequest:
                try {
                    FileInputStream fs = new FileInputStream(photoFile);
                    // Fewer than 100 readable bytes counts as a failed capture, so the stream is
                    // closed and the method returns without uploading.
                    if(fs.available()<100){
                        ToastUtil.showShortCenter(this,"拍照失败");
                        fs.close();
                        return;
                    }
                    Uri uri = Uri.fromFile(photoFile);
                    Glide.with(CancelOrderReasonActivity.this).load(uri).into(cancelImg);
                    compressAndUpload(false);
                    fs.close();
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }


    /**
     * Handles the two choices in the photo popup. Each choice dismisses the popup before starting
     * its source; any other id is ignored.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textview_photo_album:
                    photoPopup.dismiss();
                    openGallery();
                    break;

                case R.id.textview_photograph:
                    photoPopup.dismiss();
                    openCamera();
                    break;
            }
        }
    };

    /**
     * Closes the soft keyboard the reason field may have opened before the screen finishes.
     */
    private void beforeFinish() {
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent request is held in requestDisposable, so this cancels that request
        // if it is still running.
        if (requestDisposable != null) requestDisposable.dispose();
    }
}
