/*
 * Declares an authorized Retrofit GET to files whose reply, a JSON array, becomes a list of
 * CloudBackupPhoto.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.CloudBackupPhoto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetUserPhotoList {
    @GET("files")
    Call<List<CloudBackupPhoto>> photo(
            @Header("Authorization") String token);
}
