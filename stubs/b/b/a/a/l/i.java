// Stand-in for Play services' TaskExecutors (minified name b.b.a.a.l.i): field a is MAIN_THREAD.
package b.b.a.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i {
    /** MAIN_THREAD: posts each runnable to the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private i() {
    }
}
