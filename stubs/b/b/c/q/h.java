// Stand-in for Cloud Firestore's EventListener (minified name b.b.c.q.h).
package b.b.c.q;

public interface h<T> {
    void a(T value, m error);
}
