/*
 * Declares the Retrofit POST endpoint that fetches wallet detail. It sends a WalletListParamas
 * body and gets back a WalletListResult wrapped in BaseResult.
 */
package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.WalletListParamas;
import com.ralmelin.ralmelin.https.model.response.WalletListResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WalletApi {

    /**
     * 钱包明细
     */
    @POST("/walletDetail")
    Observable<BaseResult<WalletListResult>> getWalletDetail(@Body WalletListParamas params);


}
