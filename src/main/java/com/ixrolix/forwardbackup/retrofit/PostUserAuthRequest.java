/*
 * Declares the form-encoded Retrofit POSTs for account access: a password reset request by email,
 * and login and registration calls whose replies are converted into a User.
 */
package com.ixrolix.forwardbackup.retrofit;

import com.ixrolix.forwardbackup.objects.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PostUserAuthRequest {

    @FormUrlEncoded
    @POST("user/request-password-reset")
    Call<Void> userRecoverPass(
            @Field("email") String email);

    @FormUrlEncoded
    @POST("user/login")
    Call<User> userLogin(
            @Field("email") String email,
            @Field("password") String password);

    /**
     * Registration sends premium as an integer form field, not a boolean.
     */
    @FormUrlEncoded
    @POST("user/registration")
    Call<User> userRegistration(
            @Field("email") String email,
            @Field("password") String password,
            @Field("premium") int isPremium);
}
