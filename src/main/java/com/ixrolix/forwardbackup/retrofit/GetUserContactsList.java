/*
 * Declares an authorized Retrofit GET to contacts whose reply is converted into one
 * CloudBackupContacts object.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CloudBackupContacts;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetUserContactsList {
    @GET("contacts")
    Call<CloudBackupContacts> contacts(
            @Header("Authorization") String token);
}
