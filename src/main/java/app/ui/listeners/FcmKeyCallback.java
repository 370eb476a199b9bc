/*
 * When task.d() is true, takes each z in task.b(), passes "fcm_api_key" to its b and stores the
 * returned string under "fcm_key" in the MainActivity's PreferenceStore. When false, it shows a
 * short toast asking the user to try again.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.ui.listeners.storage.PreferenceStore;

import b.b.c.q.a0;
import b.b.c.q.z;

import com.mk.delivery.MainActivity;

public class FcmKeyCallback implements b.b.a.a.l.c_2<a0> {
    public final MainActivity activity;

    public FcmKeyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.b.a.a.l.g_2<a0> task) {
        if (task.d()) {
            for (z document : task.b()) {
                b.b.c.q.g_2 snapshot = document;
                PreferenceStore store = activity.dataManager.getPreferenceStore();
                String key = snapshot.b("fcm_api_key");
                store.editor.putString("fcm_key", key);
                // Each document is committed on its own, so with several documents the last one's
                // key is what remains.
                store.editor.commit();
            }
        } else {
            Toast.makeText(activity, "Something went wrong while getting key. Please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
