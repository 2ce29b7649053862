/*
 * Wraps each server call in one void method: it takes the matching NetApi Observable from getApi()
 * and hands it, with the caller's DefaultObserver, to the inherited setSubscribe. Nothing is
 * returned, so results reach the caller only through the observer's callbacks. The constructor
 * passes the host and NetApi.class to BaseNetWork. No state is kept in this class, and the methods
 * can be called in any order.
 */
package com.pribenex.tank.HttpInterface;

import com.pribenex.tank.base.network.BaseNetWork;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The type argument ties getApi() to NetApi, so every wrapper below calls an interface method
 * declared there.
 */
public class APIInterface extends BaseNetWork<NetApi> {

    /**
     * host goes to the parent unchanged, together with the interface class whose methods getApi()
     * must expose.
     */
    public APIInterface(String host) {
        super(host, NetApi.class);
    }

    /**
     * The caller builds params; this layer adds no fields, headers or checks, so the body must
     * already hold everything the endpoint expects.
     */
    public void register(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().register(params),defaultObserver);
    }

    public void login(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().login(params),defaultObserver);
    }

    public void bindEmail(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().bindEmail(params),defaultObserver);
    }

    public void sendCode(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().sendCode(params),defaultObserver);
    }

    public void forgetPw(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().forgetPw(params),defaultObserver);
    }

    public void upLoadHead(MultipartBody.Part headImg, MultipartBody.Part params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().upLoadHead(headImg,params),defaultObserver);
    }

    public void updateUserInfo(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().updateUserInfo(params),defaultObserver);
    }

    public void getUserRmb(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().getUserRmb(params),defaultObserver);
    }

    public void getBrokerageLog(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().getBrokerageLog(params),defaultObserver);
    }

    public void shareLogList(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().shareLogList(params),defaultObserver);
    }

    public void deleteShareLog(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().deleteShareLog(params),defaultObserver);
    }

    public void addDevice(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().addDevice(params),defaultObserver);
    }

    public void deleteDevice(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().deleteDevice(params),defaultObserver);
    }

    /**
     * Calls NetApi.getDeviceList, which posts to EquipmentsList; callers must use the wrapper name
     * exactly as it is spelled here.
     */
    public void getDevcieList(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().getDeviceList(params),defaultObserver);
    }

    /**
     * Both this method and reviseDeviceSetting reach /index/Equipment/DeviceSettings, so the same
     * params send the same request through either one.
     */
    public void reviceDeviceSet(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().reviceDeviceSet(params),defaultObserver);
    }

    /**
     * The export is posted like any other call, and its reply still arrives as a JsonObject passed
     * to the observer.
     */
    public void exportData(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().exportData(params),defaultObserver);
    }

    public void getTankType(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().getTankType(params),defaultObserver);
    }

    public void reviseDeviceSetting(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().reviseDeviceSetting(params),defaultObserver);
    }

    public void getNotificationList(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().getNotificationList(params),defaultObserver);
    }

    public void addNotification(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().addNotification(params),defaultObserver);
    }

    public void reviseNotification(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().reviseNotification(params),defaultObserver);
    }

    public void deleteNotification(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().deleteNotification(params),defaultObserver);
    }

    public void inspectionRecord(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().inspectionRecord(params),defaultObserver);
    }

    /**
     * Posts to OilQuantityStatistics; the method name does not match the path.
     */
    public void deviceDetialInfo(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().deviceDetialInfo(params),defaultObserver);
    }

    public void getDistributionCollection(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().getDistributionCollection(params),defaultObserver);
    }

    public void deleteDistributionCollection(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().deleteDistributionCollection(params),defaultObserver);
    }

    public void distribution(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().distribution(params),defaultObserver);
    }

    public void appVersion(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().appVersion(params),defaultObserver);
    }

    /**
     * Reaches /index/V4/ForcedUpdating, the only endpoint under V4.
     */
    public void forceUpdateing(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().forceUpdateing(params),defaultObserver);
    }

    /**
     * Posts to /index/statistics/index rather than to an Equipment path.
     */
    public void oilUsedAmount(RequestBody params, DefaultObserver defaultObserver) {
        setSubscribe(getApi().oilUsedAmount(params),defaultObserver);
    }
}
