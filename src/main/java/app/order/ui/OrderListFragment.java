/*
 * Shows a list of orders for the date and route chosen in the hosting OrderActivity, with running
 * totals, and offers map and call actions for each order. onCreateView picks one of two loads by
 * mode. Below 6 it registers a live query handled by OrderChangeListener; otherwise it runs a
 * one-time query handled by OrderLoadCallback. Both handlers write into the orders map that
 * OrderAdapter displays and then call updateTotals and updateEmptyState. onDestroyView removes the
 * live registration and empties the map.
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
import app.delivery.core.data.AppRepository;
import app.listeners.OrderActionListener;
import app.models.Order;
import app.utils.CurrencyFormatter;

import b.b.c.q.ListenerRegistration;
import b.b.c.q.y;

import com.foodydemo.delivery.R;
import com.mk.delivery.OrderActivity;

import java.util.Date;
import java.util.LinkedHashMap;

public class OrderListFragment extends Fragment implements OrderActionListener {

    public View rootView;
    /**
     * Keyed by documentId. LinkedHashMap keeps insertion order, which OrderChangeListener uses as
     * the adapter position; putting an existing key again keeps that key's place.
     */
    public LinkedHashMap<String, Order> orders = new LinkedHashMap<>();
    public OrderAdapter adapter;
    public TextView emptyMessage;
    public ProgressBar progressBar;
    public int mode = 0;
    public String title;
    public RecyclerView recyclerView;
    public OrderActivity activity;
    public Context context;
    public Handler handler;
    public ListenerRegistration registration;

    @Override
    public void openMap(Double lat, Double lon) {
        // Latitude and longitude are joined with a comma after "q=loc:", so 12.5 and 77.25 give
        // "q=loc:12.5,77.25".
        String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lon;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        intent.setPackage("com.google.android.apps.maps");
        // The intent names the maps app's package and class, so if that app is not installed,
        // resolveActivity returns null and a toast is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Google map app is not found in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dial(String phone) {
        // ACTION_CALL places the call directly rather than opening the dialer, and Android
        // requires the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an OrderActivity; any other context type throws ClassCastException
        // here.
        this.activity = (OrderActivity) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
        // getArguments() must be non-null, so the fragment has to be created with an argument
        // bundle.
        this.mode = getArguments().getInt("someInt", 0);
        this.title = getArguments().getString("someTitle");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the live-query branch sets registration, so the null check covers the one-time
        // load.
        if (registration != null) registration.remove();
        orders.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_order_ordered, viewGroup, false);
        progressBar = rootView.findViewById(R.id.progress);
        emptyMessage = rootView.findViewById(R.id.msg);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        OrderAdapter orderAdapter = new OrderAdapter(orders, context,this);
        adapter = orderAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if(mode < 6) {
            progressBar.setVisibility(View.VISIBLE);
            OrderActivity orderActivity = this.activity;
            Date date = orderActivity.selectedDate;
            String headerTitle = orderActivity.headerTitle;
            String extraText = orderActivity.extraText;
            String route = orderActivity.routeName;

            AppRepository dataManager = orderActivity.dataManager;

            // The chain is given "ORDER", the selected date under "delivery_DATE", the route name
            // under "route" and 4 under "order_STATUS"; the returned registration is kept so
            // onDestroyView can remove it.
            registration = dataManager.getDatabase().b("ORDER").b("delivery_DATE", date).a("route", route).a("order_STATUS", 4).a(new OrderChangeListener(this));

        }else{
            progressBar.setVisibility(View.VISIBLE);
            // This branch passes "order_STATUS" with 1 and "delivery_DATE" with ASCENDING, and its
            // result reaches OrderLoadCallback once.
            activity.dataManager.getDatabase().b("ORDER")
                    .a("order_STATUS", 1)
                    .a("delivery_DATE", y.a_2.ASCENDING)
                    .a()
                    .a(new OrderLoadCallback(this));
        }
        return rootView;
    }

    public final void updateTotals() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the sum runs later on that thread.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Double total = 0d;
                int count = 0;
                // For two orders with grandTotal 100.0 and 250.5, the labels become "Total Amount
                // " followed by the formatted 350.5, and "Total Order 2".
                for (Order order : orders.values()) {
                    count++;
                    total += order.grandTotal;
                }

                System.out.println("Page " + title);
                ((TextView) rootView.findViewById(R.id.tvTotalAmount)).
                        setText("Total Amount " + CurrencyFormatter.format(total));
                ((TextView) rootView.findViewById(R.id.tvTotalOrder)).
                        setText("Total Order " + count);
            }
        });
    }

    public static void updateEmptyState(OrderListFragment fragment) {
        if (fragment.orders.size() == 0) {
            fragment.emptyMessage.setText("No orders found");
            fragment.emptyMessage.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyMessage.setVisibility(View.GONE);
        }
    }

    public static void refresh(OrderListFragment fragment) {
        fragment.updateTotals();
    }
}
