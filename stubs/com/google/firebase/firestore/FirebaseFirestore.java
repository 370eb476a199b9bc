// Stand-in for Cloud Firestore's FirebaseFirestore entry point: one process-wide in-memory
// database (b.b.c.q.MemoryStore). a(path) = collection, b(id) = collectionGroup.
package com.google.firebase.firestore;

import b.b.c.q.CollectionReference;
import b.b.c.q.MemoryStore;
import b.b.c.q.y;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final MemoryStore store = new MemoryStore();

    /**
     * Needs no initialized FirebaseApp, unlike Firestore's getInstance.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** collection. */
    public CollectionReference a(String path) {
        return store.collection(path);
    }

    /** collectionGroup. */
    public y b(String collectionId) {
        return store.collectionGroup(collectionId);
    }
}
