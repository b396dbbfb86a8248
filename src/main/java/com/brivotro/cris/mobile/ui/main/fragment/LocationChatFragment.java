/*
 * Runs a map screen where the user picks a location, receives every asynchronous result from the
 * presenter through one onSuccess that switches on the value's runtime type, and hands the
 * confirmed address back to a ChatView listener. onViewCreated reads the arguments written by
 * newInstance, asks the presenter for the boundary shapes and for a start location (after a
 * permission prompt on API 23 and up), and wires the place search list. A location arrives in
 * updateLocation, which centres the map, places markers, requests an address lookup for that point
 * and turns on onCameraIdle. From then on, each camera stop stores the centre in centerLatLng and
 * requests the lookup again. Each lookup result fills the address text and enables Next only when
 * the address contains one of three region names. googleMap and both tracked markers are shared by
 * all these paths, so onMapReady must store the map before any of them runs.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.map.Address;
import com.brivotro.cris.mobile.model.map.AddressComponents;
import com.brivotro.cris.mobile.model.map.Boundary;
import com.brivotro.cris.mobile.model.map.BoundaryFile;
import com.brivotro.cris.mobile.model.map.Coordinate;
import com.brivotro.cris.mobile.model.map.Geocode;
import com.brivotro.cris.mobile.model.map.Geometry;
import com.brivotro.cris.mobile.model.map.GooglePlace;
import com.brivotro.cris.mobile.model.map.GooglePlaceDetail;
import com.brivotro.cris.mobile.model.map.GooglePlaceDetailResult;
import com.brivotro.cris.mobile.model.map.GooglePlacePrediction;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.SilentCallback;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.PlaceAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.LocationChatPresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.Utils;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import unnamed.HtmlHelper;
import unnamed.LocationPermissionCallback;
import unnamed.PdpaView;
import unnamed.ChatView;

public class LocationChatFragment extends BaseFragment
  implements OnMapReadyCallback, SilentCallback,
  PdpaView, GoogleMap.OnCameraIdleListener, PlaceAdapter.PlaceClickListener {

  TextView tvTitle;
  TextView tvTitleSub;
  TextView tvAddress;
  MapView mMapView;
  ImageView end;
  ImageView first;
  CardView cvNext;
  ImageView imgNext;
  EditText searchText;
  LinearLayout placeView;
  RecyclerView recyclerView;
  Toolbar toolbar;
  CoordinatorLayout coordinatorLayout;

  LocationChatPresenter presenter;
  /**
   * Null until a location is stored. loadCachedLocationIfNeeded asks the presenter only while it
   * is null, and the location-disabled path resets it to null.
   */
  protected Location currentLocation;
  private String type;
  private List<GooglePlaceDetailResult> placesAddress = new ArrayList<>();
  private String[] permissions = new String[] {
    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
  };
  /**
   * Each path that places a new pin removes both of these first, so at most one of each stays on
   * the map.
   */
  private Marker currentMarker, searchMarker;
  private GoogleMap googleMap;
  /**
   * Preset from the default address in the arguments. updateLocation keeps the preset only on its
   * first call and replaces it with the device location on later calls.
   */
  LatLng selectedLatLng = null;
  /**
   * Set only in onCameraIdle and read by Next and by the activity result, so it stays null until
   * the camera has stopped once after tracking began.
   */
  LatLng centerLatLng;
  /**
   * Keeps onCameraIdle idle until updateLocation or useDefaultLocation has placed a start
   * position.
   */
  private boolean cameraIdleEnabled = false;
  private Bundle savedState;
  private Bitmap pinIcon;
  private Bitmap currentPositionIcon;

  List<AddressComponents> addressComponents;

  /**
   * Stays 0 until updateLocation first keeps a preset selectedLatLng, then becomes 1.
   */
  private Integer locationAttempts = 0;
  PlaceAdapter placeAdapter;
  Map<String, String> params = new HashMap<>();
  private String coordinateString;
  private ChatView resultListener;
  protected List<Polygon> polygons = new ArrayList<>();
  BoundaryFile boundaryFile;

  /**
   * If permission is granted and location services are on, a location is loaded. If granted but
   * off, currentLocation is cleared and the system location settings are offered. If denied, the
   * default location is used once the explanation alert's button is pressed.
   */
  @Override public void onPermissionResult(boolean granted) {
    if (granted) {
      Context context = getContext();
      // requireNonNull throws if the fragment is no longer attached to an activity.
      if (((BaseActivity) Objects.requireNonNull(getActivity())).isLocationEnabled(context)) {
        loadCachedLocationIfNeeded();
      } else {
        currentLocation = null;
        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
          .setTitle(getString(R.string.label_alert))
          .setMessage("Location Setting")
          .setPositiveButton(getString(R.string.label_settings), (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
          })
          .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.dismiss())
          .show();
      }
    } else {
      DialogUtils.showAlert(getString(R.string.label_alert), getString(R.string.permission_explain_text),
        getActivity(), (dialog, which) -> useDefaultLocation(null), null);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    type = getArguments().getString("type");
    // Any type other than "maps" aborts creation, and a missing type throws from the string switch
    // itself.
    switch (type) {
      case "maps":
        break;
      default:
        throw new RuntimeException("Type must be set");
    }
    return inflater.inflate(R.layout.fragment_location_chat, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tvTitle.setText(getArguments().getString("title"));
    tvTitleSub.setVisibility(View.GONE);
    end.setVisibility(View.GONE);
    first.setImageDrawable(getResources().getDrawable(R.drawable.ic_temp_pointer));
    // MapView needs the fragment lifecycle forwarded by hand; this call and the overrides below
    // pass on each event.
    mMapView.onCreate(savedInstanceState);
    mMapView.onResume();

    pinIcon = Helper.drawableToBitmap(getContext(), R.drawable.ic_pin_location);
    currentPositionIcon = Helper.drawableToBitmap(getContext(), R.drawable.ic_current_position);
    if (type.equals("maps")) {
      // The object argument holds the Gson JSON written by newInstance.
      boundaryFile = new Gson().fromJson(getArguments().getString("object"), BoundaryFile.class);
      if (boundaryFile != null) {
        presenter.loadLocation(boundaryFile.getBoundaryFile());
        if (boundaryFile.getDefaultAddress() != null) {
          Address address = boundaryFile.getDefaultAddress();
          // Stored coordinates take priority; otherwise the full address goes through Geocoder on
          // the calling thread.
          if ((address.getLatitude() != null) && (address.getLongitude() != null)) {
            selectedLatLng = new LatLng(address.getLatitude(), address.getLongitude());
          } else if (geocodeAddress(getActivity(), address.getFullAddress()) != null) {
            LatLng latLng = geocodeAddress(getActivity(), address.getFullAddress());
            if (latLng != null) {
              selectedLatLng = latLng;
            }
          }
        }
      }
    }
    // Below API 23, permissions are granted at install, so the cached location is loaded as soon
    // as the map is ready (updateLocation needs the map).
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
      "android.permission.ACCESS_FINE_LOCATION")
      != PackageManager.PERMISSION_GRANTED)) {
      // The callback registered in onCreate receives the user's answer.
      permissionHelper.requestPermissions(this, permissions);
    } else {
      mMapView.getMapAsync(map -> loadCachedLocationIfNeeded());
    }
    searchText.addTextChangedListener(new LocationSearchWatcher(this));
    placeAdapter = new PlaceAdapter(getContext());
    placeAdapter.setPlaceClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    HtmlHelper.configure(recyclerView);
    recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getActivity()),
      DividerItemDecoration.VERTICAL));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(placeAdapter);

    // Next stays disabled until a lookup result names an accepted region.
    updateNextButton(false);
  }

  /**
   * Requires googleMap. With a preset point A and a device fix B, the first call centres on A and
   * any later call centres on B; without a preset, every call uses the device fix.
   */
  public void updateLocation(Location location) {
    if (currentMarker != null) currentMarker.remove();
    if (searchMarker != null) searchMarker.remove();

    currentLocation = location;
    if ((locationAttempts != 0) || (selectedLatLng == null)) {
      selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    } else {
      locationAttempts = 1;
    }
    // The lookup key is "lat,lng": for example, 1.5 and 2.25 give "1.5,2.25".
    coordinateString = selectedLatLng.latitude + "," + selectedLatLng.longitude;
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 14));

    // The pin is anchored at its centre and placed on the camera target just set at zoom 14.
    currentMarker = addMarker(googleMap.getCameraPosition().target, 0.5F);
    presenter.loadLocationRange(coordinateString, "YOUR_GOOGLE_API_KEY");

    MarkerOptions currentMark =
      new MarkerOptions().position(selectedLatLng).icon(BitmapDescriptorFactory.fromBitmap(currentPositionIcon)).anchor(0.5f, .2f);
    currentMark.zIndex(1);
    // This position icon is not stored, so the marker removals elsewhere do not touch it; its
    // z-index of 1 keeps it below the pins.
    googleMap.addMarker(currentMark);

    // Camera stops trigger new lookups only from this point on.
    cameraIdleEnabled = true;
  }

  /**
   * Each branch tests the runtime type of value, so one callback serves every kind of presenter
   * reply.
   */
  @Override public void onSuccess(Object value) {
    // The device location from loadCachedLocation places the map.
    if (value instanceof Location) updateLocation((Location) value);
    if (value instanceof Geocode) {
      Geocode geocode = (Geocode) value;
      String searchedAddress = null;
      // Only the first result is used. An empty list leaves searchedAddress null, which blanks the
      // address text and leaves Next as it was.
      List<GooglePlaceDetail> results = new ArrayList<>(geocode.getResults());
      if (results.size() > 0) {
        searchedAddress = results.get(0).getFormatted_address();
        // The components are kept so that Next can pass them to SetLocationActivity.
        addressComponents = results.get(0).getAddress_components();

        String poCode = "";
        String town = "";
        String state = "";
        String country = "";

        for (AddressComponents a : addressComponents) {
          List<String> types = a.getTypes();
          if (types.get(0).equals("postal_code")) poCode = a.getLong_name();
          if (types.get(0).equals("locality")) town = a.getLong_name();
          if (types.get(0).equals("administrative_area_level_1")) state = a.getLong_name();
          if (types.get(0).equals("country")) country = a.getLong_name();
        }
      }

      if (searchedAddress != null && !searchedAddress.isEmpty()) {
        // The region test is a case-insensitive substring match on the formatted address.
        updateNextButton(
          (searchedAddress.toLowerCase().contains("selangor") || searchedAddress.toLowerCase()
            .contains("putrajaya") || searchedAddress.toLowerCase().contains("kuala lumpur")));
      }
      if (!tvAddress.getText().toString().isEmpty()) tvAddress.setText(null);
      tvAddress.setText(searchedAddress);
    }

    if (value instanceof GooglePlace) {
      GooglePlace object = (GooglePlace) value;
      // Status is compared ignoring case. Any other status shows a toast and empties the
      // suggestion list.
      if (object.getStatus().equalsIgnoreCase("OK")) {

        List<GooglePlacePrediction> place = object.getPredictions();
        placeAdapter.setPredictions(place);
      } else {
        Toast.makeText(getContext(), "Unable to fetch place list", Toast.LENGTH_SHORT).show();
        placeAdapter.clearPredictions();
      }
    }

    // A picked place clears the search UI whatever its status. On OK, the pin moves to the place,
    // anchored at its top-left corner, and the camera centres there at zoom 14.
    if (value instanceof GooglePlaceDetailResult) {
      placeAdapter.clearPredictions();
      searchText.setText("");
      Utils.hideKeyboard(getActivity());
      if (currentMarker != null) currentMarker.remove();
      if (searchMarker != null) searchMarker.remove();
      GooglePlaceDetailResult googleDetailResult = (GooglePlaceDetailResult) value;
      if (googleDetailResult.getStatus().equalsIgnoreCase("OK")) {
        GooglePlaceDetail place = googleDetailResult.getGooglePlaceDetail();

        Geometry geo = place.getGeometry();
        searchMarker = addMarker(
          new LatLng(geo.getLocation().getLat(), geo.getLocation().getLng()), 0F);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(searchMarker.getPosition(), 14));
      } else {
        Toast.makeText(getContext(), "Unable to fetch place detail", Toast.LENGTH_SHORT).show();
      }
    }

    // A List is handled as boundary shapes. Each shape gets a translucent random fill (alpha 150
    // of 255, each channel 0 to 253) and a grey outline 4 pixels wide.
    if (value instanceof List) {

      List<Boundary> b = (List<Boundary>) value;
      polygons.clear();
      for (Boundary obj : b) {
        Random rnd = new Random();
        rnd.nextInt(254);
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.fillColor(Color.argb(150, rnd.nextInt(254), rnd.nextInt(254), rnd.nextInt(254)));
        polygonOptions.strokeColor(Color.argb(200, 98, 98, 98));
        polygonOptions.strokeWidth(4);
        List<LatLng> centerPointOptions = new ArrayList<>();
        // The type is matched ignoring case; a shape of any other type adds no polygon.
        if (obj.getType().toLowerCase().equals("polygon")) {
          // The coordinates are serialised back to JSON so that Gson can rebuild them as typed
          // Coordinate lists.
          String jsonCoordinates = new Gson().toJson(obj.getCoordinates());
          List<Coordinate> coordinates =
            new Gson().fromJson(jsonCoordinates, new CoordinateListToken(this).getType());
          centerPointOptions = new ArrayList<>();
          for (Coordinate coordinate : coordinates) {
            polygonOptions.add(
              new LatLng(coordinate.getLat().doubleValue(), coordinate.getLng().doubleValue()));
            centerPointOptions.add(
              new LatLng(coordinate.getLat().doubleValue(), coordinate.getLng().doubleValue()));
          }
          addPolygon(polygonOptions);
        } else if (obj.getType().toLowerCase().equals("multipolygon")) {
          String jsonCoordinates = new Gson().toJson(obj.getCoordinates());
          List<List<Coordinate>> coordinates =
            new Gson().fromJson(jsonCoordinates, new NestedCoordinateListToken(this).getType());
          centerPointOptions = new ArrayList<>();
          // Each inner ring becomes its own polygon with the same fill and stroke, while
          // centerPointOptions collects the points of every ring.
          for (int j = 0; j < coordinates.size(); j++) {
            for (Coordinate coordinate : coordinates.get(j)) {
              polygonOptions.add(
                new LatLng(coordinate.getLat().doubleValue(), coordinate.getLng().doubleValue()));
              centerPointOptions.add(
                new LatLng(coordinate.getLat().doubleValue(), coordinate.getLng().doubleValue()));
            }
            addPolygon(polygonOptions);
            // A fresh options object is needed because the one just passed to addPolygon already
            // holds that ring's points.
            polygonOptions = new PolygonOptions().fillColor(polygonOptions.getFillColor())
              .strokeColor(polygonOptions.getStrokeColor())
              .strokeWidth(polygonOptions.getStrokeWidth());
          }
        }
        MarkerOptions markerOptions = new MarkerOptions();

        /* Midpoint of the last two boundary points */
        double lat = 0.0;
        double lon = 0.0;
        // For example, the points (0,0), (2,2), (4,6) end with lat 3 and lon 4; fewer than two
        // points leave (0,0).
        if (centerPointOptions.size() > 1) {
          int i = 0;
          while (i < centerPointOptions.size()) {
            i++;
            if (i < centerPointOptions.size()) {
              lat = (centerPointOptions.get(i).latitude + centerPointOptions.get(i - 1).latitude) / 2;
              lon = (centerPointOptions.get(i).longitude + centerPointOptions.get(i - 1).longitude) / 2;
            }
          }
        }

        markerOptions.position(new LatLng(lat, lon));
      }
    }
  }

  /**
   * The anchor applies to both axes: 0.5 centres the icon on latLng and 0 puts its top-left corner
   * there. A z-index of 3 draws the pin above the position icon.
   */
  private Marker addMarker(LatLng latLng, Float anchor) {
    return googleMap.addMarker(new MarkerOptions().position(latLng)
      .icon(BitmapDescriptorFactory.fromBitmap(pinIcon))
      .anchor(anchor, anchor)
      .zIndex(3));
  }

  /**
   * Polygons ignore taps and are recorded in polygons.
   */
  private void addPolygon(PolygonOptions polygonOptions) {
    Polygon polygon = googleMap.addPolygon(polygonOptions);
    polygon.setClickable(false);
    polygons.add(polygon);
  }

  /**
   * When inactive, Next is not clickable, drawn at 20% alpha on the gray drawable. When active, it
   * is clickable at full alpha on the blue gradient.
   */
  private void updateNextButton(boolean active) {
    float alpha = 0.2f;
    Drawable grayColor = getActivity().getResources().getDrawable(R.drawable.gray_color);
    if (active) {
      alpha = 1f;
      grayColor = getActivity().getResources().getDrawable(R.drawable.blue_gradient_color);
    }

    cvNext.setClickable(active);
    imgNext.setBackground(grayColor);
    cvNext.setAlpha(alpha);
  }

  /**
   * Builds a new fixed Location on every call.
   */
  public static Location defaultLocation() {
    Location location = new Location("Selangor");
    location.setLatitude(3.11790601666996);
    location.setLongitude(101.66767447944906);
    return location;
  }

  /**
   * Takes the first of up to five matches. No match returns null, and an IOException is logged and
   * also yields null.
   */
  public LatLng geocodeAddress(Context context, String strAddress) {
    LatLng latlng = null;
    Geocoder coder = new Geocoder(context);
    List<android.location.Address> address;
    try {
      address = coder.getFromLocationName(strAddress, 5);
      if (address == null || address.isEmpty()) {
        return null;
      }
      android.location.Address location = address.get(0);
      latlng = new LatLng(location.getLatitude(), location.getLongitude());
    } catch (IOException ex) {
      Logger.logWarning("", ex.getMessage());
    }
    return latlng;
  }

  @Override public void onComplete() {

  }

  @Override public void onPlaceClick(int position, GooglePlacePrediction place) {

    // This local map shadows the params field; the request carries the prediction's place id and
    // the key.
    Map<String, String> params = new HashMap<>();
    params.put("placeid", place.getPlaceId());
    params.put("key", "YOUR_GOOGLE_API_KEY");
    presenter.loadLocationByParams(params);
  }

  /**
   * Next: the address of the map centre is confirmed on SetLocationActivity, whose result (code
   * 333) comes back through onActivityResult.
   */
  void onConfirmationLocation() {
    SetLocationActivity.start(getActivity(), addressComponents, centerLatLng);
  }

  /**
   * Clears the suggestions and the query and hides the keyboard, as a picked place does.
   */
  void onCancelSearch() {
    placeAdapter.clearPredictions();
    searchText.setText("");
    Utils.hideKeyboard(getActivity());
  }

  public void setListener(ChatView resultListener) {
    this.resultListener = resultListener;
  }

  @Override public void onError(Throwable throwable) {
    String err = "Error: " + throwable.getMessage();
  }

  /**
   * Follows the same steps as updateLocation but on the fixed default, with no lookup request and
   * no position icon; it also needs googleMap.
   */
  @Override public void useDefaultLocation(Throwable throwable) {
    if (currentMarker != null) currentMarker.remove();
    if (searchMarker != null) searchMarker.remove();

    currentLocation = defaultLocation();
    LatLng latLng =
      new LatLng(defaultLocation().getLatitude(), defaultLocation().getLongitude());
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

    currentMarker = addMarker(latLng, 0.5F);

    cameraIdleEnabled = true;

    if (throwable != null && throwable.getMessage() != null) throwable.getMessage();
  }

  /**
   * Repeat calls keep asking the presenter until a location has been stored.
   */
  public void loadCachedLocationIfNeeded() {
    if (currentLocation == null) {
      presenter.loadCachedLocation();
    }
  }

  /**
   * Acts only on an OK result that carries a non-null Address under "content". centerLatLng must
   * be set by then, and the screen pops after the listener, if one is set, has been told.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 333) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        Address address = data.getParcelableExtra("content");
        if (address != null) {
          address.setCoordinate(new Coordinate.Builder().setLatitude(centerLatLng.latitude)
            .setLongitude(centerLatLng.longitude)
            .build());
          if (resultListener != null) {
            resultListener.onItemSelected("", address);
          }
          getFragmentManager().popBackStack();
        }
      }
    }
  }

  protected void onBackClick() {
    // onModalClose receives -1 when the screen was opened as cancellable, and 1000 otherwise.
    // resultListener must have been set.
    if (getArguments().getBoolean("canCancel")) {
      resultListener.onModalClose(-1);
    } else {
      resultListener.onModalClose(1000);
    }
    getFragmentManager().popBackStack();
  }

  /**
   * Each stop replaces both pins with one centred on the new camera target and requests that
   * point's address, which the Geocode branch of onSuccess turns into text and the Next state.
   */
  @Override public void onCameraIdle() {
    if (cameraIdleEnabled) {
      if (currentMarker != null) currentMarker.remove();
      if (searchMarker != null) searchMarker.remove();

      currentMarker = addMarker(googleMap.getCameraPosition().target, 0.5F);

      LatLng latLng = googleMap.getCameraPosition().target;
      coordinateString = latLng.latitude + "," + latLng.longitude;

      centerLatLng = latLng;
      presenter.loadLocationRange(coordinateString, "YOUR_GOOGLE_API_KEY");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // presenter is not assigned anywhere in this class, so the injection has to come before
    // attachView.
    buildComponent().inject(this);
    presenter.attachView(this);
    savedState = savedInstanceState;
    permissionHelper.setCallback(new LocationPermissionCallback(this));
  }

  @Override public void onDestroy() {
    mMapView.onDestroy();
    super.onDestroy();
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    mMapView.onLowMemory();
  }

  /**
   * Runs for each getMapAsync issued in onResume. It stores the map that every marker and camera
   * method uses and routes camera stops to onCameraIdle.
   */
  @Override public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    googleMap.setOnCameraIdleListener(this);
    mMapView.findViewWithTag("GoogleWatermark").setVisibility(View.GONE);

  }

  @Override public void onPause() {
    // The MapView pauses before the fragment's own pause call and, in onResume, resumes after it.
    mMapView.onPause();
    super.onPause();

  }

  @Override public void onResume() {
    super.onResume();
    mMapView.onResume();
    try {
      MapsInitializer.initialize(getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
    mMapView.getMapAsync(this);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  @Override public void onStart() {
    super.onStart();
    mMapView.onStart();
  }

  @Override public void onStop() {
    super.onStop();
    mMapView.onStop();
    // presenter.clear runs every time the fragment stops.
    presenter.clear();
  }

  /**
   * object is stored as Gson JSON and read back as a BoundaryFile in onViewCreated. type must be
   * "maps", or onCreateView throws.
   */
  public static LocationChatFragment newInstance(String type, String title, Object object,
    boolean cancel) {
    LocationChatFragment fragment = new LocationChatFragment();
    Bundle args = new Bundle();
    args.putString("object", new Gson().toJson(object));
    args.putString("type", type);
    args.putString("title", title);
    args.putBoolean("canCancel", cancel);
    fragment.setArguments(args);
    return fragment;
  }
}
