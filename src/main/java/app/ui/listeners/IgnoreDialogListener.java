/*
 * Dialog click listener whose constructor discards the activity and whose onClick has an empty
 * body.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.mk.delivery.MainActivity;

public class IgnoreDialogListener implements DialogInterface.OnClickListener
{
    public IgnoreDialogListener(MainActivity activity){
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }
}
