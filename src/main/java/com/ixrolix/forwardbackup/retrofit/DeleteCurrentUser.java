/*
 * Declares a Retrofit DELETE to user/delete, authorized by the token header, with no response
 * body.
 */
package com.ixrolix.forwardbackup.retrofit;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;

public interface DeleteCurrentUser {
    @DELETE("user/delete")
    Call<Void> deleteUser(
            @Header("Authorization") String token);
}
