package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import app.ui.listeners.model.Customer;

import com.foodydemo.delivery.R;
import com.mk.delivery.UpdateNameActivity;

public class UpdateNameDataCallback implements b.b.c.q.h {

    public final UpdateNameActivity activity;

    public UpdateNameDataCallback(UpdateNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj, b.b.c.q.m error) {
        b.b.c.q.g_2 document = (b.b.c.q.g_2) obj;
        // On error the screen closes with a message, since with deliveryBoy null a save would
        // create a new record over the one that could not be read.
        if (error != null) {
            activity.deliveryBoy = null;
            activity.dismissProgress();
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            String source = document != null && document.d.a ? "Local" : "Server";
            if (document != null && document.a()) {
                Log.d("TAG", source + " data: " + document.b());
                activity.deliveryBoy = document.a(Customer.class);
                // The saved name fills the field, so saving without an edit keeps it.
                activity.nameInput.setText(activity.deliveryBoy.name);
            } else {
                activity.deliveryBoy = null;
                Log.d("TAG", source + " data: null");
            }
            activity.dismissProgress();
        }
    }
}
