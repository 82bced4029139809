/*
 * Declares an authorized Retrofit POST to sms that sends the SmsObject list as the JSON request
 * body and expects no response body.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.SmsObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostNewSmsList {
    @POST("sms")
    Call<Void> sendSms(
            @Header("Authorization") String token,
            @Body ArrayList<SmsObject> smsList);
}
