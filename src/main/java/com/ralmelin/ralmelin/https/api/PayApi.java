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
    Observable<BaseResult<String>> verifyBankCardPassword(@Body VerifyPwdParamas params);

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

    /**
     * 微信支付下单（同 payDeposit）
     */
    @POST("/wechat/depositOrder")
    Observable<BaseResult<WxpayInfoVo>> getWxPayInfo(@Body GetWxPayInfoParamas params);

    /**
     * 微信支付下单，按车牌（同 payDepositByCarnum）
     */
    @POST("/wechat/depositOrderByCarnum")
    Observable<BaseResult<WxpayInfoVo>> getWxPayInfoByCarNo(@Body GetWxPayInfoParamas params);

    /**
     * 验证支付密码（同 verifyBankCardPassword）
     */
    @POST("/car/validatebankcardpassword")
    Observable<BaseResult<String>> verifyPayPwd(@Body VerifyPwdParamas params);

    /**
     * 钱包支付保证金（同 payBond）
     */
    @POST("/pay/bondbalance")
    Observable<BaseResult<String>> walletPayBond(@Body WalletPayBondParamas params);

    /**
     * 钱包支付油卡充值（同 payOilCard）
     */
    @POST("/pay/oilcardrechargeByCarno")
    Observable<BaseResult<String>> walletPayOilCard(@Body WalletPayOilCardParamas params);
}
