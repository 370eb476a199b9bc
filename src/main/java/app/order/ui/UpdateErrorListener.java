/*
 * Failure handler for the status write. It shows the exception text in a short Toast and, unlike
 * the failure path in adjustTotals, sends no result code to listener.
 */
package app.order.ui;

import android.widget.Toast;

import b.b.a.a.l.d_2;

public class UpdateErrorListener implements d_2 {
    public final ProductDetailsFragment productDetails;

    public UpdateErrorListener(final ProductDetailsFragment productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public void a(Exception e) {
        Toast.makeText(productDetails.getContext(), "Error " + e.toString(), Toast.LENGTH_SHORT).show();
    }
}
