/*
 * Builds one OkHttpClient when the class loads and shares it with both Retrofit instances in
 * RetrofitManager. Loading the class reads MyApplication.context, so that must be set before the
 * first request. Each request passes the logging interceptor and then the header interceptor, and
 * responses may be served from a disk cache.
 */
package com.galvovio.luobo.network;

import android.util.Log;

import com.galvovio.luobo.Constants;
import com.galvovio.luobo.MyApplication;
import com.galvovio.luobo.utils.Sputil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpManager {
    private static final String TAG = "OkHttp";
    /**
     * 普通超时时间20s
     */
    private final static int API_TIMEOUT_S = 20;
    /**
     * 每个主机允许的最大请求数
     */
    private static final int MAX_REQUESTS_PER_HOST = 7;
    /**
     * 缓存大小
     */
    private static final int CACHE_SIZE = 10*1024*1024;
    private static final OkHttpClient okHttpClient;
    static {
        File cacheDir = new File(MyApplication.context.getCacheDir(), "HttpCache");
        // The cache holds at most 10 * 1024 * 1024 = 10,485,760 bytes, in an HttpCache folder
        // under the app cache dir.
        Cache cache =  new Cache(cacheDir,CACHE_SIZE);
        HttpLoggingInterceptor.Logger logger = s -> Log.d(TAG, s);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        // BASIC logs only the request and response lines, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        Dispatcher dispatcher = new Dispatcher();
        // An eighth concurrent request to one host waits in the dispatcher queue until one of the
        // seven running requests finishes.
        dispatcher.setMaxRequestsPerHost(MAX_REQUESTS_PER_HOST);
        // Connect and read each time out after 20 s, and the write timeout stays at OkHttp's
        // default.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(API_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(API_TIMEOUT_S, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//失败重连
                .dispatcher(dispatcher)
                .addInterceptor(loggingInterceptor)
                //设置请求头，每个请求均会携带此header
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The rebuilt URL equals the request's own; it is kept for the host check
                    // below.
                    HttpUrl httpUrl = request.url().newBuilder().build();
                    Request.Builder requestBuilder = request.newBuilder()
                            .url(httpUrl)
                            .method(request.method(), request.body());
                    // Unlike Token, this header goes to every host, the weixin API included.
                    requestBuilder.addHeader("Requested-With", "XMLHttpRequest");
                    // The token is read from Sputil on every request, so a new login takes effect
                    // without rebuilding the client. Only the app's own host gets it.
                    if (httpUrl.host().equals(HttpUrl.get(Constants.getBaseUrl()).host()))
                        requestBuilder.addHeader("Token", (String) Sputil.getInstance().getValue(Constants.Token,""));
                    // Because it was added first, the logging interceptor wraps this one and sees
                    // the request before these headers are added.
                    return chain.proceed(requestBuilder.build());
                })
                .cache(cache)
                .build();
    }

    public static OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }
}
