package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.CashListParamas;
import com.ralmelin.ralmelin.https.model.request.ConfirmOrderParams;
import com.ralmelin.ralmelin.https.model.request.GetOrderListParams;
import com.ralmelin.ralmelin.https.model.request.LockOrderParams;
import com.ralmelin.ralmelin.https.model.request.OrderCarParams;
import com.ralmelin.ralmelin.https.model.request.SaveRobOrderParams;
import com.ralmelin.ralmelin.https.model.request.VerificationCarLoadParams;
import com.ralmelin.ralmelin.https.model.response.CarVo;
import com.ralmelin.ralmelin.https.model.response.CashoutByOrderResult;
import com.ralmelin.ralmelin.https.model.response.GetOrderListResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.https.model.response.SaveOrderResult;
import com.ralmelin.ralmelin.https.model.response.VerifyLoadResult;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 抢单相关
 */

public interface ApiService {

    /**
     * 货源列表
     */
    @POST("/getOrderList")
    Observable<BaseResult<GetOrderListResult>> getOrderList(@Body GetOrderListParams params);

    /**
     * 货源详情
     */
    @POST("/getOrderDetail")
    Observable<BaseResult<OrderDetail>> getOrderDetail(@Body ConfirmOrderParams params);

    /**
     * 锁定货源
     */
    @POST("/lockOrder")
    Observable<BaseResult<String>> lockOrder(@Body LockOrderParams params);

    /**
     * 抢单可选车辆
     */
    @POST("/car/getOrderCars")
    Observable<BaseResult<ArrayList<CarVo>>> getOrderCarList(@Body OrderCarParams params);

    /**
     * 验证车辆载重
     */
    @POST("/verificationCarLoad")
    Observable<BaseResult<VerifyLoadResult>> verificationCarLoad(@Body VerificationCarLoadParams params);

    /**
     * 抢单
     */
    @POST("/saveRobOrder")
    Observable<BaseResult<SaveOrderResult>> saveRobOrder(@Body SaveRobOrderParams params);

    /**
     * 订单管理车辆列表（同 getOrderCarList）
     */
    @POST("/car/getOrderCars")
    Observable<BaseResult<ArrayList<CarVo>>> getOrderCars(@Body OrderCarParams params);

    /**
     * 提现订单列表
     */
    @POST("/cashout/getCashoutOrderList")
    Observable<BaseResult<CashoutByOrderResult>> getCashoutOrderList(@Body CashListParamas params);
}
