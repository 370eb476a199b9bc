/*
 * Receives each callback of the registration made in OrderedListFragment.onCreateView and applies
 * it to that fragment's orders map. On an error it logs and returns, leaving the progress bar
 * visible. Otherwise it walks every change, then adds, drops or removes the matching order and
 * refreshes the adapter, the empty message and the totals. After the loop it hides the progress
 * bar.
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
import java.util.List;

public class OrdersListener implements h {
    public final OrderedListFragment fragment;

    public OrdersListener(final OrderedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object query, m e) {
        a0 snapshots = (a0) query;
        m error = e;
        if (error != null) {
            Log.w("ContentValues", "listen:error", error);
            return;
        }
        System.out.println("Filter data 2 " + fragment.activity.selectedDate.toLocaleString() + "-" + fragment.activity.routeName);
        for (c_2 change : snapshots.d()) {
            int indexPos = 0;
            // change kind: 0 added, 1 modified, 2 removed
            switch (change.a.ordinal()) {
                case 0:
                    Order orderFromDb = change.b.a(Order.class);
                    // The id comes from change.b.c(), not from the Order fields, and serves as the
                    // map key.
                    orderFromDb.id = change.b.c();


                    q geoPoint = change.b.a("delivery_LOCATION");
                    // Location is copied only when delivery_LOCATION is present; otherwise
                    // latitude and longitude keep the values the Order was built with.
                    if (geoPoint != null) {
                        orderFromDb.latitude = geoPoint.b_4;
                        orderFromDb.longitude = geoPoint.c;
                        System.out.println("Filter data Note Mising Location " + orderFromDb.id);
                        OrderedListFragment.updateEmptyMessage(fragment);
                        fragment.updateTotals();
                    }

                    // Calling put on an existing id replaces the value but keeps its place in the
                    // LinkedHashMap, so a repeated add does not move the row.
                    fragment.orders.put(orderFromDb.id, orderFromDb);
                    System.out.println(orderFromDb.id);
                    // A full refresh is used because a new key lands at the end while a repeated
                    // key changes in place.
                    fragment.adapter.notifyDataSetChanged();
                    OrderedListFragment.updateEmptyMessage(fragment);
                    fragment.updateTotals();
                    break;
                case 1:
                    Order modifiedOrder = change.b.a(Order.class);
                    // A modified order is dropped unless its status is still 3. Its row index is
                    // taken before removal; the index is -1 if the id was never in the map.
                    if (modifiedOrder.orderStatus != 3) {
                        List<String> keyList = new ArrayList<String>(fragment.orders.keySet());
                        indexPos = keyList.indexOf(modifiedOrder.id);
                        fragment.orders.remove(modifiedOrder.id);
                        fragment.adapter.notifyItemRemoved(indexPos);
                        OrderedListFragment.updateEmptyMessage(fragment);
                    }
                    fragment.updateTotals();

                    Log.d("ContentValues", "Filter data " + "Modified city: " + change.b.b());

                    break;
                case 2:

                    modifiedOrder = change.b.a(Order.class);
                    modifiedOrder.id =  change.b.c();
                    // The key list is copied before removal so the index is the row's position
                    // while it still exists. For example, keys A, B, C with B removed give index
                    // 1.
                    List<String> keyList = new ArrayList<String>(fragment.orders.keySet());
                    indexPos = keyList.indexOf(modifiedOrder.id);
                    fragment.orders.remove(modifiedOrder.id);
                    fragment.adapter.notifyItemRemoved(indexPos);
                    OrderedListFragment.updateEmptyMessage(fragment);

                    fragment.updateTotals();

                    Log.d("ContentValues", "Filter data " + "Removed city: " + change.b.b());

                    break;
            }
        }
        // Reached once per successful callback, after all its changes are applied.
        fragment.progressBar.setVisibility(View.GONE);
    }
}
