package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户信息
 */

public interface UserInfoApi {

    /**
     * 获取登陆用户信息（同 UserApi.findUser）
     */
    @POST("/car/finduser")
    Observable<BaseResult<UserInfo>> getUserInfo(@Body PhoneParamas params);
}
