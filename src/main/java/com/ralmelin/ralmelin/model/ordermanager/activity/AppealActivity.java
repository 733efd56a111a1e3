/*
 * Lets a carrier file an appeal against an order: it shows the order passed in the launching
 * Intent, and collects a category, a written reason and one photo. The photo comes from the camera
 * or the gallery, is compressed with Luban when large, and is uploaded at once. The server path
 * that comes back is stored in appealImgUrl. The submit button is enabled only while a category is
 * chosen, the reason text is non-empty and appealImgUrl is non-empty. That check runs after an
 * upload, a grid tap and each text edit. Confirming in a popup posts every field and opens the
 * success screen.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import top.zibin.luban.Luban;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.entity.CarInfoEntity;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AddAppealInfoParamas;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.vehiclemanage.adapter.CarTypeAdapter;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.PhotoPickPopup;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.FileUtils;
import com.ralmelin.ralmelin.utils.PhotoUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppealActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.get_order_no)
    TextView getOrderNo;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.get_order_time)
    TextView getOrderTime;
    @BindView(R.id.car_plate_no)
    TextView carPlateNo;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.appeal_reason)
    EditText appealReason;
    @BindView(R.id.cancel_reason_layout)
    FrameLayout cancelReasonLayout;
    @BindView(R.id.cancel_img)
    ImageView cancelImg;
    @BindView(R.id.tv_poundsheet)
    TextView tvPoundsheet;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Parcelable read from the "order_detail" extra in initData; initOrderInfo, showConfirmDialog
     * and submitAppeal all read it.
     */
    private OrderDetail orderDetail;
    private CarTypeAdapter carTypeAdapter;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private final int albumRequestCode = 1;
    private final int cameraRequestCode = 2;
    /**
     * The photo being handled. initWindow sets it before the camera opens, and getFileFromUri sets
     * it after a gallery pick; compressAndUpload then reads it.
     */
    private File imageFile;
    /**
     * Holds whichever request was started last, the image upload or the appeal submission, so
     * onDestroy can dispose it.
     */
    private Disposable uploadDisposable;
    private PhotoPickPopup photoPopup;
    /**
     * A separately inflated copy of the layout, passed as the parent view when the photo and
     * confirm popups are shown.
     */
    private View rootView;

    /**
     * Resolves a gallery content Uri to a File by querying its MediaStore DATA column and handing
     * the cursor to PhotoUtils.getFile.
     */
    private File getFileFromUri(Uri uri) {
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        return PhotoUtils.getFile(uri, cursor);
    }

    /**
     * Gallery path: stores the resolved file in imageFile before compressAndUpload reads it.
     */
    private void handleImageResult(Intent data, boolean fromAlbum) {
        imageFile = getFileFromUri(data.getData());
        compressAndUpload(fromAlbum);
    }

    /**
     * Server path of the uploaded photo. It is null before any upload and set to "" after a failed
     * one, and either value keeps the submit button disabled.
     */
    private String appealImgUrl;

    /**
     * Shows an uploading hint, sends the file as multipart form data, and on success re-evaluates
     * the submit gate with the returned path.
     */
    private void uploadImage(File filePath) {
        tvPoundsheet.setVisibility(View.VISIBLE);
        tvPoundsheet.setText("上传中，请稍等...");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), filePath);
        // The server receives the image under the form field name "file", with the local file name
        // as the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filePath.getName(), requestBody);
        uploadDisposable = RxService.createApi(OrderApi.class).uploadAppealImg(part).compose(RxHelper.handleResult()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) {
                appealImgUrl = path;
                tvPoundsheet.setVisibility(View.VISIBLE);
                tvPoundsheet.setText("上传成功,再次点击可更改");
                // The same three-part gate as in afterTextChanged: the reason is non-empty, a path
                // exists and a category has been picked (appealType is not 0).
                if (!TextUtils.isEmpty(appealReason.getText().toString()) && !TextUtils.isEmpty(appealImgUrl) && appealType != 0) {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundColor(getResources().getColor(R.color.btn_enable));
                } else {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundColor(getResources().getColor(R.color.btn_unenable));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed upload clears the previous path, so a photo that was accepted earlier
                // no longer counts and submit is disabled.
                appealImgUrl = "";
                tvNext.setEnabled(false);
                tvNext.setBackgroundColor(getResources().getColor(R.color.btn_unenable));
                tvPoundsheet.setVisibility(View.VISIBLE);
                tvPoundsheet.setText(getString(R.string.upload_img_error));
            }
        });
    }

    /**
     * Uploads imageFile directly when FileUtils.getFileSize reports 2.0 or less. Otherwise Luban
     * compresses it first and the compressed file is uploaded.
     */
    private void compressAndUpload(final boolean fromAlbum) {
        try {
            if (FileUtils.getFileSize(imageFile) > 2.0) {
                Luban.with(this).load(imageFile).setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            // If the compressed file still measures over 2.0, the user is asked to
                            // choose another picture and nothing is uploaded, so appealImgUrl
                            // keeps its previous value.
                            if (FileUtils.getFileSize(file) > 2.0) {
                                ToastUtil.showShortCenter(AppealActivity.this, "图片太大，请重新选取");
                                return;
                            }
                            uploadImage(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original uncompressed file is uploaded.
                        uploadImage(imageFile);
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
     * Runs after ButterKnife.bind in onCreate, because every step here writes to bound views.
     */
    private void initData() {
        orderDetail = getIntent().getParcelableExtra("order_detail");
        titleContext.setText(getString(R.string.appeal_activist));
        initCarTypeGrid();
        initOrderInfo();
        // Inflating this layout does not attach it to the window; it only serves as the popup
        // parent.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_appeal, null);
    }

    /**
     * Fills the category grid with three fixed entries and records which one the user taps.
     */
    private void initCarTypeGrid() {
        List<CarInfoEntity.DataBean> carInfoList = new ArrayList<>();
        CarInfoEntity.DataBean carInfo = new CarInfoEntity.DataBean("H01", "费用相关", "van_vehicle");
        carInfoList.add(carInfo);
        CarInfoEntity.DataBean carInfo1 = new CarInfoEntity.DataBean("H02", "货品相关", "van_vehicle");
        carInfoList.add(carInfo1);
        CarInfoEntity.DataBean carInfo3 = new CarInfoEntity.DataBean("H04", "其他问题", "van_vehicle");
        carInfoList.add(carInfo3);
        carTypeAdapter = new CarTypeAdapter(this, carInfoList, 100);
        gridView.setAdapter(carTypeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                carTypeAdapter.setSelectedPosition(position);
                carTypeAdapter.notifyDataSetChanged();
                // The category sent to the server is the one-based grid position. For example,
                // tapping the third entry ("H04") gives appealType 3, not 4.
                appealType = (position + 1);
                // appealType was just set to a non-zero value, so only the reason and the photo
                // path are checked here.
                if (!TextUtils.isEmpty(appealReason.getText().toString()) && !TextUtils.isEmpty(appealImgUrl)) {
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
     * 0 means no category chosen yet; grid taps set 1 to 3.
     */
    private int appealType = 0;

    /**
     * Fills the order summary and wires every listener. All of it sits inside the null check, so
     * without an "order_detail" extra the fields stay as the layout defines them and no listeners
     * are attached.
     */
    private void initOrderInfo() {
        if (orderDetail != null) {
            orderNo.setText(orderDetail.getOrderNumChild());
            goodsName.setText(orderDetail.getGoodsName());
            // The price unit picks the quantity and price string formats plus goodsUnitCode. If
            // the unit is none of the three, those two views keep their layout text and
            // goodsUnitCode stays null.
            if ("吨".equals(orderDetail.getGoodsPriceUnit())) {
                getOrderNo.setText(getString(R.string.n_t, orderDetail.getNumberRobOrder()));
                goodsPrice.setText(getString(R.string.n_per_t, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
                goodsUnitCode = "3";// 吨:3 立方:1 公斤:2
            } else if ("公斤".equals(orderDetail.getGoodsPriceUnit())) {
                getOrderNo.setText(getString(R.string.n_kg, orderDetail.getNumberRobOrder()));
                goodsPrice.setText(getString(R.string.n_per_kg, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
                goodsUnitCode = "2";
            } else if ("立方".equals(orderDetail.getGoodsPriceUnit())) {
                getOrderNo.setText(getString(R.string.n_m3, orderDetail.getNumberRobOrder()));
                goodsPrice.setText(getString(R.string.n_per_m3, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
                goodsUnitCode = "1";
            }
            getOrderTime.setText(orderDetail.getCreateTime());
            carPlateNo.setText(orderDetail.getCarNo());
            appealReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after each edit of the reason, so clearing the text disables submit
                    // again even when a photo and a category are set.
                    if (!TextUtils.isEmpty(appealReason.getText().toString()) && !TextUtils.isEmpty(appealImgUrl) && appealType != 0) {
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
                    // Hides the keyboard before the photo chooser popup appears;
                    // photoPopupListener handles its two buttons.
                    hideKeyboard();
                    photoPopup = new PhotoPickPopup(AppealActivity.this, photoPopupListener, 0);
                    photoPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog();
                }
            });
            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    finish();
                }
            });
        }
    }

    /**
     * Set from the price unit in initOrderInfo ("3", "2" or "1"); nothing else in this class reads
     * it.
     */
    private String goodsUnitCode;
    private ConfirmPopup confirmDialog;

    /**
     * Asks for confirmation, with the car plate in the message; only onConfirm leads to
     * submitAppeal, and cancelling does nothing.
     */
    private void showConfirmDialog() {
        confirmDialog = new ConfirmPopup(getString(R.string.appeal), getString(R.string.confirm_appeal_carno_order, orderDetail.getCarNo()), AppealActivity.this, null, getString(R.string.cancel), 1);
        confirmDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        confirmDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitAppeal();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 申诉提交
     */
    private void submitAppeal() {
        // The phone number is read from SPUtils under "key_phone", and "" is sent when none is
        // saved.
        String carPhone = (String) SPUtils.get(this, "key_phone", "");
        AddAppealInfoParamas addAppealInfoParamas = new AddAppealInfoParamas();
        addAppealInfoParamas.setAppealImg(appealImgUrl);
        // Converted to text for the request, so category 2 is sent as "2".
        addAppealInfoParamas.setAppealType(appealType + "");
        addAppealInfoParamas.setCarrierVehicle(orderDetail.getCarNo());
        addAppealInfoParamas.setCreateorderTime(orderDetail.getCreateTime());
        addAppealInfoParamas.setGoodsName(orderDetail.getGoodsName());
        addAppealInfoParamas.setGoodsUnitprice(orderDetail.getDemandUnitPrice() + "");
        addAppealInfoParamas.setGoodsNum(orderDetail.getNumberRobOrder());
        addAppealInfoParamas.setOrderNo(orderDetail.getOrderNumChild());
        addAppealInfoParamas.setProblemEscription(appealReason.getText().toString());
        addAppealInfoParamas.setGoodsUnit(orderDetail.getGoodsPriceUnit());
        addAppealInfoParamas.setCarPhone(carPhone);
        // The progress dialog is dismissed in both callbacks below, on success and on failure.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        uploadDisposable = RxService.createApi(OrderApi.class).addAppealInfo(addAppealInfoParamas).compose(RxHelper.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        CustomProgress.dialog.hide();
                        // On success this screen stays on the back stack, and the success screen
                        // is opened with "is_appeal_detail" set to true.
                        Intent intent = new Intent(AppealActivity.this, AppealSucessActivity.class);
                        intent.putExtra("is_appeal_detail", true);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only ApiException failures show a toast, with the exception's code;
                        // other errors just close the progress dialog.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtil.showShortCenter(AppealActivity.this, apiException.getCode());
                        }
                    }
                });
    }

    private void openGallery() {
        startActivityForResult(PhotoUtils.getIntentFromGallery(), albumRequestCode);
    }

    /**
     * Starts the camera. When external storage is present, a timestamp-named JPEG in its root is
     * the capture target and is stored in imageFile first, so onActivityResult can read it back.
     */
    public void initWindow() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 跳转到拍照界面
        if (CommonUtils.hasSdcard()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String imageName = format.format(new Date());
            imageFile = new File(Environment.getExternalStorageDirectory(), imageName + ".jpg");
            // 兼容Android 7.0 使用共享文件的形式
            if (currentapiVersion < 24) {
                Uri imgUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);//将拍摄的照片保存到指定URI
            } else {
                // From API 24 on, a raw file Uri cannot be handed to another app, so a MediaStore
                // row pointing at the same path is inserted and its content Uri is used instead.
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                Uri uri = getApplicationContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        startActivityForResult(intent, cameraRequestCode);// 进入到拍照界面
    }

    /**
     * Both branches show a preview in cancelImg before uploading. resultCode is not consulted, so
     * each case checks its own data to detect a cancelled or failed pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case albumRequestCode:
                // A gallery result without a data Uri counts as a failed selection.
                if (data != null && data.getData() != null) {
                    Glide.with(this).load(data.getData()).into(cancelImg);
                    handleImageResult(data, true);
                } else {
                    ToastUtil.showShortCenter(this, "照片选择失败");
                }
                break;

            case cameraRequestCode:
                try {
                    FileInputStream stream = new FileInputStream(imageFile);
                    // A capture file with fewer than 100 bytes available is treated as a failed
                    // shot and is not uploaded.
                    if (stream.available() < 100) {
                        ToastUtil.showShortCenter(this, "拍照失败");
                    } else {
                        Uri path = Uri.fromFile(imageFile);
                        Glide.with(this).load(path).into(cancelImg);
                        compressAndUpload(false);
                    }
                    stream.close();
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handles the two buttons of the photo popup by view id: the popup is dismissed first, then
     * the camera or the gallery is launched.
     */
    private View.OnClickListener photoPopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textview_photograph:
                    photoPopup.dismiss();
                    initWindow();
                    break;
                case R.id.textview_photo_album:
                    photoPopup.dismiss();
                    openGallery();
                    break;
            }
        }
    };

    /**
     * setContentView and bind must come before initData, which reads the bound views; submit
     * starts disabled until the gate conditions are met.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        initData();
        tvNext.setEnabled(false);
    }

    /**
     * Disposing the stored subscription stops its callbacks from touching views after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
    }
}
