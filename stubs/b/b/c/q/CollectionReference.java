// Stand-in for Cloud Firestore's CollectionReference (not named by callers): a query over one
// collection that can also name its documents.
package b.b.c.q;

import java.util.Collections;

public class CollectionReference extends y {
    CollectionReference(MemoryStore store, String path) {
        super(store, MemoryStore.checkPath(path, true), null,
                Collections.<Object[]>emptyList(), Collections.<Object[]>emptyList());
    }

    /** document. */
    public DocumentReference a(String documentId) {
        return new DocumentReference(store, MemoryStore.join(collectionPath, documentId));
    }
}
