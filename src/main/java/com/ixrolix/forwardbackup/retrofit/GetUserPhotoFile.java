/*
 * Fetches one stored file's raw bytes by its numeric id over GET, sending the given Authorization
 * value as the header.
 */
package com.ixrolix.forwardbackup.retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetUserPhotoFile {
    @GET("files/{id}")
    Call<ResponseBody> file(
            @Header("Authorization") String token,
            @Path("id") int id);
}
