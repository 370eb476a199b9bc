/*
 * Supplies the helper for a database with one table, `pincode`, whose single column Pincode is a
 * non-null text primary key. Method a builds an object whose hooks create that table plus
 * room_master_table, drop the table, remove room_fts_content_sync_ triggers, and check the live
 * table against the expected shape. It pairs that object with the context and name from the config
 * and asks config.a.a for the helper. Method c returns a d_2 built with this database, empty
 * shadow-table and view maps, and the one table name.
 */
package com.mk.delivery.roomDB;

import a.r.d_2;
import a.r.g_2;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {

    @Override
    public a.t.a.c_2 a(a.r.a_2 config) {
        // The first string passed after the hook object is the same one the create hook stores in
        // room_master_table.
        final g_2 _openCallback = new g_2(config, new g_2.a_2(1) {
            @Override
            public void a(a.t.a.b_2 _db) {
                // Every statement runs through the b field of the a.t.a.f.c_2 cast, so any other
                // implementation passed in fails the cast.
                a.t.a.f.c_2 _frameworkDb = (a.t.a.f.c_2) _db;
                // IF NOT EXISTS lets this run against a file that already holds the table without
                // an error or loss of its rows.
                _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `pincode` (`Pincode` TEXT NOT NULL, PRIMARY KEY(`Pincode`))");
                _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps room_master_table at one row however
                // many times this runs.
                _frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, 'a16d27a4ab0e2c2e6a263c818c355b8d')");
            }

            @Override
            public void b(a.t.a.b_2 _db) {
                ((a.t.a.f.c_2) _db).b.execSQL("DROP TABLE IF EXISTS `pincode`");
                // After the drop, b() is called on each entry of the inherited list g in order; a
                // null list skips this step.
                if (AppDataBase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDataBase_Impl.this.g.size(); _i < _size; _i++) {
                        AppDataBase_Impl.this.g.get(_i).b();
                    }
                }
            }

            @Override
            public void d(a.t.a.b_2 _db) {
                final List<String> _foreignKeyTriggers = new ArrayList<>();
                a.t.a.f.c_2 _frameworkDb = (a.t.a.f.c_2) _db;
                // Names are gathered and the cursor is closed first, so the DROP statements run
                // only after the read of sqlite_master has finished.
                Cursor _cursor = _frameworkDb.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _foreignKeyTriggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _trigger : _foreignKeyTriggers) {
                    // Only names with this prefix are dropped; a trigger called, say, audit_log is
                    // left alone.
                    if (_trigger.startsWith("room_fts_content_sync_")) {
                        _frameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
                    }
                }
            }

            @Override
            public void c(a.t.a.b_2 _db) {
            }

            @Override
            public g_2.b_2 e(a.t.a.b_2 _db) {
                final HashMap<String, a.r.k.b_2.a_2> _columnsPincode = new HashMap<String, a.r.k.b_2.a_2>(1);
                _columnsPincode.put("Pincode", new a.r.k.b_2.a_2("Pincode", "TEXT", true, 1, null, 1));
                final HashSet<a.r.k.b_2.b_3> _foreignKeysPincode = new HashSet<a.r.k.b_2.b_3>(0);
                final HashSet<a.r.k.b_2.d_2> _indicesPincode = new HashSet<a.r.k.b_2.d_2>(0);
                final a.r.k.b_2 _infoPincode = new a.r.k.b_2("pincode", _columnsPincode, _foreignKeysPincode, _indicesPincode);

                a.t.a.f.c_2 _frameworkDb = (a.t.a.f.c_2) _db;

                // Columns as they exist in the database
                final Map<String, a.r.k.b_2.a_2> _existingColumns = new HashMap<>();
                Cursor _columnsCursor = _frameworkDb.a("PRAGMA table_info(`pincode`)");
                try {
                    if (_columnsCursor.getColumnCount() > 0) {
                        int _nameIndex = _columnsCursor.getColumnIndex("name");
                        int _typeIndex = _columnsCursor.getColumnIndex("type");
                        int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        int _pkIndex = _columnsCursor.getColumnIndex("pk");
                        int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                        while (_columnsCursor.moveToNext()) {
                            String _name = _columnsCursor.getString(_nameIndex);
                            String _type = _columnsCursor.getString(_typeIndex);
                            boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            // SQLite gives 0 for non-key columns and the 1-based position within
                            // the key otherwise, so Pincode reads 1, matching the expected entry.
                            int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
                            String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new a.r.k.b_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnsCursor.close();
                }

                // Foreign keys as they exist in the database
                final Set<a.r.k.b_2.b_3> _existingForeignKeys = new HashSet<>();
                Cursor _foreignKeysCursor = _frameworkDb.a("PRAGMA foreign_key_list(`pincode`)");
                try {
                    int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                    int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    // Each mapping whose b field equals a key's id contributes its d and e values
                    // to that key's from and to lists.
                    List<a.r.k.b_2.c_2> _mappings = a.r.k.b_2.a(_foreignKeysCursor);
                    int _count = _foreignKeysCursor.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _foreignKeysCursor.moveToPosition(_i);
                        // foreign_key_list returns one row per column of a key, numbered by seq;
                        // acting only on seq 0 makes one entry per key, so a two-column key with
                        // rows seq 0 and 1 yields one entry holding both columns.
                        if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
                            int _id = _foreignKeysCursor.getInt(_idIndex);
                            List<String> _fromColumns = new ArrayList<>();
                            List<String> _toColumns = new ArrayList<>();
                            for (a.r.k.b_2.c_2 _mapping : _mappings) {
                                if (_mapping.b == _id) {
                                    _fromColumns.add(_mapping.d);
                                    _toColumns.add(_mapping.e);
                                }
                            }
                            _existingForeignKeys.add(new a.r.k.b_2.b_3(_foreignKeysCursor.getString(_tableIndex),
                                    _foreignKeysCursor.getString(_onDeleteIndex),
                                    _foreignKeysCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeysCursor.close();
                }

                // Indices as they exist in the database; null when they cannot be read
                HashSet<a.r.k.b_2.d_2> _existingIndices;
                Cursor _indicesCursor = _frameworkDb.a("PRAGMA index_list(`pincode`)");
                try {
                    int _nameIndex = _indicesCursor.getColumnIndex("name");
                    int _originIndex = _indicesCursor.getColumnIndex("origin");
                    int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                        _existingIndices = null;
                    } else {
                        _existingIndices = new HashSet<>();
                        while (_indicesCursor.moveToNext()) {
                            // SQLite marks indices made by CREATE INDEX with origin c; automatic
                            // ones, such as the pk index behind the Pincode primary key, are
                            // skipped, which is why the expected index set is empty.
                            if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            a.r.k.b_2.d_2 _index = a.r.k.b_2.a(_frameworkDb, _indicesCursor.getString(_nameIndex),
                                    _indicesCursor.getInt(_uniqueIndex) == 1);
                            // One index that cannot be read makes the whole set null and stops the
                            // scan.
                            if (_index == null) {
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indicesCursor.close();
                }

                final a.r.k.b_2 _existingPincode = new a.r.k.b_2("pincode", _existingColumns, _existingForeignKeys, _existingIndices);
                // On a mismatch the result is false with a message giving the expected and found
                // forms; otherwise it is true with no message.
                if (! _infoPincode.equals(_existingPincode)) {
                    return new g_2.b_2(false, "pincode(com.mk.delivery.model.Pincode).\n"
                            + " Expected:\n" + _infoPincode + "\n"
                            + " Found:\n" + _existingPincode);
                }
                return new g_2.b_2(true, null);
            }
        }, "a16d27a4ab0e2c2e6a263c818c355b8d", "a941fbae66a5cb5876b2da22d8531ce6");
        Context context = config.b;
        String name = config.c;
        // This check runs after the hook object is built but before config.a.a is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final a.t.a.c_2.b_2 _sqliteConfig = new a.t.a.c_2.b_2(context, name, _openCallback);
        final a.t.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public d_2 c() {
        // The empty maps mean the database declares no shadow tables and no views, and pincode is
        // its only table name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new d_2(this, _shadowTablesMap, _viewTables, "pincode");
    }
}
