/*
 * Drives OrderActivity for one route over orders stored under USER/{userId}/ORDER. order writes
 * one order with a status, route, total, today's delivery date and an optional location. open
 * starts the screen with a route extra and visits the last tab so every tab is built, while tab
 * and row reach a tab's fragment and a laid-out list row. The tests check live counts in the
 * pending (status 3), map and completed (status 4) tabs, tab switching, edits, a destroyed screen,
 * an empty route, a missing location and MapsActivity.
 */
package com.mk.delivery;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.foodydemo.delivery.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import app.models.Order;
import app.order.ui.OrderListFragment;
import app.order.ui.OrderMapFragment;
import app.order.ui.OrderedListFragment;
import b.b.c.q.c0;
import b.b.c.q.q;

import static com.mk.delivery.SignInTest.idle;
import static com.mk.delivery.SignInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The orders screen's pending, map and completed tabs, and MapsActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    static Date today() throws Exception {
        // Formatting and then parsing drops the time of day, so the stored delivery_DATE is
        // midnight today in the default zone.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return format.parse(format.format(new Date()));
    }

    /** Puts USER/{userId}/ORDER/{id} with the given status, route, total and location (or none). */
    static void order(String userId, String id, int status, String route, double total, q location) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", id);
        data.put("userId", userId);
        data.put("route", route);
        data.put("order_STATUS", status);
        data.put("grand_TOTAL", total);
        data.put("delivery_DATE", today());
        data.put("deliveryName", "Name " + id);
        data.put("phoneNumber", "98" + id);
        // The location may be null, which writes an order without a place.
        data.put("delivery_LOCATION", location);
        FirebaseFirestore.getInstance().a("USER").a(userId).a("ORDER").a(id).a(data, c0.c);
        idle();
    }

    static OrderActivity open(String route) {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("route", route)).setup().get();
        idle();
        // Selecting page 2 makes the pager build the completed tab too, since at first only the
        // current page's neighbours are created.
        activity.viewPager.setCurrentItem(2);
        idle();
        return activity;
    }

    static Object tab(OrderActivity activity, int position) {
        return ((OrderActivity.OrderPagerAdapter) activity.viewPager.getAdapter()).fragments.get(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView that is not attached has no children until it is measured and laid out,
        // and a 1080 × 1920 pass creates the visible rows so getChildAt can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void tabsFollowLiveOrdersOfTheRoute() throws Exception {
        // Three R1 orders, two pending and one delivered, plus one R2 order that must not appear.
        order("u-orders", "o1", 3, "R1", 100, new q(12.9, 77.5));
        order("u-orders", "o2", 3, "R1", 200, new q(13.0, 77.6));
        order("u-orders", "o3", 4, "R1", 50, new q(13.1, 77.7));
        order("u-orders", "o4", 3, "R2", 70, new q(13.2, 77.8));
        OrderActivity activity = open("R1");
        assertEquals("R1", text(activity.findViewById(android.R.id.content), R.id.tvRoute));
        assertEquals("Map View", activity.tabLayout.getTabAt(1).getText().toString());

        OrderedListFragment pending = (OrderedListFragment) tab(activity, 0);
        assertEquals(2, pending.orders.size());
        // Pending totals 100 + 200 = 300.00 over two orders, while o3 at status 4 counts only in
        // Completed.
        assertEquals("Total Amount 300.00", text(pending.rootView, R.id.tvTotalAmount));
        assertEquals("Total Order 2", text(pending.rootView, R.id.tvTotalOrder));
        OrderListFragment completed = (OrderListFragment) tab(activity, 2);
        assertEquals("Total Order 1", text(completed.rootView, R.id.tvTotalOrder));

        OrderMapFragment map = (OrderMapFragment) tab(activity, 1);
        // Only the two pending orders get markers.
        assertEquals(2, map.mapFragment.map.markers.size());
        // The second marker added uses the r1 drawable and a "name- Rs total" title, and the
        // camera ends on it at zoom 13.
        b.b.a.a.h.h.c_2 marker = map.mapFragment.map.markers.get(1).options;
        assertEquals(R.drawable.r1, marker.e.resourceId);
        assertTrue(marker.c.equals("Name o1- Rs 100.00") || marker.c.equals("Name o2- Rs 200.00"));
        assertEquals(13f, map.mapFragment.map.camera.zoom, 0);
        assertEquals(marker.b_4, map.mapFragment.map.camera.target);

        // The row's phone icon dials, the row opens the detail with the order's status.
        View first = row(pending.ordersRecycler, 0);
        first.findViewById(R.id.imgPhone).performClick();
        // The phone icon dials "tel:" plus the stored phoneNumber, which is "98" followed by the
        // id.
        assertEquals("tel:98o1", next().getData().toString());
        first.performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("status", -1));
        // The detail receives the Order itself, carrying its document id.
        assertEquals("o1", ((Order) detail.getSerializableExtra("data")).id);

        // Delivering o1 moves it from Pending (and the map) to Completed without reopening.
        FirebaseFirestore.getInstance().a("USER").a("u-orders").a("ORDER").a("o1").a("order_STATUS", 4);
        idle();
        assertEquals("Total Order 1", text(pending.rootView, R.id.tvTotalOrder));
        assertEquals("Total Order 2", text(completed.rootView, R.id.tvTotalOrder));
        assertEquals(1, map.mapFragment.map.markers.size());
    }

    @Test
    public void switchingTabsAwayAndBackKeepsOneListener() throws Exception {
        // Orders with no location, totalling 10 + 20 + 30.
        order("u-tabs", "t1", 3, "RT", 10, null);
        order("u-tabs", "t2", 3, "RT", 20, null);
        order("u-tabs", "t3", 3, "RT", 30, null);
        OrderActivity activity = open("RT");
        for (int page : new int[]{0, 2, 0}) { // Pending -> Completed -> Pending, as a finished swipe
            activity.viewPager.setCurrentItem(page, false);
            idle();
            if (page == 2) { // delivered while Pending is away
                FirebaseFirestore.getInstance().a("USER").a("u-tabs").a("ORDER").a("t2").a("order_STATUS", 4);
                idle();
            }
        }
        // After both deliveries only t3 at 30.00 should remain pending, whether a change arrived
        // while the tab was away or after it returned.
        FirebaseFirestore.getInstance().a("USER").a("u-tabs").a("ORDER").a("t1").a("order_STATUS", 4);
        idle();
        OrderedListFragment pending = (OrderedListFragment) tab(activity, 0);
        assertEquals("Total Amount 30.00", text(pending.rootView, R.id.tvTotalAmount));
        assertEquals("Total Order 1", text(pending.rootView, R.id.tvTotalOrder));
    }

    @Test
    public void editedOrdersStayListedAndAClosedScreenStopsListening() throws Exception {
        order("u-edit", "e1", 3, "RE", 10, new q(12.0, 77.0));
        order("u-edit", "e2", 4, "RE", 20, null);
        // The controller is kept so the screen can be destroyed later.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("route", "RE")).setup();
        idle();
        OrderActivity activity = controller.get();
        activity.viewPager.setCurrentItem(2, false);
        idle();
        for (String id : new String[]{"e1", "e2"}) {
            // Edits that leave the status alone must neither drop nor duplicate the order in its
            // tab.
            FirebaseFirestore.getInstance().a("USER").a("u-edit").a("ORDER").a(id).a("deliveryName", "Edited");
        }
        idle();
        OrderedListFragment pending = (OrderedListFragment) tab(activity, 0);
        OrderListFragment completed = (OrderListFragment) tab(activity, 2);
        assertEquals("Total Order 1", text(pending.rootView, R.id.tvTotalOrder));
        assertEquals("Total Order 1", text(completed.rootView, R.id.tvTotalOrder));
        // Status 5 is neither 3 nor 4, so e2 leaves Completed.
        FirebaseFirestore.getInstance().a("USER").a("u-edit").a("ORDER").a("e2").a("order_STATUS", 5); // returned
        idle();
        assertEquals("Total Order 0", text(completed.rootView, R.id.tvTotalOrder));

        OrderMapFragment map = (OrderMapFragment) tab(activity, 1);
        assertEquals(1, map.mapFragment.map.markers.size());
        // After destroy the map must stop changing, so delivering e1 still leaves its one marker.
        controller.destroy();
        FirebaseFirestore.getInstance().a("USER").a("u-edit").a("ORDER").a("e1").a("order_STATUS", 4);
        idle();
        assertEquals(1, map.mapFragment.map.markers.size());
    }

    @Test
    public void emptyRouteAndMissingLocation() throws Exception {
        // A route with no orders shows the empty message.
        OrderedListFragment empty = (OrderedListFragment) tab(open("R9"), 0);
        assertEquals("No orders found", text(empty.rootView, R.id.msg));
        assertEquals(View.VISIBLE, empty.messageView.getVisibility());

        // Route R starts with one pending order, and o6 is written after the screen opened,
        // appearing live as the second row.
        order("u-orders", "o5", 3, "R", 40, null);
        OrderActivity activity = open("R");
        OrderedListFragment pending = (OrderedListFragment) tab(activity, 0);
        assertEquals("Total Order 1", text(pending.rootView, R.id.tvTotalOrder));
        order("u-orders", "o6", 3, "R", 60, new q(12.5, 77.25));
        View located = row(pending.ordersRecycler, 1);
        located.findViewById(R.id.imgMap).performClick();
        // The map icon opens a maps URL with loc:lat,lon from the order's location, where the
        // doubles print as 12.5 and 77.25.
        assertEquals("http://maps.google.com/maps?q=loc:12.5,77.25", next().getData().toString());
    }

    @Test
    public void mapsActivityShowsSydney() {
        // MapsActivity places its fixed marker and centres the camera on it at latitude -34 and
        // longitude 151.
        MapsActivity maps = Robolectric.setupActivity(MapsActivity.class);
        idle();
        assertEquals("Marker in Sydney", maps.mMap.markers.get(0).options.c);
        assertEquals(-34, maps.mMap.camera.target.latitude, 0);
        assertEquals(151, maps.mMap.camera.target.longitude, 0);
    }
}
