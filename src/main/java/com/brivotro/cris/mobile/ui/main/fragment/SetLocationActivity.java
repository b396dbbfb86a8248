/*
 * Lets the user check an address against a map pin and return it to the calling activity. start()
 * launches this screen for a result with a list of address components and a LatLng. onCreate
 * copies the components into six text fields and starts the map, and onMapReady draws a static map
 * centred on the pin. onConfirmedClick checks lot and street before returning an Address as the
 * result. The MapView's lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.map.Address;
import com.brivotro.cris.mobile.model.map.AddressComponents;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.utils.Helper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SetLocationActivity extends BaseActivity implements OnMapReadyCallback {

    CoordinatorLayout coordinatorLayout;

    Toolbar toolbar;

    TextView tvTitle;

    MapView mMapView;
    private GoogleMap map;

    TextInputEditText etLot;

    TextInputEditText etStreet;

    TextInputEditText etCity;

    TextInputEditText etPostcode;

    TextInputEditText etState;

    TextInputEditText etCountry;

    private Bitmap pinIcon;

    List<AddressComponents> addressComponents;
    LatLng location;

    /**
     * The list is cast to ArrayList for the extra, so callers must pass an ArrayList or this
     * throws ClassCastException; 333 is the request code the caller's onActivityResult will see.
     */
    public static void start(Activity activity, List<AddressComponents> addressComponents, LatLng location) {
        Intent intent = new Intent(activity, SetLocationActivity.class);
        intent.putParcelableArrayListExtra("List", (ArrayList) addressComponents);
        intent.putExtra("latlng", location);
        activity.startActivityForResult(intent, 333);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location);

        tvTitle.setText(R.string.label_set_location);

        // MapView needs its lifecycle forwarded from the host, starting here with onCreate and the
        // saved state, before the map is requested.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);

        pinIcon = Helper.drawableToBitmap(this, R.drawable.ic_pin_location);

        Intent intent = getIntent();

        if (intent != null) {
            addressComponents = intent.getParcelableArrayListExtra("List");

            location = intent.getParcelableExtra("latlng");

        }

        // Each component is matched on its first type only: one whose types begin with postal_code
        // fills and locks etPostcode, while one beginning with any unlisted string is skipped. A
        // later component with the same first type overwrites the earlier text. Lot and street
        // stay editable, while city, postcode, state and country are locked when their component
        // is present. An empty types list throws at get(0).
        for (AddressComponents addressComponent : addressComponents) {
            List<String> types = addressComponent.getTypes();
            if (types.get(0).equals("street_number")) {
                etLot.setText(addressComponent.getLong_name());
            }
            if (types.get(0).equals("route")) {
                etStreet.setText(addressComponent.getLong_name());
            }
            if (types.get(0).equals("locality")) {
                etCity.setText(addressComponent.getLong_name());
                etCity.setEnabled(false);
            }
            if (types.get(0).equals("postal_code")) {
                etPostcode.setText(addressComponent.getLong_name());
                etPostcode.setEnabled(false);
            }
            if (types.get(0).equals("administrative_area_level_1")) {
                etState.setText(addressComponent.getLong_name());
                etState.setEnabled(false);
            }
            if (types.get(0).equals("country")) {
                etCountry.setText(addressComponent.getLong_name());
                etCountry.setEnabled(false);
            }
            String address = etLot.getText().toString() + "," + etStreet.getText().toString() + "," + etCity.getText().toString() + "," + etPostcode.getText().toString() + "," + etState.getText().toString() + "," + etCountry.getText().toString();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // All controls and gestures are turned off so the map is only a fixed preview of the
        // location.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);

        mMapView.findViewWithTag("GoogleWatermark").setVisibility(View.GONE);

        // Anchoring at 0.5, 0.5 puts the pin bitmap's centre, not its bottom edge, on the
        // location; location must be non-null here.
        map.addMarker(new MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory
                .fromBitmap(pinIcon))
                .anchor(0.5f, 0.5f));
        // Zoom level 15 is applied in one step with moveCamera, with no animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and destroy reach the map before super, while start, resume, stop and low-memory
        // reach it after super.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    void onBackClicked() {
        onBackPressed();
    }

    void onConfirmedClick() {
        String lot = etLot.getText().toString();
        String street = etStreet.getText().toString();

        View focusView = null;
        boolean cancel = false;

        // Both fields are checked so both can show errors at once, and the later check takes
        // focus. For example, with lot and street both empty, both show the error and focus goes
        // to etStreet.
        if (TextUtils.isEmpty(lot)) {
            etLot.setError(getString(R.string.label_required));
            focusView = etLot;
            cancel = true;
        }

        if (TextUtils.isEmpty(street)) {
            etStreet.setError(getString(R.string.label_required));
            focusView = etStreet;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            Intent data = new Intent();
            // Builds the result Address from all six fields, including the locked ones filled from
            // the components.
            data.putExtra("content", new Address.Builder()
                    .setLot(etLot.getText().toString())
                    .setStreet(etStreet.getText().toString())
                    .setCity(etCity.getText().toString())
                    .setPostcode(etPostcode.getText().toString())
                    .setState(etState.getText().toString())
                    .setCountry(etCountry.getText().toString())
                    .build());

            // The caller gets this Intent with RESULT_OK under request code 333 and reads the
            // Address from the content extra.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
