// Stand-in for Play services' Task (minified name b.b.a.a.l.g_2): the result of an asynchronous call.
package b.b.a.a.l;

import java.util.concurrent.Executor;

public abstract class g_2<T> {
    /** isSuccessful: completed without an exception. */
    public abstract boolean d();

    /** getResult: throws if the task is not complete or failed. */
    public abstract T b();

    /** getException: the failure, or null. */
    public abstract Exception a();

    /** addOnSuccessListener, called on the main looper. */
    public abstract g_2<T> a(e_2<? super T> listener);

    /** addOnCompleteListener, called on the main looper. */
    public abstract g_2<T> a(c_2<T> listener);

    /** addOnFailureListener, called through the given executor. */
    public abstract g_2<T> a(Executor executor, d_2 listener);
}
