// Stand-in for Google Maps' OnMapReadyCallback.
package b.b.a.a.h;

public interface d_2 {
    void a(b_2 googleMap);
}
