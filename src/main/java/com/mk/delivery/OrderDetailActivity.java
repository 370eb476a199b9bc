/*
 * Shows one order's customer details and items in two tabs and lets the user move the order to a
 * new status. onCreate takes the Order from the "data" extra and a step number from "status",
 * labels the two radio buttons by that step, and starts a USER read handled by
 * OrderDetailDataCallback under a progress message. The update button's StatusRadioClickListener
 * leads into updateStatusByLabel, which turns a label into a stored code for updateOrderStatus
 * and, for delivered or returned, also calls updateDashboard. After the status write succeeds,
 * updateOrderStatus sends a customer notification for codes 3 to 7, shows a toast and closes the
 * screen; sendNotification needs the customer field set first.
 */
package com.mk.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.OrderDetailDataCallback;
import app.ui.listeners.OrderDetailPageListener;
import app.ui.listeners.ProgressActivity;
import app.ui.listeners.StatusRadioClickListener;
import app.delivery.core.data.AppRepository;
import app.order.ui.CustomerDetailsFragment;
import app.order.ui.OrderDetailsFragment;
import app.models.Order;
import app.ui.listeners.model.Customer;

import b.b.a.a.l.e_2;
import b.b.a.a.l.g_2;
import b.b.a.a.l.i;
import b.b.c.q.c0;
import b.b.c.q.k;

import com.foodydemo.delivery.R;
import com.google.android.material.tabs.TabLayout;
import com.mk.delivery.network.SendNotificationIS;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends ProgressActivity {

    public AppRepository dataManager;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String[] tabTitles = new String[]{"Details", "Items"};

    /**
     * Static, so one value is shared by all instances and kept for the life of the process;
     * onCreate opens the pager at this index.
     */
    public static int currentTab = 0;
    public RadioGroup statusGroup;
    public RadioButton primaryStatusButton;
    public RadioButton secondaryStatusButton;
    public RelativeLayout statusLayout;
    public Button updateButton;
    public Order order;
    public Customer customer;
    /**
     * The step from the "status" extra, -1 when the extra is missing; updateOrderStatus takes a
     * parameter of the same name, so inside it status means the stored code, not this field.
     */
    public int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        order = (Order) getIntent().getSerializableExtra("data");
        status = getIntent().getIntExtra("status", -1);

        // finish() does not return from onCreate, so the remaining setup still runs with this
        // order.
        if (status == -1) {
            finish();
        }

        dataManager = AppRepository.getInstance(getApplication());

        viewPager = findViewById(R.id.viewPager);
        OrderDetailPagerAdapter adapter = new OrderDetailPagerAdapter(getSupportFragmentManager());
        //ViewPager Fragment
        for (int i = 0; i < this.tabTitles.length; i++) {
            String pageTitle = tabTitles[i];
            Fragment fragment = null;
            if (i == 0) {
                // Both fragments receive the order and the repository through their constructors.
                fragment = new CustomerDetailsFragment(order, dataManager);
            } else {
                fragment = new OrderDetailsFragment(order, dataManager);
            }
            adapter.addFragment(fragment, pageTitle);
        }
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        statusGroup = findViewById(R.id.groupradio);
        primaryStatusButton = findViewById(R.id.rd1);
        secondaryStatusButton = findViewById(R.id.rd2);
        statusLayout = findViewById(R.id.layoutStatus);
        updateButton = findViewById(R.id.btnUpdate);


        viewPager.addOnPageChangeListener(new OrderDetailPageListener(this));
        viewPager.setCurrentItem(currentTab);

        updateButton.setOnClickListener(new StatusRadioClickListener(this));

        // The step selects the offered labels: 1 gives Packed or Canceled, 2 Dispatched or
        // Canceled, 3 Returned or Delivered, and 4 Returned alone with the second button hidden;
        // any other value hides the whole status panel.
        switch (status) {
            case 1:
                primaryStatusButton.setText("Packed");
                secondaryStatusButton.setText("Canceled");
                break;
            case 2:
                primaryStatusButton.setText("Dispatched");
                secondaryStatusButton.setText("Canceled");
                break;
            case 3:
                primaryStatusButton.setText("Returned");
                secondaryStatusButton.setText("Delivered");
                break;
            case 4:
                primaryStatusButton.setText("Returned");
                secondaryStatusButton.setVisibility(View.GONE);
                break;
            default:
                statusLayout.setVisibility(View.GONE);
        }

        String userId = order.userId;
        String loadingText = "Loading...";

        showProgress(loadingText);

        // Reads the USER entry keyed by the order's userId; OrderDetailDataCallback receives this
        // activity to act on the result.
        dataManager.getDatabase().a("USER").a(userId).a(new OrderDetailDataCallback(this));
    }

    /**
     * Needs customer to be loaded, since its token is the target of the notification; without it
     * nothing is sent.
     */
    public final void sendNotification(String title, String message) {
        if (customer == null) return;
        Intent intent = new Intent(OrderDetailActivity.this, SendNotificationIS.class);
        intent.putExtra("msg", message);
        intent.putExtra("title", title);
        // The customer's token travels as the "to" extra, next to "msg" and "title", for
        // SendNotificationIS.
        intent.putExtra("to", customer.token);
        startService(intent);
    }

    /**
     * Builds a map with the given field set to k.a(1l) and, for "delivered", also revenue and
     * discount from the order's total and discount. It then writes the map under
     * DASHBOARD/days/details to an entry named after today's date.
     */
    public final void updateDashboard(String field) {
        Map<String, Object> dashboard = new HashMap<>();
        dashboard.put(field, k.a(1l));
        if (field.equals("delivered")) {
            dashboard.put("revenue", k.a(order.total.doubleValue()));
            dashboard.put("discount", k.a(order.discount.doubleValue()));
        }
        // The key is month, day and four-digit year with no separators, so day 5 of month 3 gives
        // "0305" followed by the year.
        Format formatter = new SimpleDateFormat("MMddyyyy");
        dataManager.getDatabase().a("DASHBOARD").a("days").a("details").a(formatter.format(Calendar.getInstance().getTime()))
                .a(dashboard, c0.d);
    }

    /**
     * Maps in two steps: label to an index from 0 to 5, then index to the stored code, index plus
     * 2. For example, "Delivered" gives index 2, writes code 4 and counts "delivered" on the
     * dashboard; "Stock not available" gives 5 and code 7. An unknown label gives -1, which
     * matches no case, so nothing is written.
     */
    public final void updateStatusByLabel(String status) {
        int intStatus;
        switch (status) {
            case "Packed":
                intStatus = 0;
                break;
            case "Dispatched":
                intStatus = 1;
                break;
            case "Delivered":
                intStatus = 2;
                break;
            case "Returned":
                intStatus = 3;
                break;
            case "Canceled":
                intStatus = 4;
                break;
            case "Stock not available":
                intStatus = 5;
                break;
            default:
                intStatus = -1;
        }

        switch (intStatus) {
            case 0:
                updateOrderStatus(2);
                break;
            case 1:
                updateOrderStatus(3);
                break;
            case 2:
                updateOrderStatus(4);
                // The dashboard write starts right away, without waiting for the status write to
                // finish.
                updateDashboard("delivered");
                break;
            case 3:
                updateOrderStatus(5);
                updateDashboard("returned");
                break;
            case 4:
                updateOrderStatus(6);
                break;
            case 5:
                updateOrderStatus(7);
                break;
        }

    }

    /**
     * Writes order_STATUS under USER/userId/ORDER/orderId with the given code and shows
     * "Updating..." until one of the two handlers runs.
     */
    public final void updateOrderStatus(int status) {
        showProgress("Updating...");
        g_2<Void> task = dataManager.getDatabase().a("USER").a(order.userId).a("ORDER").a(order.orderId).a("order_STATUS", status);
        task.a(new e_2<Void>() {
            @Override
            public void a(Void unused) {
                // Codes 3 to 7 each send their own message; code 2 sends none.
                if (status == 3) {
                    sendNotification("Your Order Dispatched", "Your order(" + order.orderNumber + ") is dispatched. it will delivery between " + order.getDeliverySlot());
                } else if (status == 4) {
                    sendNotification("Your Order Delivered", "Your order(" + order.orderNumber + ") is delivered. We are happy to serve you again. Please write your feeback in playstore.");
                } else if (status == 6) {

                    sendNotification("Your Order Canceled", "Your order(" + order.orderNumber + ") is canceled as per your request. We are really sorry for inconvenience :(.");
                } else if (status == 7) {
                    sendNotification("Your Order Canceled", "Your order(" + order.orderNumber + ") is canceled due to empty stock. We are really sorry for inconvenience :(.");
                } else if (status == 5) {
                    sendNotification("Your Order Returned", "Your order(" + order.orderNumber + ") accepted to return. We are really sorry for inconvenience :(.");
                }

                dismissProgress();
                // The toast says "Order packed" only for code 2, then the screen closes.
                Toast.makeText(OrderDetailActivity.this, status == 2 ? "Order packed" : "Order updated", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        ((b.b.a.a.l.c0) task).a(i.a, new b.b.a.a.l.d_2() {
            @Override
            public void a(Exception e) {
                Toast.makeText(OrderDetailActivity.this, "Error " + e.toString(), Toast.LENGTH_SHORT).show();
                dismissProgress();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager adapter holding the order detail tab fragments and their titles.
     */
    public class OrderDetailPagerAdapter extends FragmentPagerAdapter {
        /**
         * addFragment keeps this list parallel with titles, so the same index gives a tab's
         * fragment and its label.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public OrderDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            titles.add(title);
        }
    }
}
