/*
 * Declares an authorized Retrofit GET to user/backup-info whose JSON reply is converted into a
 * BackupInfoObject.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.BackupInfoObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GetBackupInfo {
    @GET("user/backup-info")
    Call<BackupInfoObject> backupInfo(
            @Header("Authorization") String token);
}
