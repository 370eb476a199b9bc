// Stand-in for Play services' OnSuccessListener (minified name b.b.a.a.l.e_2).
package b.b.a.a.l;

public interface e_2<T> {
    void a(T result);
}
