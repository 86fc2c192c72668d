package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soldeza.shianjianguan.activity.LoginActivity;
import com.soldeza.shianjianguan.activity.MainActivity;

import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.SPUtils_persisted;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import sajg.server.Backend;

/** Base of the app's tests: one backend stand-in per test JVM, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend BACKEND;

    static {
        try {
            BACKEND = new Backend(Paths.get("stubs/server/seed.json"));
            System.setProperty("sajg.server", BACKEND.start(0));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Each test starts from the seed alone, whatever tests ran before it in this JVM. */
    @Before
    public void fromTheSeed() {
        BACKEND.forgetStored();
    }

    /** Runs the main looper (and its clock) until the condition holds; the backend answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in through the login screen and opens the main page the app goes to. */
    protected static MainActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        Intent intent = nextStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Opens the activity an intent starts, after checking that it starts that class. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a date field and sets the date in the picker it opens (month from 1). */
    protected static void date(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an add-picture view and picks a real JPEG from the gallery. */
    protected static void picture(FragmentActivity form, View add) throws Exception {
        add.performClick();
        Media.pick(form, Uri.fromFile(Media.jpeg()), "PicPreviewDialog");
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Stores the session a successful login leaves, as LoginHelper does. */
    protected static void loggedInAs(String account, String password) {
        SPUtils_persisted.put(RuntimeEnvironment.getApplication(), "userName", account);
        SPUtils_persisted.put(RuntimeEnvironment.getApplication(), "userPwd", password);
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
    }
}
