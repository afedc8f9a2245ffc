package com.galvovio.luobo.network;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands over the raw body with no ResponseData envelope. Null bodies and transport errors are
 * dropped, and onFailure(String) is never called from here.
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
            if (response.body() != null){
                Log.d("response111",response.body().toString()+"");
                onSuccess(response.body());
            }
        }

    }

    @Override
    public void onFailure(Call<Data> call, Throwable t) {

    }

    public abstract void onSuccess(Data data);

    public abstract void onFailure(String msg);
}
