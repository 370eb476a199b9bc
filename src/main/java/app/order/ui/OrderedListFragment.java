/*
 * Lists the host activity's orders for its selected date and route, with totals and an empty-state
 * message. onAttach stores the host as an OrderActivity. onCreateView reads the host's filter
 * fields, builds the registration and routes its callbacks to OrdersListener, which fills the
 * shared orders map and calls back into the adapter, updateEmptyMessage and updateTotals.
 * onDestroyView removes the registration and clears the map, so each new view starts empty. dial
 * and openMap serve row actions through OrderActionListener.
 */
package app.order.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrderAdapter;
import app.listeners.OrderActionListener;
import app.models.Order;
import app.utils.CurrencyFormatter;

import b.b.c.q.ListenerRegistration;
import b.b.c.q.y;

import com.foodydemo.delivery.R;
import com.mk.delivery.OrderActivity;

import java.util.Date;
import java.util.LinkedHashMap;

public class OrderedListFragment extends Fragment implements OrderActionListener {
    public Context context;
    public Handler handler;
    public String title;
    public ProgressBar progressBar;
    public View rootView;
    public RecyclerView ordersRecycler;
    public OrderAdapter adapter;
    public TextView messageView;
    /**
     * Keyed by order id. Insertion order is the row order, and OrdersListener relies on it to turn
     * an id into a position for notifyItemRemoved.
     */
    public LinkedHashMap<String, Order> orders = new LinkedHashMap<>();

    public OrderActivity activity;
    /**
     * Set in onCreateView and removed in onDestroyView. onDestroyView assumes onCreateView ran
     * first, because a null value would throw there.
     */
    public ListenerRegistration registration;

    /**
     * Static so that OrdersListener can call it with the fragment. Only the map size counts: an
     * empty map shows the text, and one or more entries hide it.
     */
    public static void updateEmptyMessage(OrderedListFragment fragment) {
        if (fragment.orders.size() == 0) {
            fragment.messageView.setText("No orders found");
            fragment.messageView.setVisibility(View.VISIBLE);
        } else fragment.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        getArguments().getInt("someInt", 0);
        // title is only printed by updateTotals. getArguments() must be non-null, so the fragment
        // has to be created with an arguments bundle.
        title = getArguments().getString("someTitle");
    }

    @Override
    public void onDestroyView() {
            super.onDestroyView();
        // The registration is removed and the map cleared so that the next onCreateView registers
        // again into an empty map instead of adding to stale entries.
        registration.remove();
        orders.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_ordered, container, false);
        progressBar = rootView.findViewById(R.id.progress);
        messageView = rootView.findViewById(R.id.msg);
        ordersRecycler = rootView.findViewById(R.id.recycler_view);
        // The adapter gets this same map instance, so OrdersListener's puts and removes, followed
        // by its notify calls, drive the rows.
        adapter = new OrderAdapter(orders, context, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        ordersRecycler.setLayoutManager(linearLayoutManager);
        ordersRecycler.setNestedScrollingEnabled(false);
        ordersRecycler.setItemAnimator(new DefaultItemAnimator());
        ordersRecycler.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);

        //filter data

        Date selectedDate = activity.selectedDate;
        String headerTitle = activity.headerTitle;
        String extraText = activity.extraText;
        String routeName = activity.routeName;

        // The chain uses the selected date, the route name and the value 3 for order_STATUS.
        // OrdersListener's modified branch drops any order whose status is no longer 3.
        y listener12 = activity.dataManager.getDatabase()
                .b("ORDER")
                .b("delivery_DATE", selectedDate)
                .a("route", routeName).a("order_STATUS", 3);


        System.out.println("Filter data " + activity.selectedDate.toLocaleString() + "-" + activity.routeName);

        registration = listener12.a(new OrdersListener(this));

        return rootView;
    }

    public final void updateTotals() {
        // A new Handler is made on every call and bound to the calling thread's looper. The sums
        // are computed when the posted runnable runs, from the map as it is at that time.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Double totalAmount = 0.0;
                int noOfOrders = 0;
                // Count and sum are rebuilt from the whole map on each run. Example: grandTotal
                // values 12.5 and 7.5 give Total Order 2 and CurrencyFormatter.format(20.0). An
                // empty map gives 0 and format(0.0).
                for (Order order : orders.values()) {
                    noOfOrders++;
                    totalAmount = totalAmount + order.grandTotal;
                }
                System.out.println("Page " + title);
                TextView tvTotalAmount = rootView.findViewById(R.id.tvTotalAmount);
                tvTotalAmount.setText("Total Amount " + CurrencyFormatter.format(totalAmount));

                TextView tvTotalOrder = rootView.findViewById(R.id.tvTotalOrder);
                tvTotalOrder.setText("Total Order " + String.valueOf(noOfOrders));
            }
        });
    }

    @Override
    public void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an OrderActivity. onCreateView
        // depends on this field.
        activity = (OrderActivity) context;
    }

    @Override
    public void openMap(Double delivery_lat, Double delivery_lng) {
        // The query joins latitude and longitude with a comma. For example, 12.5 and 77.25 give
        // loc:12.5,77.25.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?q=loc:" + delivery_lat + "," + delivery_lng));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is pinned to one maps package and class, so resolveActivity returns null when
        // that app is missing and the Toast is shown instead.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Google map app is not found in your phone", Toast.LENGTH_SHORT).show();
        }
    }
}
