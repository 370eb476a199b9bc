// Stand-in for Cloud Firestore's Query (minified name b.b.c.q.y): a collection or collection group
// with equality filters and orderBy; immutable, each call returns a new query.
package b.b.c.q;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class y {
    /** Direction (ASCENDING, DESCENDING). */
    public enum a_2 { ASCENDING, DESCENDING }

    final MemoryStore store;
    final String collectionPath; // for a collection query, else null
    final String groupId;        // for a collection group query, else null
    private final List<Object[]> filters; // {field, value}
    private final List<Object[]> orders;  // {field, direction}

    y(MemoryStore store, String collectionPath, String groupId, List<Object[]> filters, List<Object[]> orders) {
        this.store = store;
        this.collectionPath = collectionPath;
        this.groupId = groupId;
        this.filters = filters;
        this.orders = orders;
    }

    /** whereEqualTo. */
    public y a(String field, Object value) {
        return new y(store, collectionPath, groupId, plus(filters, field, Values.normalize(value)), orders);
    }

    /** Equality filter too (used for the selected date). */
    public y b(String field, Object value) {
        return a(field, value);
    }

    /** orderBy. */
    public y a(String field, a_2 direction) {
        return new y(store, collectionPath, groupId, filters, plus(orders, field, direction));
    }

    /** get. */
    public b.b.a.a.l.g_2<a0> a() {
        return store.get(this);
    }

    /** addSnapshotListener. */
    public ListenerRegistration a(h<a0> listener) {
        return store.listen(this, null, listener);
    }

    private static List<Object[]> plus(List<Object[]> list, String field, Object value) {
        List<Object[]> copy = new ArrayList<>(list);
        copy.add(new Object[]{field, value});
        return copy;
    }

    /** True if the document at path (with its data) is in this query's result. */
    boolean matches(String path, Map<String, Object> data) {
        String parent = path.substring(0, path.lastIndexOf('/'));
        if (collectionPath != null ? !parent.equals(collectionPath)
                : !parent.substring(parent.lastIndexOf('/') + 1).equals(groupId)) {
            return false;
        }
        for (Object[] f : filters) {
            Object v = Values.lookup(data, (String) f[0]);
            if (v == Values.MISSING || !Values.same(v, f[1])) {
                return false;
            }
        }
        for (Object[] o : orders) { // like Firestore, orderBy leaves out documents without the field
            if (Values.lookup(data, (String) o[0]) == Values.MISSING) {
                return false;
            }
        }
        return true;
    }

    /** Compares result entries {path, data} by the orderBy fields. */
    Comparator<Map.Entry<String, Map<String, Object>>> comparator() {
        return (x, w) -> {
            for (Object[] o : orders) {
                int c = Values.compare(Values.lookup(x.getValue(), (String) o[0]), Values.lookup(w.getValue(), (String) o[0]));
                if (c != 0) {
                    return o[1] == a_2.DESCENDING ? -c : c;
                }
            }
            // Ties stay equal here; Firestore breaks them by document name, so documents with
            // equal keys may come out in a different order.
            return 0;
        };
    }
}
