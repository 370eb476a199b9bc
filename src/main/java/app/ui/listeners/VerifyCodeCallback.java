/*
 * Handles the outcome of the task passed to a on the login screen. When task.d() is true, it shows
 * the verified string, disables the mobile and code inputs and stores getMobileNumber() under
 * "MobileNo". It then opens UpdateNameActivity and finishes the login screen. Otherwise it hides
 * progressView and shows the invalid_code string when task.a() is a b.b.c.m.i, or the generic
 * error string.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.listeners.storage.PreferenceStore;

import com.foodydemo.delivery.R;
import com.mk.delivery.LoginActivity;
import com.mk.delivery.UpdateNameActivity;

public class VerifyCodeCallback implements b.b.a.a.l.c_2<b.b.c.m.c_2> {
    public final LoginActivity activity;

    public VerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.a.a.l.g_2<b.b.c.m.c_2> task) {
        if (task.d()) {
            activity.statusText.setText(activity.getResources().getString(R.string.mobileno_verifed));
            activity.mobileInput.setEnabled(false);
            activity.codeInput.setEnabled(false);
            PreferenceStore store = activity.sessionManager.getPreferenceStore();
            String mobileNo = activity.getMobileNumber();
            store.editor.putString("MobileNo", mobileNo);
            // The number is committed before UpdateNameActivity starts; that screen's save handler
            // reads "MobileNo" when it creates a new record.
            store.editor.commit();
            System.out.println(activity.getMobileNumber() + "-" + activity.sessionManager.getPreferenceStore().preferences.getString("MobileNo", ""));
            activity.startActivity(new Intent(activity, UpdateNameActivity.class));
            activity.finish();

        } else {
            String message = activity.getResources().getString(R.string.something_went_wrong);
            if (task.a() instanceof b.b.c.m.i) {
                message = activity.getResources().getString(R.string.invalid_code);
            }
            // INVISIBLE hides the progress view but keeps its space in the layout, unlike GONE.
            activity.progressView.setVisibility(View.INVISIBLE);
            activity.statusText.setText(message);
        }
    }
}
