/*
 * Fills activity.customer from the result handed to a and dismisses the progress dialog on every
 * path. When error is null and document.a() is true, customer becomes document.a(Customer.class)
 * and document.b() is logged; otherwise customer is set to null.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import app.ui.listeners.model.Customer;

import com.foodydemo.delivery.R;
import com.mk.delivery.OrderDetailActivity;

public class OrderDetailDataCallback implements b.b.c.q.h {
    public final OrderDetailActivity activity;

    public OrderDetailDataCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj, b.b.c.q.m error) {
        b.b.c.q.g_2 document = (b.b.c.q.g_2) obj;
        // On error, customer is cleared, the progress dialog is dismissed and a message shown.
        if (error != null) {
            activity.customer = null;
            activity.dismissProgress();
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        } else {
            // The "Local" or "Server" label comes from document.d.a and only feeds the debug log;
            // a null document is labelled "Server" and clears customer.
            String source = document != null && document.d.a ? "Local" : "Server";
            if (document != null && document.a()) {
                Log.d("TAG", source + " data: " + document.b());
                activity.customer = document.a(Customer.class);
            } else {
                activity.customer = null;
                Log.d("TAG", source + " data: null");
            }
            activity.dismissProgress();
        }
    }
}
