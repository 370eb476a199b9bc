/*
 * Keeps one shared repository that bundles the application, a PreferenceStore over its preferences
 * file and a network checker, and callers reach it through getInstance. Firestore is not held; it
 * is fetched from FirebaseFirestore.getInstance() on every call.
 */
package app.delivery.core.data;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.listeners.storage.PreferenceStore;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * One place for the Firestore database, the preferences and the network state.
 */
public class AppRepository {
    /**
     * Shared by every caller; it is replaced whenever getInstance sees a different non-null
     * application.
     */
    public static AppRepository instance;

    public final Application application;
    public final PreferenceStore preferenceStore;
    public final Connectivity connectivity;

    public AppRepository(Application application) {
        this.application = application;
        preferenceStore = new PreferenceStore(application);
        connectivity = new Connectivity(application);
    }

    /**
     * A null application (a service asking from its constructor) gets the existing instance; a
     * new application gets a new one.
     */
    public static AppRepository getInstance(Application application) {
        // Applications are compared by identity. A second application object, such as a new one
        // for each test run, therefore gets a fresh repository and PreferenceStore, while a null
        // argument never replaces an existing instance.
        if (instance == null || (application != null && instance.application != application)) {
            instance = new AppRepository(application);
        }
        return instance;
    }

    public FirebaseFirestore getDatabase() {
        return FirebaseFirestore.getInstance();
    }

    /**
     * Same result as getDatabase. Likewise getSession, getPrefs and getPreferenceStore all return
     * the one store.
     */
    public FirebaseFirestore getFirestore() {
        return getDatabase();
    }

    public PreferenceStore getSession() {
        return preferenceStore;
    }

    public PreferenceStore getPrefs() {
        return preferenceStore;
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public Connectivity getConnectivity() {
        return connectivity;
    }

    public static class Connectivity extends ContextWrapper {
        public Connectivity(Context base) {
            super(base);
        }

        public boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            // With no active network the manager returns null, which counts as disconnected.
            return network != null && network.isConnected();
        }
    }
}
