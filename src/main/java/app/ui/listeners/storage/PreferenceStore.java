/*
 * Wraps the private "delivery" preferences file with one editor shared by every write made through
 * this store.
 */
package app.ui.listeners.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: "UserId", "Name", "MobileNo" and "fcm_key".
 */
public class PreferenceStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("delivery", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void saveUserName(String name) {
        editor.putString("Name", name);
        // commit writes synchronously, so a read made right after sees the new name.
        editor.commit();
    }
}
