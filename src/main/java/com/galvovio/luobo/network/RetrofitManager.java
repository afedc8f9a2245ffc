/*
 * A single enum instance holds two Retrofit clients that share OkHttpManager's client and Gson
 * conversion, one on the app base URL and one on the weixin API host. Both getters return null
 * until init runs.
 */
package com.galvovio.luobo.network;

import com.galvovio.luobo.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RetrofitManager {
    INSTANCE;
    private Retrofit retrofit;
    private Retrofit wxRetrofit;

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getWxRetrofit(){
        return wxRetrofit;
    }

    /**
     * The base URL is read once here, so a later change to it needs init to run again, followed by
     * ApiHelper.init.
     */
    public void init() {
        retrofit = new Retrofit.Builder()
                .client(OkHttpManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constants.getBaseUrl())
                .build();
        wxRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.weixin.qq.com")
                .build();
    }
}
