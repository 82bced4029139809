/*
 * Declares an authorized Retrofit GET to sms whose reply is converted into a CloudBackupSms.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CloudBackupSms;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetUserSmsList {
    @GET("sms")
    Call<CloudBackupSms> sms(
            @Header("Authorization") String token);
}
