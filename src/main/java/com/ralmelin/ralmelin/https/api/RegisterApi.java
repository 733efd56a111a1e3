package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.RegisterParams;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 操作相关
 */

public interface RegisterApi {

    /**
     * 设置密码
     */
    @POST("/car/setpassword")
    Observable<BaseResult> setPassword(@Body RegisterParams params);
}
