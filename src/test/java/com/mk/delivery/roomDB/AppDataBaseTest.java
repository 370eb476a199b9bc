/*
 * Exercises the pincode database's open path on a real file: the first getWritableDatabase creates
 * the pincode table and records an identity hash, a second open keeps a stored row, and an open
 * after the table was changed outside the app throws IllegalStateException. Each open builds a new
 * AppDataBase_Impl over the same file name with the framework SQLite helper factory, and each is
 * closed before the next open or the raw edit.
 */
package com.mk.delivery.roomDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import a.r.a_2;
import a.t.a.b_2;
import a.t.a.f.FrameworkSQLiteOpenHelperFactory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local pincode database: created with its hash on first open, validated on every later open. */
@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {
    private static final String NAME = "pincode-test.db";

    private static AppDataBase_Impl open(Context context) {
        AppDataBase_Impl db = new AppDataBase_Impl();
        db.init(new a_2(context, NAME, new FrameworkSQLiteOpenHelperFactory()));
        return db;
    }

    private static String first(b_2 db, String sql) {
        // Returns column 0 of the first row, or null when there are no rows; the cursor is closed
        // even if reading throws.
        Cursor c = db.a(sql);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void createsTablesThenValidatesAndRefusesMismatch() {
        Context context = RuntimeEnvironment.getApplication();

        AppDataBase_Impl created = open(context);
        b_2 db = created.getWritableDatabase();
        assertEquals("pincode", first(db,
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'pincode'"));
        // Row 42 of room_master_table must hold the hash written when the file was created.
        assertEquals("a16d27a4ab0e2c2e6a263c818c355b8d",
                first(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
        db.execSQL("INSERT INTO pincode (Pincode) VALUES ('110001')");
        created.close();

        // Same schema: the reopen passes and keeps the stored row.
        AppDataBase_Impl reopened = open(context);
        assertEquals("110001", first(reopened.getWritableDatabase(), "SELECT Pincode FROM pincode"));
        reopened.close();

        // Tamper behind the app's back: same name, INTEGER instead of TEXT.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE pincode");
        // The column keeps its name, but INTEGER has another affinity than TEXT, and
        // room_master_table is untouched, so the expected failure comes from the table comparison,
        // whose message holds Expected and Found.
        raw.execSQL("CREATE TABLE pincode (Pincode INTEGER NOT NULL PRIMARY KEY)");
        raw.close();

        AppDataBase_Impl tampered = open(context);
        try {
            // The file is only opened here, so this call is the one that must throw.
            tampered.getWritableDatabase();
            fail("a changed pincode table must be refused");
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            assertTrue(message, message.contains("Expected") && message.contains("Found"));
            assertTrue(message, message.contains("INTEGER"));
        } finally {
            tampered.close();
        }
    }
}
