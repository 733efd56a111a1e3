/*
 * Runs the screen where a driver confirms a pickup for one order: they enter a quantity and attach
 * an image picked from the gallery or taken with the camera. onCreate binds the views, asks for
 * storage and camera permission, sets up the title, and reads the OrderDetail from the launching
 * Intent. The image path runs from the popup to openGallery or openCamera, then onActivityResult,
 * compressAndUpload and uploadImage, which stores the returned URL in imageUrl. The next button is
 * enabled only while both the quantity and imageUrl are non-empty. Tapping it validates the
 * quantity, asks for confirmation and calls submitPickUp; on success that starts location
 * uploading and closes the screen.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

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
import com.ralmelin.ralmelin.https.model.request.PiceGoodsParamas;
import com.ralmelin.ralmelin.https.model.request.UploadLocationParamas;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.PhotoUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PickUpGoodsActivity extends BaseActivity {

    /**
     * Holds the subscription of the most recent request. requestPermissions, uploadImage and
     * submitPickUp each overwrite it, so it refers to whichever of them started last.
     */
    private io.reactivex.disposables.Disposable disposable;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_count)
    EditText etCount;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_poundsheet)
    ImageView ivPoundsheet;
    @BindView(R.id.tv_poundsheet)
    TextView tvPoundsheet;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.goods_unit)
    TextView goodsUnit;
    @BindView(R.id.layout_blank)
    LinearLayout layoutBank;
    @BindView(R.id.goods_notice)
    TextView goodsNotice;
    // 提货单图片url
    private String imageUrl;

    // 选择照片上传的pop
    private PhotoPickPopup photoPopup;

    // 拍照或选取的图片文件
    private File photoFile;

    /**
     * A second copy of the layout inflated in initWindow with no parent and never set as content;
     * it is used only as the anchor passed to showAtLocation for the photo and confirm popups.
     */
    private View rootView;
    /**
     * Passed to startActivityForResult, but onActivityResult switches on the literals 1 and 2, so
     * these two values must stay equal to those literals.
     */
    private final int galleryRequestCode = 1;
    private final int cameraRequestCode = 2;
    /**
     * Assigned in submitPickUp, which requires a non-null current location before it sends
     * anything.
     */
    private LocationUtil locationUtil;
    // 订单详情
    private OrderDetail orderDetail;

    // 确认弹窗
    private ConfirmPopup confirmDialog;

    /**
     * Returns true only when the external storage state equals MEDIA_MOUNTED. openCamera uses this
     * to decide whether to give the camera an output file.
     */
    public static boolean isSdCardAvailable() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    /**
     * Handles the two items of the photo popup. The popup is dismissed before the picker or camera
     * is launched; clicks on any other id do nothing.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 选择相册
                case R.id.textview_photo_album:
                    photoPopup.dismiss();
                    openGallery();
                    break;
                // 拍照
                case R.id.textview_photograph:
                    photoPopup.dismiss();
                    openCamera();
                    break;
                default:
                    break;

            }
        }


    };

    /**
     * Queries the MediaStore DATA column for the returned Uri and lets PhotoUtils.getFile turn the
     * Uri and the cursor into a File.
     */
    private File getFileFromUri(Uri uri) {
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        return PhotoUtils.getFile(uri, cursor);
    }

    /**
     * 处理图像返回的Intent
     */
    private void handleImageIntent(Intent data, boolean fromGallery) {
        // Stores the picked file in photoFile, because compressAndUpload and its onError fallback
        // read that field rather than taking a parameter. The caller has already checked that
        // data.getData() is non-null.
        photoFile = getFileFromUri(data.getData());
        compressAndUpload(fromGallery);
    }



    /**
     * 上传图片
     * @param file 待上传的图片
     */
    private void uploadImage(File file) {
        // The status text is shown before the request starts and is replaced by one of the two
        // callbacks below.
        tvPoundsheet.setVisibility(View.VISIBLE);
        tvPoundsheet.setText("上传中，请稍等...");
        // Sends the file as a multipart part under the form field name "file", keeping the file's
        // own name.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), image);
        // RxHelper.handleResult unwraps the response to a String, and the code treats that String
        // as the stored image URL.
        disposable = RxService.createApi(OrderApi.class)
                .uploadPoundNote(part)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imgUrl) {
                        imageUrl = imgUrl;
                        tvPoundsheet.setVisibility(View.VISIBLE);
                        tvPoundsheet.setText("上传成功,再次点击可更改");
                        // Matches the rule in the quantity TextWatcher, so the button is enabled
                        // by whichever finishes last: typing the quantity or the upload
                        // succeeding.
                        if (!TextUtils.isEmpty(etCount.getText().toString())) {
                            tvNext.setEnabled(true);
                            tvNext.setBackgroundColor(getResources().getColor(R.color.btn_enable));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Clearing the URL keeps the TextWatcher check failing, so the button
                        // stays disabled until a later upload succeeds.
                        imageUrl = "";
                        tvNext.setEnabled(false);
                        tvNext.setBackgroundColor(getResources().getColor(R.color.btn_unenable));
                        tvPoundsheet.setText(getString(R.string.upload_img_error));
                    }
                });


    }


    /**
     * 压缩并上传图片
     * @param fromGallery 是否从相册选取
     */
    private void compressAndUpload(boolean fromGallery) {
        try {
            // Files whose FileUtils.getFileSize result is above 2.0 are compressed with Luban
            // first; the rest are uploaded as they are. For example, a size of 3.5 goes through
            // compression, while 1.2 is uploaded directly. Compression runs asynchronously and
            // reports back through the listener below.
            if (FileUtils.getFileSize(photoFile) > 2.0) {
                Luban.with(this)
                        .load(photoFile)
                        .setCompressListener(new top.zibin.luban.OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                try {
                                    // If the compressed file is still above 2.0, nothing is
                                    // uploaded and imageUrl keeps its previous value; the user is
                                    // asked to pick a smaller image.
                                    if (FileUtils.getFileSize(file) > 2.0) {
                                        ToastUtil.showShortCenter(PickUpGoodsActivity.this, "图片太大，请重新选取");
                                    } else {
                                        uploadImage(file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the uncompressed photoFile is uploaded
                                // whatever its size.
                                uploadImage(photoFile);
                            }
                        })
                        .launch();
            } else {
                uploadImage(photoFile);
            }
        } catch (Exception e) {
            // If getFileSize throws, the exception is only printed, no upload starts and the
            // status text is left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // 请求存储与相机权限，未授权则关闭页面
        disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                        // requestEach emits one result per permission, so this runs once for
                        // storage and once for camera. A granted permission needs no action, but
                        // denying either one closes the screen.
                        if (permission.granted) {


                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // The permission was denied, but the system may still ask again.
                            ToastUtil.showShortCenter(PickUpGoodsActivity.this, permission.name + "未获取权限");
                            finish();
                        } else {
                            // The permission was denied with "don't ask again", so the system will
                            // not show the prompt again.
                            ToastUtil.showShortCenter(PickUpGoodsActivity.this, permission.name + "未获取权限，不在询问");
                            finish();
                        }
                    }
                });
    }





    /**
     * 提交提货
     */
    private void submitPickUp() {
        // With no order detail or no current location this returns without any message and before
        // the progress dialog is shown.
        if(orderDetail == null) return;
        locationUtil = LocationUtil.getInstance(getApplicationContext());
        if (locationUtil.getLocation() == null) return;
        orderDetail.getDriversMobileNumber();
        // The phone number comes from SharedPreferences under "key_phone" and falls back to "".
        String phoneNum = (String) SPUtils.get(this, "key_phone", "");
        // The progress dialog is hidden in both the success and the error callback below.
        CustomProgress.show(PickUpGoodsActivity.this, getString(R.string.data_loading), true);
        // The quantity is sent as the raw EditText text. Latitude and longitude are turned into
        // strings by concatenating them with "".
        disposable = RxService.createApi(OrderApi.class)
                .saveCarryInfo(new PiceGoodsParamas(etCount.getText().toString(),
                        imageUrl,
                        orderDetail.getOrderNumChild(),
                        orderDetail.getOrderNum(),
                        phoneNum,
                        locationUtil.getLocation().getLatitude() + "",
                        locationUtil.getLocation().getLongitude() + ""
                ))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mes) {
                        // On success, one UploadLocationParamas is built from the order's car
                        // number, child order number and start/end coordinates.
                        // UploadLocationService is started with a one-element list, and only then
                        // does the activity finish.
                        CustomProgress.dialog.hide();
                        // 保存定位信息
                        UploadLocationParamas param = new UploadLocationParamas();
                        param.setCarNum(orderDetail.getCarNo());
                        param.setOrderNum(orderDetail.getOrderNumChild());
                        param.setStartLatitude(orderDetail.getLatitudeStart());
                        param.setStartLongitude(orderDetail.getLongitudeStart());
                        param.setEndLatitude(orderDetail.getLatitudeEnd());
                        param.setEndLongitude(orderDetail.getLongitudeEnd());
                        ArrayList<UploadLocationParamas> locationParams = new ArrayList<>();
                        locationParams.add(param);
                        UploadLocationService.start(PickUpGoodsActivity.this, locationParams);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException shows a toast, and that toast holds its code; any
                        // other error just hides the dialog and leaves the screen as it is.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            ToastUtil.showShortCenter(PickUpGoodsActivity.this, e.getCode());
                        }
                    }
                });

    }


    private void openGallery() {

        // The picked image comes back to onActivityResult under request code 1.
        Intent gallery_Intent = PhotoUtils.getIntentFromGallery();
        startActivityForResult(gallery_Intent, galleryRequestCode);

    }


    /**
     * Sets the title and notice text. It starts with the next button disabled, because neither a
     * quantity nor an uploaded image exists yet, and inflates rootView for later popups.
     */
    public void initWindow() {
        titleContext.setText("确认提货");
        goodsNotice.setText(getString(R.string.pick_goods_notice));
        tvNext.setEnabled(false);
        rootView = LayoutInflater.from(PickUpGoodsActivity.this).inflate(R.layout.activity_pickupgoods, null);
    }

    public void initData() {
        // The order is read from the "order_detail" extra. The price unit must exactly equal one
        // of the three unit strings (ton, kilogram, cubic metre); for any other unit, or a null
        // order, the price and unit views keep their layout text.
        orderDetail = getIntent().getParcelableExtra("order_detail");
        if (orderDetail != null) {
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
        // Re-checks the enable rule after every edit of the quantity field.
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both values are required. For example, typing "5" before the upload finishes
                // leaves the button disabled, and the upload's success callback enables it later.
                if (!TextUtils.isEmpty(etCount.getText().toString())
                        && !TextUtils.isEmpty(imageUrl)) {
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
     * 打开系统相机
     */
    public void openCamera() {
        // The camera is launched even when storage is not mounted. In that case no EXTRA_OUTPUT is
        // set and photoFile keeps whatever value it already had.
        final int sdk = Build.VERSION.SDK_INT;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (isSdCardAvailable()) {
            // The file name is the current time down to the second, for example 2_0_..._ss.jpg
            // style "yyyy_MM_dd_HH_mm_ss.jpg", placed in the external storage root.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = sdf.format(new Date());
            photoFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            //兼容android7.x
            Uri photoUri = null;
            // Below API 24 a file Uri is passed directly. From API 24, handing a file Uri to
            // another app throws FileUriExposedException, so a MediaStore row carrying the file
            // path is inserted and its content Uri is passed instead.
            if (sdk < 24) {
                photoUri = Uri.fromFile(photoFile);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                photoUri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * 处理相册选取或拍照返回的照片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatches on the literal request codes that match galleryRequestCode and
        // cameraRequestCode.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                // The gallery result must carry a data Uri. The preview is loaded with Glide
                // before the file is resolved and uploaded.
                if (intent != null && intent.getData() != null) {
                    Uri images = intent.getData();
                    // 显示到页面中
                    Glide.with(this).load(images).into(ivPoundsheet);
                    handleImageIntent(intent, true);
                } else {
                    ToastUtil.showShortCenter(PickUpGoodsActivity.this, "照片选择失败");
                }
                break;

            case 2:
                try {
                    // The camera result Intent is ignored; the code reads photoFile, where the
                    // camera was told to write. Fewer than 100 available bytes counts as a failed
                    // capture, for example an empty file left after the camera was cancelled.
                    FileInputStream fis = new FileInputStream(photoFile);
                    if (fis.available() < 100) {
                        ToastUtil.showShortCenter(PickUpGoodsActivity.this, "拍照失败");
                    } else {
                        Uri images = Uri.fromFile(photoFile);
                        // 显示到页面中
                        Glide.with(this).load(images).into(ivPoundsheet);
                        compressAndUpload(false);
                    }
                    fis.close();
                } catch (Exception e) {
                    // 照片文件不可读时不做处理
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initWindow and initData, because both write to bound
        // views.
        setContentView(R.layout.activity_pickupgoods);
        ButterKnife.bind(this);
        requestPermissions();
        initWindow();
        initData();
    }

    /**
     * One handler for all five bound views, which are wired to it through the view binding class.
     */
    @OnClick({R.id.title_back, R.id.iv_poundsheet, R.id.tv_count,
            R.id.tv_next, R.id.layout_blank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                hideKeyboard();
                finish();
                break;
            case R.id.iv_poundsheet:
                hideKeyboard();
                // The quantity field is made non-focusable when the user goes elsewhere so the
                // keyboard does not reopen; tapping the field itself restores focus.
                etCount.setFocusable(false);
                photoPopup = new PhotoPickPopup(PickUpGoodsActivity.this, popupClickListener, 0);
                photoPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            // Makes the field editable again and opens the keyboard on it.
            case R.id.tv_count:
                etCount.setFocusable(true);
                etCount.setFocusableInTouchMode(true);
                etCount.requestFocus();
                etCount.findFocus();
                showKeyboard(etCount, this);
                break;
            case R.id.tv_next:
                hideKeyboard();
                etCount.setFocusable(false);
                // Rejects an empty quantity or one starting with ".", such as ".5". It then
                // compares the value with the order's getNumberRobOrder, so entering 12.5 against
                // 10 shows the "cannot exceed" toast.
                if (TextUtils.isEmpty(etCount.getText().toString())
                        || etCount.getText().toString().substring(0, 1).equals(".")) {
                    ToastUtil.showShortCenter(PickUpGoodsActivity.this, getString(R.string.please_enter_right_number));
                } else if (Double.valueOf((etCount.getText().toString())) > Double.valueOf((orderDetail.getNumberRobOrder()))) {
                    ToastUtil.showShortCenter(PickUpGoodsActivity.this, getString(R.string.pick_cant_more_than_get));
                } else {
                    // Only the popup's onConfirm calls submitPickUp; cancelling does nothing.
                    confirmDialog = new ConfirmPopup(getString(R.string.confirm_submit),
                            getString(R.string.confirm_pick_goods),
                            PickUpGoodsActivity.this,
                            null,
                            getString(R.string.cancel),
                            1);
                    confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            submitPickUp();
                        }
                    });
                }
                break;
            // Tapping the blank area hides the keyboard and drops focus from the quantity field.
            case R.id.layout_blank:
                hideKeyboard();
                etCount.setFocusable(false);
                break;
        }
    }
}
