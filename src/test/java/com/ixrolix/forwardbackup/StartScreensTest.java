/*
 * Checks the start route and the first screens. SplashScreen reads userAuthStage from Hawk and
 * opens the tutorial, the agent activation or the auth screen, or for "inUse" logs in again with
 * the stored userAuthData. Stages move forward in Hawk: the tutorial sets "agent", and a login or
 * registration sets "inUse". Badly formed input is refused on the device with a toast and no
 * alertDialog; server refusals also end in a toast, but only after an await.
 */
package com.ixrolix.forwardbackup;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.ixrolix.forwardbackup.retrofit.RetrofitApi;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route at start, the tutorial, the agent activation and the auth screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTest.useServer();
    }

    @Test
    public void eachStoredStageOpensItsScreen() {
        // Each row pairs a stored stage with the class the splash must start, and the splash
        // finishes after handing over.
        String[][] routes = {{"tutorial", TutorialScreenActivity.class.getName()},
                {"agent", AgentScreenActivity.class.getName()}, {"auth", AuthScreenActivity.class.getName()}};
        for (String[] route : routes) {
            Hawk.put("userAuthStage", route[0]);
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertEquals(route[1], AppTest.started(splash));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void inUseLogsInAgainAndOpensMainWithPush() throws Exception {
        AppTest.signIn();
        // Without a stored token the splash must log in again with the saved credentials. It
        // passes the "isPush" extra on to MainScreenActivity and stores a fresh "Bearer " token.
        Hawk.delete("accessToken");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(AppTest.context(), SplashScreen.class).putExtra("isPush", true)).setup().get();
        AppTest.await(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPush", false));
        assertTrue(AppTest.token().startsWith("Bearer "));
    }

    @Test
    public void inUseOfflineRefusedOrFailingOpensAuth() throws Exception {
        AppTest.signIn();
        // With no active network the splash opens the auth screen synchronously and keeps the
        // "inUse" stage. AppTest.wifi(true) restores the network before the server cases.
        shadowOf(AppTest.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen offline = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(AuthScreenActivity.class.getName(), AppTest.started(offline));
        assertEquals("inUse", Hawk.get("userAuthStage"));

        AppTest.wifi(true);
        // Wrong credentials send the user to auth but keep "inUse". A server that cannot be
        // reached resets the stage to "auth".
        Hawk.put("userAuthData", new Pair<>("nobody@test.ru", "wrong11"));
        SplashScreen refused = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppTest.await(() -> refused.isFinishing());
        assertEquals(AuthScreenActivity.class.getName(), AppTest.started(refused));
        assertEquals("inUse", Hawk.get("userAuthStage"));

        RetrofitApi api = RetrofitApi.getInstance();
        Retrofit working = api.retrofit;
        api.retrofit = AppTest.unreachable();
        try {
            SplashScreen failing = Robolectric.buildActivity(SplashScreen.class).setup().get();
            AppTest.await(() -> failing.isFinishing());
            assertEquals(AuthScreenActivity.class.getName(), AppTest.started(failing));
            assertEquals("auth", Hawk.get("userAuthStage"));
        } finally {
            api.retrofit = working;
        }
    }

    @Test
    public void tutorialStartOpensAgentActivation() {
        TutorialScreenActivity tutorial = Robolectric.buildActivity(TutorialScreenActivity.class).setup().get();
        assertEquals(3, tutorial.viewPager.getAdapter().getCount());
        tutorial.btnStart.performClick();
        assertEquals(AgentScreenActivity.class.getName(), AppTest.started(tutorial));
        // Pressing start both opens agent activation and stores the "agent" stage, so the next
        // splash routes there.
        assertEquals("agent", Hawk.get("userAuthStage"));
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void agentActivationIsRefused() throws Exception {
        AgentScreenActivity agent = Robolectric.buildActivity(AgentScreenActivity.class).setup().get();
        String refused = agent.getString(R.string.alert_agent_screen_login_failed);
        // A four-character id is refused with a toast straight after the click, before any dialog
        // is created. The five-character id below is only answered after an await, and it is
        // refused too.
        agent.agentBinding.editAgentId.setText("1234");
        agent.agentBinding.editAgentPass.setText("12345");
        agent.agentBinding.btnNext.performClick();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertNull(agent.alertDialog);

        ShadowToast.reset();
        agent.agentBinding.editAgentId.setText("12345");
        agent.agentBinding.btnNext.performClick();
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.started(agent));
        assertFalse(agent.isFinishing());
    }

    private AuthScreenActivity authScreen() throws Exception {
        AuthScreenActivity auth = Robolectric.buildActivity(AuthScreenActivity.class).setup().get();
        // The auth pager fills authAdapter's view fields after setup, so the test waits until they
        // are non-null before typing.
        AppTest.await(() -> auth.authAdapter.frameAuth != null && auth.authAdapter.editRegEmail != null);
        return auth;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void registrationStoresTheUserAndOpensMain() throws Exception {
        AuthScreenActivity auth = authScreen();
        // An address without "@" is refused locally. The random UUID address then guarantees a new
        // account on every run.
        type(auth.authAdapter.editRegEmail, "new.test.ru");
        type(auth.authAdapter.editRegPass, "secret1");
        click(auth, R.id.btn_registration);
        assertEquals(auth.getString(R.string.alert_start_screen_auth_error), ShadowToast.getTextOfLatestToast());
        assertNull(auth.alertDialog);

        String email = UUID.randomUUID() + "@test.ru";
        type(auth.authAdapter.editRegEmail, email);
        click(auth, R.id.btn_registration);
        AppTest.await(() -> auth.isFinishing());
        assertEquals(MainScreenActivity.class.getName(), AppTest.started(auth));
        assertEquals("inUse", Hawk.get("userAuthStage"));
        // A successful registration stores the premium flag, the credentials, the "inUse" stage
        // and a "Bearer " token, and it opens MainScreenActivity.
        assertTrue(Hawk.get("premium", false));
        assertEquals(email, ((Pair<String, String>) Hawk.get("userAuthData")).first);
        assertTrue(AppTest.token().startsWith("Bearer "));
    }

    @Test
    public void loginOpensRecoverAndBadInputOrRefusalToasts() throws Exception {
        AppTest.signIn();
        String email = ((Pair<String, String>) Hawk.get("userAuthData")).first;
        // Clearing Hawk after signIn means the login below has to come entirely from the server.
        // The email is kept, and "secret1" is taken to be the password used by AppTest.signIn.
        Hawk.deleteAll();
        AuthScreenActivity auth = authScreen();
        String error = auth.getString(R.string.alert_start_screen_auth_error);

        type(auth.authAdapter.editAuthEmail, email);
        // "1234" is refused locally with no dialog. "wrong11" reaches the server and is refused,
        // and so is registering the email that already exists.
        type(auth.authAdapter.editAuthPass, "1234");
        click(auth, R.id.btn_login);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(auth.alertDialog);

        ShadowToast.reset();
        type(auth.authAdapter.editAuthPass, "wrong11");
        click(auth, R.id.btn_login);
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        type(auth.authAdapter.editRegEmail, email);
        type(auth.authAdapter.editRegPass, "secret1");
        click(auth, R.id.btn_registration);
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());

        type(auth.authAdapter.editAuthPass, "secret1");
        click(auth, R.id.btn_login);
        AppTest.await(() -> auth.isFinishing());
        // Unlike registration, a successful login opens RecoverDataActivity so the server copy can
        // be restored.
        assertEquals(RecoverDataActivity.class.getName(), AppTest.started(auth));
        assertEquals("inUse", Hawk.get("userAuthStage"));
        assertEquals(email, ((Pair<String, String>) Hawk.get("userAuthData")).first);
    }

    @Test
    public void googlePlayBuildRefusesRegistration() throws Exception {
        AuthScreenActivity auth = authScreen();
        // With versionType set to "GooglePlay", registration is refused before any dialog, using
        // the alert_only_allo text.
        auth.versionType = "GooglePlay";
        type(auth.authAdapter.editRegEmail, "new@test.ru");
        type(auth.authAdapter.editRegPass, "secret1");
        click(auth, R.id.btn_registration);
        assertEquals(auth.getString(R.string.alert_only_allo), ShadowToast.getTextOfLatestToast());
        assertNull(auth.alertDialog);
    }

    @Test
    public void passwordResetAndPageSwitching() throws Exception {
        AppTest.signIn();
        String email = ((Pair<String, String>) Hawk.get("userAuthData")).first;
        AuthScreenActivity auth = authScreen();

        // text_already_used switches to pager page 1 and turns its label white. text_recover_pass
        // then swaps frameAuth for the password-recovery frame.
        click(auth, R.id.text_already_used);
        assertEquals(1, auth.authBinding.viewPager.getCurrentItem());
        assertEquals(auth.colorWhite, auth.authBinding.textAlreadyUsed.getCurrentTextColor());
        click(auth, R.id.text_recover_pass);
        assertEquals(View.GONE, auth.authAdapter.frameAuth.getVisibility());
        assertEquals(View.VISIBLE, auth.authAdapter.frameRecoverPass.getVisibility());

        type(auth.authAdapter.editRestoreEmail, email);
        // A known email gets the mailbox toast and the field is cleared. An unknown one gets the
        // error toast.
        click(auth, R.id.btn_recover_pass_done);
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Проверьте Ваш почтовый ящик", ShadowToast.getTextOfLatestToast());
        assertEquals("", auth.authAdapter.editRestoreEmail.getText().toString());

        ShadowToast.reset();
        type(auth.authAdapter.editRestoreEmail, "unknown@test.ru");
        click(auth, R.id.btn_recover_pass_done);
        AppTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Произошла ошибка", ShadowToast.getTextOfLatestToast());

        click(auth, R.id.text_new_user);
        assertEquals(0, auth.authBinding.viewPager.getCurrentItem());
        assertEquals(auth.colorWhite, auth.authBinding.textNewUser.getCurrentTextColor());
    }
}
