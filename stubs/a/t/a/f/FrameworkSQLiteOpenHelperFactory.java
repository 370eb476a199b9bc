// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory and
// FrameworkSQLiteOpenHelper (the helper is the nested class below).
package a.t.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Builds helpers on android.database.sqlite.SQLiteOpenHelper. */
public final class FrameworkSQLiteOpenHelperFactory implements a.t.a.c_2.c_3 {

    @Override
    public a.t.a.c_2 a(a.t.a.c_2.b_2 configuration) {
        return new Helper(configuration);
    }

    /** Forwards the framework lifecycle to the configured callback, wrapping the database. */
    static final class Helper implements a.t.a.c_2 {
        private final a.t.a.c_2.a_2 callback;
        private final SQLiteOpenHelper delegate;
        private c_2 wrapped;

        /**
         * Unlike the androidx helper, this one passes no database error handler and overrides no
         * onConfigure, so neither corruption nor configuration ever reaches the callback.
         */
        Helper(a.t.a.c_2.b_2 configuration) {
            this.callback = configuration.callback;
            // A null name gives an in-memory database.
            this.delegate = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                    callback.version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onDowngrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    callback.onOpen(wrap(db));
                }
            };
        }

        /** One wrapper per framework database object. */
        private synchronized c_2 wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.b != db) {
                wrapped = new c_2(db);
            }
            return wrapped;
        }

        @Override
        public a.t.a.b_2 getWritableDatabase() {
            return wrap(delegate.getWritableDatabase());
        }

        @Override
        public synchronized void close() {
            delegate.close();
            wrapped = null;
        }
    }
}
