/*
 * Focus listener for the login screen: gaining focus calls onMobileInputFocused, and losing it
 * while mobileInput is exactly empty sets an error asking for the number; whitespace alone counts
 * as filled.
 */
package app.ui.listeners;

import android.view.View;

import com.mk.delivery.LoginActivity;

public class LoginFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            LoginActivity.onMobileInputFocused(activity);
        } else if (activity.mobileInput.getText().toString().equals("")) {
            activity.mobileInput.setError("Please enter mobile number");
        }
    }
}
