// Stand-in for androidx.room.util.TableInfo (minified as a.r.k.b), with Column (a_2),
// ForeignKey (b_3), ForeignKeyWithSequence (c_2) and Index (d_2).
package a.r.k;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** One table's columns, foreign keys and indices, compared to check a schema. */
public class b_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_3> foreignKeys;
    /** Null when the indices could not be read; then they are not compared. */
    public final Set<d_2> indices;

    public b_2(String name, Map<String, a_2> columns, Set<b_3> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    /** Reads the id/seq/from/to rows of a PRAGMA foreign_key_list cursor, sorted by id then seq. */
    public static List<c_2> a(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        List<c_2> result = new ArrayList<>();
        int count = cursor.getCount();
        for (int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            result.add(new c_2(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** Reads one index with PRAGMA index_xinfo; null when it can't be read. */
    public static d_2 a(a.t.a.b_2 db, String name, boolean unique) {
        Cursor cursor = db.a("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> bySeqno = new TreeMap<>();
            while (cursor.moveToNext()) {
                // cid < 0: the row id (or an expression), not a named column of the index.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                bySeqno.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
            }
            return new d_2(name, unique, new ArrayList<>(bySeqno.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof b_2)) return false;
        b_2 other = (b_2) o;
        if (!Objects.equals(name, other.name)
                || !columns.equals(other.columns)
                || !foreignKeys.equals(other.foreignKeys)) {
            return false;
        }
        return indices == null || other.indices == null || indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** TableInfo.Column. */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        /** 1-based position in the primary key, 0 when not part of it. */
        public final int primaryKeyPosition;
        public final String defaultValue;
        /** 1 = from the entity, 2 = read from the database (kept, not compared). */
        public final int createdFrom;
        /** SQLite type affinity of the declared type. */
        public final String affinity;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition,
                String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            this.affinity = affinityOf(type);
        }

        /** SQLite's rules for the affinity of a declared column type, in order. */
        static String affinityOf(String type) {
            if (type == null) return "BLOB";
            String t = type.toUpperCase(Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.contains("BLOB") || t.isEmpty()) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
            // This stub compares primaryKeyPosition on every API level; Room compares it only on
            // API 20 and later and below that checks only whether the column is part of the
            // primary key.
            return primaryKeyPosition == other.primaryKeyPosition
                    && notNull == other.notNull
                    && Objects.equals(name, other.name)
                    && affinity.equals(other.affinity);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity
                    + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition
                    + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** TableInfo.ForeignKey. */
    public static class b_3 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_3(String referenceTable, String onDelete, String onUpdate,
                List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = Collections.unmodifiableList(columnNames);
            this.referenceColumnNames = Collections.unmodifiableList(referenceColumnNames);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof b_3)) return false;
            b_3 other = (b_3) o;
            return Objects.equals(referenceTable, other.referenceTable)
                    && Objects.equals(onDelete, other.onDelete)
                    && Objects.equals(onUpdate, other.onUpdate)
                    && columnNames.equals(other.columnNames)
                    && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete
                    + "', onUpdate='" + onUpdate + "', columnNames=" + columnNames
                    + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** One row of PRAGMA foreign_key_list: key id, position in the key, from and to column. */
    public static class c_2 implements Comparable<c_2> {
        public final int b;
        public final int c;
        public final String d;
        public final String e;

        c_2(int id, int sequence, String from, String to) {
            this.b = id;
            this.c = sequence;
            this.d = from;
            this.e = to;
        }

        @Override
        public int compareTo(c_2 other) {
            if (b != other.b) return b < other.b ? -1 : 1;
            return Integer.compare(c, other.c);
        }
    }

    /** TableInfo.Index. */
    public static class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = Collections.unmodifiableList(columns);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof d_2)) return false;
            d_2 other = (d_2) o;
            // Index names must match exactly in this stub, unlike Room, which treats any two names
            // starting with "index_" as equal.
            return unique == other.unique && Objects.equals(name, other.name)
                    && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
