// Stand-in for Cloud Firestore's DocumentChange (minified name b.b.c.q.c_2): a = kind, b = document.
package b.b.c.q;

public final class c_2 {
    public enum Type { ADDED, MODIFIED, REMOVED }

    public final Type a;
    public final z b;

    c_2(Type type, z document) {
        this.a = type;
        this.b = document;
    }
}
