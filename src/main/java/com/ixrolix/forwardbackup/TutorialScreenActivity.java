/*
 * Builds the first-launch screen. After the layout is bound, its main frame is scaled and the
 * intro video from the app's raw resources starts. A ViewPager then shows one page per entry of
 * the tutorial_texts array, and each page is inflated, scaled and filled with its text and icon by
 * position. The start button stores the next auth stage in Hawk, opens the matching activity and
 * finishes this one.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * First-launch tutorial: a few pages and the intro video; start moves on to the agent activation
 * in the agent build, else to the auth screen.
 */
public class TutorialScreenActivity extends AppCompatActivity {

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.video_player) VideoView videoView;
    @BindView(R.id.btn_start) Button btnStart;
    @BindView(R.id.frame_main) FrameLayout mainFrame;

    @BindString(R.string.version_type) String versionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_screen);
        // The binding looks views up, so it must come after setContentView.
        ButterKnife.bind(this);

        // One Optimization serves the main frame and every page built later. It reads the stored
        // display size on each call, so pages made after a size is stored still get scaled.
        final Optimization optimization = new Optimization();
        optimization.scaleFrame(mainFrame);

        // The android.resource URI names the raw video by its numeric resource id within this
        // package.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splashfreewithloader));
        videoView.start();

        final String[] texts = getResources().getStringArray(R.array.tutorial_texts);
        // Icons pair with texts by index. If tutorial_texts ever holds more than these three
        // entries, instantiateItem at position 3 throws ArrayIndexOutOfBoundsException.
        final int[] images = {R.drawable.ic_contacts_blue, R.drawable.ic_check_cloud, R.drawable.ic_main_logo_blue};
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the string array, not the icon array.
                return texts.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = (FrameLayout) getLayoutInflater().inflate(R.layout.page_tutorial, container, false);
                // Each page is scaled on its own because scaleFrame reaches only the direct
                // children of the frame it is given, so scaling mainFrame never touches pages.
                optimization.scaleFrame(page);
                ((TextView) page.findViewById(R.id.text_tutorial)).setText(texts[position]);
                ((ImageView) page.findViewById(R.id.image_tutorial)).setImageResource(images[position]);
                // The pager expects the page to be added to the container and returned as its key;
                // isViewFromObject below matches that key by identity.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key returned by instantiateItem is the page view itself, so it can be
                // removed directly.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends only on the version_type string resource, compared against a
                // fixed literal.
                if (versionType.equals("AlloAgentOn")) {
                    // The stored stage name matches the screen opened on the next line.
                    Hawk.put("userAuthStage", "agent");
                    startActivity(new Intent(TutorialScreenActivity.this, AgentScreenActivity.class));
                } else {
                    Hawk.put("userAuthStage", "auth");
                    startActivity(new Intent(TutorialScreenActivity.this, AuthScreenActivity.class));
                }
                // Finishing drops the tutorial from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
