// Stand-in for Google Maps' UiSettings: the renderer has no controls, so the switches are kept only.
package b.b.a.a.h;

public final class UiSettings {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;

    public void a(boolean on) {
        a = on;
    }

    public void b(boolean on) {
        b = on;
    }

    public void c(boolean on) {
        c = on;
    }

    public void d(boolean on) {
        d = on;
    }
}
