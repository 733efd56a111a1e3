package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.CheckUpdateParamas;
import com.ralmelin.ralmelin.https.model.request.LoginParams;
import com.ralmelin.ralmelin.https.model.request.LoginRespose;
import com.vector.update_app.a_2;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登陆
 */

public interface LoginApi {

    /**
     * 密码登陆
     */
    @POST("/car/login")
    Observable<BaseResult<LoginRespose>> login(@Body LoginParams params);

    /**
     * 版本更新
     */
    @POST("/version/versionUpdates")
    Observable<BaseResult<a_2>> checkUpdate(@Body CheckUpdateParamas params);
}
