/*
 * Picks the next screen from the auth stage stored in Hawk. The tutorial, auth and agent stages
 * each open their screen and close this activity. The "inUse" stage first logs in again with the
 * stored credentials through the shared RetrofitApi instance and a callback registered on it. On
 * success it stores the premium flag, the user data and a bearer token, then opens the main
 * screen, passing on the launching intent's isPush flag. A failed call resets the stage to "auth".
 */
package com.ixrolix.forwardbackup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Pair;

import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.objects.User;
import com.ixrolix.forwardbackup.retrofit.PostUserAuthRequest;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.ixrolix.forwardbackup.retrofit.RetrofitRequestCallback;

import retrofit2.Call;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key counts as "tutorial", so a first launch shows the tutorial. A value other
        // than the four listed matches no case and starts no screen.
        switch (Hawk.get("userAuthStage", "tutorial")) {
            case "tutorial":
                startActivity(new Intent(SplashScreen.this, TutorialScreenActivity.class));
                finish();
                break;
            case "auth":
                startActivity(new Intent(SplashScreen.this, AuthScreenActivity.class));
                finish();
                break;
            case "agent":
                startActivity(new Intent(SplashScreen.this, AgentScreenActivity.class));
                finish();
                break;
            case "inUse":
                // The reminder notification built in AlarmSyncJob sets this extra to true; any
                // other launch reads the default, false.
                userAuth(getIntent().getBooleanExtra("isPush", false));
                break;
        }
    }

    private void userAuth(boolean isPush) {
        // Offline, the auth screen opens in place of this activity and the stored stage stays
        // "inUse".
        if (!CheckInternetConnection.isConnected(SplashScreen.this)) {
            startActivity(new Intent(SplashScreen.this, AuthScreenActivity.class));
            ToastManager.createToast(SplashScreen.this, "Отсутствует интернет соединение");
            finish();

        }else {
            // The stored pair supplies userLogin's two arguments in order. With nothing stored, a
            // pair of empty strings is sent.
            Pair<String, String> authData = Hawk.get("userAuthData", new Pair<String,String>("", ""));
            RetrofitApi retrofitApi = RetrofitApi.getInstance();
            PostUserAuthRequest authRequest = retrofitApi.retrofit.create(PostUserAuthRequest.class);
            final Call<User> loginRequestCall = authRequest.userLogin(authData.first, authData.second);
            Log.d("Вход", authData.first);
            retrofitApi.createRequest(loginRequestCall);
            retrofitApi.setOnRequestListener(new RetrofitRequestCallback() {
                @SuppressWarnings("unchecked")
                @Override
                public void onEventSuccess(Object responseObject) {
                    // The callback receives a plain Object. It is treated as the Retrofit Response
                    // of this User call, hence the unchecked cast.
                    Response<User> response = (Response<User>) responseObject;
                    // The code needs both a 200 status and a non-null body. Any other status, or
                    // an empty body, opens the auth screen and leaves the stored stage as "inUse".
                    if (response.code()==200 && response.body()!=null) {
                        Hawk.put("premium", response.body().isPremium);
                        Hawk.put("userData", response.body());
                        // The token is stored with the prefix already added, so token abc is saved
                        // as "Bearer abc".
                        Hawk.put("accessToken", "Bearer " + response.body().accessToken);
                        Log.d("Токен", "Bearer token received");
                        startActivity(new Intent(SplashScreen.this, MainScreenActivity.class).putExtra("isPush", isPush));
                    }else{
                        startActivity(new Intent(SplashScreen.this, AuthScreenActivity.class));
                    }
                    // It runs after both branches, so the splash activity is closed whichever
                    // screen opens.
                    finish();
                }

                @Override
                public void onEventFailure(Throwable t) {
                    // Unlike the non-200 branch, a failed call resets the stage, so the next
                    // launch goes straight to the auth screen from the switch in onCreate.
                    Hawk.put("userAuthStage", "auth");
                    startActivity(new Intent(SplashScreen.this, AuthScreenActivity.class));
                    finish();
                }
            });
        }
    }
}
