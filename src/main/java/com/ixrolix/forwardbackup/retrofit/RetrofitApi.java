/*
 * Holds one lazily created Retrofit client for the interfaces in this package and runs calls
 * asynchronously, reporting every outcome to one shared listener. Callers build a Call with the
 * public retrofit field, register a listener, then pass the Call to createRequest, which casts and
 * enqueues it.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {
    private static RetrofitApi retrofitApi;
    public Retrofit retrofit;
    public RetrofitRequestCallback retrofitCallback;

    /**
     * Read and connect timeouts are five minutes each; serializeNulls makes Gson write null fields
     * into request JSON instead of dropping them.
     */
    private RetrofitApi() {
        final OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .build();
        // The server's address can be set with the system property forwardbackup.api.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("forwardbackup.api", "http://203.0.113.10/api/"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(okHttpClient)
                .build();
    }

    public static RetrofitApi getInstance() {
        if (retrofitApi == null) {
            retrofitApi = new RetrofitApi();
        }
        return retrofitApi;
    }

    public void createRequest(final Object request) {
        Call<Object> retrofitRequest = (Call<Object>) request;
        retrofitRequest.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit calls onResponse for any HTTP status, so error replies also reach
                // onEventSuccess; with no listener, outcomes are dropped.
                if (retrofitCallback != null) {
                    retrofitCallback.onEventSuccess(response);
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (retrofitCallback != null) {
                    retrofitCallback.onEventFailure(t);
                }
            }
        });
    }

    /**
     * The listener is read when each call finishes, so replacing it redirects calls still in
     * flight.
     */
    public void setOnRequestListener(RetrofitRequestCallback callback) {
        retrofitCallback = callback;
    }
}
