package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.CashByOrderListParamas;
import com.ralmelin.ralmelin.https.model.request.CashByOrderParamas;
import com.ralmelin.ralmelin.https.model.response.CashByOrderResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 按订单提现
 */

public interface CashOutApi {

    /**
     * 可提现订单列表
     */
    @POST("/cashout/getCashByOrderList")
    Observable<BaseResult<CashByOrderResult>> getCashByOrderList(@Body CashByOrderListParamas params);

    /**
     * 按订单提现
     */
    @POST("/cashout/cashByOrder")
    Observable<BaseResult<String>> cashByOrder(@Body CashByOrderParamas params);
}
