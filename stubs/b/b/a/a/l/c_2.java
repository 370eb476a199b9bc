// Stand-in for Play services' OnCompleteListener (minified name b.b.a.a.l.c_2).
package b.b.a.a.l;

public interface c_2<T> {
    void a(g_2<T> task);
}
