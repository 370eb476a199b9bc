/*
 * Click listener that passes the text of the checked radio button in activity.statusGroup to
 * updateStatusByLabel, or shows a toast when none is checked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.mk.delivery.OrderDetailActivity;

public class StatusRadioClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public StatusRadioClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (activity.statusGroup.getCheckedRadioButtonId() != -1) {
            int id = activity.statusGroup.getCheckedRadioButtonId();
            RadioButton statusButton = (RadioButton) activity.findViewById(id);
            // The button's visible label is what gets sent, so changing its text changes the
            // status value passed on.
            activity.updateStatusByLabel(statusButton.getText().toString());
        } else {
            Toast.makeText(activity, "Please selecte the status", Toast.LENGTH_SHORT).show();
        }
    }
}
