/*
 * Applies live change events to an OrderListFragment's order map and keeps its list, empty message
 * and totals in step. Each batch from the query registered in OrderListFragment.onCreateView
 * arrives in a(). If an error value is present, a() only logs it; otherwise it handles each change
 * by kind, tells the adapter which rows changed, and hides the progress bar at the end. Row
 * positions come from the insertion order of the fragment's LinkedHashMap, so the map and the
 * adapter rows must stay aligned.
 */
package app.order.ui;

import android.util.Log;
import android.view.View;

import app.models.Order;

import b.b.c.q.a0;
import b.b.c.q.c_2;
import b.b.c.q.h;
import b.b.c.q.m;
import b.b.c.q.q;

import java.util.ArrayList;

public class OrderChangeListener implements h {
    private static final String TAG = "ContentValues";

    /**
     * The fragment's adapter, emptyMessage and progressBar are set in its onCreateView, so every
     * event assumes the view has already been created.
     */
    public final OrderListFragment fragment;

    public OrderChangeListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value, m error) {
        a0 snapshots = (a0) value;
        if (error != null) {
            Log.w(TAG, "listen:error", error);
        } else {
            for (c_2 acti : snapshots.d()) {
                // change type ordinal: 0 added, 1 modified, 2 removed
                switch (acti.a.ordinal()) {
                    case 0:
                        // A new order is read from the change's document and keyed by documentId,
                        // and it gets coordinates only when a location value is present; put
                        // appends it to the end of the LinkedHashMap, matching a new last row.
                        Order order = acti.b.a(Order.class);
                        order.documentId = acti.b.c();
                        if(acti.b.a("delivery_LOCATION")!=null) {
                            q location = acti.b.a("delivery_LOCATION");
                            order.latitude = location.b_4;
                            order.longitude = location.c;
                            System.out.println("Note Mising Location "+order.documentId);
                        }
                        fragment.orders.put(order.documentId, order);
                        System.out.println(order.documentId);
                        fragment.adapter.notifyDataSetChanged();
                        OrderListFragment.updateEmptyState(fragment);
                        fragment.updateTotals();
                        break;
                    case 1:
                        Order order1 = acti.b.a(Order.class);
                        // A modified order leaves the list unless its status is still 4; its
                        // position is taken from the key order before removal so the adapter
                        // removes the matching row.
                        if(order1.orderStatus != 4) {

                            int position = new ArrayList<String>(fragment.orders.keySet()).indexOf(order1.documentId);
                            fragment.orders.remove(order1.documentId);
                            fragment.adapter.notifyItemRemoved(position);

                            OrderListFragment.updateEmptyState(fragment);
                        }
                        // Totals are recomputed whether or not the modified order left the list.
                        OrderListFragment.refresh(fragment);
                        Log.d(TAG, "Modified city: " + acti.b.b());
                        break;
                    case 2:

                        Order order2 = acti.b.a(Order.class);
                        // As in the modified case, the position is read before remove; after
                        // removal the key is gone and indexOf would return -1.
                        int position = new ArrayList<String>(fragment.orders.keySet()).indexOf(order2.documentId);
                        fragment.orders.remove(order2.documentId);
                        fragment.adapter.notifyItemRemoved(position);
                        OrderListFragment.updateEmptyState(fragment);
                        fragment.updateTotals();
                        Log.d(TAG, "Removed city: " + acti.b.b());
                        break;
                }
            }
            // Hidden after every batch without an error, including one that holds no changes.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
