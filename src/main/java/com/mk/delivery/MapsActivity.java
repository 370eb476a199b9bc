package com.mk.delivery;

import a.u.v;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import b.b.a.a.h.b_2;
import b.b.a.a.h.h.c_2;

import com.foodydemo.delivery.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapsActivity extends FragmentActivity implements b.b.a.a.h.d_2 {

    public b_2 mMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.a((b.b.a.a.h.d_2) this);
    }

    /**
     * Called once the map is ready: adds a marker near Sydney, Australia
     * and moves the camera there.
     */
    @Override
    public void a(b_2 googleMap) {
        mMap = googleMap;

        // Add a marker in Sydney and move the camera
        LatLng sydney = new LatLng(-34, 151);
        c_2 markerOptions = new c_2();
        markerOptions.b_4 = sydney;
        markerOptions.c = "Marker in Sydney";
        mMap.a(markerOptions);
        mMap.b(v.a(sydney));
    }
}
