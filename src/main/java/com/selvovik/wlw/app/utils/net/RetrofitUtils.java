/*
 * Keeps one lazily built AppService for the whole app and builds it again whenever
 * HxUtils.getBaseUrl returns an address other than the one it was built with. Requests go through
 * an OkHttp client with a 30 s connect timeout and 60 s read and write timeouts. An interceptor
 * adds the current token to each request. Answers are parsed with Gson and handed back through
 * RxJava call adapters.
 */
package com.selvovik.wlw.app.utils.net;

import android.text.TextUtils;

import com.selvovik.wlw.app.api.AppService;
import com.selvovik.wlw.app.utils.HxUtils;
import com.selvovik.wlw.app.utils.UserInfoManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the AppService that reaches the app's server.
 */
public class RetrofitUtils {

    /**
     * Created by the first getInstance call and never replaced after that.
     */
    private static RetrofitUtils instance;
    private AppService appService;
    /**
     * The address appService was built with, compared with the current address on every
     * initRetrofit call.
     */
    private String serviceBaseUrl;

    private RetrofitUtils() {
    }

    public static RetrofitUtils getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                // The second check inside the lock means two threads that both pass the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The service is kept and built again only when the server address has changed.
     */
    public synchronized AppService initRetrofit() {
        String baseUrl = HxUtils.getBaseUrl();
        // When getBaseUrl returns a different address, equals fails and a new client and service
        // replace the old ones. Callers still holding the old AppService reference keep using the
        // old address.
        if (appService == null || !baseUrl.equals(serviceBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    // Every request carries the login token in the "token" header while logged in.
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The token is read for each request, not when the client is built, so a
                        // login or logout takes effect without building the service again.
                        String token = UserInfoManager.getInstance().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            // header replaces any token header the request already carries.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            appService = retrofit.create(AppService.class);
            serviceBaseUrl = baseUrl;
        }
        return appService;
    }
}
