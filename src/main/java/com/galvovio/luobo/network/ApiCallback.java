/*
 * Turns Retrofit replies wrapped in ResponseData into onSuccess(data) or onFailure(msg, code).
 * Only a body whose code is 0 reaches onSuccess. Other bodies, missing bodies and transport errors
 * all reach onFailure. A body code of 401 also opens LoginActivity when a context was given.
 */
package com.galvovio.luobo.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvovio.luobo.activity.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<Data> implements Callback<ResponseData<Data>> {
    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }


    @Override
    public void onResponse(Call<ResponseData<Data>> call, Response<ResponseData<Data>> response) {
        Log.i("ApiCallback", "onResponse: "+(response.body() != null && response.body().getCode() == 401 && context != null));
        // The failure is still reported after the login screen opens, because 401 is not the
        // success code.
        if (response.body() != null && response.body().getCode()==401 && context != null){
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        if (response.body() != null && response.body().isSuccess()) {
            onSuccess(response.body().getData());
        } else {
            // With no body, the HTTP status is passed, for example 500 with the fixed message;
            // otherwise the server's own msg and code are passed.
            onFailure(response.body() == null ? "操作失败" : response.body().getMsg(),
                    response.body() == null ? response.code() : response.body().getCode());
        }

    }

    /**
     * Transport errors are logged and reach onFailure(String, int) with the fixed message and
     * code -1.
     */
    @Override
    public void onFailure(Call<ResponseData<Data>> call, Throwable t) {
        Log.e("response", t.getMessage());
        onFailure("操作失败", -1);
    }

    public abstract void onSuccess(Data data);

    public abstract void onFailure(String msg,int code);
}
