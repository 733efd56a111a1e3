/*
 * Shows the status of a submitted appeal. It requests the CALL_PHONE permission, then loads the
 * appeal for the "order_child_no" extra from the server. showDetail fills the order number, time,
 * description, photo and a status-specific icon and text. A contact button opens the dialer on the
 * customer-service number.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AppealDetailParamas;
import com.ralmelin.ralmelin.https.model.response.AppealDetailResult;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.PermissionUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class AppealDetailActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.service_no)
    TextView serviceNo;
    @BindView(R.id.request_time)
    TextView requestTime;
    @BindView(R.id.appeal_reason)
    TextView appealReason;
    @BindView(R.id.cancel_img)
    ImageView cancelImg;
    @BindView(R.id.cancel_reason_layout)
    FrameLayout cancelReasonLayout;
    @BindView(R.id.response_note)
    TextView responseNote;
    @BindView(R.id.response_content)
    TextView responseContent;
    @BindView(R.id.layout_response)
    LinearLayout layoutResponse;
    @BindView(R.id.appeal_reason_note)
    TextView appealReasonNote;
    @BindView(R.id.tv_poundsheet)
    TextView tvPoundsheet;
    @BindView(R.id.appeal_status)
    ImageView appealStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.contact_customer)
    TextView contactCustomer;
    /**
     * Holds the detail request so onDestroy can dispose it; it carries no upload despite its name.
     */
    private Disposable uploadDisposable;


    /**
     * Fills the views from the server result. Only status "2" and "3" change the status views, and
     * only "3" reveals the response section with the refusal reason.
     */
    private void showDetail(AppealDetailResult appealDetailResult) {
        serviceNo.setText(appealDetailResult.getOrderNo());
        requestTime.setText(appealDetailResult.getCreateTime());
        appealReason.setText(appealDetailResult.getProblemEscription());
        // The image is loaded only when the result carries a non-null path.
        if (appealDetailResult.getAppealImg() != null) {
            Glide.with(this).load(appealDetailResult.getAppealImg()).into(cancelImg);
        }
        // Status "1" leaves the icon and text the layout defines.
        if ("1".equals(appealDetailResult.getAppealStatus())) {

        } else if ("2".equals(appealDetailResult.getAppealStatus())) {
            appealStatus.setImageResource(R.mipmap.appeal_success);
            tvStatus.setText(getString(R.string.appeal_finish));
        } else if ("3".equals(appealDetailResult.getAppealStatus())) {
            appealStatus.setImageResource(R.mipmap.appeal_error);
            tvStatus.setText(getString(R.string.appeal_finish));
            layoutResponse.setVisibility(View.VISIBLE);
            responseContent.setText(appealDetailResult.getRefusalReason());
        }
    }

    /**
     * Starts the detail request and wires the contact button. The progress dialog shown here is
     * hidden in both callbacks.
     */
    private void initWindow() {
        // Order number used as the lookup key; it comes from the launching Intent.
        String childNo = getIntent().getStringExtra("order_child_no");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        uploadDisposable = RxService.createApi(OrderApi.class).getAppealDetail(new AppealDetailParamas(childNo)).compose(RxHelper.handleResult())
                .subscribe(new Consumer<AppealDetailResult>() {
                    @Override
                    public void accept(AppealDetailResult appealDetailResult) {
                        CustomProgress.dialog.hide();
                        showDetail(appealDetailResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only ApiException failures show a toast, with the exception's code; the
                        // screen otherwise stays as the layout defines it.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtil.showShortCenter(AppealDetailActivity.this, apiException.getCode());
                        }
                    }
                });
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        contactCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri
                        .parse(getString(R.string.intent_phone_no))));
            }
        });
    }

    /**
     * Binds the views first, since the listeners, the title and initWindow all use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_detail);
        ButterKnife.bind(this);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleContext.setText(getString(R.string.appeal_detail));
        PermissionUtil.initPermission(this, Manifest.permission.CALL_PHONE);
        initWindow();
    }

    /**
     * Disposing the request stops showDetail from running after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
    }
}
