/*
 * Lets the user pick a place on a Google map and hands its one-line address back to the caller.
 * The address can come from three paths that all overwrite the same fields and the address label:
 * a text search geocoded by name, a tap on the map that is reverse-geocoded, and the device's last
 * known location fetched once the map is ready. The map reference is set only in onMapReady, so
 * the search and location callbacks assume it has arrived. Confirming returns the label text as a
 * result and finishes, while the back control finishes without a result.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.PermissionUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressMapsActivity extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Null until onMapReady runs; every marker and camera call goes through it.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private EditText searchTv;
    private TextView sure, addressLocation;
    /**
     * Created with a US locale, so address lines and country names come back formatted for that
     * locale.
     */
    private Geocoder geocoder;
    /**
     * Coordinates of the last resolved place, 0.0 until one of the three lookup paths succeeds.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Filled together with the label by whichever lookup path succeeded last; only the label text
     * is returned to the caller.
     */
    private String country, addressStr, city, zip, state, postalCode;
    private int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.darkMode(this);
        setContentView(R.layout.activity_address_maps);
        FrameLayout left_layout = findViewById(R.id.titlebar_left_view);
        TextView tv = findViewById(R.id.titlebar_name);
        searchTv = findViewById(R.id.search_tv);
        sure = findViewById(R.id.sure);
        addressLocation = findViewById(R.id.address_location);
        left_layout.setOnClickListener(this);
        sure.setOnClickListener(this);
        tv.setText("Select Location");
        source = getIntent().getIntExtra("source", 0);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which also starts the device location lookup.
        mapFragment.getMapAsync(this);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        geocoder = new Geocoder(this, Locale.US);
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers geocoding; other editor actions pass
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // Asks for up to 10 matches for the typed text but only the first is used;
                        // an empty or null list leaves the previous selection as it was.
                        List<Address> addressesList = geocoder.getFromLocationName(v.getText().toString(), 10);
                        LatLng latLng;
                        LogUtils.logD("Search_addressesList:" + JsonUtils.toJson(addressesList));
                        if (addressesList != null && addressesList.size() != 0) {
                            Address address = addressesList.get(0);
                            latLng = new LatLng(address.getLatitude(), address.getLongitude());
                            // Clearing first keeps only one marker on the map at a time.
                            mMap.clear();// 清除上次标记
                            mMap.addMarker(new MarkerOptions().position(latLng));
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                            country = address.getCountryName();
                            addressStr = address.getAddressLine(0);
                            city = address.getLocality();
                            zip = address.getPostalCode();
                            state = address.getAdminArea();
                            // Here the stored coordinates are the geocoded match's, unlike the tap
                            // path, which keeps the tapped point.
                            latitude = address.getLatitude();
                            longitude = address.getLongitude();
                            addressLocation.setText(address.getAddressLine(0));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false lets the default editor action handling continue after the
                // search.
                return false;
            }
        });
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {
            // Turns the my-location layer and button on only when location permission is held;
            // setMyLocationEnabled can throw SecurityException without it, and that is logged.
            if (PermissionUtils.havePermission(PermissionUtils.locationPermission)) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        } catch (SecurityException e) {
            LogUtils.logE("Exception: %s" + e.getMessage());
        }

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mMap.clear();// 清除上次标记
                mMap.addMarker(new MarkerOptions().position(latLng));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                try {
                    // Reverse-geocodes the tapped point to a single address; if none is found the
                    // marker still moves but the fields and label keep their previous values.
                    List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addressList != null && addressList.size() != 0) {
                        Address address = addressList.get(0);
                        LogUtils.logD("address:" + JsonUtils.toJson(address));
                        country = address.getCountryName();
                        addressStr = address.getAddressLine(0);
                        city = address.getLocality();
                        zip = address.getPostalCode();
                        state = address.getAdminArea();
                        // Stores the tapped coordinates rather than the address's own, so the
                        // marker position and the saved point match.
                        latitude = latLng.latitude;
                        longitude = latLng.longitude;
                        addressLocation.setText(address.getAddressLine(0));
                        LogUtils.logD("zip:" + zip);
                    }
                } catch (IOException e) {
                    LogUtils.logE("Exception: %s" + e.getMessage());
                }
            }
        });
        // Started here rather than in onCreate, since its result handler moves the camera through
        // mMap.
        getDeviceLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.sure:
                Intent intent = new Intent();
                // The result carries only the label's current text, reflecting whichever lookup
                // path succeeded last.
                intent.putExtra("location_address", addressLocation.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Centers the map at zoom 17 on the last known device location and fills the address from it,
     * giving an initial selection before any search or tap.
     */
    private void getDeviceLocation() {
        try {
            // getLastLocation can complete successfully with a null location, for example when no
            // fix is cached; that case returns without moving the camera.
            Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
            // Passing the activity ties the listener to its lifecycle, so it is removed when the
            // activity stops.
            locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        Location mLastKnownLocation = task.getResult();
                        if (mLastKnownLocation == null) {
                            return;
                        }
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(mLastKnownLocation.getLatitude(),
                                        mLastKnownLocation.getLongitude()), 17));

                        try {
                            // Unlike the tap path, no marker is added here; only the camera moves
                            // and the fields are set.
                            List<Address> addressList = geocoder.getFromLocation(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude(), 1);
                            if (addressList != null && addressList.size() != 0) {
                                Address address = addressList.get(0);
                                country = address.getCountryName();
                                addressStr = address.getAddressLine(0);
                                city = address.getLocality();
                                zip = address.getPostalCode();
                                state = address.getAdminArea();
                                latitude = mLastKnownLocation.getLatitude();
                                longitude = mLastKnownLocation.getLongitude();
                                addressLocation.setText(address.getAddressLine(0));
                            }
                        } catch (IOException e) {
                            LogUtils.logE("Exception: %s" + e.getMessage());
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            LogUtils.logE("Exception: %s" + e.getMessage());
        }
    }
}
