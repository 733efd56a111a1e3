package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.AddCarImgInfoParams;
import com.ralmelin.ralmelin.https.model.request.AddCarParams;
import com.ralmelin.ralmelin.https.model.request.AdddDriverParams;
import com.ralmelin.ralmelin.https.model.request.CarIdParams;
import com.ralmelin.ralmelin.https.model.request.DriverPhoneParamars;
import com.ralmelin.ralmelin.https.model.request.GetCarListParams;
import com.ralmelin.ralmelin.https.model.request.GetDriverParams;
import com.ralmelin.ralmelin.https.model.request.GetVehicleInforParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.CarListResult;
import com.ralmelin.ralmelin.https.model.response.DriverInfo;
import com.ralmelin.ralmelin.https.model.response.GetVehicleInforResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 车辆和司机管理
 */

public interface DriverApi {

    /**
     * 车辆列表
     */
    @POST("/car/getCarList")
    Observable<BaseResult<CarListResult>> getCarList(@Body GetCarListParams params);

    /**
     * 车辆详情
     */
    @POST("/car/getCarInfo")
    Observable<BaseResult<CarEntity>> getCarInfo(@Body CarIdParams params);

    /**
     * 删除车辆
     */
    @POST("/car/deleteCar")
    Observable<BaseResult<String>> deleteCar(@Body CarIdParams params);

    /**
     * 车主已填的车辆信息
     */
    @POST("/car/getVehicleInfo")
    Observable<BaseResult<GetVehicleInforResult>> getVehicleInfo(@Body GetVehicleInforParams params);

    /**
     * 添加/修改车辆，返回车辆id
     */
    @POST("/car/addCar")
    Observable<BaseResult<String>> addCar(@Body AddCarParams params);

    /**
     * 上传行驶证
     */
    @Multipart
    @POST("/car/uploadDrivingLicense")
    Observable<BaseResult<String>> uploadDrivingLicense(@Part MultipartBody.Part file);

    /**
     * 上传道路运输证
     */
    @Multipart
    @POST("/car/uploadTransportLicense")
    Observable<BaseResult<String>> uploadTransportLicense(@Part MultipartBody.Part file);

    /**
     * 上传车辆照片
     */
    @Multipart
    @POST("/car/uploadVehiclePhoto")
    Observable<BaseResult<String>> uploadVehiclePhoto(@Part MultipartBody.Part file);

    /**
     * 提交车辆证件照片
     */
    @POST("/car/addCarImgInfo")
    Observable<BaseResult<String>> addCarImgInfo(@Body AddCarImgInfoParams params);

    /**
     * 车辆的司机
     */
    @POST("/driver/getDriver")
    Observable<BaseResult<DriverInfo>> getDriver(@Body GetDriverParams params);

    /**
     * 车辆的司机（同 getDriver）
     */
    @POST("/driver/getDriver")
    Observable<BaseResult<DriverInfo>> getDriverInfo(@Body GetDriverParams params);

    /**
     * 验证司机手机号
     */
    @POST("/driver/checkDriverPhone")
    Observable<BaseResult<String>> checkDriverPhone(@Body DriverPhoneParamars params);

    /**
     * 添加/更换司机
     */
    @POST("/driver/addDriver")
    Observable<BaseResult<String>> addDriver(@Body AdddDriverParams params);
}
