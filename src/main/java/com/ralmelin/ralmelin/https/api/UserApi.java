package com.ralmelin.ralmelin.https.api;

import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.model.request.ChangeNameParamas;
import com.ralmelin.ralmelin.https.model.request.ChangePasswordParamas;
import com.ralmelin.ralmelin.https.model.request.ChangePayPwdParamas;
import com.ralmelin.ralmelin.https.model.request.ChangePhoneParamas;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateOneParamas;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateParamas;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateTwoParamas;
import com.ralmelin.ralmelin.https.model.request.PersonalValidateParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.response.IdCardResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 个人中心相关
 */

public interface UserApi {

    /**
     * 修改昵称
     */
    @POST("car/updatename")
    Observable<BaseResult> updateName(@Body ChangeNameParamas params);

    /**
     * 修改密码
     */
    @POST("/car/updatepassword")
    Observable<BaseResult> updatePassword(@Body ChangePasswordParamas params);

    /**
     * 设置和修改支付密码
     */
    @POST("/car/updatebankcardpassword")
    Observable<BaseResult> updateBankCardPassword(@Body ChangePayPwdParamas params);

    /**
     * 忘记修改手机号
     */
    @POST("/car/updatephone")
    Observable<BaseResult<String>> updatePhone(@Body ChangePhoneParamas params);

    /**
     * 验证公司
     */
    @POST("/car/companyvalidateone")
    Observable<BaseResult> companyValidateOne(@Body CompanyValidateOneParamas params);

    /**
     * 验证公司
     */
    @POST("/car/companyvalidatethree")
    Observable<BaseResult<String>> companyValidateThree(@Body CompanyValidateParamas params);

    /**
     * 验证公司
     */
    @POST("/car/companyvalidatetwo")
    Observable<BaseResult> companyValidateTwo(@Body CompanyValidateTwoParamas params);

    /**
     * 验证个人
     */
    @POST("/car/personalvalidate")
    Observable<BaseResult> personalValidate(@Body PersonalValidateParamas params);

    /**
     * 获取登陆用户信息
     */
    @POST("/car/finduser")
    Observable<BaseResult<UserInfo>> findUser(@Body PhoneParamas params);
    /**
     * 上传车主手持身份证
     */
    @Multipart
    @POST("/sudiuser/handphoto")
    Observable<BaseResult<String>> uploadHandPhoto(@Part MultipartBody.Part file);

    /**
     * 上传车主司机手持身份证
     */
    @Multipart
    @POST("/sudiuser/carsethandphoto")
    Observable<BaseResult<String>> uploadCarSetHandPhoto(@Part MultipartBody.Part file ,@Query("phone") String phone);

    /**
     * 上传车主正反面证件
     */
    @Multipart
    @POST("/sudiuser/justphoto")
    Observable<BaseResult<IdCardResult>> uploadJustPhoto(@Part MultipartBody.Part file);

    /**
     * 上传公司营业执照照片
     */
    @Multipart
    @POST("/sudiuser/companybusinesslicensephoto")
    Observable<BaseResult<String>> uploadBusinessLicensePhoto(@Part MultipartBody.Part file);

    /**
     * 上传公司开户许可证照片
     */
    @Multipart
    @POST("/sudiuser/companyopenicencephoto")
    Observable<BaseResult<String>> uploadOpenLicensePhoto(@Part MultipartBody.Part file);

    /**
     * 上传公司经营者身份证照片
     */
    @Multipart
    @POST("/sudiuser/companyoperateidcardimgphoto")
    Observable<BaseResult<String>> uploadOperateIdCardPhoto(@Part MultipartBody.Part file);

    /**
     * 获取登陆用户信息（同 findUser）
     */
    @POST("/car/finduser")
    Observable<BaseResult<UserInfo>> getUserInfo(@Body PhoneParamas params);

    /**
     * 上传车主正反面证件（同 uploadJustPhoto）
     */
    @Multipart
    @POST("/sudiuser/justphoto")
    Observable<BaseResult<IdCardResult>> uploadIdCard(@Part MultipartBody.Part file);

    /**
     * 上传车主手持身份证（同 uploadHandPhoto）
     */
    @Multipart
    @POST("/sudiuser/handphoto")
    Observable<BaseResult<String>> uploadHandImage(@Part MultipartBody.Part file);
}
