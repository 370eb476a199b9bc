// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (minified as a.t.a.c), with its
// nested Callback (a_2), Configuration (b_2) and Factory (c_3; "c_2" can't nest in c_2 in Java source).
package a.t.a;

import android.content.Context;

/** Opens a database on first use and hands it out; a.t.a.b_2 means the database type here. */
public interface c_2 {

    /** Opens (creating or upgrading as needed) and returns the database. */
    a.t.a.b_2 getWritableDatabase();

    void close();

    /** SupportSQLiteOpenHelper.Callback: lifecycle of the opened database. */
    abstract class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(a.t.a.b_2 db);

        public abstract void onUpgrade(a.t.a.b_2 db, int oldVersion, int newVersion);

        /** Default: refuse, like the framework's SQLiteOpenHelper. */
        public void onDowngrade(a.t.a.b_2 db, int oldVersion, int newVersion) {
            // This stub throws IllegalStateException; the library's default onDowngrade throws
            // SQLiteException.
            throw new IllegalStateException("Can't downgrade database from version "
                    + oldVersion + " to " + newVersion);
        }

        public void onOpen(a.t.a.b_2 db) {
        }
    }

    /** SupportSQLiteOpenHelper.Configuration: what to open and whom to tell. */
    final class b_2 {
        public final Context context;
        /** File name; null means an in-memory database. */
        public final String name;
        public final a_2 callback;

        public b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** SupportSQLiteOpenHelper.Factory. */
    interface c_3 {
        c_2 a(b_2 configuration);
    }
}
