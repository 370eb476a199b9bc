// Stand-in for Google Maps' Marker: its options, its tag, and removal from its map.
package b.b.a.a.h.h;

public final class b_2 {
    public final b.b.a.a.h.b_2 map;
    public final c_2 options;
    public Object tag;

    public b_2(b.b.a.a.h.b_2 map, c_2 options) {
        this.map = map;
        this.options = options;
    }

    /** setTag */
    public void a(Object tag) {
        this.tag = tag;
    }

    /** getTag */
    public Object a() {
        return tag;
    }

    /** remove */
    public void b() {
        map.markers.remove(this);
    }
}
