// Stand-in for Google Maps' SupportMapFragment (a renderer that needs Play services): it shows an
// empty view and hands its recording map (b.b.a.a.h.b_2) to each callback once it is created.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    public final b.b.a.a.h.b_2 map = new b.b.a.a.h.b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** getMapAsync: the callback runs on the main looper after the current work. */
    public void a(final b.b.a.a.h.d_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(map);
            }
        });
    }
}
