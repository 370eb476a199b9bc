/*
 * Click listener that finishes the MainActivity it was given, whichever view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.mk.delivery.MainActivity;

public class MainFinishListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFinishListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
