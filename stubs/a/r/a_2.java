// Stand-in for androidx.room.DatabaseConfiguration (minified as a.r.a).
package a.r;

import android.content.Context;

/** What a RoomDatabase needs to build its open helper. */
public class a_2 {
    /** SupportSQLiteOpenHelper.Factory that builds the helper. */
    public final a.t.a.c_2.c_3 a;
    public final Context b;
    /** Database file name; null means in-memory. */
    public final String c;

    public a_2(Context context, String name, a.t.a.c_2.c_3 factory) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
