package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.SelectWallerNewsParamas;
import com.ralmelin.ralmelin.https.model.response.SystermMsgResult;
import com.ralmelin.ralmelin.https.model.response.WalletResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息相关
 */

public interface ApiService2 {

    /**
     * 系统消息
     */
    @POST("/selectSystemNews")
    Observable<BaseResult<SystermMsgResult>> selectSystemNews(@Body SelectWallerNewsParamas params);

    /**
     * 钱包消息
     */
    @POST("/selectWalletNews")
    Observable<BaseResult<WalletResult>> selectWalletNews(@Body SelectWallerNewsParamas params);
}
