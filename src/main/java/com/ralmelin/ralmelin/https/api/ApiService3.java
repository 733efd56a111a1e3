package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.GetCurrentOrderListParams;
import com.ralmelin.ralmelin.https.model.response.GetOrderManagerListResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单管理
 */

public interface ApiService3 {

    /**
     * 当前订单列表
     */
    @POST("/getCurrentOrderList")
    Observable<BaseResult<GetOrderManagerListResult>> getCurrentOrderList(@Body GetCurrentOrderListParams params);
}
