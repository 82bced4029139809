/*
 * Receives each RetrofitApi outcome: the raw Retrofit Response, or the failure Throwable.
 */
package com.ixrolix.forwardbackup.retrofit;

public interface RetrofitRequestCallback {
    void onEventSuccess(Object response);
    void onEventFailure(Throwable t);
}
