/*
 * Base activity holding one ProgressDialog, which showProgress creates as indeterminate on first
 * use and then reuses with each new message. dismissProgress closes it only when it exists and is
 * showing. onStop calls dismissProgress, so the dialog does not stay up after the activity stops.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class ProgressActivity extends AppCompatActivity
{
    public ProgressDialog progressDialog;

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
        }

        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgress() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }
}
