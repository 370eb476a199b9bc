// Stand-in for Cloud Firestore's DocumentReference (not named by callers): set, update, listen and
// sub-collections of one document path.
package b.b.c.q;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final MemoryStore store;
    final String path;

    DocumentReference(MemoryStore store, String path) {
        this.store = store;
        this.path = MemoryStore.checkPath(path, false);
    }

    /** collection: a sub-collection of this document. */
    public CollectionReference a(String collectionId) {
        return new CollectionReference(store, MemoryStore.join(path, collectionId));
    }

    /** set: data is a Map or a POJO; c0.c overwrites, c0.d merges. */
    @SuppressWarnings("unchecked")
    public b.b.a.a.l.g_2<Void> a(Object data, c0 options) {
        if (data == null || options == null) {
            throw new NullPointerException("Provided data and options must not be null");
        }
        Object fields = Values.normalize(data);
        if (!(fields instanceof Map)) {
            throw new IllegalArgumentException("Invalid data: " + data.getClass().getName() + " is not a document");
        }
        return store.write(path, (Map<String, Object>) fields, options.merge ? MemoryStore.MERGE : MemoryStore.SET);
    }

    /** update of one field; fails (with m) if the document does not exist. */
    public b.b.a.a.l.g_2<Void> a(String field, Object value) {
        return a(field, value, new Object[0]);
    }

    /** update of several field/value pairs. */
    public b.b.a.a.l.g_2<Void> a(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(): there must be an even number of arguments");
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        // Fields are stored under their literal names; Firestore reads a dotted update field such
        // as "a.b" as a nested path.
        changes.put(field, Values.normalize(value));
        for (int n = 0; n < moreFieldsAndValues.length; n += 2) {
            if (!(moreFieldsAndValues[n] instanceof String)) {
                throw new IllegalArgumentException("Expected field name at argument position " + (n + 3));
            }
            changes.put((String) moreFieldsAndValues[n], Values.normalize(moreFieldsAndValues[n + 1]));
        }
        return store.write(path, changes, MemoryStore.UPDATE);
    }

    /** addSnapshotListener. */
    public ListenerRegistration a(h<g_2> listener) {
        return store.listen(null, path, listener);
    }
}
