/*
 * Robolectric tests that drive the real start, phone-login and name screens: each step sets up an
 * activity, clicks a button, idles the main looper, then checks which screen was started and what
 * was saved. The tests share process-wide state: FirebaseAuth, the preferences read through
 * AppRepository, and the shadow application's queue of started intents. next() takes intents off
 * that queue one at a time, so tests call it to discard a start they already checked before
 * asserting on the next.
 */
package com.mk.delivery;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.foodydemo.delivery.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.delivery.core.data.AppRepository;
import app.ui.listeners.SplashLoginCallback;
import app.ui.listeners.UpdateNameDataCallback;
import b.b.c.q.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen, login by phone and the update-name screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void signOut() {
        // Runs before each test so it begins signed out, not with a sign-in left by an earlier
        // test.
        FirebaseAuth.getInstance().signOut();
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, so results the screens post after a
        // click or on start are handled before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next() {
        // Removes and returns the oldest intent the application recorded as started, or null when
        // none is left; two calls never see the same start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String prefs(String key) {
        // Reads a stored preference string, giving null when the key was never written.
        return AppRepository.getInstance(RuntimeEnvironment.getApplication()).getPrefs().preferences.getString(key, null);
    }

    /** Types the number and the code the stand-in "sent" (or a wrong one) and presses Verify. */
    static LoginActivity login(String number, boolean rightCode) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.mobileInput.setText(number);
        String code = null;
        // Scans every line logged under the FirebaseAuth tag; when several match this number the
        // last wins, and when none match code stays null.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            if (item.msg.startsWith("SMS code for +91" + number + ": ")) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        // A wrong code is the right one plus one, wrapped to six digits: 123456 becomes 123457 and
        // 999999 becomes 0. With no logged code, asking for a wrong one throws
        // NumberFormatException from parseInt(null).
        login.codeInput.setText(rightCode ? code : String.valueOf((Integer.parseInt(code) + 1) % 1000000));
        login.findViewById(R.id.btn_verify).performClick();
        idle();
        return login;
    }

    static void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    @Test
    public void signedOutStartOpensLogin() {
        Robolectric.setupActivity(SplashScreenActivity.class);
        assertOpened(LoginActivity.class);
    }

    @Test
    public void smsCodeSignsInAndOpensUpdateName() {
        LoginActivity login = login("9876543210", true);
        assertOpened(UpdateNameActivity.class);
        assertEquals("9876543210", prefs("MobileNo"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void savedNameReopensSplashWhichOpensMainOnceActivated() {
        login("9123456780", true);
        // Discards the UpdateNameActivity start made by login, so the check after Continue sees
        // the start that click causes.
        next();
        UpdateNameActivity update = Robolectric.setupActivity(UpdateNameActivity.class);
        idle();
        update.nameInput.setText("Ravi");
        update.findViewById(R.id.btn_continue).performClick();
        idle();
        assertOpened(SplashScreenActivity.class);
        String uid = FirebaseAuth.getInstance().b().f();
        assertEquals(uid, prefs("UserId"));
        assertEquals("Ravi", prefs("Name"));

        // With status 1 written for this uid under DELIVERY_BOY and the looper idled, a fresh
        // splash is expected to open MainActivity.
        FirebaseFirestore.getInstance().a("DELIVERY_BOY").a(uid).a("status", 1);
        idle();
        Robolectric.setupActivity(SplashScreenActivity.class);
        idle();
        assertOpened(MainActivity.class);
    }

    @Test
    public void startErrors() {
        // Offline: the retry button shows; retrying while still offline opens wireless settings.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the splash treats the device as offline; the saved info is put
        // back before the online part.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreenActivity offline = Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(View.VISIBLE, offline.retryButton.getVisibility());
        offline.retryButton.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next().getAction());
        assertTrue(offline.isFinishing());

        // Online, signed in and named, but the record is not activated.
        shadowOf(manager).setActiveNetworkInfo(online);
        login("9000000001", true);
        next();
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).getPrefs().saveUserName("Anil");
        // Status 0 means not activated: the splash is expected to show a message and start
        // nothing.
        FirebaseFirestore.getInstance().a("DELIVERY_BOY").a(FirebaseAuth.getInstance().b().f())
                .a(Collections.singletonMap("status", 0), b.b.c.q.c0.c);
        idle();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        idle();
        assertEquals("You yet to activated. Please contact Admin", ((TextView) splash.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals(null, next());

        // Signed in and named, but with no record; then the record cannot be read.
        login("9000000004", true);
        // Drops the name-screen start; no DELIVERY_BOY record is written for this number.
        next();
        SplashScreenActivity missing = Robolectric.setupActivity(SplashScreenActivity.class);
        idle();
        assertEquals("Your account is not found. Please contact Admin", ((TextView) missing.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals(View.GONE, missing.findViewById(R.id.progress).getVisibility());
        // Only onCreate runs here, so the error branch is reached by calling the callback directly
        // instead of through a real read.
        SplashScreenActivity failed = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        // A null first argument plus an error object sends the callback down its failure branch.
        new SplashLoginCallback(failed).a(null, new m("UNAVAILABLE"));
        assertEquals("Something went wrong. Please try again", ((TextView) failed.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals(View.GONE, failed.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, failed.retryButton.getVisibility());
    }

    @Test
    public void signInErrors() {
        LoginActivity login = login("9000000002", false);
        assertEquals(login.getString(R.string.invalid_code), login.statusText.getText().toString());
        assertEquals(null, next());

        login.mobileInput.setText("");
        // Calls the focus listener as if the field lost focus, which is when the empty number gets
        // flagged.
        login.mobileInput.getOnFocusChangeListener().onFocusChange(login.mobileInput, false);
        assertEquals("Please enter mobile number", login.mobileInput.getError().toString());

        login("9000000003", true);
        next();
        UpdateNameActivity update = Robolectric.setupActivity(UpdateNameActivity.class);
        idle();
        update.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());

        // A record that cannot be read closes the screen, so no save can overwrite it.
        update.showProgress("Loading...");
        new UpdateNameDataCallback(update).a(null, new m("UNAVAILABLE"));
        assertEquals("Something went wrong. Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(update.progressDialog.isShowing());
        assertTrue(update.isFinishing());
    }
}
