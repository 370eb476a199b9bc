/*
 * Drives MainActivity under Robolectric with its inputs set up first. start stores the signed-in
 * user id in preferences and sets whether the GPS provider is on, put writes the Firestore
 * documents the screen reads, and grant answers a permission request as the user would. The first
 * test follows the granted path from the stored config key through both permission requests to
 * OrderActivity for the user's route. The second covers a refused permission, GPS switched on from
 * the settings screen, and a user with no route.
 */
package com.mk.delivery;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.delivery.core.data.AppRepository;
import app.utils.CurrencyFormatter;
import b.b.c.q.c0;

import static com.mk.delivery.SignInTest.idle;
import static com.mk.delivery.SignInTest.next;
import static com.mk.delivery.SignInTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's config key, permissions, GPS check and assigned routes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * A one-element result that matches the single permission grant passes along with it.
     */
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    static MainActivity start(String userId, boolean gpsOn) {
        // Written before the activity is built so the user id is already in preferences when
        // MainActivity starts, and commit makes it visible at once.
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).getPrefs().editor.putString("UserId", userId).commit();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS state is set on the application's LocationManager before setup, so the screen's
        // check during start already sees it.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The user grants what the screen asks for: fine location (code 2), then calls (code 1). */
    static void grant(MainActivity main, String permission, int requestCode) {
        // Fails if the screen's last request used a different code, which pins the order: code 2
        // for fine location comes before code 1 for calls.
        assertEquals(requestCode, shadowOf(main).getLastRequestedPermission().requestCode);
        // The shadow grant makes later permission checks pass, and the callback is then invoked
        // directly, as the system would after the user answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        main.onRequestPermissionsResult(requestCode, new String[]{permission}, GRANTED);
        idle();
    }

    static void put(String collection, String id, Object... fields) {
        Map<String, Object> data = new HashMap<>();
        // fields alternate between name and value. For example, put("ROUTE", "r", "route", "R2")
        // stores {route=R2}, and an odd count throws when fields[i + 1] runs past the array.
        for (int i = 0; i < fields.length; i += 2) {
            data.put((String) fields[i], fields[i + 1]);
        }
        FirebaseFirestore.getInstance().a(collection).a(id).a(data, c0.c);
        idle();
    }

    @Test
    public void grantsLeadToTheAssignedRoute() {
        // Start reads this key and copies it into preferences as fcm_key, which the assertion
        // below checks.
        put("CONFIG", "keys", "fcm_api_key", "server-key-1");
        // assignedTo matches the stored user id, and the route value R2 is what arrives as the
        // "route" extra.
        put("ROUTE", "route-main-1", "assignedTo", "user-main-1", "route", "R2");
        MainActivity main = start("user-main-1", true);
        idle();
        // The title is today's date from CurrencyFormatter followed by " Deliveries".
        assertEquals(CurrencyFormatter.getTodayDate() + " Deliveries", ((android.widget.TextView) main.findViewById(com.foodydemo.delivery.R.id.tvTitle)).getText().toString());
        assertEquals("server-key-1", prefs("fcm_key"));

        grant(main, FINE, 2);
        grant(main, Manifest.permission.CALL_PHONE, 1);
        // Once both grants are given, the next started activity is the orders screen, and
        // MainActivity finishes itself.
        Intent orders = next();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("R2", orders.getStringExtra("route"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedPermissionGpsOffAndNoRoute() {
        MainActivity refused = start("user-main-2", true);
        // Denying the location request only shows this toast, and no further request follows.
        refused.onRequestPermissionsResult(2, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Can not proceed! i need permission", ShadowToast.getTextOfLatestToast());

        // Both permissions are granted on the application before the second start so the flow can
        // get past them with GPS off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE, Manifest.permission.CALL_PHONE);
        MainActivity main = start("user-main-2", false);
        AlertDialog gpsDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(gpsDialog.isShowing());
        // Accepting the GPS dialog opens location settings for a result.
        gpsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // Permission requests are also recorded as started-for-result intents with this action, so
        // they are skipped until the settings intent is reached.
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(settings.getAction())) {
            settings = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        LocationManager location = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on before the settings result comes back, so the screen's recheck finds
        // the provider enabled.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Delivers result code 0 with null data as the settings screen's reply.
        shadowOf(main).receiveResult(settings, 0, null);
        idle();
        // user-main-2 has no ROUTE document, so the message is shown and the spinner is hidden.
        assertEquals(View.VISIBLE, main.messageView.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // Loops until next() returns null. Every intent started here must lack a component, which
        // shows that no explicit screen such as OrderActivity was opened.
        for (Intent started = next(); started != null; started = next()) {
            assertEquals(null, started.getComponent());
        }
    }
}
