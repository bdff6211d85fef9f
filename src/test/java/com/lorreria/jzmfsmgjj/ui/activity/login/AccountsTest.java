/*
 * Exercises registration, login, password reset and a nickname change end to end against a local
 * test server, checking both what the server stored and what the screens show. Each test starts a
 * fresh server and clears the shared client, so requests reach the new address. Accounts are
 * registered either through the screen or with a direct request. submit fills the form and waits
 * for the screen to finish, and waitFor polls the main looper until a condition holds or about ten
 * seconds pass.
 */
package com.lorreria.jzmfsmgjj.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.activity.setting.EditNameActivity;
import com.lorreria.jzmfsmgjj.ui.activity.setting.UserInfoActivity;
import com.lorreria.jzmfsmgjj.utils.conf.CacheHelper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty("app.server", server.baseUrl());
        ApiClient.instance = null; // built against the previous test's server otherwise
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so no later test reuses a client built for this
        // address.
        ApiClient.instance = null;
        System.clearProperty("app.server");
        server.stop();
    }

    @Test
    public void registerThenLoginShowsTheProfileName() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Registration reports success by toast, and the server keeps the password as it was sent.
        submit(regist, R.id.tv_regist, "13800000001", "secret1");
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", server.user("13800000001").password);

        SKLoginActivity login = Robolectric.buildActivity(SKLoginActivity.class).setup().get();
        submit(login, R.id.tv_login, "13800000001", "secret1");

        // A profile screen built right after login already shows the mobile number as the user
        // name, so the login must have stored the profile before it finished.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.txt_username)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // Registered over a direct request, which is why the wait below counts two requests:
        // registration, then login.
        register("13800000002", "secret2");
        SKLoginActivity login = Robolectric.buildActivity(SKLoginActivity.class).setup().get();
        type(login, R.id.edt_account, "13800000002");
        type(login, R.id.edt_password, "wrong-one");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> server.requests().size() == 2 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyAccountIsCaughtBeforeAnyRequest() {
        SKLoginActivity login = Robolectric.buildActivity(SKLoginActivity.class).setup().get();
        type(login, R.id.edt_password, "secret3");
        login.findViewById(R.id.tv_login).performClick();
        // One idle is enough, because the empty-account check runs on the click, before any
        // network call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.text_account_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void resetThenLoginWithTheNewPassword() throws Exception {
        register("13800000004", "secret4");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        TextView getCode = reset.findViewById(R.id.tv_get_code);
        // Get code starts a 60-second countdown on the button. It reads (60s) after the first idle
        // and returns to its label after sixty virtual seconds.
        getCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("(60s)", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(reset.getString(R.string.text_get_code), getCode.getText().toString());
        type(reset, R.id.edt_account, "13800000004");
        type(reset, R.id.edt_new_password, "changed4");
        type(reset, R.id.edt_confirm_password, "changed4");
        // The screen finishes only after the server accepts the new password.
        reset.findViewById(R.id.tv_form_confirm).performClick();
        waitFor(reset::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        SKLoginActivity login = Robolectric.buildActivity(SKLoginActivity.class).setup().get();
        // submit waits for the screen to finish, so the login with the changed password must
        // succeed or the wait times out.
        submit(login, R.id.tv_login, "13800000004", "changed4");
    }

    @Test
    public void theNicknameEditReachesTheServerAndTheUserInfoScreen() throws Exception {
        register("13800000005", "secret5");
        SKLoginActivity login = Robolectric.buildActivity(SKLoginActivity.class).setup().get();
        submit(login, R.id.tv_login, "13800000005", "secret5");

        ActivityController<UserInfoActivity> infoScreen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = infoScreen.get();
        // The name button starts the edit screen, and its intent is replayed into a real
        // EditNameActivity.
        info.findViewById(R.id.btnName).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        ActivityController<EditNameActivity> edit = Robolectric.buildActivity(EditNameActivity.class, next).setup();
        type(edit.get(), R.id.txt_username, "Reader Five");
        edit.get().findViewById(R.id.btn_save_name).performClick();
        // Saving closes the edit screen once the server has taken the change.
        waitFor(edit.get()::isFinishing);

        assertEquals("Reader Five", server.user("13800000005").nickname);
        // The profile screen that stayed open shows the new name without being rebuilt.
        assertEquals("Reader Five", ((TextView) info.findViewById(R.id.txt_username)).getText().toString());

        // Back, then "My account" again, once the profile has been fetched again after the change.
        waitFor(() -> "Reader Five".equals(CacheHelper.getUserInfo().getData().getInfo().get(0).getNickname()));
        // Destroying the first profile screen before building another mirrors going back from it.
        infoScreen.pause().stop().destroy();
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Reader Five", ((TextView) info.findViewById(R.id.txt_username)).getText().toString());
        // An edit screen built with no intent still fills in the current nickname from the cached
        // profile.
        EditNameActivity again = Robolectric.buildActivity(EditNameActivity.class).setup().get();
        assertEquals("Reader Five", ((EditText) again.findViewById(R.id.txt_username)).getText().toString());
    }

    /** Types the account and password, clicks the button and waits until the screen closes. */
    private void submit(Activity activity, int button, String account, String password) {
        type(activity, R.id.edt_account, account);
        type(activity, R.id.edt_password, password);
        activity.findViewById(button).performClick();
        waitFor(activity::isFinishing);
    }

    private void register(String mobile, String password) throws Exception {
        // Reading the whole body makes the call wait until the server has finished the
        // registration.
        try (InputStream in = new URL(server.baseUrl() + "?s=App.User.Register&mobile=" + mobile + "&password=" + password).openStream()) {
            in.readAllBytes();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Up to 200 rounds of 50 ms, idling before each sleep and once more at the end. An interrupted
     * sleep becomes an AssertionError, and a timeout fails with timed out.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
