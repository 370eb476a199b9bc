// Stand-in for Google Maps' BitmapDescriptorFactory.
package b.b.a.a.h.h;

public final class BitmapDescriptorFactory {
    public static a_2 fromResource(int resourceId) {
        return new a_2(resourceId);
    }
}
