/*
 * Covers the splash screen, the main page's repeated login and the login form against the test
 * backend. The tests advance time on the main looper to cross the splash delay and poll with
 * waitFor for outcomes that follow a backend request. Login state is seeded with loggedInAs before
 * a screen is built and read back through SPUtils afterwards.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soldeza.shianjianguan.activity.LoginActivity;
import com.soldeza.shianjianguan.activity.MainActivity;
import com.soldeza.shianjianguan.activity.SplashActivity;
import com.soldeza.shianjianguan.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start and login. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void splashLeadsToLoginAfterItsDelayWhenNotLoggedIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms nothing has started yet; 200 ms more, 2100 ms in all, starts the login
        // screen, so the delay ends somewhere between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // isFinishing shows the splash closed itself when it started the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInSplashOpensMainPageWhichLogsInAgain() {
        loggedInAs("jg_gd", "jg123456");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The same 2100 ms crosses the splash delay, and this time the saved login sends it to the
        // main page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The main page is built from the splash's own intent, so every extra the splash set
        // reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The home fragment appears only after the repeated login succeeds, so deptName is read
        // from preferences after it has been added.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("HomePageFragment") != null);
        assertEquals("广东省", SPUtils.get(main, "deptName", ""));
    }

    @Test
    public void failedReLoginLogsOutToLoginScreen() {
        // The saved password is wrong, so the repeated login is refused and the page must finish,
        // start login, clear isLogin and show the expiry toast.
        loggedInAs("jg_gd", "wrong");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse((Boolean) SPUtils.get(main, "isLogin", false));
        assertEquals("登陆信息已过期，请重新登陆！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithRememberedPasswordFillsBothFieldsNextTime() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("st_lw01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("st123456");
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        Intent intent = nextStarted();
        // A default of -1 makes a missing from extra fail this check.
        assertEquals(MainActivity.FROM_LOGIN_ACTIVITY, intent.getIntExtra("from", -1));
        assertEquals("食堂用户", SPUtils.get(login, "roleName", ""));
        assertEquals("R001", SPUtils.get(login, "refectoryId", ""));

        // A fresh form must fill both fields from what the first login remembered.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("st_lw01", ((EditText) again.findViewById(R.id.et_account)).getText().toString());
        assertEquals("st123456", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequestAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int before = BACKEND.requests.size();
        // The empty account is reported first; the password is checked only once an account has
        // been typed.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("jg_gd");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // Idling 500 ms lets any posted work run before the count is compared, so a deferred
        // request would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(before, BACKEND.requests.size());

        ((EditText) login.findViewById(R.id.et_pwd)).setText("nope");
        login.findViewById(R.id.btn_login).performClick();
        // The toast is expected to carry the server's message, and the form stays open.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }
}
