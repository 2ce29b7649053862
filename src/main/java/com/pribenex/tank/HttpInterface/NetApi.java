/*
 * Declares the server endpoints for Retrofit. Each method is a POST whose reply is parsed into a
 * Gson JsonObject and delivered as an RxJava Observable. All methods but upLoadHead send a
 * caller-built RequestBody as the whole body; upLoadHead sends multipart parts instead. The
 * interface is package-private, so APIInterface reaches it from the same package.
 */
package com.pribenex.tank.HttpInterface;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface NetApi {

    /**
     * Each path starts with a slash, so Retrofit resolves it from the root of the base URL's host,
     * and any path segment in the base URL is dropped.
     */
    @POST("/index/Login/Register")
    Observable<JsonObject> register(@Body RequestBody params);

    @POST("/index/Login/login")
    Observable<JsonObject> login(@Body RequestBody params);

    @POST("/index/Login/Binding")
    Observable<JsonObject> bindEmail(@Body RequestBody params);

    @POST("/index/Login/EmailSend")
    Observable<JsonObject> sendCode(@Body RequestBody params);

    @POST("/index/Login/Retrieve")
    Observable<JsonObject> forgetPw(@Body RequestBody params);


    @Multipart
    @POST("/index/User/User_File")
    Observable<JsonObject> upLoadHead(@Part MultipartBody.Part file, @Part MultipartBody.Part params);


    @POST("/index/User/UserUpdate")
    Observable<JsonObject> updateUserInfo(@Body RequestBody params);


    @POST("/index/User/Rmb")
    Observable<JsonObject> getUserRmb(@Body RequestBody params);


    @POST("/index/User/Brokerage_Log")
    Observable<JsonObject> getBrokerageLog(@Body RequestBody params);

    @POST("/index/Equipment/ExcelExport")
    Observable<JsonObject> exportData(@Body RequestBody params);

    @POST("/index/Personalcenter/Share_Log")
    Observable<JsonObject> shareLogList(@Body RequestBody params);

    @POST("/index/Personalcenter/Share_Log_Del")
    Observable<JsonObject> deleteShareLog(@Body RequestBody params);

    @POST("/index/Equipment/AddEquipments")
    Observable<JsonObject> addDevice(@Body RequestBody params);

    @POST("/index/Equipment/DelEquipments")
    Observable<JsonObject> deleteDevice(@Body RequestBody params);

    @POST("/index/Equipment/EquipmentsList")
    Observable<JsonObject> getDeviceList(@Body RequestBody params);

    /**
     * The same DeviceSettings path is declared again for reviseDeviceSetting; both methods produce
     * an identical POST.
     */
    @POST("/index/Equipment/DeviceSettings")
    Observable<JsonObject> reviceDeviceSet(@Body RequestBody params);

    @POST("/index/Equipment/TankType")
    Observable<JsonObject> getTankType(@Body RequestBody params);

    @POST("/index/Equipment/DeviceSettings")
    Observable<JsonObject> reviseDeviceSetting(@Body RequestBody params);

    @POST("/index/Equipment/PushList")
    Observable<JsonObject> getNotificationList(@Body RequestBody params);


    @POST("/index/Equipment/PushAdd")
    Observable<JsonObject> addNotification(@Body RequestBody params);

    @POST("/index/Equipment/PushUpdate")
    Observable<JsonObject> reviseNotification(@Body RequestBody params);

    @POST("/index/Equipment/PushDel")
    Observable<JsonObject> deleteNotification(@Body RequestBody params);

    @POST("/index/Equipment/InspectionRecord")
    Observable<JsonObject> inspectionRecord(@Body RequestBody params);

    /**
     * The method name does not match the path: it posts to OilQuantityStatistics.
     */
    @POST("/index/Equipment/OilQuantityStatistics")
    Observable<JsonObject> deviceDetialInfo(@Body RequestBody params);

    @POST("/index/Personalcenter/Distribution_collection")
    Observable<JsonObject> getDistributionCollection(@Body RequestBody params);

    @POST("/index/Personalcenter/Distribution_collection_del")
    Observable<JsonObject> deleteDistributionCollection(@Body RequestBody params);

    @POST("/index/Personalcenter/Distribution")
    Observable<JsonObject> distribution(@Body RequestBody params);

    @POST("/index/Equipment/Temperature")
    Observable<JsonObject> getTemperatureDatas(@Body RequestBody params);

    @POST("/index/Equipment/Versions")
    Observable<JsonObject> appVersion(@Body RequestBody params);

    /**
     * Only this path is under V4; the others are under Login, User, Equipment, Personalcenter or
     * statistics.
     */
    @POST("/index/V4/ForcedUpdating")
    Observable<JsonObject> forceUpdateing(@Body RequestBody params);

    @POST("/index/statistics/index")
    Observable<JsonObject> oilUsedAmount(@Body RequestBody params);

}
