/*
 * Base callback for weixin requests, passing the parsed body straight to onSuccess, with none of
 * ApiCallback's code checks or login redirect.
 */
package com.galvovio.luobo.network;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands over the raw body with no ResponseData envelope. Null bodies and transport errors go to
 * onFailure(String).
 */
public abstract class WxApiCallback<Data> implements Callback<Data> {
    private Context context;

    public WxApiCallback(Context context) {
        this.context = context;
    }

    public WxApiCallback() {
    }

    @Override
    public void onResponse(Call<Data> call, Response<Data> response) {
        if ( response.body()!=null) {
            // The body's toString is logged before the body is handed on.
            Log.d("response",response.body().toString());
            onSuccess(response.body());
        } else {
            onFailure("操作失败");
        }

    }

    @Override
    public void onFailure(Call<Data> call, Throwable t) {
        // The throwable's message can be null, so onFailure(String) may receive null.
        onFailure(t.getMessage());
    }

    public abstract void onSuccess(Data data);

    public abstract void onFailure(String msg);
}
