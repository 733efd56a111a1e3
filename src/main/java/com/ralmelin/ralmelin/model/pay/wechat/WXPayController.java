/*
 * Requests WeChat prepay parameters from the backend and hands them to the WeChat SDK to start a
 * payment. The constructor creates and registers the SDK handle for the given activity. getPayInfo
 * (by order id) and getPayInfoByCarNo (by car number) each record the mode and fee, show a loading
 * dialog, use the stored phone as user id, and subscribe to the backend call. On success the
 * dialog is hidden, the application's cached user info is cleared and payByWechat builds a PayReq
 * from the response; API errors are shown as a toast. isWXAppInstalled lets callers check client
 * support before paying.
 */
package com.ralmelin.ralmelin.model.pay.wechat;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.https.api.PayApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetWxPayInfoParamas;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.utils.UIUtils;

public class WXPayController {

    /**
     * SDK handle created once in the constructor and used for both sendReq and the install checks.
     */
    private IWXAPI wxApi;


    private Activity mActivity;

    /**
     * Pay mode and fee from the latest request call; each call to either request method overwrites
     * them.
     */
    private String type;
    private String money;
    /**
     * Subscription of the latest backend request; each request method replaces it, and payByWechat
     * disposes it once a response has arrived.
     */
    private Disposable subscribe;


    public WXPayController(Activity activity) {
        mActivity = activity;
        // The same app id is passed to createWXAPI and registerApp, and registration happens
        // before any sendReq can run.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void payByWechat(WxpayInfoVo wxpayInfo) {
        // The single result has already been delivered at this point, so the request subscription
        // is ended before WeChat is launched.
        if (subscribe != null) {
            subscribe.dispose();
        }

        if (wxpayInfo != null) {
            // Every PayReq field is copied unchanged from the server response, one field for one
            // getter.
            com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
            req.appId = wxpayInfo.getAppid();
            req.partnerId = wxpayInfo.getPartnerid();
            req.prepayId = wxpayInfo.getPrepayid();
            req.packageValue = wxpayInfo.getPackagevalue();
            req.nonceStr = wxpayInfo.getNoncestr();
            req.timeStamp = wxpayInfo.getTimestamp();
            req.sign = wxpayInfo.getSign();
            // sendReq reports false when the request could not be handed to WeChat; that case
            // shows the same error toast as a null response.
            boolean sendReq = wxApi.sendReq(req);
            if (!sendReq) {
                ToastUtil.showShortCenter(mActivity, mActivity.getString(R.string.call_wechat_error));
            }
        } else {
            ToastUtil.showShortCenter(mActivity, mActivity.getString(R.string.call_wechat_error));
        }
    }

    public void getPayInfo(String payFee, String orderID, String payMode, String isPledge, String passId) {
        type = payMode;
        money = payFee;
        // The user id is the phone saved under "key_phone", or an empty string when nothing is
        // stored.
        String userID = (String) SPUtils.get(mActivity, "key_phone", "");
        CustomProgress.show(mActivity, UIUtils.getString(R.string.data_loading), true);
        subscribe = RxService.createApi(PayApi.class).getWxPayInfo(new GetWxPayInfoParamas(userID, payFee, orderID, payMode, isPledge, passId))
                .compose(RxHelper.<WxpayInfoVo>handleResult())
                .subscribe(new Consumer<WxpayInfoVo>() {
                    @Override
                    public void accept(WxpayInfoVo wxpayInfo) {
                        CustomProgress.dialog.hide();
                        // The application's cached user info is cleared as soon as pay info
                        // arrives, before the WeChat call is made.
                        BaseApplication.getInstance().setUserInfo(null);
                        payByWechat(wxpayInfo);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only ApiException failures produce a toast, showing the text from
                        // getCode; any other error just hides the loading dialog.
                        if (throwable instanceof ApiException) {
                            String message = ((ApiException) throwable).getCode();
                            ToastUtil.showShortCenter(mActivity, message);
                        }
                    }
                });
    }

    /**
     * Returns false when WeChat is missing, and also when it is installed but its supported API
     * level is below the SDK's pay minimum.
     */
    public boolean isWXAppInstalled() {
        boolean installed = true;
        if (!wxApi.isWXAppInstalled()) {
            installed = false;
        } else if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            installed = false;
        }
        return installed;
    }



    /**
     * Follows the same flow as getPayInfo, but calls getWxPayInfoByCarNo and passes carNo in the
     * slot that getPayInfo uses for the order id.
     */
    public void getPayInfoByCarNo(String totalFee, String carNo, String type, String isPledge, String passId) {
        this.type = type;
        this.money = totalFee;
        String userID = (String) SPUtils.get(mActivity, "key_phone", "");
        CustomProgress.show(mActivity, UIUtils.getString(R.string.data_loading), true);
        subscribe = RxService.createApi(PayApi.class).getWxPayInfoByCarNo(new GetWxPayInfoParamas(userID, totalFee, carNo, type, isPledge, passId))
                .compose(RxHelper.<WxpayInfoVo>handleResult())
                .subscribe(new Consumer<WxpayInfoVo>() {
                    @Override
                    public void accept(WxpayInfoVo wxpayInfo) {
                        CustomProgress.dialog.hide();

                        BaseApplication.getInstance().setUserInfo(null);
                        payByWechat(wxpayInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            String message = ((ApiException) throwable).getCode();
                            ToastUtil.showShortCenter(mActivity, message);
                        }
                    }
                });
    }
}
