/*
 * Declares an authorized Retrofit POST to call-logs that sends the CallObject list as the JSON
 * request body and expects no response body.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CallObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostUserCallsList {
    @POST("call-logs")
    Call<Void> sendCallsList(
            @Header("Authorization") String token,
            @Body ArrayList<CallObject> callsList);
}
