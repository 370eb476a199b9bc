// Stand-in for Cloud Firestore's SetOptions (minified name b.b.c.q.c0): c overwrites, d merges.
package b.b.c.q;

public final class c0 {
    public static final c0 c = new c0(false);
    public static final c0 d = new c0(true);

    final boolean merge;

    private c0(boolean merge) {
        this.merge = merge;
    }
}
