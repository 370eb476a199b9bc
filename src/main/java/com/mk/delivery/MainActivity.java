/*
 * Opens today's deliveries screen and runs a chain of checks before any routes load: a location
 * permission, then the GPS provider, then the phone-call permission, and only then loadRoutes.
 * onCreate wires the list adapter over the shared orders list, starts a CONFIG read handled by
 * FcmKeyCallback, and starts the chain. Permission answers come back through
 * onRequestPermissionsResult, where request code 2 continues to checkGpsStatus and code 1
 * continues to loadRoutes; onActivityResult with code 1 re-runs checkGpsStatus. loadRoutes reads
 * ROUTE entries tied to the session's UserId and hands each route name to OrderActivity, closing
 * this screen.
 */
package com.mk.delivery;


import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.EmptyDialogListener;
import app.ui.listeners.FcmKeyCallback;
import app.ui.listeners.IgnoreDialogListener;
import app.ui.listeners.LocationPermissionListener;
import app.ui.listeners.LocationSettingsListener;
import app.ui.listeners.MainFinishListener;
import app.adapters.AssignedRouteAdapter;
import app.delivery.core.data.AppRepository;
import app.listeners.OnItemClickListener;
import app.models.OrderItem;
import app.utils.CurrencyFormatter;

import b.b.a.a.l.c_2;
import b.b.c.q.a0;
import b.b.c.q.z;

import com.foodydemo.delivery.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements OnItemClickListener {

    /**
     * Created in the constructor so it exists before onCreate hands it to the adapter; loadRoutes
     * clears it, and its size decides whether the empty message shows.
     */
    public List<OrderItem> orders;
    public AssignedRouteAdapter routeAdapter;
    public ProgressBar progressBar;
    public TextView messageView;
    /**
     * Written only by checkGpsStatus from the GPS provider state, so it stays false until that
     * method has run.
     */
    public boolean gpsEnabled = false;
    public AppRepository dataManager;

    public MainActivity() {
        orders = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dataManager = AppRepository.getInstance(getApplication());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The activity is passed as the click listener, so taps on list items arrive in
        // onItemClick.
        routeAdapter = new AssignedRouteAdapter(orders, dataManager.getConnectivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(routeAdapter);
        progressBar = findViewById(R.id.progress);
        messageView = findViewById(R.id.tvMsg);
        TextView headerView = findViewById(R.id.tvTitle);
        // The header reads the formatted current date followed by " Deliveries".
        headerView.setText(CurrencyFormatter.getTodayDate() + " Deliveries");

        ImageView backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new MainFinishListener(this));

        //Load Config Data
        dataManager.getDatabase().a("CONFIG").a().a(new FcmKeyCallback(this));

        // The request branch is taken only when both fine and coarse location are missing; holding
        // either one goes straight to checkGpsStatus. When no rationale is due, fine location
        // alone is requested under code 2, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // The dialog's two buttons are handled by separate listener classes that receive
                // this activity, so what happens after "Sure" depends on
                // LocationPermissionListener.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle("Location permessions needed");
                builder.setMessage("you need to allow this permission!");
                builder.setPositiveButton("Sure", new LocationPermissionListener(this));
                builder.setNegativeButton("Not now", new IgnoreDialogListener(this));
                builder.create().show();
            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        2);
            }
        } else {
            checkGpsStatus();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 is the CALL_PHONE request made in checkGpsStatus; routes load only when the
            // first result is granted, and an empty or denied result leaves the screen as it is.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadRoutes();
                }
                break;
            }

            case 2: {
                boolean isPermitted = false;
                // Only the first fine location entry decides
                for (int i = 0; i < permissions.length; i++) {
                    String per = permissions[i];

                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(per)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            isPermitted = true;
                        }
                        break;
                    }
                }

                // For example, permissions {ACCESS_FINE_LOCATION} with grantResults
                // {PERMISSION_GRANTED} sets isPermitted and moves on to the GPS check; an empty
                // permissions array leaves it false and shows the toast.
                if (isPermitted) {
                    checkGpsStatus();
                } else {
                    Toast.makeText(MainActivity.this, "Can not proceed! i need permission", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * Picks one of three outcomes: GPS off shows a dialog whose Ok button goes to
     * LocationSettingsListener; GPS on without CALL_PHONE requests it under code 1; GPS on with
     * CALL_PHONE loads routes at once.
     */
    public void checkGpsStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gpsEnabled) {
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);

            } else {
                loadRoutes();
            }

        } else {
            int sdk = Build.VERSION.SDK_INT;
            // setCancelable(false) means back presses and outside taps cannot dismiss it, so the
            // user must pick Ok or Cancel.
            new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                    .setTitle("Alert")
                    .setMessage("Please switch ON the GPS location.")
                    .setPositiveButton("Ok", new LocationSettingsListener(this))
                    .setNegativeButton("Cancel", new EmptyDialogListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .show();
        }
        System.out.println("GPS Status-" + gpsEnabled);
    }

    /**
     * Clears orders and shows the progress bar before the asynchronous read; both branches of the
     * callback hide the progress bar again.
     */
    public final void loadRoutes() {
        orders.clear();
        progressBar.setVisibility(View.VISIBLE);
        // The UserId stored in session preferences is paired with "assignedTo"; when no UserId is
        // saved, an empty string is used.
        dataManager.getDatabase().a("ROUTE").a(
                "assignedTo",
                dataManager.getSession().preferences.getString("UserId", ""))
                .a().a(new c_2<a0>() {
            @Override
            public void a(b.b.a.a.l.g_2<a0> task) {

                // When task.d() is true, each entry of task.b() supplies a "route" string that is
                // sent as the "route" extra to OrderActivity, which shows it in its header;
                // otherwise only the error toast appears.
                if (task.d()) {
                    // Open the orders screen for each route assigned to this user
                    for (z user : task.b()) {
                        String route = user.b("route");
                        Log.d("Route", route);

                        Intent choser = new Intent(MainActivity.this, OrderActivity.class).putExtra("route", route);
                        startActivity(choser);
                        finish();

                    }

                    if (orders.size() > 0) {
                        messageView.setVisibility(View.GONE);
                    } else {
                        messageView.setVisibility(View.VISIBLE);
                    }

                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(MainActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only data is used: it is cast to OrderItem, so any other type passed here throws
     * ClassCastException, and it travels to OrderActivity as the "data" extra.
     */
    @Override
    public void onItemClick(int viewType, int position, Object data, String eventTag) {
        OrderItem order = (OrderItem) data;
        startActivity(new Intent(this, OrderActivity.class).putExtra("data", order));
    }

    /**
     * Request code 1 here re-runs the GPS check, so coming back from a screen started with that
     * code re-evaluates the provider.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            checkGpsStatus();
        }
    }
}
