// Stand-in for Cloud Firestore's FirebaseFirestoreException (minified name b.b.c.q.m).
package b.b.c.q;

public class m extends Exception {
    public m(String message) {
        super(message);
    }
}
