// Stand-in for Cloud Firestore's ListenerRegistration: returned by the snapshot-listener calls;
// remove() stops further callbacks.
package b.b.c.q;

public final class ListenerRegistration {
    final MemoryStore store;
    final y query;        // set for a query listener
    final String docPath; // set for a document listener
    @SuppressWarnings("rawtypes")
    final h listener;
    volatile boolean active = true;
    Object last;          // last delivered state, kept by MemoryStore

    @SuppressWarnings("rawtypes")
    ListenerRegistration(MemoryStore store, y query, String docPath, h listener) {
        this.store = store;
        this.query = query;
        this.docPath = docPath;
        this.listener = listener;
    }

    public void remove() {
        store.unlisten(this);
    }
}
