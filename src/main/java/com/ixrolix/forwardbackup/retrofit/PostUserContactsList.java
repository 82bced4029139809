/*
 * Declares an authorized Retrofit POST to contacts that sends the ContactObject list as the JSON
 * request body and expects no response body.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.ContactObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostUserContactsList {
    @POST("contacts")
    Call<Void> sendContactsList(
            @Header("Authorization") String token,
            @Body ArrayList<ContactObject> contactsList);
}
