// Stand-in for Cloud Firestore's QuerySnapshot (minified name b.b.c.q.a0): the documents of a
// query in query order, plus the changes since the previous snapshot.
package b.b.c.q;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class a0 implements Iterable<z> {
    private final List<z> documents;
    private final List<c_2> changes;

    a0(List<z> documents, List<c_2> changes) {
        this.documents = Collections.unmodifiableList(documents);
        this.changes = Collections.unmodifiableList(changes);
    }

    @Override
    public Iterator<z> iterator() {
        return documents.iterator();
    }

    /** getDocumentChanges. */
    public List<c_2> d() {
        return changes;
    }
}
