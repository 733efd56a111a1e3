package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.LoginRespose;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.https.model.request.ValidateCodeParamas;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登陆注册相关
 */

public interface LoginApi2 {


    /**
     * 验证手机号是否已注册
     */
    @POST("/car/phonevalidate")
    Observable<BaseResult> validatePhone(@Body PhoneParamas params);

    /**
     * 获取登陆验证码
     */
    @POST("/car/phonevalidateLogin")
    Observable<BaseResult> validatePhoneLogin(@Body PhoneParamas params);

    /**
     * 发送短信
     */
    @POST("/sMSInterface")
    Observable<BaseResult<String>> sendSms(@Body SMSInterface params);

    /**
     * 验证验证码
     */
    @POST("/verificationVerificationCode")
    Observable<BaseResult<String>> verifyCode(@Body ValidateCodeParamas params);


    /**
     * 登陆
     */
    @POST("/textLogin")
    Observable<BaseResult<LoginRespose>> textLogin(@Body ValidateCodeParamas params);

    /**
     * 验证手机号
     */
    @POST("/validationMobile")
    Observable<BaseResult<String>> validateMobile(@Body PhoneParamas params);

    /**
     * 注册时验证手机号是否已注册（同 validatePhone）
     */
    @POST("/car/phonevalidate")
    Observable<BaseResult<String>> checkPhone(@Body PhoneParamas params);

    /**
     * 注册时发送短信（同 sendSms）
     */
    @POST("/sMSInterface")
    Observable<BaseResult<String>> getSmsCode(@Body SMSInterface params);
}
