/*
 * Decides where the app goes on launch, with the system bars hidden. checkLoginAndNavigate runs on
 * every onResume. Without connectivity it shows the retry button. With connectivity, a null
 * FirebaseAuth.getInstance().b() leads to LoginActivity, an empty saved Name leads to
 * UpdateNameActivity, and otherwise a DELIVERY_BOY read keyed by b().f() leaves the next step to
 * SplashLoginCallback. The retry button reruns the check when connected, or else opens wireless
 * settings and closes this screen.
 */
package com.mk.delivery;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import app.ui.listeners.SplashLoginCallback;

import app.ui.listeners.model.Customer;

import com.foodydemo.delivery.R;
import com.google.firebase.auth.FirebaseAuth;

import app.delivery.core.data.AppRepository;

public class SplashScreenActivity extends AppCompatActivity {

    public View fullscreenContent;
    public AppRepository dataManager;
    public Button retryButton;
    public Customer cachedUser = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        fullscreenContent = findViewById(R.id.fullscreen_content);

        // IMMERSIVE_STICKY keeps the bars hidden; a swipe shows them only briefly.
        fullscreenContent.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        dataManager = AppRepository.getInstance(getApplication());

        retryButton = findViewById(R.id.btnInternet);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden before the check runs again, so it does not stay on screen
                // while navigation starts.
                if (dataManager.getConnectivity().isConnected()) {
                    retryButton.setVisibility(View.GONE);
                    checkLoginAndNavigate();
                } else {
                    System.out.println("login Not internet");
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    public final void checkLoginAndNavigate() {
        if (dataManager.getConnectivity().isConnected()) {
            retryButton.setVisibility(View.GONE);
            if (FirebaseAuth.getInstance().b() == null) {
                System.out.println("login null");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                String name = dataManager.getSession().preferences.getString("Name", "");
                // A missing Name defaults to an empty string, which counts as the first time.
                boolean isFirstTime = name.equals("") ? true : false;
                if (!isFirstTime) {
                    dataManager.getDatabase().a("DELIVERY_BOY").a(FirebaseAuth.getInstance().b().f())
                            .a(new SplashLoginCallback(this));
                } else {
                    System.out.println("Issue 102 login Not null");
                    startActivity(new Intent(this, UpdateNameActivity.class));
                    finish();
                }
            }
        } else {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the check here means that coming back from another screen, such as wireless
        // settings, re-runs it.
        checkLoginAndNavigate();
    }
}
