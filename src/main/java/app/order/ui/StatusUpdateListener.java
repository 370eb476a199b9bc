/*
 * Success handler for the status write: it either reports no change or starts the totals
 * adjustment.
 */
package app.order.ui;

import android.widget.Toast;

import b.b.a.a.l.e_2;

public class StatusUpdateListener implements e_2<Void> {
    public final ProductDetailsFragment productDetails;
    public final int newStatus;

    public StatusUpdateListener(final ProductDetailsFragment productDetails, final int newStatus) {
        this.productDetails = productDetails;
        this.newStatus = newStatus;
    }

    @Override
    public void a(Void aVoid) {
        // The comparison runs after the write succeeded, against the detail status held in memory.
        // For example, 7 over 0 subtracts the line, 0 over 7 adds it back, and equal values send
        // 100.
        if (newStatus == productDetails.detail.getStatus()) {
            Toast.makeText(productDetails.getContext(), "There is nothing to change", Toast.LENGTH_SHORT).show();
            OrderDetailsFragment mainListener = (OrderDetailsFragment) productDetails.listener;
            mainListener.onStatusResult(100, null);
        } else {
            Toast.makeText(productDetails.getContext(), "Status Updated", Toast.LENGTH_SHORT).show();
            if (newStatus == 7) {
                ProductDetailsFragment.adjustTotalsFor(productDetails, true, productDetails.order, productDetails.detail);
            } else {
                ProductDetailsFragment.adjustTotalsFor(productDetails, false, productDetails.order, productDetails.detail);
            }
        }
    }
}
