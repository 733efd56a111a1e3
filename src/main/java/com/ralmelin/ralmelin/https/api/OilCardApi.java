package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.AddOilCardParamas;
import com.ralmelin.ralmelin.https.model.request.IdParamas;
import com.ralmelin.ralmelin.https.model.request.QureyOilCardParamas;
import com.ralmelin.ralmelin.https.model.response.OilCardEntity;
import com.ralmelin.ralmelin.https.model.response.OilCardResult;
import com.ralmelin.ralmelin.https.model.response.CarEntity;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 油卡
 */

public interface OilCardApi {

    /**
     * 绑定油卡
     */
    @POST("/oilcard/addOilCard")
    Observable<BaseResult<String>> addOilCard(@Body AddOilCardParamas params);

    /**
     * 可绑定油卡的车辆
     */
    @POST("/oilcard/getCarList")
    Observable<BaseResult<List<CarEntity>>> getCarList(@Body IdParamas params);

    /**
     * 我的油卡
     */
    @POST("/oilcard/getOilCardList")
    Observable<BaseResult<OilCardResult>> getOilCardList(@Body IdParamas params);

    /**
     * 油卡详情
     */
    @POST("/oilcard/getOilCardInfo")
    Observable<BaseResult<OilCardEntity>> getOilCardInfo(@Body QureyOilCardParamas params);
}
