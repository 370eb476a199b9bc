// Stand-in for Play services' OnFailureListener (minified name b.b.a.a.l.d_2).
package b.b.a.a.l;

public interface d_2 {
    void a(Exception e);
}
