// Stand-in for the Maps helper the minified code calls as a.u.v.a(LatLng): CameraUpdateFactory.newLatLng.
package a.u;

import b.b.a.a.h.CameraUpdateFactory;

import com.google.android.gms.maps.model.LatLng;

public class v {
    public static b.b.a.a.h.a_2 a(LatLng latLng) {
        return CameraUpdateFactory.newLatLng(latLng);
    }
}
