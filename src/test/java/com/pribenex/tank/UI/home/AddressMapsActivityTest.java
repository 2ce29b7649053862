package com.pribenex.tank.UI.home;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.ILocationManager;
import android.location.provider.ForwardGeocodeRequest;
import android.location.provider.IGeocodeCallback;
import android.os.RemoteException;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.AddressMapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

/**
 * The map address picker. Play services are missing here, so the map fragment never hands over
 * its map; the test hands onMapReady one, as Play services would, to follow the search and the
 * tap through the Geocoder.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressMapsActivityTest {
    /**
     * Play services' side of the map: what the screen asks of it (the maps library 17.0.0 talks to
     * it through these obfuscated interfaces).
     */
    public static class MapDelegate {
        zzaj clicks;
        LatLng marker;

        public IUiSettingsDelegate getUiSettings() {
            return ReflectionHelpers.createNullProxy(IUiSettingsDelegate.class);
        }

        public void setOnMapClickListener(zzaj listener) {
            clicks = listener;
        }

        public zzt addMarker(MarkerOptions options) {
            marker = options.getPosition();
            return null;
        }
    }

    /**
     * The phone's geocoding service answering a search. Robolectric's ShadowGeocoder answers the
     * reverse lookups, but not the blocking search, which on SDK 33+ goes to this service.
     */
    public static class Geocoding {
        final Address found;
        String asked;

        Geocoding(Address found) {
            this.found = found;
        }

        public void forwardGeocode(ForwardGeocodeRequest request, IGeocodeCallback callback) throws RemoteException {
            asked = request.getLocationName();
            callback.onResults(Collections.singletonList(found));
        }
    }

    private static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Test
    public void searchAndTapFillTheAddressAndSureHandsItBack() throws Exception {
        AddressMapsActivity maps = Robolectric.buildActivity(AddressMapsActivity.class).setup().get();
        TestServer.await(() -> true);
        assertEquals("Select Location", text(maps, R.id.titlebar_name));
        // The map fragment is in place, but without Play services its map never arrives.
        assertNotNull(maps.getSupportFragmentManager().findFragmentById(R.id.map).getView());
        assertNull(ReflectionHelpers.getField(maps, "mMap"));
        // What MapsInitializer and the map fragment would do with Play services.
        CameraUpdateFactory.zza(ReflectionHelpers.createDeepProxy(ICameraUpdateFactoryDelegate.class));
        MapDelegate map = new MapDelegate();
        maps.onMapReady(new GoogleMap(ReflectionHelpers.createDelegatingProxy(IGoogleMapDelegate.class, map)));
        TestServer.await(() -> true);

        // A search marks the first place found and shows its address.
        Geocoder geocoder = ReflectionHelpers.getField(maps, "geocoder");
        Geocoding service = new Geocoding(address("1 Main St, Springfield, IL 62701, USA", 39.80, -89.64));
        ReflectionHelpers.setField(geocoder, "mService", ReflectionHelpers.createDelegatingProxy(ILocationManager.class, service));
        EditText search = maps.findViewById(R.id.search_tv);
        search.setText("1 Main St Springfield");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("1 Main St Springfield", service.asked);
        assertEquals(new LatLng(39.80, -89.64), map.marker);
        assertEquals("1 Main St, Springfield, IL 62701, USA", text(maps, R.id.address_location));

        // A tap on the map marks that point and shows the address found there.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(
                address("200 Water St, Peoria, IL 61602, USA", 40.69, -89.59)));
        map.clicks.onMapClick(new LatLng(40.6931, -89.5890));
        assertEquals(new LatLng(40.6931, -89.5890), map.marker);
        assertEquals("200 Water St, Peoria, IL 61602, USA", text(maps, R.id.address_location));

        maps.findViewById(R.id.sure).performClick();
        assertTrue(maps.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(maps).getResultCode());
        assertEquals("200 Water St, Peoria, IL 61602, USA",
                shadowOf(maps).getResultIntent().getStringExtra("location_address"));
    }
}
