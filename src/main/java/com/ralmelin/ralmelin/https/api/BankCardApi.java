package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.ApplyCashParamas;
import com.ralmelin.ralmelin.https.model.request.BankCardVerificationParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyBankCadrParamas;
import com.ralmelin.ralmelin.https.model.response.BoundBankCadrParamas;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 银行卡相关
 */

public interface BankCardApi {

    /**
     * 余额提现
     */
    @POST("/car/applyCash")
    Observable<BaseResult<String>> applyCash(@Body ApplyCashParamas params);

    /**
     * 绑定银行卡并设置支付密码
     */
    @POST("/car/bindBankCard")
    Observable<BaseResult<String>> bindBankCard(@Body BoundBankCadrParamas params);

    /**
     * 验证已绑定的银行卡和身份证
     */
    @POST("/car/verifyBankCard")
    Observable<BaseResult<String>> verifyBankCard(@Body BankCardVerificationParamas params);

    /**
     * 新银行卡四要素验证
     */
    @POST("/car/verifyNewBankCard")
    Observable<BaseResult<String>> verifyBankCard(@Body VerifyBankCadrParamas params);
}
