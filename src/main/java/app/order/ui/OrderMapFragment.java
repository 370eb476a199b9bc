/*
 * Shows orders on a map, one marker per order, for the date and route chosen in the hosting
 * OrderActivity. onCreateView hands this fragment to the child SupportMapFragment. The a(b_2)
 * override stores the map it receives, sets its flags and registers a live query whose events
 * OrderMapListener applies. OrderMapListener updates the orders map and redraws the markers
 * through addMarker, and onDestroyView removes the registration and clears the map.
 */
package app.order.ui;

import a.u.v;
import b.b.a.a.h.CameraUpdateFactory;
import b.b.a.a.h.h.BitmapDescriptorFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.delivery.core.data.AppRepository;
import app.models.Order;
import app.utils.CurrencyFormatter;

import b.b.c.q.ListenerRegistration;

import com.foodydemo.delivery.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mk.delivery.OrderActivity;

import java.util.Date;
import java.util.HashMap;

public class OrderMapFragment extends Fragment
        implements b.b.a.a.h.d_2, b.b.a.a.h.b_2.a_2 {
    public OrderActivity activity;
    public b.b.a.a.h.b_2 map;
    public SupportMapFragment mapFragment;
    /**
     * Keyed by documentId; OrderMapListener reads the old entry here to reach its marker before
     * replacing or removing it.
     */
    public HashMap<String,Order> orders = new HashMap<>();
    public ListenerRegistration registration;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_order_mapview, viewGroup, false);
        // Looked up in the child fragment manager under R.id.map; if the lookup returns null, the
        // next call throws NullPointerException.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.a(this);
        return view;
    }

    @Override
    public void a(b.b.a.a.h.b_2 googleMap) {
        map = googleMap;
        if (map != null) {
            map.b(true);
            map.b().b(true);
            map.b().a(true);
            map.a(true);
            map.b().c(true);
            map.b().c(true);
            map.b().d(true);
            map.b().a(true);
            map.a(this);

            OrderActivity orderActivity = this.activity;
            Date date = orderActivity.selectedDate;
            String headerTitle = orderActivity.headerTitle;
            String extraText = orderActivity.extraText;
            String route = orderActivity.routeName;

            AppRepository dataManager = orderActivity.dataManager;

            // Same chain as the list's live query, but with 3 under "order_STATUS". It is
            // registered only inside the non-null branch, so the listener can always use
            // fragment.map.
            registration = dataManager.getDatabase().b("ORDER").b("delivery_DATE", date).a("route", route).a("order_STATUS", 3).a(new OrderMapListener(this));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (registration != null) registration.remove();
        orders.clear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an OrderActivity, since its date, route and repository are read once
        // the map arrives.
        this.activity = (OrderActivity) context;

        AppRepository dataManager = this.activity.dataManager;
    }

    public final void addMarker(Order order) {
        double lat = order.latitude;
        double lon = order.longitude;
        // An order without a location value keeps whatever coordinates it was created with, and
        // the marker is placed there.
        LatLng latLng = new LatLng(lat, lon);
        b.b.a.a.h.h.c_2 markerOptions = new b.b.a.a.h.h.c_2();
        markerOptions.b_4 = latLng;
        markerOptions.c = order.deliveryName + "- Rs " + CurrencyFormatter.format(order.grandTotal);
        markerOptions.h = false;

        int icon = R.drawable.r;
        // order.route must be non-null, because a switch on a null String throws
        // NullPointerException; "R1", "R2", "R3" and "R" pick their own icons, and any other value
        // falls back to r.
        switch (order.route) {
            case "R1":
                icon = R.drawable.r1;
                break;
            case "R2":
                icon = R.drawable.r2;
                break;
            case "R3":
                icon = R.drawable.r3;
                break;
            case "R":
                icon = R.drawable.r0;
                break;

            default:
                icon = R.drawable.r;
        }

        b.b.a.a.h.h.a_2 iconDescriptor = BitmapDescriptorFactory.fromResource(icon);
        markerOptions.e = iconDescriptor;

        b.b.a.a.h.b_2 googleMap = map;
        b.b.a.a.h.h.b_2 marker = googleMap.a(markerOptions);

        // The order is passed to marker.a, and the marker is stored on order.marker, where
        // OrderMapListener reaches it through getMarker().
        marker.a(order);
        order.marker = marker;

        b.b.a.a.h.b_2 googleMap1 = map;
        googleMap1.a(v.a(latLng));

        b.b.a.a.h.b_2 googleMap2 = map;
        // Each added marker gets a camera update at zoom 13, so after a full redraw the view ends
        // on the last order in the map's iteration order.
        b.b.a.a.h.a_2 cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13);
        googleMap2.b(cameraUpdate);
        orders.put(order.documentId,order);
    }

    @Override
    public boolean a(b.b.a.a.h.h.b_2 marker) {

        // The value from marker.a() is cast to Order, and the method returns false for every
        // marker.
        Order order = (Order) marker.a();
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


}
