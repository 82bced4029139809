/*
 * Drives the app by taking each intent started by the previous activity from its shadow and
 * building that class with Robolectric. Each step therefore depends on the prior screen having
 * called startActivity. show lets the looper and background threads run for a fixed time before
 * reading the view tree. shot numbers the pictures in the order the screens appeared. The phone is
 * seeded with one contact and one SMS before the first launch.
 */
package com.ixrolix.forwardbackup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not one of the tests): starts the server stand-in on loopback,
 * points the app at it, launches SplashScreen on Robolectric and follows the screens it opens,
 * printing each screen's class and visible texts and saving a picture of it under target/screens/.
 * A fresh install goes tutorial, agent activation, which the stand-in refuses as a licence check;
 * the run then starts again behind that check, at the auth screen, registers and visits the main
 * screen, copies the phone's data and visits the screens of its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    private int shot;

    @Test
    public void run() throws Exception {
        AppTest.useServer();
        System.out.println("Server stand-in at " + System.getProperty("forwardbackup.api"));
        // Gives the data directory 16000000 blocks, of which 9000000 are free and available, so
        // storage queries on it see a partly used disk.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16000000, 9000000, 9000000);
        AppTest.installPhone();
        AppTest.addContact("Анна", "+7 900 000-00-01");
        AppTest.insert(Telephony.Sms.CONTENT_URI, Telephony.Sms.ADDRESS, "900", Telephony.Sms.BODY, "Привет",
                Telephony.Sms.DATE, System.currentTimeMillis(), Telephony.Sms.TYPE, 1);

        Activity tutorial = follow(show(SplashScreen.class, null));
        tutorial.findViewById(R.id.btn_start).performClick();
        AgentScreenActivity agent = (AgentScreenActivity) follow(tutorial);
        agent.agentBinding.editAgentId.setText("12345");
        agent.agentBinding.editAgentPass.setText("12345");
        agent.agentBinding.btnNext.performClick();
        // Waits for any toast, because the refusal message rather than a new screen is the outcome
        // of agent activation here.
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        Hawk.put("userAuthStage", "auth");
        AuthScreenActivity auth = (AuthScreenActivity) follow(show(SplashScreen.class, null));
        // The registration fields belong to the adapter and exist only once its pages are built,
        // so the test polls until they appear.
        AppTest.await(() -> auth.authAdapter.editRegEmail != null);
        // The timestamp keeps the address different on each run, so repeated runs against the same
        // server do not register one address twice.
        auth.authAdapter.editRegEmail.setText("user" + System.currentTimeMillis() + "@example.ru");
        auth.authAdapter.editRegPass.setText("secret1");
        auth.findViewById(R.id.btn_registration).performClick();
        // Registration finishes the auth screen once the server answers, and the main screen's
        // intent is then taken from it.
        AppTest.await(() -> auth.isFinishing());
        MainScreenActivity main = (MainScreenActivity) follow(auth);
        main.mainScreenBinding.btnCopy.performClick();
        // Waits until no copy is running and the latest toast is the success text, which starts
        // with that word.
        AppTest.await(() -> main.isCopy.get() && ShadowToast.getTextOfLatestToast().startsWith("Данные"));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Each menu entry starts its screen from the main activity. Following it shows and saves
        // that screen, while main stays the source for the next click.
        for (int entry : new int[]{R.id.menu_my_cloud, R.id.menu_calendar, R.id.menu_settings, R.id.menu_about}) {
            main.findViewById(entry).performClick();
            follow(main);
        }
    }

    private Activity follow(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each started activity is followed once.
        // If nothing was started it returns null, and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return show(Class.forName(next.getComponent().getClassName()), next);
    }

    private Activity show(Class<?> screen, Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        // Twenty rounds of a 50 ms real sleep plus 100 ms of looper time give background threads
        // about 1 s of real time and delayed posts 2 s of virtual time to settle.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + screen.getSimpleName() + ": " + texts);

        File folder = new File("target/screens");
        folder.mkdirs();
        // The bitmap takes the decor view's laid-out size. A zero width or height here would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are numbered in display order. For example, the fifth screen shown, the auth
        // screen, is saved as 05-AuthScreenActivity.png.
        File file = new File(folder, String.format("%02d-%s.png", ++shot, screen.getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks every ancestor, so a hidden view and all its descendants are
        // skipped.
        if (!view.isShown()) return;
        // Buttons and edit fields are TextViews too, so their labels and typed text are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
