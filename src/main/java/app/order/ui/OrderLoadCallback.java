/*
 * Fills an OrderListFragment's order map from a one-time query, which onCreateView starts when
 * mode is 6 or above. On success it replaces the map's contents, then recomputes the totals and
 * the empty message. On failure it hides the progress bar, prints the error message and shows a
 * toast.
 */
package app.order.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.models.Order;

import b.b.a.a.l.c_2;
import b.b.a.a.l.g_2;
import b.b.c.q.a0;
import b.b.c.q.q;
import b.b.c.q.z;

public class OrderLoadCallback implements c_2<a0> {

    public final OrderListFragment fragment;

    public OrderLoadCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(g_2<a0> task) {
        if (task.d()) {
            // Clearing before the loop makes the map hold just this result, keyed by documentId
            // and kept in result order.
            fragment.orders.clear();
            for (z document : task.b()) {
                Order si = document.a(Order.class);
                si.documentId = document.c();
                // The location field is optional, as in the live listener; without it the order
                // keeps its default coordinates.
                q location = document.a("delivery_LOCATION");
                if (location != null) {
                    si.latitude = location.b_4;
                    si.longitude = location.c;
                }
                fragment.orders.put(si.documentId, si);

                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {

                    adapter.notifyDataSetChanged();
                }
            }
            fragment.updateTotals();
            OrderListFragment.updateEmptyState(fragment);
            fragment.progressBar.setVisibility(View.GONE);

        } else {
            fragment.progressBar.setVisibility(View.GONE);
            System.out.println(task.a().getMessage());
            Toast.makeText(fragment.activity,
                    "Something went wrong. Please try again",
                    Toast.LENGTH_SHORT).show();
        }
    }


}
