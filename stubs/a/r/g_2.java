// Stand-in for androidx.room.RoomOpenHelper (minified as a.r.g), with its Delegate (a_2)
// and ValidationResult (b_2).
package a.r;

import android.database.Cursor;

/** Creates, upgrades (destructively) and checks a database against the generated schema. */
public class g_2 extends a.t.a.c_2.a_2 {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public g_2(a.r.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(a.t.a.b_2 db) {
        delegate.a(db);
        validate(db, "Pre-packaged database has an invalid schema: ");
        writeIdentity(db);
        delegate.c(db);
    }

    /** No migrations are supported: drop everything and create it again. */
    @Override
    public void onUpgrade(a.t.a.b_2 db, int oldVersion, int newVersion) {
        // Always drops and recreates. Room does this only when destructive fallback is allowed,
        // and otherwise throws.
        delegate.b(db);
        delegate.a(db);
        validate(db, "Migration didn't properly handle: ");
        writeIdentity(db);
    }

    @Override
    public void onDowngrade(a.t.a.b_2 db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /** Every open checks the stored hash, drops stale FTS triggers and validates the tables. */
    @Override
    public void onOpen(a.t.a.b_2 db) {
        boolean hasMaster = hasMasterTable(db);
        if (hasMaster) {
            String stored = null;
            Cursor cursor = db.a("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
            try {
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number. Expected identity hash: "
                        + identityHash + ", found: " + stored);
            }
        }
        // The schema is checked on every open here. Room checks it on open only when
        // room_master_table is missing.
        delegate.d(db);
        validate(db, "Database has an invalid schema: ");
        if (!hasMaster) {
            writeIdentity(db);
        }
    }

    private void validate(a.t.a.b_2 db, String prefix) {
        b_2 result = delegate.e(db);
        if (!result.a) {
            throw new IllegalStateException(prefix + result.b);
        }
    }

    private static boolean hasMasterTable(a.t.a.b_2 db) {
        Cursor cursor = db.a("SELECT 1 FROM sqlite_master WHERE type = 'table'"
                + " AND name = 'room_master_table'");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private void writeIdentity(a.t.a.b_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '"
                + identityHash + "')");
    }

    /** RoomOpenHelper.Delegate: the generated schema code. */
    public abstract static class a_2 {
        /**
         * Schema version. Package-private on purpose: a public field named "a" would be in scope
         * in generated subclasses and hide the package "a" in expressions like a.r.k.b_2.a(...).
         */
        final int a;

        public a_2(int version) {
            this.a = version;
        }

        /** createAllTables */
        public abstract void a(a.t.a.b_2 db);

        /** dropAllTables */
        public abstract void b(a.t.a.b_2 db);

        /** onCreate */
        public abstract void c(a.t.a.b_2 db);

        /** onPreMigrate (here: before every validation on open) */
        public abstract void d(a.t.a.b_2 db);

        /** onValidateSchema */
        public abstract b_2 e(a.t.a.b_2 db);
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b_2 {
        public final boolean a;
        /** "Expected: ... Found: ..." text when a is false. */
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
