// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (minified as a.t.a.b).
package a.t.a;

import android.database.Cursor;

/** A database as seen by Room-style code; only what the callers and RoomOpenHelper need. */
public interface b_2 {

    /** Runs a query without bind arguments (SupportSQLiteDatabase.query(String)). */
    Cursor a(String sql);

    /** Runs one statement that returns no rows. */
    void execSQL(String sql);
}
