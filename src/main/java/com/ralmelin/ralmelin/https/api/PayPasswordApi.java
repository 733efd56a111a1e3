package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 支付密码
 */

public interface PayPasswordApi {

    /**
     * 验证支付密码（同 PayApi.verifyBankCardPassword）
     */
    @POST("/car/validatebankcardpassword")
    Observable<BaseResult<String>> verifyPayPassword(@Body VerifyPwdParamas params);
}
