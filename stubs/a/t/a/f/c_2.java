// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (minified as a.t.a.f.c).
package a.t.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Wraps a framework SQLiteDatabase; callers reach the framework object through field b. */
public final class c_2 implements a.t.a.b_2 {
    public final SQLiteDatabase b;

    public c_2(SQLiteDatabase db) {
        this.b = db;
    }

    @Override
    public Cursor a(String sql) {
        return b.rawQuery(sql, null);
    }

    @Override
    public void execSQL(String sql) {
        b.execSQL(sql);
    }
}
