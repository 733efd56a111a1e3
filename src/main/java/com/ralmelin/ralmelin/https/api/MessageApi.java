package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.SelectNewsCount;
import com.ralmelin.ralmelin.https.model.response.MessageUnReadResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息
 */

public interface MessageApi {

    /**
     * 未读消息数
     */
    @POST("/selectNewsCount")
    Observable<BaseResult<MessageUnReadResult>> selectNewsCount(@Body SelectNewsCount params);
}
