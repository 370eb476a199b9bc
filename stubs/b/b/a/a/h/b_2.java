// Stand-in for Google Maps' GoogleMap (a renderer): it keeps the markers on it and the camera, so
// what a map would show can be read back.
package b.b.a.a.h;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<b.b.a.a.h.h.b_2> markers = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public b.b.a.a.h.a_2 camera;
    public boolean myLocationEnabled;
    public boolean trafficEnabled;
    public b_2.a_2 onMarkerClick;

    public interface a_2 {
        boolean a(b.b.a.a.h.h.b_2 marker);
    }

    public b.b.a.a.h.h.b_2 a(b.b.a.a.h.h.c_2 options) {
        b.b.a.a.h.h.b_2 marker = new b.b.a.a.h.h.b_2(this, options);
        markers.add(marker);
        return marker;
    }

    /** moveCamera */
    public void b(b.b.a.a.h.a_2 update) {
        camera = update;
    }

    /** animateCamera: there is no animation, the camera just moves. */
    public void a(b.b.a.a.h.a_2 update) {
        b(update);
    }

    /** clear */
    public void a() {
        markers.clear();
    }

    /**
     * No permission check here; Maps throws SecurityException when no location permission is
     * granted.
     */
    public void b(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void a(boolean enabled) {
        trafficEnabled = enabled;
    }

    public UiSettings b() {
        return uiSettings;
    }

    public void a(b_2.a_2 listener) {
        onMarkerClick = listener;
    }
}
