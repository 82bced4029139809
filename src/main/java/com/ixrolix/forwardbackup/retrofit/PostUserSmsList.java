/*
 * Declares an authorized Retrofit POST to sms that sends a list of CallObject items as the JSON
 * request body, with no response body.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CallObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostUserSmsList {
    @POST("sms")
    Call<Void> sendSmsList(
            @Header("Authorization") String token,
            @Body ArrayList<CallObject> smsList);
}
