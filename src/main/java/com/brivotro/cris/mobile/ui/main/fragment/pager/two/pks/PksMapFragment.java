/*
 * Shows PKS and water-tap locations as map markers next to a swipeable pager of detail cards, and
 * offers navigation to a tapped location through Google Maps or Waze. onViewCreated starts both
 * the async map load and the detail request, and whichever finishes last triggers
 * onErpDetailLoaded, which rebuilds the pager and the markers. Marker taps move the pager, and
 * page changes, through PksMapPageListener, highlight the matching marker and pan the camera, so
 * marker order and page order are kept in step. The hosted MapView is driven by forwarding each
 * fragment lifecycle callback to it.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ErpDetailResponse;
import com.brivotro.cris.mobile.model.Pks;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.ErpDetailCallback;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.FragmentTabAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.PksAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ErpDetailPresenter;
import com.brivotro.cris.mobile.utils.ActionSheet;
import com.brivotro.cris.mobile.utils.BlockViewPager;
import com.brivotro.cris.mobile.utils.Helper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ViewPagerHelper;

public class PksMapFragment extends BaseFragment
        implements OnMapReadyCallback, ErpDetailCallback, GoogleMap.OnMarkerClickListener, PksAdapter.OnPksClickListener, ActionSheet.OnItemSelectedListener {
    /**
     * Injected in onCreate by buildComponent(). It must be set before onViewCreated calls
     * loadErpDetail.
     */
    ErpDetailPresenter presenter;

    BlockViewPager mPager;
    /**
     * Bound from R.id.map by the view binding; onViewCreated copies it into mapView.
     */
    MapView map;

    /**
     * Null until onViewCreated assigns it; the lifecycle forwarders below all call through this
     * field.
     */
    private MapView mapView;
    /**
     * Null until onMapReady. onErpDetailLoaded tests it to decide whether to defer the response.
     */
    GoogleMap googleMap;
    /**
     * Markers in the order they were added, cleared and refilled on each load. An index here is
     * the same position used for pager pages and for highlighting.
     */
    List<Marker> markers = new ArrayList<>();

    String itemId;
    FragmentTabAdapter pagerAdapter;
    List<Pks> items;
    /**
     * Coordinates of the last list item tapped in onItemClick, read back when a navigation option
     * is picked.
     */
    Double latitude, longitude;
    // Held until onMapReady when the detail arrives before the map instance.
    ErpDetailResponse pendingResponse;

    /**
     * Decodes the drawable at its raw pixel size (inScaled off, so no density scaling) and
     * stretches it onto a new 80x100 ARGB bitmap. A 40x50 source gets scale 2.0 on both axes,
     * while a 160x100 source gets 0.5 across and 1.0 down, so the aspect ratio is not kept. Each
     * call decodes and allocates afresh.
     */
    private Bitmap createMarkerIcon(int image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), image, options);

        int width = 80;
        int height = 100;

        Bitmap markerIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        float scaleX = (float) width / imageBitmap.getWidth();
        float scaleY = (float) height / imageBitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, 0, 0);

        Canvas canvas = new Canvas(markerIcon);
        canvas.setMatrix(matrix);

        // Bitmap filtering smooths the image when it is scaled up or down.
        canvas.drawBitmap(imageBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return markerIcon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before setView, which uses the presenter field.
        buildComponent().inject(this);

        // Registers this fragment as the ErpDetailCallback that receives onErpDetailLoaded.
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pks_map, container, false);
    }

    @Override
    public void onItemClick(int position, Pks item) {
        // Offers two targets. Their indices, 0 for Google Maps and 1 for Waze, are what
        // onNavigationOptionSelected switches on.
        ActionSheet m_ActionSheet = new ActionSheet(getActivity());
        m_ActionSheet.setCancelTitle(getString(R.string.label_cancel));
        m_ActionSheet.addItems(new String[]{getString(R.string.label_google_map), getString(R.string.label_waze)});
        m_ActionSheet.setListener(this);
        m_ActionSheet.setCancelableOnTouchOutside(true);
        m_ActionSheet.show();

        // Stored here because the sheet calls back later, after the user picks an option.
        latitude = item.getLatitude();
        longitude = item.getLongitude();

        new LatLng(latitude, longitude);
    }

    @Override
    public void onErpDetailLoaded(ErpDetailResponse response) {
        // Markers cannot be added without a map, so the response waits in pendingResponse and
        // onMapReady replays it.
        if (googleMap == null) {
            pendingResponse = response;
            return;
        }

        // Pages are built in a fixed order: every PKS entry first, then every water-tap entry.
        // Null or empty lists are skipped.
        items = new ArrayList<Pks>();

        response.getData();
        List<Pks> pks = response.getData().getPks();
        List<Pks> water_tap = response.getData().getWater_tap();

        if (pks != null) {
            if (!pks.isEmpty()) {
                items.addAll(pks);
            }
        }

        if (water_tap != null) {
            if (!water_tap.isEmpty()) {
                items.addAll(water_tap);
            }
        }

        // A first adapter is installed and the page listener attached here. A second adapter built
        // below replaces it once markers exist.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());

        for (Pks item : items) {
            PksItemFragment fragment = PksItemFragment.newInstance(item);
            pagerAdapter.addFragment(fragment, "");
        }

        mPager.setAdapter(pagerAdapter);
        ViewPagerHelper.setup(mPager);
        pagerAdapter.notifyDataSetChanged();
        mPager.addOnPageChangeListener(new PksMapPageListener(this));

        // Markers from a previous load are taken off the map before the list is emptied, so a
        // reload does not stack duplicates.
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();

        // Collects the position of every marker added so the camera can fit them all.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean showAll = false;
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        for (Pks item : items) {
            showAll = true;
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(item.getLatitude(), item.getLongitude()));

            // Service type 1 gets the PKS pin and type 2 the alternate pin. The Integer tag set on
            // the marker is what highlightMarker reads to pick the active or normal icon. Items of
            // any other type get a page but no marker.
            if (item.getService_type() == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(R.drawable.pin_pks)));
                Marker newMarker = googleMap.addMarker(markerOption);
                newMarker.setTag(1);
                markers.add(newMarker);

                builder.include(newMarker.getPosition());
            }

            if (item.getService_type() == 2) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(R.drawable.pin_pili)));
                Marker newMarker = googleMap.addMarker(markerOption);
                newMarker.setTag(2);
                markers.add(newMarker);

                builder.include(newMarker.getPosition());
            }

            PksItemFragment fragment = PksItemFragment.newInstance(item);
            pagerAdapter.addFragment(fragment, "");

        }

        // showAll is true whenever items was non-empty, because it is set on every loop pass.
        if (showAll) {
            mPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            LatLngBounds bounds = builder.build();

            // The full screen size in pixels is the area the bounds must fit into, with 35 pixels
            // of padding.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, 35);
            // Once the bounds animation finishes, the camera is centred on the first marker at
            // zoom 11.
            googleMap.animateCamera(cu, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (!markers.isEmpty()) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 11));
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        // Starts on the first page and highlights the first marker, so both views agree from the
        // outset.
        mPager.setCurrentItem(0);

        if (markers != null) {
            if (markers.size() > 0) {
                highlightMarker(markers.get(0));
            }
        }
    }

    /**
     * Gives the marker whose id matches the active pin and every other marker the normal pin,
     * choosing PKS or alternate artwork from each marker's tag. A marker whose tag is neither 1
     * nor 2 keeps its icon. Each call creates one new bitmap per marker.
     */
    final void highlightMarker(Marker marker) {
        for (Marker mar : markers) {
            int markerIcon;
            if (mar.getId().equals(marker.getId())) {
                if ((int) mar.getTag() == 1) {
                    mar.setIcon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(R.drawable.pin_pks_active)));
                }
                // Type-1 markers were already updated above and leave here. Only type 2 reaches
                // the shared setIcon below.
                if ((int) mar.getTag() != 2) {
                    continue;
                }
                markerIcon = R.drawable.pin_pili_active;
            } else {
                if ((int) mar.getTag() == 1) {
                    mar.setIcon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(R.drawable.pin_pks)));
                }
                if ((int) mar.getTag() != 2) {
                    continue;
                }
                markerIcon = R.drawable.pin_pili;
            }

            mar.setIcon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(markerIcon)));
        }
    }

    /**
     * index follows the order of addItems in onItemClick. latitude and longitude hold the last
     * tapped item's coordinates.
     */
    @Override
    public void onNavigationOptionSelected(int index) {
        switch (index) {
            case 0: {
                Helper.openMaps(Objects.requireNonNull(getActivity()), latitude.toString(), longitude.toString());
                break;
            }
            case 1: {
                Helper.openWaze(Objects.requireNonNull(getActivity()), latitude.toString(), longitude.toString());
                break;
            }

        }
    }

    /**
     * MapView does not follow the fragment lifecycle by itself, so this callback and the ones
     * below forward the matching event to it.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so that onErpDetailLoaded no longer defers.
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Tapping a marker highlights it and moves the pager to its index, which in turn fires
        // PksMapPageListener to highlight again and pan the camera. Returning false lets the map
        // also run its default marker-click behaviour.
        googleMap.setOnMarkerClickListener(marker -> {
            highlightMarker(marker);
            marker.showInfoWindow();

            // -1 when the marker is not in the list
            int position = -1;
            // Linear search by id; the index found is the page to show.
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).getId().equals(marker.getId())) {
                    position = i;
                    break;
                }
            }

            mPager.setCurrentItem(position, true);
            return false;
        });

        // A detail response that arrived before the map is applied now. The field is cleared first
        // so it cannot be applied twice.
        if (pendingResponse != null) {
            ErpDetailResponse response = pendingResponse;
            pendingResponse = null;
            onErpDetailLoaded(response);
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state lives in a nested bundle under MapViewBundleKey, created on the first save and
        // reused afterwards. onViewCreated reads it back.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first creation there is no saved state, so mapView.onCreate receives null.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
        }

        mapView = map;
        mapView.onCreate(mapViewBundle);
        // onMapReady is called later with the map instance.
        mapView.getMapAsync(this);

        // Without arguments no detail request is made, so the pager and markers stay empty.
        Bundle arguments = getArguments();

        if (arguments != null) {
            itemId = arguments.getString("item_id");
            presenter.loadErpDetail(itemId);
        }
    }
}
