/*
 * Declares an authorized Retrofit GET to user/my-cloud whose JSON reply is converted into a
 * CloudInfoObject.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CloudInfoObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetForwardCloudInfo {
    @GET("user/my-cloud")
    Call<CloudInfoObject> getDataCount(
            @Header("Authorization") String token);
}
