/*
 * Declares a form-encoded Retrofit POST to user/activ-agenda that sends agent_uid and password
 * fields and decodes the reply as a Boolean.
 */
package com.ixrolix.forwardbackup.retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetAgentValidationRequest {
    @FormUrlEncoded
    @POST("user/activ-agenda")
    Call<Boolean> checkAgentValidation(
            @Field("agent_uid") String uid,
            @Field("password") String pass);
}
