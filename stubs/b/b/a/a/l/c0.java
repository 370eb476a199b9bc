// Stand-in for Play services' concrete Task (minified name b.b.a.a.l.c0). The producer calls
// setResult / setException; completion is posted to the main looper, never done inside the call,
// and every listener runs on the main looper (failure listeners through their executor), also
// when added after completion.
package b.b.a.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class c0<T> extends g_2<T> {
    private boolean finishing;
    private boolean complete;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean d() {
        return complete && error == null;
    }

    @Override
    public synchronized T b() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            // Play services throws RuntimeExecutionException here, a RuntimeException subclass.
            throw new RuntimeException(error);
        }
        return result;
    }

    @Override
    public synchronized Exception a() {
        return error;
    }

    @Override
    public g_2<T> a(e_2<? super T> listener) {
        return whenDone(i.a, () -> {
            if (d()) {
                listener.a(b());
            }
        });
    }

    @Override
    public g_2<T> a(c_2<T> listener) {
        return whenDone(i.a, () -> listener.a(this));
    }

    @Override
    public g_2<T> a(Executor executor, d_2 listener) {
        return whenDone(executor, () -> {
            Exception e = a();
            if (e != null) {
                listener.a(e);
            }
        });
    }

    /** Completes the task successfully (posted to the main looper). */
    public void setResult(T value) {
        finish(value, null);
    }

    /** Fails the task (posted to the main looper). */
    public void setException(Exception e) {
        finish(null, e);
    }

    private g_2<T> whenDone(Executor executor, Runnable action) {
        Runnable job = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(job);
                return this;
            }
        }
        job.run();
        return this;
    }

    private synchronized void finish(T value, Exception e) {
        if (finishing) {
            throw new IllegalStateException("Task is already complete");
        }
        finishing = true;
        // Until this post runs, d() is false and b() throws; Play services completes the task
        // inside setResult itself.
        i.a.execute(() -> {
            List<Runnable> jobs;
            synchronized (c0.this) {
                complete = true;
                result = value;
                error = e;
                jobs = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable job : jobs) {
                job.run();
            }
        });
    }
}
