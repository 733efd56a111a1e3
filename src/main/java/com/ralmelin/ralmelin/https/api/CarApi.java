package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.GetCarParams;
import com.ralmelin.ralmelin.https.model.request.OrderCarParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.CarVo;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 车辆相关
 */

public interface CarApi {

    /**
     * 司机的车辆
     */
    @POST("/car/getCar")
    Observable<BaseResult<CarEntity>> getCar(@Body GetCarParams params);

    /**
     * 订单车辆列表
     */
    @POST("/car/getOrderCars")
    Observable<BaseResult<ArrayList<CarVo>>> getOrderCars(@Body OrderCarParams params);
}
