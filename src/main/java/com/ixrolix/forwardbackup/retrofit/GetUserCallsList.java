/*
 * Declares an authorized Retrofit GET to call-logs whose reply is converted into one
 * CloudBackupCalls object.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CloudBackupCalls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetUserCallsList {
    @GET("call-logs")
    Call<CloudBackupCalls> calls(
            @Header("Authorization") String token);
}
