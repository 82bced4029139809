/*
 * Shows the about screen with outside links and a terms dialog. onCreate binds resource strings,
 * sets the layout through data binding, hands the main frame to Optimization.scaleFrame, then
 * reads terms.txt from assets and builds a dialog holding its text; that dialog is shown only
 * later, when termsUseClick runs. A stored "premium" flag swaps the cloud icon. Fonts come from
 * the Calligraphy-wrapped context set in attachBaseContext.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.ixrolix.forwardbackup.databinding.ActivityAboutAppBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AboutAppActivity extends AppCompatActivity{

    ActivityAboutAppBinding aboutAppBinding;
    Optimization optimization;
    AlertDialog alertDialog;

    @BindString(R.string.url_facebook)
    String urlFacebook;
    @BindString(R.string.url_instagram)
    String urlInstagram;

    String bodyText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        aboutAppBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_app);

        // optimization must exist before getAboutTextFromFile runs, because createTermsDialog
        // calls scaleFrame on it; swapping these two steps would throw a NullPointerException.
        optimization = new Optimization();
        optimization.scaleFrame(aboutAppBinding.frameMain);

        getAboutTextFromFile();

        // Hawk returns the false default when no "premium" value has been stored, so the default
        // icon stays.
        if (Hawk.get("premium", false)) {
            aboutAppBinding.icCloudBlue.setImageResource(R.drawable.ic_main_logo_blue);
        }
    }

    public void backClick(View v) {
        finish();
    }

    public void termsUseClick(View v){
        // alertDialog stays null when reading terms.txt failed, so the click then does nothing.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void rateAppClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.ixrolix.forwardbackup"));
        startActivity(intent);
    }

    public void socialClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (v.getId()) {
            case R.id.ic_facebook:
                intent.setData(Uri.parse(urlFacebook));
                break;

            case R.id.ic_instagram:
                intent.setData(Uri.parse(urlInstagram));
                break;
        }
        startActivity(intent);
    }

    private void getAboutTextFromFile() {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("terms.txt"), "UTF-8"));

            String line;
            // The loop stops at the null that ends the file, so only the file's lines are added.
            while ((line = reader.readLine()) != null) {
                // Each line is followed by a blank line, and the trim below strips the trailing
                // pair: lines "a" and "b" give "a\n\nb\n\n", shown as "a\n\nb".
                bodyText += line + "\n\n";
            }

            createTermsDialog(bodyText.trim());

        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The dialog view is inflated with no parent, scaled like the screen and has its text_body
     * filled before create; setCancelable(true) lets the back key close it.
     */
    private void createTermsDialog(String bodyText) {
        AlertDialog.Builder alert = new AlertDialog.Builder(AboutAppActivity.this);

        FrameLayout dialogView = (FrameLayout) getLayoutInflater().inflate(R.layout.alert_about_app, null);
        optimization.scaleFrame(dialogView);

        alert.setView(dialogView);

        TextView termsText = dialogView.findViewById(R.id.text_body);
        termsText.setText(bodyText);

        alertDialog = alert.create();
        alertDialog.setCancelable(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
