// Stand-in for Cloud Firestore's QueryDocumentSnapshot (minified name b.b.c.q.z): a snapshot of a
// document that is part of a query result (so it always exists).
package b.b.c.q;

import java.util.Map;

public class z extends g_2 {
    z(String path, Map<String, Object> data) {
        super(path, data);
    }
}
