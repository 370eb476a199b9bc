// Stand-in for Google Maps' MarkerOptions: position b_4, title c, icon e, draggable h.
package b.b.a.a.h.h;

import com.google.android.gms.maps.model.LatLng;

public final class c_2 {
    public LatLng b_4;
    public String c;
    public a_2 e;
    public boolean h;
}
