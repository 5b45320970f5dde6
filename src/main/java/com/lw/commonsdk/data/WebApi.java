/*
 * Declares the app server's REST endpoints for a Retrofit client. Each method maps to one HTTP
 * call and returns an RxJava Observable that makes the call when subscribed and emits the parsed
 * answer. Own-server answers come wrapped in BaseResponseEntity, or in BaseListResponseEntity when
 * the payload is a page of items, so callers check code and then read data. Request bodies are
 * either a RequestBody from JsonUtil or a typed object the converter writes out, depending on the
 * method. The WeChat methods and downloadFile take a full URL through @Url, which replaces both
 * the relative path and the base host.
 */
package com.lw.commonsdk.data;

import com.lw.commonsdk.contracts.request.FissionOtaVersion;
import com.lw.commonsdk.contracts.request.OtaInfo;
import com.lw.commonsdk.contracts.request.UpdateUserInfo;
import com.lw.commonsdk.entities.AppVersionEntity;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.BleDeviceEntity;
import com.lw.commonsdk.entities.CommonConfigFileEntity;
import com.lw.commonsdk.entities.DialBinEntity;
import com.lw.commonsdk.entities.DialClassifyEntity;
import com.lw.commonsdk.entities.FileEntity;
import com.lw.commonsdk.entities.FissionOtaEntity;
import com.lw.commonsdk.entities.OtaEntity;
import com.lw.commonsdk.entities.RequestBodyEntity;
import com.lw.commonsdk.entities.RequestWatchDataEntity;
import com.lw.commonsdk.entities.ResourceFileEntity;
import com.lw.commonsdk.entities.SportPushEntity;
import com.lw.commonsdk.entities.UserAvatarEntity;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.entities.WeChatTokenEntity;
import com.lw.commonsdk.entities.WeChatUserEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.entities.kt.AGPSEntity;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.models.AdvertisementModel;
import com.lw.commonsdk.models.FeedbackRecordModel;
import com.lw.commonsdk.models.MedalModel;
import com.lw.commonsdk.models.OrderCreateResultModel;
import com.lw.commonsdk.models.OrderDetailsModel;
import com.lw.commonsdk.models.OrderEntity;
import com.lw.commonsdk.models.kt.FaqModel;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 描述 服务器接口 (Retrofit). Paths are relative to the host RemoteDataStore picks; POST bodies are
 * JSON ({@link JsonUtil#getRequestBody}) unless marked multipart. Every path the server answers is
 * declared here.
 */
public interface WebApi {

    /** 用户协议 (web page, on the host RemoteDataStore picks: WebActivity opens it through RemoteDataStore.url) */
    String AGREEMENT = "api/v2/agreement?appType=18";

    /** 隐私政策 (web page, as AGREEMENT) */
    String PRIVACY = "api/v2/privacy?appType=18";

    /** 注销账号须知 (web page, as AGREEMENT) */
    String DELETE_POLICY = "api/v2/user/account/deletePolicy?appType=18";

    /** 常见问题 (web page, as AGREEMENT) */
    String FAQ = "api/v2/faq?appType=yingdongjiankang";

    /** 用户指南 (web page, as AGREEMENT); the watch's innerType follows */
    String USER_GUIDE = "manual/videoGuide?appType=yingdongjiankang&innerType=";

    //********************* 用户 ***********************//

    /** username, password, login_type, userType, areaCode, communityCode */
    @POST("api/v2/user/login")
    Observable<BaseResponseEntity<UserInfoEntity>> login(@Body RequestBody body);

    /** login_type, thirdType, userIdentify, nickname, sex, province, city, country, countryId, avatar, privilege */
    @POST("api/v2/user/login/third")
    Observable<BaseResponseEntity<UserInfoEntity>> thirdLogin(@Body RequestBody body);

    /** login_type, username, password, userType, countryId */
    @POST("api/v2/user/register")
    Observable<BaseResponseEntity<UserInfoEntity>> register(@Body RequestBody body);

    /** login_type, areaCode, username, password, userType, captcha, countryId */
    @POST("api/v2/user/register/ext")
    Observable<BaseResponseEntity<UserInfoEntity>> registerExt(@Body RequestBody body);

    /** xtoken, userIdentify */
    @POST("api/v2/user/token")
    Observable<BaseResponseEntity<UserInfoEntity>> getToken(@Body RequestBody body);

    /** areaCode, username, msgType, userType */
    @POST("api/v2/user/code/send")
    Observable<BaseResponseEntity> sendCode(@Body RequestBody body);

    /** username, captcha, userType, msgType */
    @POST("api/v2/user/code/check")
    Observable<BaseResponseEntity> checkCode(@Body RequestBody body);

    /** username, password, captcha, userType */
    @POST("api/v2/user/password")
    Observable<BaseResponseEntity> changePassword(@Body RequestBody body);

    /** password, userType, username */
    @POST("api/v2/user/account/check")
    Observable<BaseResponseEntity> checkAccountPwd(@Body RequestBody body);

    /** accountType, userId, userName, areaCode */
    @POST("api/v2/user/account/delete")
    Observable<BaseResponseEntity> deleteAccount(@Body RequestBody body);

    /**
     * Takes no body or query. The answer's data is a UserInfoEntity, the same payload type that
     * login, thirdLogin, register and getToken return.
     */
    @GET("api/v2/user/info")
    Observable<BaseResponseEntity<UserInfoEntity>> getUserInfo();

    /**
     * Unlike most POSTs here, the body is a typed UpdateUserInfo object that the converter
     * serializes, not a JsonUtil RequestBody. The answer has no typed payload, so only code and
     * msg carry the outcome.
     */
    @POST("api/v2/user/info/update")
    Observable<BaseResponseEntity> updateUserInfo(@Body UpdateUserInfo body);

    /** multipart, part "file" */
    @Multipart
    @POST("api/v2/user/avatar")
    Observable<BaseResponseEntity<UserAvatarEntity>> updateAvatar(@Part MultipartBody.Part file);

    //********************* 微信 (full URLs of WeChat's own API) ***********************//

    @GET
    Observable<WeChatTokenEntity> weChatOAuth2(@Url String url, @Query("appid") String appId,
                                               @Query("secret") String secret, @Query("code") String code,
                                               @Query("grant_type") String grantType);

    /**
     * This is the second step of the WeChat OAuth flow: accessToken and openId come from the
     * answer of weChatOAuth2. The answer is WeChat's own JSON, parsed straight into
     * WeChatUserEntity with no BaseResponseEntity envelope.
     */
    @GET
    Observable<WeChatUserEntity> weChatUserDetails(@Url String url, @Query("access_token") String accessToken,
                                                   @Query("openid") String openId);

    //********************* 应用 ***********************//

    /** platformType, appType, channelType, version */
    @POST("api/v2/app/version")
    Observable<BaseResponseEntity<AppVersionEntity>> getNewVersion(@Body RequestBody body);

    /**
     * The payload describes a file the server prepares rather than the config values themselves.
     * The config is at dataFileUrl once processStatus reports it ready.
     */
    @GET("api/v2/app/config")
    Observable<BaseResponseEntity<CommonConfigFileEntity>> getConfig();

    /** countryId, adapterNum */
    @POST("api/v2/app/advertisement")
    Observable<BaseListResponseEntity<AdvertisementModel>> getAdvertisement(@Body RequestBody body);

    @GET("api/v2/app/faq")
    Observable<BaseListResponseEntity<FaqModel>> getFaq(@Query("appType") String appType, @Query("lang") String language);

    /**
     * Takes no parameters. Unlike getResourceFile, the answer wraps a single AGPSEntity rather
     * than a page.
     */
    @GET("api/v2/app/agps")
    Observable<BaseResponseEntity<AGPSEntity>> getAGPSFilePath();

    /** appType, sportType */
    @POST("api/v2/app/resource")
    Observable<BaseListResponseEntity<ResourceFileEntity>> getResourceFile(@Body RequestBody body);

    /**
     * Coordinates travel as strings and are added to the query in parameter order. For example,
     * lng "116.4" and lat "39.9" request api/v2/weather?lng=116.4&lat=39.9 on the chosen host.
     */
    @GET("api/v2/weather")
    Observable<BaseResponseEntity<WeatherEntity>> getWeather(@Query("lng") String lng, @Query("lat") String lat);

    //********************* 反馈 / 文件 ***********************//

    /** appType, contactNum, content, lang, logUrl, questionType, userId, zoneTime, order, url, selects, picItem, questions */
    @POST("api/v2/feedback")
    Observable<BaseResponseEntity> feedback(@Body RequestBody body);

    /**
     * No page or pageSize is sent, so the answer is whatever single page the server returns.
     * hasMore on that page shows whether further records exist.
     */
    @GET("api/v2/feedback/list")
    Observable<BaseListResponseEntity<FeedbackRecordModel>> getFeedbackRecord();

    /** multipart, part "file" */
    @Multipart
    @POST("api/v2/file/upload")
    Observable<BaseResponseEntity<FileEntity>> uploadFile(@Query("uploadType") int uploadType, @Part MultipartBody.Part file);

    /** A file by its full URL. */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    //********************* 设备 ***********************//

    @GET("api/v2/device/list")
    Observable<BaseListResponseEntity<BleDeviceEntity>> getBleDevice(@Query("appType") int appType);

    /**
     * OtaInfo here is the request type from contracts.request, not the nested
     * FissionOtaEntity.OtaInfo answer class with the same simple name. The converter serializes it
     * as the JSON body.
     */
    @POST("api/v2/device/ota")
    Observable<BaseResponseEntity<OtaEntity>> getOta(@Body OtaInfo body);

    /**
     * Used for Fission watches (see FissionOtaEntity). The body is a typed FissionOtaVersion, and
     * the answer may list several packages in upgradeList, each with its own url and otaType.
     */
    @POST("api/v2/device/ota/fission")
    Observable<BaseResponseEntity<FissionOtaEntity>> getFissionOta(@Body FissionOtaVersion body);

    /**
     * Takes no parameters. The related downloadSports call takes sportIds and answers with a
     * CommonConfigFileEntity describing a prepared file, not with the sports themselves.
     */
    @GET("api/v2/device/sport/push")
    Observable<BaseListResponseEntity<SportPushEntity>> getSportPush();

    /** sportIds */
    @POST("api/v2/device/sport/push/download")
    Observable<BaseResponseEntity<CommonConfigFileEntity>> downloadSports(@Body RequestBody body);

    //********************* 表盘 ***********************//

    @GET("api/v2/dial/custom")
    Observable<BaseListResponseEntity<DialBinEntity>> getCustomDial(@Query("sdkType") int sdkType, @Query("lcd") String lcd,
                                                                    @Query("version") String version);

    /**
     * This is the second form of getCustomDial. Instead of one lcd string, it sends screen width
     * and height as strings plus an int shape. Retrofit adds the query values in parameter order,
     * sdkType first and shape last.
     */
    @GET("api/v2/dial/custom/v2")
    Observable<BaseListResponseEntity<DialBinEntity>> getCustomDialV2(@Query("sdkType") int sdkType, @Query("version") String version,
                                                                      @Query("width") String width, @Query("height") String height,
                                                                      @Query("shape") int shape);

    /** adaptNum, enablePay */
    @POST("api/v2/dial/classify/total")
    Observable<BaseListResponseEntity<DialClassifyEntity>> getDialClassifyTotal(@Body RequestBody body);

    /** adaptNum, classifyType, enablePay, page, pageSize */
    @POST("api/v2/dial/classify")
    Observable<BaseListResponseEntity<WatchFaceEntity>> getDialClassify(@Body RequestBody body);

    /** lang, adaptNum, plateId */
    @POST("api/v2/dial/detail")
    Observable<BaseResponseEntity<WatchFaceEntity>> getDialDetail(@Body RequestBody body);

    /** adaptNum, page, pageSize, plateId */
    @POST("api/v2/dial/recommend")
    Observable<BaseListResponseEntity<WatchFaceEntity>> getDialRecommend(@Body RequestBody body);

    /** adaptNum, page, pageSize */
    @POST("api/v2/dial/mine/list")
    Observable<BaseListResponseEntity<WatchFaceEntity>> getMyDialList(@Body RequestBody body);

    /** plateIds */
    @POST("api/v2/dial/mine/add")
    Observable<BaseResponseEntity> createMyDial(@Body RequestBody body);

    /** plateIds */
    @POST("api/v2/dial/mine/delete")
    Observable<BaseResponseEntity> deleteMyDial(@Body RequestBody body);

    /** adaptNum, page, pageSize */
    @POST("api/v2/dial/collection/list")
    Observable<BaseListResponseEntity<WatchFaceEntity>> getMyDialCollectionList(@Body RequestBody body);

    /** plateIds */
    @POST("api/v2/dial/collection/add")
    Observable<BaseResponseEntity> createMyDialCollection(@Body RequestBody body);

    /** plateIds */
    @POST("api/v2/dial/collection/delete")
    Observable<BaseResponseEntity> deleteMyDialCollection(@Body RequestBody body);

    //********************* 订单 ***********************//

    /** payChannel, currencyType, totalPrice, goodsId, goodsType, goodsName, originalTotalPrice, discount, payPrice, goods */
    @POST("api/v2/order/create")
    Observable<BaseResponseEntity<OrderCreateResultModel>> createOrder(@Body RequestBody body);

    /** orderNo, payChannel, currencyType, totalPrice, payStatus, orderCert */
    @POST("api/v2/order/confirm")
    Observable<BaseResponseEntity> confirmOrder(@Body RequestBody body);

    /** orderNo, op */
    @POST("api/v2/order/state")
    Observable<BaseResponseEntity> changeOrderState(@Body RequestBody body);

    /** orderNo */
    @POST("api/v2/order/detail")
    Observable<BaseResponseEntity<OrderDetailsModel>> getOrderDetail(@Body RequestBody body);

    /** startTime, endTime, orderStatus, page, pageSize */
    @POST("api/v2/order/list")
    Observable<BaseListResponseEntity<OrderEntity>> getOrderList(@Body RequestBody body);

    //********************* 勋章 ***********************//

    /** userId */
    @POST("api/v2/medal/list")
    Observable<BaseListResponseEntity<MedalModel>> getMedalList(@Body RequestBody body);

    /** userId */
    @POST("api/v2/medal/mine")
    Observable<BaseListResponseEntity<MedalEntity>> getMineMedalList(@Body RequestBody body);

    /** appType, medalTypes, recordTimes, userId */
    @POST("api/v2/medal/create")
    Observable<BaseResponseEntity> createMedal(@Body RequestBody body);

    //********************* 健康数据同步 (body: {"dataList": [...]}) ***********************//

    @GET("api/v2/data/sync")
    Observable<BaseResponseEntity<RequestWatchDataEntity>> syncWatchData();

    /**
     * Uploads step records. Like every upload in this section, it answers with a page of
     * RequestBodyEntity, not a bare envelope, so results are read through getData().getList().
     */
    @POST("api/v2/data/step")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadStep(@Body RequestBody body);

    /**
     * Uploads sleep records. The body shape and answer type match uploadStep; only the path
     * differs.
     */
    @POST("api/v2/data/sleep")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadSleep(@Body RequestBody body);

    /**
     * Uploads heart-rate records. Manual readings later removed on the phone are reported
     * separately through deleteHeartRate.
     */
    @POST("api/v2/data/heartRate")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadHeartRate(@Body RequestBody body);

    /**
     * Follows the same upload contract as uploadStep. The matching removal call is deleteBo, which
     * posts to this path plus /delete.
     */
    @POST("api/v2/data/bloodOxygen")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadBo(@Body RequestBody body);

    /**
     * Follows the same upload contract as uploadStep. The matching removal call is deleteBp, on
     * this path plus /delete.
     */
    @POST("api/v2/data/bloodPressure")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadBp(@Body RequestBody body);

    /**
     * Uploads stress records the same way as uploadStep. deleteStress is the matching removal
     * call.
     */
    @POST("api/v2/data/stress")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadStress(@Body RequestBody body);

    /**
     * Uploads weight records, with the same dataList body and page answer as uploadStep.
     */
    @POST("api/v2/data/weight")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadWeight(@Body RequestBody body);

    /**
     * Uploads sport sessions. Removal goes through deleteSport, whose body also carries sportType
     * beside btMac and recordTime.
     */
    @POST("api/v2/data/sport")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadSport(@Body RequestBody body);

    /**
     * Despite the method name, the path is sportTarget. The body and answer follow uploadStep.
     */
    @POST("api/v2/data/sportTarget")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadSportFlag(@Body RequestBody body);

    /**
     * Uploads period-cycle records, with the same dataList body and page answer as the other
     * uploads.
     */
    @POST("api/v2/data/periodCycle")
    Observable<BaseListResponseEntity<RequestBodyEntity>> uploadPeriodCycle(@Body RequestBody body);

    /** btMac, recordTime: the manual records deleted on the phone (SyncDataUtil.deleteManuallyData) */
    @POST("api/v2/data/heartRate/delete")
    Observable<BaseResponseEntity> deleteHeartRate(@Body RequestBody body);

    /**
     * This is the blood-oxygen counterpart of deleteHeartRate. Like every delete here, it answers
     * with a bare BaseResponseEntity, so only code and msg report the outcome.
     */
    @POST("api/v2/data/bloodOxygen/delete")
    Observable<BaseResponseEntity> deleteBo(@Body RequestBody body);

    /**
     * This is the blood-pressure counterpart of deleteHeartRate, posting a JSON body to the
     * bloodPressure delete path.
     */
    @POST("api/v2/data/bloodPressure/delete")
    Observable<BaseResponseEntity> deleteBp(@Body RequestBody body);

    /**
     * This is the stress counterpart of deleteHeartRate. It removes records that uploadStress
     * sent.
     */
    @POST("api/v2/data/stress/delete")
    Observable<BaseResponseEntity> deleteStress(@Body RequestBody body);

    /** btMac, recordTime, sportType (SyncDataUtil.deleteSport) */
    @POST("api/v2/data/sport/delete")
    Observable<BaseResponseEntity> deleteSport(@Body RequestBody body);
}
