// Stand-in for Google Maps' BitmapDescriptor: the drawable resource the marker shows.
package b.b.a.a.h.h;

public final class a_2 {
    public final int resourceId;

    public a_2(int resourceId) {
        this.resourceId = resourceId;
    }
}
