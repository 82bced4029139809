/*
 * Declares a Retrofit GET to user/delete-user-data, authorized by the token header, returning no
 * body.
 */
package com.ixrolix.forwardbackup.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface DeleteAllUserData {
    @GET("user/delete-user-data")
    Call<Void> deleteAllData(
            @Header("Authorization") String token);
}
