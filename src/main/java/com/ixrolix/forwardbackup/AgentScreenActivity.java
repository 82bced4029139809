/*
 * Lets an agent enter an id and password, checks them with a server and then moves on to the auth
 * screen. onCreate sets up the layout, a Retrofit service for the check, and a keyboard listener
 * that lifts the inner frame while the keyboard is open. checkAgentDataClick filters short input,
 * checkAgentData shows a progress dialog and sends the request, and the callback closes that
 * dialog and either calls agentPurchaseAccept or shows the failure toast. The progress dialog is
 * kept in a field so onDestroy can close it.
 */
package com.ixrolix.forwardbackup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.databinding.ActivityAgentScreenBinding;
import com.ixrolix.forwardbackup.retrofit.GetAgentValidationRequest;
import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.ixrolix.forwardbackup.retrofit.RetrofitRequestCallback;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AgentScreenActivity extends AppCompatActivity {

    ActivityAgentScreenBinding agentBinding;
    GetAgentValidationRequest agentRequest;

    @BindString(R.string.alert_agent_screen_login_failed)
    String alertAgentValidFailed;

    ProgressDialog alertDialog;
    int tenPxHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        agentBinding = (ActivityAgentScreenBinding)DataBindingUtil.setContentView(this, R.layout.activity_agent_screen);

        // tenPxHeight is the stored screen height divided by 192 with integer division: 1920 gives
        // 10, 1000 gives 5, and a missing "height" gives 0, which leaves the keyboard shift at
        // zero.
        int screenHeight = Hawk.get("height", 0);
        tenPxHeight = screenHeight/192;

        Optimization optimization = new Optimization();
        optimization.scaleFrame(agentBinding.frameInner);
        optimization.scaleFrame(agentBinding.frameAgentNumber);
        optimization.scaleFrame(agentBinding.frameAgentPass);

        agentRequest = RetrofitApi.getInstance().retrofit.create(GetAgentValidationRequest.class);

        // Check open keyboard
        KeyboardVisibilityEvent.setEventListener(
                AgentScreenActivity.this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        Log.d("Клава", String.valueOf(isOpen));
                        if (isOpen) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                            );
                            // A negative top margin of 30 units lifts the frame: with tenPxHeight
                            // 10 it moves up 300 pixels. Fresh MATCH_PARENT params replace the
                            // frame's previous ones on each change.
                            params.setMargins(0, -1*30*tenPxHeight, 0, 0);
                            agentBinding.frameInner.setLayoutParams(params);
                        } else {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                            );
                            params.setMargins(0, 0, 0, 0);
                            agentBinding.frameInner.setLayoutParams(params);
                        }
                    }
                });
    }

    public void checkAgentDataClick(View v) {
        String agentId = agentBinding.editAgentId.getText().toString();
        String agentPass = agentBinding.editAgentPass.getText().toString();

        // Both fields need at least five characters, so an id of "1234" with any password stops
        // here with a toast and no request is sent.
        if (agentId.length() >= 5 && agentPass.length() >= 5) {
            checkAgentData(agentId, agentPass);
        } else {
            ToastManager.createToast(AgentScreenActivity.this, alertAgentValidFailed);
        }
    }

    private void checkAgentData(String agentId, String agentPass) {
        // The progress dialog opens before the call is handed to RetrofitApi, and both callback
        // paths below close it first.
        createProgressAlert(true);

        Call<Boolean> agentRequestCall = agentRequest.checkAgentValidation(agentId, agentPass);
        RetrofitApi.getInstance().createRequest(agentRequestCall);

        RetrofitApi.getInstance().setOnRequestListener(new RetrofitRequestCallback() {
            @Override
            public void onEventSuccess(Object responseObject) {
                createProgressAlert(false);
                Response<Boolean> response = (Response<Boolean>) responseObject;
                // Only status 200 with a non-null true body passes; any other status, an empty
                // body or false shows the same failure toast.
                if (response.code() == 200 && response.body() != null) {
                    boolean result = response.body();
                    if (result) {
                        agentPurchaseAccept();
                    } else {
                        ToastManager.createToast(getApplicationContext(), alertAgentValidFailed);
                    }
                } else {
                    ToastManager.createToast(getApplicationContext(), alertAgentValidFailed);
                }
            }

            @Override
            public void onEventFailure(Throwable error) {
                createProgressAlert(false);
                ToastManager.createToast(getApplicationContext(), alertAgentValidFailed);
            }
        });
    }

    private void agentPurchaseAccept() {
        // Storing "auth" under userAuthStage and then finishing means back from the next screen
        // does not return here.
        startActivity(new Intent(AgentScreenActivity.this, AuthScreenActivity.class));
        Hawk.put("userAuthStage", "auth");
        finish();
    }

    public void createProgressAlert(boolean setVisibility) {
        // Each show call makes a new indeterminate dialog and overwrites the field, so only the
        // latest one can be dismissed through it.
        if (setVisibility) {
            alertDialog = ProgressDialog.show(AgentScreenActivity.this, "", "Проверка...", true);
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing a still-showing dialog here keeps it from outliving the activity's window.
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
