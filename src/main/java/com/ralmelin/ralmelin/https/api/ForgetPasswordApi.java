package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.ForgetPasswordParamas;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 找回密码
 */

public interface ForgetPasswordApi {

    /**
     * 重置登陆密码
     */
    @POST("/car/forgetpassword")
    Observable<BaseResult<String>> forgetPassword(@Body ForgetPasswordParamas params);
}
