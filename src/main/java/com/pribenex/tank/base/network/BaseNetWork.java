package com.pribenex.tank.base.network;

import com.google.gson.JsonObject;
import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.Utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the app's API classes: builds the Retrofit service T for a host and runs each call on an
 * IO thread, handing the reply to the observer on the main thread.
 */
public class BaseNetWork<T> {

    private final T api;

    /**
     * An empty host means BuildConfig.BASE_URL (the system property tank.base.url when it is set).
     */
    public BaseNetWork(String host, Class<T> service) {
        if (host == null || host.isEmpty()) {
            host = BuildConfig.BASE_URL;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Logs only when LogUtils has been opened.
                    LogUtils.logFormat(this, "request", chain.request());
                    return chain.proceed(chain.request());
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    protected T getApi() {
        return api;
    }

    protected void setSubscribe(Observable<JsonObject> observable, Observer<JsonObject> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
