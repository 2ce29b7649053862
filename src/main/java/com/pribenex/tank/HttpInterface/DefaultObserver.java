/*
 * Handles the server's JSON replies. onNext reads the code, msg and value members. Code 200 goes
 * to onSuccess; any other code shows and reports msg, then calls onUnSuccessFinish and onOther. A
 * 401 also clears the stored user and token and broadcasts check_Token. onFinish is called from
 * onComplete and onError, never from onNext.
 */
package com.pribenex.tank.HttpInterface;

import android.content.Intent;

import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.app.App;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DefaultObserver implements Observer<JsonObject> {
    /**
     * These are the member names read from every reply; value may be absent, because get returns
     * null and onSuccess or onOther then receives null.
     */
    private final String DATAS = "value";
    private final String CODE = "code";
    private final String MSG = "msg";
    /**
     * When this is false, the toast for a non-200 code is skipped, but onResponseMsg still
     * receives the message.
     */
    private boolean showToast = true;

    public abstract void onSuccess(int code, JsonElement datas, JsonObject response);

    protected DefaultObserver() {
    }

    protected DefaultObserver(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * 网络请求失败
     */
    public void onFailure(Throwable e) {

    }

    /**
     * 其他情况
     */
    public void onOther(int code, JsonElement data, JsonObject response) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(JsonObject jsonObject) {
        if (jsonObject != null) {
            LogUtils.logD(JsonUtils.toJson(jsonObject));
            try {
                JsonElement data = jsonObject.get(DATAS);
                // A reply with no code or msg, or with a code that is not numeric, throws here and
                // ends in the catch, where only onUnSuccessFinish runs.
                int code = jsonObject.get(CODE).getAsInt();
                String msg = jsonObject.get(MSG).getAsString();
                // onSuccess runs before the switch, so an exception it throws is also caught below
                // and triggers onUnSuccessFinish.
                if (code == 200) {
                    onSuccess(code, data, jsonObject);
                }
                // 过滤
                switch (code) {
                    case 200:
                        break;
                    //发现不是200不能直接执行onFinish()
                    default:
                        // For {"code":401,"msg":"x"}, user info and token are cleared and the
                        // broadcast is sent, then the toast, onResponseMsg, onUnSuccessFinish and
                        // onOther run in that order.
                        if (code == 401) {
                            App.setUserInfo(null);
                            SPUtil.getInstance().putString("token_tank", "");
                            Intent intent = new Intent();
                            intent.setAction("check_Token");
                            App.getInstance().sendBroadcast(intent);
                        }
                        if (showToast && !StrUtils.isEmpty(msg)) ToastUtils.show(msg);
                        if (!StrUtils.isEmpty(msg)) {
                            onResponseMsg(code, msg);
                        }
                        onUnSuccessFinish();
                        onOther(code, data, jsonObject);
                        return;
                }
            } catch (Exception e) {
                onUnSuccessFinish();
                LogUtils.logE("DefaultObsetver------->OnNext:Exception:" + e);
            }
        } else {
            onUnSuccessFinish();
        }
    }

    //请求出错时执行
    @Override
    public void onError(Throwable e) {
        LogUtils.logE("DefaultObserver------>onError:" + e);
        // The order is onUnSuccessFinish, then onFailure, then onFinish.
        onUnSuccessFinish();
        onFailure(e);
        onFinish();
    }

    /**
     * 接收到最后一个回调
     */
    public void onComplete() {
        onFinish();
    }

    //请求结束
    public void onFinish() {

    }

    //请求未成功结束
    public void onUnSuccessFinish() {

    }

    public void onResponseMsg(int code, String msg) {

    }
}
