/*
 * Runs the sign-in screen: a splash video, a two-page ViewPager holding the registration and login
 * forms, and a triangle pointer whose position and color follow the pager scroll. Each click
 * handler checks the email and password fields owned by AuthAdapter, shows a progress dialog,
 * passes a Retrofit call to the RetrofitApi singleton and registers a callback for its result. On
 * a 200 response, the user object, a "Bearer " token, the premium flag and the typed credentials
 * are stored in Hawk, and the screen hands off to the next activity. Colors and strings from
 * ButterKnife must be bound in onCreate before initViewPager reads them.
 */
package com.ixrolix.forwardbackup;

import android.animation.ArgbEvaluator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.adapters.AuthAdapter;
import com.ixrolix.forwardbackup.databinding.ActivityAuthScreenBinding;
import com.ixrolix.forwardbackup.objects.User;
import com.ixrolix.forwardbackup.retrofit.PostUserAuthRequest;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.ixrolix.forwardbackup.retrofit.RetrofitRequestCallback;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AuthScreenActivity extends AppCompatActivity {
    //Declaration binding
    ActivityAuthScreenBinding authBinding;
    //Retrofit auth request object
    PostUserAuthRequest authRequest;
    //Dialog for progress requests
    ProgressDialog alertDialog;
    //Object for view animation/optimizations
    Optimization optimization;
    //Animation evaluator
    ArgbEvaluator argbEvaluator;
    //Adapter for viewPager
    AuthAdapter authAdapter;
    //Different view sizes
    int tenPxWidth;
    /**
     * Both sizes are derived in onCreate from the saved display size. For a 1080x1920 display each
     * one is 10 px, and both are 0 when no size was saved.
     */
    int tenPxHeight;
    /**
     * Rightmost x of the triangle pointer. For width 1080 and tenPxWidth 10 it is 1080 - 280 =
     * 800.
     */
    int pagerTriangleLimit;

    //Values from resources
    @BindColor(R.color.colorBlue) int colorBlue;
    @BindColor(R.color.colorAccent) int colorLightRed;
    @BindColor(R.color.colorWhite) int colorWhite;
    @BindColor(R.color.colorWhite90) int colorWhite90;

    @BindString(R.string.alert_start_screen_auth_error) String alertAuthError;
    @BindString(R.string.alert_only_allo) String alertOnlyAllo;
    @BindString(R.string.version_type) String versionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindColor and @BindString fields. Only resources are bound here, so it can
        // run before the content view is set.
        ButterKnife.bind(this);
        authBinding = DataBindingUtil.setContentView(this,R.layout.activity_auth_screen);

        //Object for view optimization
        optimization = new Optimization();
        optimization.scaleFrame(authBinding.frameMain);

        //Setup video path for start animation
        authBinding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splashfreewithloader));
        authBinding.videoView.start();

        //Get saved display sizes
        int width = Hawk.get("width",0);
        // Both default to 0 when the keys are absent. Every size derived below then becomes 0, and
        // the triangle stays at x 0.
        int height = Hawk.get("height", 0);

        //Calculates values for view size
        tenPxWidth = width/108;
        tenPxHeight = height/192;
        //Pager triangle max position
        pagerTriangleLimit = width - tenPxWidth*28;
        // Runs after the sizes are computed, because the pager's scroll listener reads tenPxWidth
        // and pagerTriangleLimit.
        initViewPager();

        //Retrofit request object generation
        authRequest = RetrofitApi.getInstance().retrofit.create(PostUserAuthRequest.class);

        //Keyboard listener from external library
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                Log.d("Клава", String.valueOf(isOpen));
                //Changing form layout if keyboard open
                if(isOpen) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Lifts the inner form by 70 height units so the keyboard does not cover it,
                    // for example -700 px on a 1920 px tall display.
                    params.setMargins(0, -1*tenPxHeight*70, 0, 0);
                    authBinding.frameInner.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Restores the zero margin once the keyboard closes.
                    params.setMargins(0, 0, 0, 0);
                    authBinding.frameInner.setLayoutParams(params);
                }
            }
        });
    }

    /*
    *   Method for pager initialization and animation
    */
    private void initViewPager() {
        authAdapter = new AuthAdapter(this, optimization);
        authBinding.viewPager.setAdapter(authAdapter);
        // Boxed as Integer because ArgbEvaluator.evaluate takes and returns Object. Index 0
        // belongs to page 0 and index 1 to page 1.
        final Integer[] colors = {
                colorBlue,
                colorLightRed

        };
        argbEvaluator = new ArgbEvaluator();

        authBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the triangle from 25 width units toward pagerTriangleLimit as the offset
                // grows. With tenPxWidth 10 and a limit of 800, an offset of 0.5 gives 250 + 550 *
                // 0.5 = 525.
                authBinding.imageTriangle.setX(tenPxWidth*25 + (pagerTriangleLimit - tenPxWidth*25)* positionOffset);
                // With two colors, only position 0 blends. An offset of 0.5 there gives the color
                // halfway between blue and light red.
                if (position < (authAdapter.getCount() - 1) && position < (colors.length - 1)) {

                    authBinding.viewPager.setBackgroundColor((Integer) argbEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]));
                    authBinding.imageTriangle.setBackgroundColor((Integer) argbEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]));
                } else {
                    // On the last page, and for any position past the color array, the color is
                    // held at the last color and the triangle is pinned at its limit.
                    authBinding.viewPager.setBackgroundColor(colors[colors.length - 1]);
                    authBinding.imageTriangle.setBackgroundColor(colors[colors.length - 1]);
                    authBinding.imageTriangle.setX(pagerTriangleLimit);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the new-user form. Its label gets full white and the other label the
                // 90% white.
                if(position == 0) {
                    authBinding.textNewUser.setTextColor(colorWhite);
                    authBinding.textAlreadyUsed.setTextColor(colorWhite90);
                    authBinding.frameMain.setBackgroundColor(colorBlue);
                } else {
                    authBinding.textNewUser.setTextColor(colorWhite90);
                    authBinding.textAlreadyUsed.setTextColor(colorWhite);
                    authBinding.frameMain.setBackgroundColor(colorLightRed);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
    *   Method to check the correctness of the data and post to server
    */
    //Click listener for registration button
    public void btnRegistrationClick (View v) {
        //Stop registration for GooglePlay version
        if(versionType.equals("GooglePlay")) {
            ToastManager.createToast(this, alertOnlyAllo);
            return;
        }

        //Check data correctness
        if(!(authAdapter.editRegEmail.getText().toString().contains("@")) || !(authAdapter.editRegEmail.getText().toString().contains(".")) || authAdapter.editRegEmail.getText().toString().length() < 5) {
            ToastManager.createToast(this, alertAuthError);
            return;
        }
        // Passwords shorter than 5 characters are rejected with the same generic error toast.
        if(authAdapter.editRegPass.getText().toString().length() < 5) {
            ToastManager.createToast(this, alertAuthError);
            return;
        }

        //Progress dialog
        createProgressAlert(true);

        //Create request
        int premium = 0;
        // Only the "AlloAgentOn" build registers a premium account. Every other non-GooglePlay
        // build sends 0.
        if(versionType.equals("AlloAgentOn")) {
            premium = 1;
        }
        Call<User> authRequestCall = authRequest.userRegistration(authAdapter.editRegEmail.getText().toString(), authAdapter.editRegPass.getText().toString(), premium);
        RetrofitApi.getInstance().createRequest(authRequestCall);

        //Get request result
        RetrofitApi.getInstance().setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object response) {
                createProgressAlert(false);
                Response<User> responseUser = (Response<User>) response;
                Log.d("Ответ1", String.valueOf(responseUser.code()));

                //Resave data or show error
                if(responseUser != null && responseUser.code() == 200) {
                    // Saves the session under the keys that other screens read: the user object,
                    // the auth stage, the bearer token, the premium flag and the email/password
                    // pair.
                    Hawk.put("userData", responseUser.body());
                    Hawk.put("userAuthStage", "inUse");
                    Hawk.put("accessToken", "Bearer " + responseUser.body().accessToken);
                    Hawk.put("premium", responseUser.body().isPremium);
                    Hawk.put("userAuthData", new Pair<>(authAdapter.editRegEmail.getText().toString(), authAdapter.editRegPass.getText().toString()));
                    // A new registration goes to the main screen, and finish() removes this screen
                    // from the back stack.
                    startActivity(new Intent(AuthScreenActivity.this, MainScreenActivity.class));
                    finish();
                } else {
                    // Any non-200 status ends here with the same error toast as a network failure.
                    ToastManager.createToast(getApplicationContext(), alertAuthError);
                }
            }

            @Override
            public void onEventFailure(Throwable t) {
                Log.d("Ответ1", t.toString());
                createProgressAlert(false);
                ToastManager.createToast(getApplicationContext(), alertAuthError);
            }
        });
    }

    //Click listener if user already in system
    public void btnLoginClick (View v) {
        //Check data correctness
        if(!(authAdapter.editAuthEmail.getText().toString().contains("@")) || !(authAdapter.editAuthEmail.getText().toString().contains(".")) || authAdapter.editAuthEmail.getText().toString().length() < 5) {
            ToastManager.createToast(this, alertAuthError);
           return;

        }
        if(authAdapter.editAuthPass.getText().toString().length() < 5) {
            ToastManager.createToast(this, alertAuthError);
           return;

        }
        createProgressAlert(true);
        Call<User> authRequestCall = authRequest.userLogin(authAdapter.editAuthEmail.getText().toString(), authAdapter.editAuthPass.getText().toString());
        RetrofitApi.getInstance().createRequest(authRequestCall);
        RetrofitApi.getInstance().setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object response) {
                createProgressAlert(false);
                Response<User> responseUser = (Response<User>) response;
                // Both a body and a 200 status are needed before the body's fields are read for
                // storage.
                if(responseUser.body() != null && responseUser.code() == 200) {
                    Hawk.put("userData", responseUser.body());
                    Hawk.put("userAuthStage", "inUse");
                    Hawk.put("accessToken", "Bearer " + responseUser.body().accessToken);
                    Hawk.put("premium", responseUser.body().isPremium);

                    Hawk.put("userAuthData", new Pair<>(authAdapter.editAuthEmail.getText().toString(), authAdapter.editAuthPass.getText().toString()));

                    // Unlike registration, a successful login continues to RecoverDataActivity.
                    startActivity(new Intent(AuthScreenActivity.this, RecoverDataActivity.class));
                    finish();

                } else {
                    ToastManager.createToast(getApplicationContext(), alertAuthError);
                }
            }

            @Override
            public void onEventFailure(Throwable t) {
                Log.d("ответ2", t.toString());
                createProgressAlert(false);
                ToastManager.createToast(getApplicationContext(), alertAuthError);           }
        });

    }

    //Set pager position on user action
    public void authTypeSetClick(View v) {
        // Any clicked view other than text_new_user selects page 1, the login form.
        if(v.getId() == R.id.text_new_user) {
            authBinding.viewPager.setCurrentItem(0);
        } else {
            authBinding.viewPager.setCurrentItem(1);
        }
    }

    //Reset user pass button
    public void btnRecoverPassClick(View v) {
        // Toggles between the login form and the recovery form. A frameAuth that is GONE or
        // INVISIBLE is made visible again.
        if(authAdapter.frameAuth.getVisibility() == View.VISIBLE) {
            authAdapter.frameAuth.setVisibility(View.GONE);
            authAdapter.frameRecoverPass.setVisibility(View.VISIBLE);
        } else {
            authAdapter.frameAuth.setVisibility(View.VISIBLE);
            authAdapter.frameRecoverPass.setVisibility(View.GONE);
        }
    }

    //Send password recovery request for the entered email
    public void btnRecoverPassDoneClick(View v) {
        // There is no minimum length here, unlike the registration and login checks.
        String email = authAdapter.editRestoreEmail.getText().toString();
        // The address is rejected when it lacks "@" or ".".
        if(!email.contains("@") || !email.contains(".")) {
            ToastManager.createToast(this, "Произошла ошибка");
            return;
        }
        createProgressAlert(true);
        Call<Void> emailRequestCall = authRequest.userRecoverPass(email);
        RetrofitApi.getInstance().createRequest(emailRequestCall);
        RetrofitApi.getInstance().setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object response) {
                Response<Void> responseUser = (Response<Void>) response;
                createProgressAlert(false);
                if(responseUser.code() == 200) {
                    // Clears the field only after a 200 response, so on an error the user can
                    // retry without retyping.
                    authAdapter.editRestoreEmail.setText("");
                    ToastManager.createToast(AuthScreenActivity.this, "Проверьте Ваш почтовый ящик");
                } else {
                    ToastManager.createToast(AuthScreenActivity.this, "Произошла ошибка");
                }
            }

            @Override
            public void onEventFailure(Throwable t) {
                ToastManager.createToast(AuthScreenActivity.this, "Произошла ошибка");
                createProgressAlert(false);
            }
        });

    }

    //Progress dialog
    public void createProgressAlert(boolean show) {
        if(show) {
            // A dialog still open from an earlier tap is closed before the reference moves on.
            if(alertDialog != null)
                alertDialog.dismiss();
            // The message has no title, and the true argument makes the progress indeterminate.
            alertDialog = ProgressDialog.show(this, "", "Проверка...", true);
        } else {
            // Hiding only dismisses the dialog; the reference is kept until the next show replaces
            // it.
            if(alertDialog != null)
                alertDialog.dismiss();
        }
    }

    //Dismiss progress dialog on activity close
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the activity is destroyed, so its window does not
        // outlive the activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    //Change app default font
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the app font to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
