/*
 * Declares an authorized multipart Retrofit POST to file/upload carrying a caller-built list of
 * file parts plus a descr text part, with no response body.
 */
package com.ixrolix.forwardbackup.retrofit;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PostUserPhotoList {
    @Multipart
    @POST("file/upload")
    Call<Void> uploadMultipleFilesDynamic(
            @Header("Authorization") String token,
            @Part List<MultipartBody.Part> photo,
            @Part("descr") String descr);
}
