/*
 * The verification id is the one piece of state that links the two sign-in steps:
 * verifyPhoneNumber stores it and the Verify click reads it. Until a number has been verified,
 * that field is null when Verify passes it on. The status line is the only feedback shown here,
 * and the focus handler clears it.
 */
package com.mk.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.delivery.core.data.AppRepository;
import app.ui.listeners.LoginFocusListener;
import app.ui.listeners.PhoneTextWatcher;
import app.ui.listeners.VerifyCodeCallback;

import com.foodydemo.delivery.R;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Phone sign-in: a full number starts verification (PhoneTextWatcher), Verify signs in with the
 * code the user typed and VerifyCodeCallback takes the result.
 */
public class LoginActivity extends AppCompatActivity {

    public EditText mobileInput;
    public EditText codeInput;
    public TextView statusText;
    public View progressView;
    /**
     * The shared repository for this activity's application, fetched in onCreate.
     */
    public AppRepository sessionManager;
    /**
     * Set only by verifyPhoneNumber and read only by the Verify click.
     */
    public String verificationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Passing the application replaces any repository that was made for a different
        // application.
        sessionManager = AppRepository.getInstance(getApplication());

        mobileInput = findViewById(R.id.et_mobile);
        codeInput = findViewById(R.id.et_code);
        statusText = findViewById(R.id.tv_status);
        progressView = findViewById(R.id.progress);
        // Both listeners take this activity so they can call back into it.
        mobileInput.setOnFocusChangeListener(new LoginFocusListener(this));
        mobileInput.addTextChangedListener(new PhoneTextWatcher(this));
        findViewById(R.id.btn_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is shown before the sign-in call, and nothing in this class hides it
                // again.
                progressView.setVisibility(View.VISIBLE);
                FirebaseAuth.getInstance().signInWithCode(verificationId, codeInput.getText().toString())
                        .a(new VerifyCodeCallback(LoginActivity.this));
            }
        });
    }

    public void verifyPhoneNumber(String phoneNumber) {
        // Overwrites any earlier id, so Verify always uses the id from the latest request.
        verificationId = FirebaseAuth.getInstance().verifyPhoneNumber(phoneNumber);
        // The code_sent string receives the number as its format argument.
        statusText.setText(getString(R.string.code_sent, phoneNumber));
    }

    public String getMobileNumber() {
        return mobileInput.getText().toString();
    }

    /** Focus back on the number clears what an earlier try showed. */
    public static void onMobileInputFocused(LoginActivity activity) {
        activity.statusText.setText("");
    }
}
