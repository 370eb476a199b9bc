/*
 * Dialog button listener that opens the system location-settings screen through
 * startActivityForResult with request code 1, so MainActivity's onActivityResult sees code 1 when
 * the user returns.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.mk.delivery.MainActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LocationSettingsListener(MainActivity activity){

        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(myIntent, 1);
    }
}
