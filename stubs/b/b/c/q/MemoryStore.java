// Stand-in for the Cloud Firestore backend: an in-memory tree of documents keyed by path (a
// document may have sub-collections without existing itself), with queries and live listeners.
// Writes commit at once; task completion and listener callbacks are posted to the main looper.
package b.b.c.q;

import b.b.a.a.l.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class MemoryStore {
    static final int SET = 0;
    static final int MERGE = 1;
    static final int UPDATE = 2;

    /**
     * Paths sort as whole strings, so p/a-b/g/1 precedes p/a/g/1 ('-' is below '/'); Firestore
     * compares segment by segment and puts p/a/g/1 first.
     */
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<ListenerRegistration> listeners = new ArrayList<>();

    /** collection, by a slash-separated path with an odd number of segments. */
    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** collectionGroup: every collection with this id, at any depth. */
    public y collectionGroup(String collectionId) {
        if (collectionId == null || collectionId.isEmpty() || collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'");
        }
        return new y(this, null, collectionId, Collections.<Object[]>emptyList(), Collections.<Object[]>emptyList());
    }

    static String checkPath(String path, boolean collection) {
        // A null path throws IllegalArgumentException here; Firestore throws NullPointerException
        // for it.
        String[] parts = path == null ? new String[]{""} : path.split("/", -1);
        if (Arrays.asList(parts).contains("") || (parts.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " path: " + path);
        }
        return path;
    }

    static String join(String base, String relative) {
        if (relative == null) {
            throw new IllegalArgumentException("Provided path must not be null.");
        }
        return base + "/" + relative;
    }

    @SuppressWarnings("unchecked")
    synchronized b.b.a.a.l.g_2<Void> write(String path, Map<String, Object> changes, int mode) {
        b.b.a.a.l.c0<Void> task = new b.b.a.a.l.c0<>();
        Map<String, Object> old = docs.get(path);
        if (mode == UPDATE && old == null) {
            task.setException(new m("NOT_FOUND: No document to update: " + path));
            return task;
        }
        Map<String, Object> next = mode == SET || old == null ? new LinkedHashMap<>() : (Map<String, Object>) Values.normalize(old);
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            if (mode == UPDATE && e.getValue() instanceof Map) {
                next.remove(e.getKey()); // update replaces a map field, set with merge merges it
            }
        }
        Values.merge(next, changes);
        docs.put(path, next); // stored maps are never changed afterwards
        for (ListenerRegistration r : listeners) {
            deliver(r, false);
        }
        task.setResult(null);
        return task;
    }

    synchronized b.b.a.a.l.g_2<a0> get(y query) {
        b.b.a.a.l.c0<a0> task = new b.b.a.a.l.c0<>();
        task.setResult(snapshot(run(query), null));
        return task;
    }

    @SuppressWarnings("rawtypes")
    synchronized ListenerRegistration listen(y query, String docPath, h listener) {
        ListenerRegistration r = new ListenerRegistration(this, query, docPath, Objects.requireNonNull(listener));
        listeners.add(r);
        deliver(r, true);
        return r;
    }

    synchronized void unlisten(ListenerRegistration r) {
        r.active = false;
        listeners.remove(r);
    }

    /** The matching documents (path to data) in query order; ties stay in path order. */
    private LinkedHashMap<String, Map<String, Object>> run(y query) {
        List<Map.Entry<String, Map<String, Object>>> hits = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            if (query.matches(e.getKey(), e.getValue())) {
                hits.add(e);
            }
        }
        Collections.sort(hits, query.comparator());
        LinkedHashMap<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : hits) {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    /** A query snapshot; with no previous state every document is ADDED. */
    private static a0 snapshot(Map<String, Map<String, Object>> now, Map<String, Map<String, Object>> before) {
        List<z> documents = new ArrayList<>();
        List<c_2> changes = new ArrayList<>();
        if (before != null) {
            for (Map.Entry<String, Map<String, Object>> e : before.entrySet()) {
                if (!now.containsKey(e.getKey())) { // gone: REMOVED with the last data
                    changes.add(new c_2(c_2.Type.REMOVED, new z(e.getKey(), e.getValue())));
                }
            }
        }
        for (Map.Entry<String, Map<String, Object>> e : now.entrySet()) {
            z document = new z(e.getKey(), e.getValue());
            documents.add(document);
            if (before == null || !before.containsKey(e.getKey())) {
                changes.add(new c_2(c_2.Type.ADDED, document));
            } else if (!before.get(e.getKey()).equals(e.getValue())) {
                changes.add(new c_2(c_2.Type.MODIFIED, document));
            }
        }
        return new a0(documents, changes);
    }

    /** Posts the listener's current state, unless (after a write) nothing it sees has changed. */
    @SuppressWarnings("unchecked")
    private void deliver(ListenerRegistration r, boolean initial) {
        Object value;
        if (r.query != null) {
            LinkedHashMap<String, Map<String, Object>> now = run(r.query);
            a0 snap = snapshot(now, initial ? null : (Map<String, Map<String, Object>>) r.last);
            if (!initial && snap.d().isEmpty()) {
                return;
            }
            r.last = now;
            value = snap;
        } else {
            Map<String, Object> now = docs.get(r.docPath);
            if (!initial && Objects.equals(now, r.last)) {
                return;
            }
            r.last = now;
            value = new g_2(r.docPath, now);
        }
        i.a.execute(() -> {
            if (r.active) {
                r.listener.a(value, null);
            }
        });
    }
}
