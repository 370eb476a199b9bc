// Stand-in for Google Maps' CameraUpdateFactory.
package b.b.a.a.h;

import com.google.android.gms.maps.model.LatLng;

/**
 * Nothing here needs Maps to be initialized first; the Google Maps factory throws until it is.
 */
public final class CameraUpdateFactory {
    public static a_2 newLatLng(LatLng latLng) {
        return new a_2(latLng, null);
    }

    public static a_2 newLatLngZoom(LatLng latLng, float zoom) {
        return new a_2(latLng, zoom);
    }
}
