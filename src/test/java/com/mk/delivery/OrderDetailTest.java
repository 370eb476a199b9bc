/*
 * Drives OrderDetailActivity on orders stored under USER/u-detail/ORDER. open writes the customer,
 * an order and its two items, reads the order back and starts the screen with it and its status,
 * as a row of the orders list would. doc reads any document back by collection and id so the
 * assertions check stored values, and dashboard finds today's DASHBOARD counts under an MMddyyyy
 * id. The tests cover the Delivered update with its dashboard totals and push, marking an item out
 * of stock and the recalculated totals, a missing choice, a failed write, an unchanged item and an
 * unreadable customer.
 */
package com.mk.delivery;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.foodydemo.delivery.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mk.delivery.network.SendNotificationIS;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.delivery.core.data.AppRepository;
import app.models.Order;
import app.order.ui.CustomerDetailsFragment;
import app.order.ui.OrderDetailsFragment;
import app.ui.listeners.OrderDetailDataCallback;
import b.b.a.a.l.g_2;
import b.b.c.q.a0;
import b.b.c.q.m;
import b.b.c.q.z;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.mk.delivery.MainActivityTest.put;
import static com.mk.delivery.OrdersTest.row;
import static com.mk.delivery.SignInTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order details, the status update with its push and dashboard counts, items and stock. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** Reads a collection through the stand-in as the app does: id to data. */
    static z doc(String collection, String id) {
        g_2<a0> task = FirebaseFirestore.getInstance().a(collection).a();
        // Run before the results are read so the pending read has finished.
        idle();
        // Compares every returned document's id in turn, so an id that is not present yields null
        // rather than an error.
        for (z document : task.b()) {
            if (document.c().equals(id)) {
                return document;
            }
        }
        return null;
    }

    /** USER/u-detail/ORDER/{id} with two items, opened as a row of the orders list opens it. */
    static OrderDetailActivity open(String id, String orderId, int status, int itemStatus) {
        // This token is the target the delivery push is sent to later.
        put("USER", "u-detail", "token", "customer-token");
        // Uses the stored names that Order maps with @PropertyName: grand_TOTAL 300, sub_TOTAL
        // 280, total_QTY 3, plus a discount of 20.
        put("USER/u-detail/ORDER", id, "orderId", orderId, "userId", "u-detail", "order_STATUS", status, "grand_TOTAL", 300.0,
                "sub_TOTAL", 280.0, "total_QTY", 3, "total", 300.0, "discount", 20.0, "orderNumber", "N-" + id, "pincode", "560001");
        // itemStatus sets the first item's status, for example 7 for out of stock, while the
        // second item is always written with 0.
        put("USER/u-detail/ORDER/" + id + "/ORDER_DETAILS", "i1", "name", "Rice", "variant", "1kg", "price", 100.0, "quantity", 1, "status", itemStatus);
        put("USER/u-detail/ORDER/" + id + "/ORDER_DETAILS", "i2", "name", "Dal", "variant", "500g", "price", 80.0, "quantity", 2, "status", 0);
        // The order is read back rather than built by hand so its id fields are filled from the
        // document id, which the written fields lack.
        Order order = doc("USER/u-detail/ORDER", id).a(Order.class);
        // Order is Serializable, so it travels as the "data" extra with its status beside it.
        Intent intent = new Intent().putExtra("data", order).putExtra("status", order.orderStatus);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static Map<String, Object> dashboard() {
        // The document id is today's date as MMddyyyy in the default locale, and the result is
        // null when nothing has been counted yet today.
        z today = doc("DASHBOARD/days/details", new SimpleDateFormat("MMddyyyy").format(new Date()));
        return today == null ? null : today.b();
    }

    @Test
    public void deliveringWritesStatusCountsAndPushesTheCustomer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.start();
        // Set before the screen and the push service run, because ApiClient reads this property
        // when its Retrofit is first built.
        System.setProperty("fcm.base.url", server.url("/").toString());
        // The push must carry this value as "key=server-key".
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).getPrefs().editor.putString("fcm_key", "server-key").commit();
        // Status 3, with the first item in stock.
        OrderDetailActivity activity = open("d1", "d1", 3, 0);
        CustomerDetailsFragment details = (CustomerDetailsFragment) ((OrderDetailActivity.OrderDetailPagerAdapter) activity.viewPager.getAdapter()).fragments.get(0);
        assertEquals("300.00", ((EditText) details.getView().findViewById(R.id.edGrandTotal)).getText().toString());
        assertEquals("560001", ((EditText) details.getView().findViewById(R.id.edPincode)).getText().toString());
        assertEquals("Returned", activity.primaryStatusButton.getText().toString());

        // With status 3 the first choice reads Returned, and checking the second choice shows
        // Delivered.
        activity.secondaryStatusButton.setChecked(true);
        assertEquals("Delivered", activity.secondaryStatusButton.getText().toString());
        activity.updateButton.performClick();
        idle();
        // Delivered stores status 4, and stored integers come back as Long.
        assertEquals(4L, doc("USER/u-detail/ORDER", "d1").b().get("order_STATUS"));
        // Today's dashboard gains one delivery, the 300 grand total as revenue and the 20
        // discount.
        assertEquals(1L, ((Number) dashboard().get("delivered")).longValue());
        assertEquals(300.0, ((Number) dashboard().get("revenue")).doubleValue(), 0);
        assertEquals(20.0, ((Number) dashboard().get("discount")).doubleValue(), 0);
        assertTrue(activity.isFinishing());

        // The update started the push service with this intent, and it is run by hand here so its
        // request reaches the MockWebServer.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(SendNotificationIS.class, push).create().get().onHandleIntent(push);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/fcm/send", request.getPath());
        // The stored key with the key= prefix, and the customer's token as the "to" target.
        assertEquals("key=server-key", request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("customer-token", body.getString("to"));
        assertEquals("Your Order Delivered", body.getJSONObject("data").getString("title"));
        server.shutdown();
    }

    @Test
    public void outOfStockItemLowersTheOrderTotals() {
        // Rice, at 100 × 1, goes out of stock, so every total drops by its share: grand 300 − 100
        // = 200, sub 280 − 100 = 180, quantity 3 − 1 = 2.
        OrderDetailActivity activity = open("d2", "d2", 3, 0);
        OrderDetailsFragment items = (OrderDetailsFragment) ((OrderDetailActivity.OrderDetailPagerAdapter) activity.viewPager.getAdapter()).fragments.get(1);
        assertEquals(2, items.items.size());
        RecyclerView list = items.recyclerView;
        // The name and variant are joined as "Rice (1kg)".
        assertEquals("Rice (1kg)", ((TextView) row(list, 0).findViewById(R.id.tv_food_name)).getText().toString());
        assertEquals("QTY: 1", ((TextView) row(list, 0).findViewById(R.id.tv_qty)).getText().toString());

        // Tapping a row opens the status dialog for that item.
        row(list, 0).performClick();
        idle();
        // Unchecking the toggle marks the item out of stock, which is stored as status 7.
        items.statusDialog.statusToggle.setChecked(false);
        items.statusDialog.getView().findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(7L, doc("USER/u-detail/ORDER/d2/ORDER_DETAILS", "i1").b().get("status"));
        Map<String, Object> order = doc("USER/u-detail/ORDER", "d2").b();
        assertEquals(200.0, ((Number) order.get("grand_TOTAL")).doubleValue(), 0);
        assertEquals(180.0, ((Number) order.get("sub_TOTAL")).doubleValue(), 0);
        assertEquals(2L, ((Number) order.get("total_QTY")).longValue());
        // The items tab shows the new grand total without being reopened.
        assertEquals("200.00", ((TextView) items.rootView.findViewById(R.id.tvTotalPrice)).getText().toString());
        // The out-of-stock row shows its stock-out layout.
        assertEquals(android.view.View.VISIBLE, row(list, 0).findViewById(R.id.layout_stockout).getVisibility());
    }

    @Test
    public void noChoiceFailedWriteAndUnchangedItem() {
        // The orderId field names no stored order, which makes the status update below fail, and
        // the first item is already at status 7.
        OrderDetailActivity activity = open("d3", "no-such-order", 3, 7);
        // With no choice checked, the click only shows a toast and writes nothing.
        activity.updateButton.performClick();
        assertEquals("Please selecte the status", ShadowToast.getTextOfLatestToast());

        activity.primaryStatusButton.setChecked(true);
        activity.updateButton.performClick();
        idle();
        // The failure toast begins with "Error " and the screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));
        assertFalse(activity.isFinishing());

        OrderDetailsFragment items = (OrderDetailsFragment) ((OrderDetailActivity.OrderDetailPagerAdapter) activity.viewPager.getAdapter()).fragments.get(1);
        row(items.recyclerView, 0).performClick();
        idle();
        // Saving without touching the toggle on an item already at 7 writes nothing, so
        // grand_TOTAL stays at 300.
        items.statusDialog.getView().findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("There is nothing to change", ShadowToast.getTextOfLatestToast());
        assertEquals(300.0, ((Number) doc("USER/u-detail/ORDER", "d3").b().get("grand_TOTAL")).doubleValue(), 0);

        // The customer cannot be read: the dialog goes, and returning still works without a push.
        OrderDetailActivity unread = open("d4", "d4", 3, 0);
        // Shows the progress dialog first so the failure path can be seen closing it.
        unread.showProgress("Loading...");
        // Calls the callback's handler directly with a null result, as a failed customer read
        // would.
        new OrderDetailDataCallback(unread).a(null, new m("UNAVAILABLE"));
        assertEquals("Something went wrong. Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(unread.progressDialog.isShowing());
        unread.primaryStatusButton.setChecked(true); // Returned
        unread.updateButton.performClick();
        idle();
        assertTrue(unread.isFinishing());
        // Returning after the customer could not be read starts no push service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
