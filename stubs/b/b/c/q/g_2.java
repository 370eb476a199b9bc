// Stand-in for Cloud Firestore's DocumentSnapshot (minified name b.b.c.q.g_2): an immutable view
// of one document (data null when it does not exist).
package b.b.c.q;

import java.util.Map;

public class g_2 {
    /** metadata. */
    public final SnapshotMetadata d = new SnapshotMetadata(false);

    final String path;
    final Map<String, Object> data;

    g_2(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** exists. */
    public boolean a() {
        return data != null;
    }

    /** getData: a copy of the fields, or null if the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> b() {
        return data == null ? null : (Map<String, Object>) Values.normalize(data);
    }

    /** getId. */
    public String c() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** get: the value of a field, or null. */
    @SuppressWarnings("unchecked")
    public <T> T a(String field) {
        Object v = Values.lookup(data, field);
        return v == Values.MISSING ? null : (T) Values.normalize(v);
    }

    /** getString. */
    public String b(String field) {
        Object v = a(field);
        if (v != null && !(v instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) v;
    }

    /** toObject: null if the document does not exist. */
    public <T> T a(Class<T> type) {
        return data == null ? null : Values.toObject(data, type, c());
    }
}
