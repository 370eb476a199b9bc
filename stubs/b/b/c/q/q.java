// Stand-in for Cloud Firestore's GeoPoint (minified name b.b.c.q.q): b_4 latitude, c longitude.
package b.b.c.q;

/**
 * A latitude/longitude pair; unlike Firestore's GeoPoint, out-of-range values are not rejected
 * here.
 */
public final class q {
    public final double b_4;
    public final double c;

    public q(double latitude, double longitude) {
        this.b_4 = latitude;
        this.c = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q && Double.compare(b_4, ((q) o).b_4) == 0 && Double.compare(c, ((q) o).c) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(b_4).hashCode() + Double.valueOf(c).hashCode();
    }

    @Override
    public String toString() {
        return "GeoPoint { latitude=" + b_4 + ", longitude=" + c + " }";
    }
}
