/*
 * Text watcher for the login screen that calls verifyPhoneNumber once the text reaches exactly ten
 * characters without "+91", and clears any error on mobileInput after every change.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.mk.delivery.LoginActivity;

public class PhoneTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        // Length counts every character, so ten characters that include a space or dash also
        // trigger verification.
        boolean hasCode = charSequence.toString().contains("+91");
        int size = charSequence.length();

        // A full 10-digit number without country code triggers verification with +91 prefixed
        if (!hasCode && size == 10) {
            final String phone;
            if(!activity.mobileInput.getText().toString().contains("+91")){
                phone = "+91" + activity.mobileInput.getText().toString();
            }else{
                phone = activity.mobileInput.getText().toString();
            }
            // This fires on each change that lands on ten characters, so deleting from eleven back
            // to ten verifies again; e.g. 0123456789 is sent as +910123456789.
            activity.verifyPhoneNumber(phone);
        }
        activity.mobileInput.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
