package com.ralmelin.ralmelin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.event.Marker2;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the result of a payment that WXPayController asked for. A paid
 * result posts Marker2, which moves the waiting payment screen on; a cancel or an error only says
 * so. The screen has no view of its own and finishes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The app id that WXPayController registers. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);

        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new Marker2());
                ToastUtil.showShortCenter(this, getString(R.string.wechat_pay_success));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShortCenter(this, getString(R.string.wechat_pay_cancel));
            } else {
                ToastUtil.showShortCenter(this, getString(R.string.wechat_pay_fail));
            }
        }
        finish();
    }
}
