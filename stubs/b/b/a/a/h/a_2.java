// Stand-in for Google Maps' CameraUpdate: a target and a zoom (null keeps the zoom).
package b.b.a.a.h;

import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public final LatLng target;
    public final Float zoom;

    public a_2(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
