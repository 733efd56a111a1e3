package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.GetWxPayInfoParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.https.model.request.WalletPayBondParamas;
import com.ralmelin.ralmelin.https.model.request.WalletPayOilCardParamas;
import com.ralmelin.ralmelin.model.pay.wechat.WxpayInfoVo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 支付
 */
public interface PayApi {
    /**
     * 提交保证金
     */
    @POST("/wechat/depositOrder")
    Observable<BaseResult<WxpayInfoVo>> payDeposit(@Body GetWxPayInfoParamas params);
    /**
     * 提交保证金
     */
    @POST("/wechat/depositOrderByCarnum")
    Observable<BaseResult<WxpayInfoVo>> payDepositByCarnum(@Body GetWxPayInfoParamas params);

    /**
     * 验证银行卡密码
     */
    @POST("/car/validatebankcardpassword")
    Observable<BaseResult> verifyBankCardPassword(@Body VerifyPwdParamas params);

    /**
     * 钱包支付
     */
    @POST("/pay/bondbalance")
    Observable<BaseResult> payBond(@Body WalletPayBondParamas params);

    /**
     * 钱包支付
     */
    @POST("/pay/oilcardrechargeByCarno")
    Observable<BaseResult> payOilCard(@Body WalletPayOilCardParamas params);
}
