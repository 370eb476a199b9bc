// Stand-in for androidx.room.RoomDatabase (minified as a.r.f), with its Callback as b_2.
package a.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a Room-style database. Open it with {@link #init(a_2)}, then
 * {@link #getWritableDatabase()} creates, upgrades or validates it on first use.
 */
public abstract class f_2 {
    /** RoomDatabase.mCallbacks, told by the generated code when tables are dropped; the app adds none. */
    protected List<b_2> g = new ArrayList<>();

    private a.t.a.c_2 openHelper;

    /** RoomDatabase.createOpenHelper. */
    public abstract a.t.a.c_2 a(a_2 config);

    /** RoomDatabase.createInvalidationTracker. */
    public abstract d_2 c();

    /** Builds the open helper; the file is opened lazily. */
    public void init(a_2 config) {
        openHelper = a(config);
    }

    public a.t.a.b_2 getWritableDatabase() {
        if (openHelper == null) {
            throw new IllegalStateException("init(config) was not called");
        }
        return openHelper.getWritableDatabase();
    }

    public void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }

    /** RoomDatabase.Callback; b() is onDestructiveMigration (all tables were dropped). */
    public abstract static class b_2 {
        public void b() {
        }
    }
}
