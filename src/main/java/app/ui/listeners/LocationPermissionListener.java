/*
 * Dialog button listener that asks for ACCESS_FINE_LOCATION on the stored MainActivity with
 * request code 2; the answer comes back to that activity's onRequestPermissionsResult under that
 * code.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.mk.delivery.MainActivity;

public class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LocationPermissionListener(MainActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        }, 2);
    }
}
