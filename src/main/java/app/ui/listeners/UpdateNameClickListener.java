/*
 * Save handler for the name screen: it copies nameInput's text into activity.userName and rejects
 * an empty name with a toast. Otherwise it shows "Saving..." and calls createDeliveryBoy when no
 * deliveryBoy is loaded, or saveDeliveryBoy when one is.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.mk.delivery.UpdateNameActivity;

public class UpdateNameClickListener implements View.OnClickListener {
    public final UpdateNameActivity activity;

    public UpdateNameClickListener(UpdateNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.userName = activity.nameInput.getText().toString();
        // TextUtils.isEmpty rejects only null or zero length, so a name made of spaces passes.
        if (TextUtils.isEmpty(activity.userName)) {
            Toast.makeText(activity, "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            activity.showProgress("Saving...");
            if (activity.deliveryBoy == null) {
                // A new record takes the "MobileNo" preference, or "" if none was stored, together
                // with FirebaseAuth.getInstance().b().f().
                activity.createDeliveryBoy(activity.userName, activity.sessionManager.getPreferenceStore().preferences.getString("MobileNo", ""), FirebaseAuth.getInstance().b().f());
            } else {
                activity.saveDeliveryBoy(activity.deliveryBoy, activity.userName, FirebaseAuth.getInstance().b().f());
            }
        }
    }
}
