/*
 * Decides, on the splash screen, whether to go on to MainActivity from the result handed to a.
 * When document.a() is true, the value of document.a(Customer.class) is kept in cachedUser. A
 * status of 1 then starts MainActivity and finishes the splash screen, while any other status
 * hides the progress bar and shows an activation message.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.listeners.model.Customer;

import com.foodydemo.delivery.R;
import com.mk.delivery.MainActivity;
import com.mk.delivery.SplashScreenActivity;

public class SplashLoginCallback implements b.b.c.q.h {

    public final SplashScreenActivity activity;

    public SplashLoginCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object Obj, b.b.c.q.m error) {
        b.b.c.q.g_2 document = (b.b.c.q.g_2) Obj;
        // On error, or when no document exists, cachedUser is null and the progress bar gives way
        // to a message; after an error the retry button shows too.
        if (error != null) {
            activity.cachedUser = null;
            ((ProgressBar)activity.findViewById(R.id.progress)).setVisibility(View.GONE);
            ((TextView) activity.findViewById(R.id.tvMsg)).setText(R.string.something_went_wrong);
            activity.retryButton.setVisibility(View.VISIBLE);
        } else {
            // A null document is labelled "Server" only in the log and then takes the not-found
            // branch.
            String source = document != null && document.d.a ? "Local" : "Server";
            if (document != null && document.a()) {
                Log.d("TAG", source + " data: " + document.b());
                activity.cachedUser = document.a(Customer.class);
                // Only status 1 moves on; e.g. status 0 keeps the user on the splash screen with
                // the activation message.
                if (activity.cachedUser.status == 1) {
                    System.out.println("Issue 102 login " + "Not nullfff");
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // finish removes the splash screen from the back stack, so Back from
                    // MainActivity does not return to it.
                    activity.finish();
                }else{
                    ((ProgressBar)activity.findViewById(R.id.progress)).setVisibility(View.GONE);
                    ((TextView) activity.findViewById(R.id.tvMsg)).setText("You yet to activated. Please contact Admin");
                }
            } else {
                activity.cachedUser = null;
                Log.d("TAG", source + " data: null");
                ((ProgressBar)activity.findViewById(R.id.progress)).setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.tvMsg)).setText("Your account is not found. Please contact Admin");
            }
        }
    }
}
