/*
 * Collects a delivery person's name and writes it to the Firestore DELIVERY_BOY collection.
 * onCreate shows progress, wires the button to UpdateNameClickListener and fetches the document
 * whose id comes from the FirebaseAuth instance, passing the result to UpdateNameDataCallback.
 * saveDeliveryBoy renames a given Customer, and createDeliveryBoy builds a new one with role 2.
 * Each writes it under a given id and records that id as UserId, then either opens
 * SplashScreenActivity or reports the error.
 */
package com.mk.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.listeners.ProgressActivity;
import app.ui.listeners.UpdateNameClickListener;
import app.ui.listeners.UpdateNameDataCallback;
import app.ui.listeners.model.Customer;
import app.ui.listeners.storage.PreferenceStore;
import app.delivery.core.data.AppRepository;

import b.b.a.a.l.d_2;
import b.b.a.a.l.e_2;
import b.b.a.a.l.g_2;
import b.b.a.a.l.i;
import b.b.c.q.c0;
import b.b.c.q.q;

import com.foodydemo.delivery.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Date;

public class UpdateNameActivity extends ProgressActivity {

    public EditText nameInput;
    /**
     * The completion handlers save this field rather than a name argument, so whatever it holds
     * when a write finishes is what reaches the preferences.
     */
    public String userName;
    public Customer deliveryBoy;
    public AppRepository sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_update_name);

        sessionManager = AppRepository.getInstance(getApplication());

        nameInput = findViewById(R.id.et_name);
        Button continueBtn = findViewById(R.id.btn_continue);
        continueBtn.setOnClickListener(new UpdateNameClickListener(this));
        showProgress("Loading...");
        sessionManager.getFirestore().a("DELIVERY_BOY").a(FirebaseAuth.getInstance().b().f()).a(new UpdateNameDataCallback(this));
    }

    public final void saveDeliveryBoy(Customer deliveryBoy, String name, String token) {
        // Sets the name on the caller's own Customer object, which the write then sends with all
        // its other fields as they are.
        deliveryBoy.name = name;
        g_2<Void> res = sessionManager.getFirestore().a("DELIVERY_BOY").a(token).a(deliveryBoy, c0.c);
        res.a(new e_2<Void>() {
            @Override
            public void a(Void aVoid) {
                dismissProgress();
                sessionManager.getPrefs().saveUserName(userName);
                startActivity(new Intent(UpdateNameActivity.this, SplashScreenActivity.class));
                finish();
            }
        });

        // Registered with i.a, this handler receives the write's Exception, reports it in a toast
        // and the log, and hides the progress while staying on this screen.
        res.a(i.a, new d_2() {
            @Override
            public void a(Exception e) {
                Toast.makeText(UpdateNameActivity.this, "ERROR" + e.toString(), Toast.LENGTH_SHORT).show();
                Log.d("TAG", e.toString());
                dismissProgress();
            }
        });
        // Runs as soon as the handlers are attached, before the write has completed.
        PreferenceStore prefs = sessionManager.getPrefs();
        prefs.editor.putString("UserId", token);
        prefs.editor.commit();
    }

    public final void createDeliveryBoy(String name, String token, String token1) {
        Customer deliveryBoy = new Customer();
        deliveryBoy.name = name;
        // Builds a fresh Customer with only a name and role 2, unlike saveDeliveryBoy, which keeps
        // the given object's other fields.
        deliveryBoy.role = 2;
        new Date();
        new q(0.0, 0.0);
        g_2<Void> res = sessionManager.getFirestore().a("DELIVERY_BOY").a(token1).a(deliveryBoy, c0.c);
        res.a(new e_2<Void>() {
            @Override
            public void a(Void aVoid) {
                dismissProgress();
                sessionManager.getPrefs().saveUserName(userName);
                startActivity(new Intent(UpdateNameActivity.this, SplashScreenActivity.class));
                finish();
            }
        });

        res.a(i.a, new d_2() {
            @Override
            public void a(Exception e) {
                Toast.makeText(UpdateNameActivity.this, "ERROR" + e.toString(), Toast.LENGTH_SHORT).show();
                Log.d("TAG", e.toString());
                dismissProgress();
            }
        });

        PreferenceStore prefs = sessionManager.getPrefs();
        prefs.editor.putString("UserId", token1);
        prefs.editor.commit();
    }
}
