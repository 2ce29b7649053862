/*
 * Holds process-wide state for the app: a static instance reference set in onCreate, a main-thread
 * Handler, login data read from and written to SPUtil, a one-shot object cache, and a LiveData
 * that relays Wi-Fi and location-provider broadcasts to observers. onCreate must run before
 * getInstance, the cache methods or the observe methods are used, because it assigns mApp,
 * mCacheMap and mBroadcastData. Activity tracking is handed to HYLifecycleHandle, registered in
 * onCreate, and its resumed activity backs getCurrentActivity and getFragmentManager. A static
 * block sets the default pull-to-refresh header and footer for every SmartRefreshLayout.
 */
package com.pribenex.tank.app;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.Utils.ToastUtils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.libraries.places.api.Places;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class App extends Application {

    /**
     * Built when the class is loaded, so it posts to the looper of the thread that loads App;
     * runUi relies on that being the main thread.
     */
    private static final Handler sHandler = new Handler(); // UI线程中经常使用的一个Handler

    private static App mApp; // 提供程序全局上下文
    private Map<String, Object> mCacheMap; // 缓存数据
    private MutableLiveData<String> mBroadcastData; // 全局广播监听
    private static AppService appService; //service服务

    // 全局下拉刷新头部与加载更多底部
    static {
        // Runs once at class load, before onCreate, so every SmartRefreshLayout created later gets
        // a MaterialHeader over transparent primary colours and a ClassicsFooter with size-20
        // drawables.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.transparent);
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * 运行在UI线程中的Runnable
     */
    public static void runUi(Runnable runnable) {
        // Always queues the runnable, even when called on the main thread, so it runs after the
        // current message finishes rather than immediately.
        sHandler.post(runnable);
    }

    /**
     * 获取程序的全局上下文对象
     */
    public static App getInstance() {
        // Null until onCreate assigns it.
        return mApp;
    }

    public static String getToken() {
        return SPUtil.getInstance().getString("token_tank");
    }

    public static UserInfoBean getUserInfo() {
        String userInfoString = SPUtil.getInstance().getString("user_info");
        UserInfoBean userInfoBean;
        // An empty stored string, as written by setUserInfo(null), yields a new default
        // UserInfoBean rather than a JSON parse.
        if (userInfoString.isEmpty()) {
            userInfoBean = new UserInfoBean();
        } else {
            userInfoBean = JsonUtils.fromJson(userInfoString,UserInfoBean.class);
        }
        return userInfoBean;
    }

    public static void setUserInfo(UserInfoBean userInfoBean) {
        if(null == userInfoBean) {
            SPUtil.getInstance().putString("user_info", "");
        }else {
            SPUtil.getInstance().putString("user_info", JsonUtils.toJson(userInfoBean));
        }
    }

    /**
     * 应用程序的入口
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = App.this;

        //Tip
        ToastUtils.init(mApp);
        // Registered here, not in the posted runnable: the launch activity's message may already be
        // queued ahead of it, and that activity must be tracked too.
        //注册Activity生命周期监听
        registerActivityListener();
        // Runs on a later pass of the main loop, after onCreate returns. Code running before that
        // cannot rely on the SDKs.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                //FaceBook SDK
                FacebookSdk.sdkInitialize(getApplicationContext());
                AppEventsLogger.activateApp(mApp);
                //Places
                Places.initialize(getApplicationContext(), getString(R.string.google_map_key));
            }
        });

        // 初始化缓存数据
        mCacheMap = new HashMap<>();
        // 初始化广播
        mBroadcastData = new MutableLiveData<>();
        //动态注册wifi及定位状态广播
        IntentFilter mIntentFilter = new IntentFilter();
        // Below Android P only the Wi-Fi action is registered, so the provider case in mReceiver
        // then never fires.
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mIntentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(mReceiver, mIntentFilter);
    }

    /**
     * app退出操作
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver(mReceiver);
    }

    /**
     * 广播监听
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION: //wifi状态监听
                case LocationManager.PROVIDERS_CHANGED_ACTION: //gps状态监听
                    // setValue needs the main thread, and a receiver registered without a Handler
                    // is called there. LiveData keeps the last action, so an observer that becomes
                    // active later still receives it once.
                    mBroadcastData.setValue(action);
                    break;
            }
        }
    };

    /**
     * 动态监听
     */
    public void observeBroadcast(@NonNull LifecycleOwner owner, @NonNull Observer<String> observer) {
        mBroadcastData.observe(owner, observer);
    }

    public void observeBroadcastForever(@NonNull Observer<String> observer) {
        mBroadcastData.observeForever(observer);
    }

    /**
     * 移除广播监听
     */
    public void removeBroadcastObserver(@NonNull Observer<String> observer) {
        mBroadcastData.removeObserver(observer);
    }

    /**
     * 缓存数据
     */
    public void putCache(String key, Object value) {
        mCacheMap.put(key, value);
    }

    /**
     * 提取缓存数据
     */
    public Object takeCache(String key) {
        // Removes as it reads, so each value is handed out once: after putCache("k", v), the first
        // takeCache("k") returns v and the next returns null.
        return mCacheMap.remove(key);
    }

    public static AppService getService() {
        // Created on first call and reused for the rest of the process.
        if (appService == null){
            appService = new AppService();
        }
        return appService;
    }

    /*======================活动管理==========================*/

    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new HYLifecycleHandle());
    }

    public <T extends Activity> T getCurrentActivity() {
        // Returns the resumed activity, or null between one activity's pause and the next one's
        // resume; the unchecked cast fails at the caller if T is wrong.
        return (T) HYLifecycleHandle.currentActivity();
    }


    public void clear() {
        // Finishes every tracked activity and then ends the process with System.exit.
        HYLifecycleHandle.exit();
    }


    public FragmentManager getFragmentManager() {
        // Throws NullPointerException with this message when no activity is resumed.
        Objects.requireNonNull(getCurrentActivity(), "mCurActivity is null");
        return getCurrentActivity().getFragmentManager();
    }
}
