/*
 * Applies live change events from the map's query to OrderMapFragment's order map and then redraws
 * every marker. Added orders are only stored. For a modified order, the old marker's b() is called
 * and then the stored entry is replaced; for a removed one, the old marker's b() is called and
 * then the entry is dropped. After the batch, fragment.map.a() runs and addMarker is called for
 * each remaining order.
 */
package app.order.ui;

import android.util.Log;

import app.models.Order;

import b.b.c.q.a0;
import b.b.c.q.c_2;
import b.b.c.q.h;
import b.b.c.q.m;
import b.b.c.q.q;

public class OrderMapListener implements h {
    private static final String TAG = "ContentValues";

    public final OrderMapFragment fragment;

    public OrderMapListener(OrderMapFragment fragment) {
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
                        Order order = acti.b.a(Order.class);
                        order.documentId = acti.b.c();
                        if (acti.b.a("delivery_LOCATION") != null) {
                            q location = acti.b.a("delivery_LOCATION");
                            order.latitude = location.b_4;
                            order.longitude = location.c;
                        }
                        fragment.orders.put(order.documentId, order);
                        break;
                    case 1:
                        Order order1 = acti.b.a(Order.class);
                        order1.documentId = acti.b.c();
                        if (acti.b.a("delivery_LOCATION") != null) {
                            q location = acti.b.a("delivery_LOCATION");
                            order1.latitude = location.b_4;
                            order1.longitude = location.c;
                        }
                        // Relies on an entry for this documentId already being in the map from an
                        // earlier added event; if there is none, old is null.
                        Order old = fragment.orders.get(order1.documentId);
                        System.out.println("Order Name " + order1.documentId);
                        old.getMarker().b();
                        fragment.orders.put(order1.documentId, order1);
                        fragment.addMarker(order1);
                        Log.d(TAG, "Modified city: " + acti.b.b());
                        break;
                    case 2:
                        Order order2 = acti.b.a(Order.class);
                        order2.documentId = acti.b.c();
                        Order oldOne = fragment.orders.get(order2.documentId);
                        oldOne.getMarker().b();
                        fragment.orders.remove(order2.documentId);
                        Log.d(TAG, "Removed city: " + acti.b.b());
                        break;
                }
            }
            // redraw all markers from the current orders
            fragment.map.a();

            if (fragment.orders != null) {
                for (Order order3: fragment.orders.values()) {
                    // addMarker puts each order back under its existing key, which replaces a
                    // value without changing the HashMap's structure, so iterating values() during
                    // this loop does not throw ConcurrentModificationException.
                    fragment.addMarker(order3);
                }
            }
        }
    }
}
