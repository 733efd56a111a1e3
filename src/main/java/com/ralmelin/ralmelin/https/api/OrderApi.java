package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.entity.TrackList;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.AddAppealInfoParamas;
import com.ralmelin.ralmelin.https.model.request.AgreeCancelOrderParamas;
import com.ralmelin.ralmelin.https.model.request.AppealDetailParamas;
import com.ralmelin.ralmelin.https.model.request.CancelOrderParamas;
import com.ralmelin.ralmelin.https.model.request.CancerlGetOrderParamas;
import com.ralmelin.ralmelin.https.model.request.ConfirmDeliveryParamas;
import com.ralmelin.ralmelin.https.model.request.DeleteOrderParamas;
import com.ralmelin.ralmelin.https.model.request.GetCurrentOrderListParams;
import com.ralmelin.ralmelin.https.model.request.GetTrackEntityParamas;
import com.ralmelin.ralmelin.https.model.request.OrderDetailParamas;
import com.ralmelin.ralmelin.https.model.request.PiceGoodsParamas;
import com.ralmelin.ralmelin.https.model.request.QueryTraackParamas;
import com.ralmelin.ralmelin.https.model.request.UploadLocationParamas;
import com.ralmelin.ralmelin.https.model.response.AppealDetailResult;
import com.ralmelin.ralmelin.https.model.response.CancelOrderDetailResult;
import com.ralmelin.ralmelin.https.model.response.GetDriverCurrentLocationResult;
import com.ralmelin.ralmelin.https.model.response.GetOrderManagerListResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.https.model.response.TrackEntity;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 订单请求
 */

public interface OrderApi {


    /**
     * 填写货物件数
     */
    @POST("/savaCarryInfo")
    Observable<BaseResult<String>> saveCarryInfo(@Body PiceGoodsParamas params);

    /**
     * 确认送达
     */
    @POST("/carConfirmDelivery")
    Observable<BaseResult<String>> confirmDelivery(@Body ConfirmDeliveryParamas params);

    /**
     * 获取物流信息
     */
    @POST("/getOrderLogistics")
    Observable<BaseResult<List<TrackEntity>>> getOrderLogistics(@Body GetTrackEntityParamas params);

    /**
     * 过磅单上传照片
     */
    @Multipart
    @POST("/poundnote")
    Observable<BaseResult<String>> uploadPoundNote(@Part MultipartBody.Part file);

    /**
     * 过磅单上传照片
     */
    @Multipart
    @POST("/poundunload")
    Observable<BaseResult<String>> uploadPoundUnload(@Part MultipartBody.Part file);

    /**
     * 上传售后凭证
     */
    @Multipart
    @POST("/appeal/appealImg")
    Observable<BaseResult<String>> uploadAppealImg(@Part MultipartBody.Part file);
    /**
     * 发起售后申请
     */
    @POST("/appeal/addAppealInfo")
    Observable<BaseResult<String>> addAppealInfo(@Body AddAppealInfoParamas params);

    /**
     * 获取售后详情
     */
    @POST("/appeal/appealDetail")
    Observable<BaseResult<AppealDetailResult>> getAppealDetail(@Body AppealDetailParamas params);


    /**
     * 取消货源，获取取消理由
     */
    @POST("/cancelReason")
    Observable<BaseResult<CancelOrderDetailResult>> getCancelReason(@Body CancelOrderParamas params);

    /**
     * 车主取消货源
     */
    @POST("/carCancelOrder")
    Observable<BaseResult> cancelOrder(@Body CancerlGetOrderParamas params);

    /**
     * 货主/车主同意取消货源
     */
    @POST("/carAgree")
    Observable<BaseResult<String>> agreeCancelOrder(@Body AgreeCancelOrderParamas params);

    /**
     * 货主/车主拒绝取消货源
     */
    @POST("/carRefuse")
    Observable<BaseResult<String>> refuseCarOrder(@Body AgreeCancelOrderParamas params);

    /**
     * 车主取消待发货订单
     */
    @POST("/carCancelDOrder")
    Observable<BaseResult<String>> cancelDOrder(@Body CancelOrderParamas params);

    /**
     * 车主上传抢单附件
     */
    @Multipart
    @POST("/carCancelPhoto")
    Observable<BaseResult<String>> uploadCarCancelPhoto(@Part MultipartBody.Part file);

    /**
     * 获取车主司机当前位置
     */
    @POST("/currentLocation")
    Observable<BaseResult> getCurrentLocation(@Body UploadLocationParamas body);

    /**
     * 获取车主司机当前位置
     */
    @POST("/findOne")
    Observable<BaseResult<GetDriverCurrentLocationResult>> getDriverLocation(@Body UploadLocationParamas body);


    /**
     *上传定位信息
     */
    @POST("/save")
    Observable<BaseResult<OrderDetail>> saveLocation(@Body UploadLocationParamas body);

    /**
     * 获取订单详情
     */
    @POST("/orderDetailsPC")
    Observable<BaseResult<OrderDetail>> getOrderDetail(@Body OrderDetailParamas params);


    /**
     * 查询物流信息
     */
    @POST("/findByCarnum")
    Observable<BaseResult<TrackList>> findByCarnum(@Body QueryTraackParamas params);

    /**
     * 删除订单
     */
    @POST("/deleteOrderNumChild")
    Observable<BaseResult<String>> deleteOrder(@Body DeleteOrderParamas params);

    /**
     * 获取取消理由（同 getCancelReason）
     */
    @POST("/cancelReason")
    Observable<BaseResult<CancelOrderDetailResult>> getCancelOrderDetail(@Body CancelOrderParamas params);

    /**
     * 车主取消待发货订单（同 cancelDOrder）
     */
    @POST("/carCancelDOrder")
    Observable<BaseResult<String>> cancelOrder(@Body CancelOrderParamas params);

    /**
     * 获取当前订单列表（同 ApiService3.getCurrentOrderList）
     */
    @POST("/getCurrentOrderList")
    Observable<BaseResult<GetOrderManagerListResult>> getCurrentOrderList(@Body GetCurrentOrderListParams params);
}
