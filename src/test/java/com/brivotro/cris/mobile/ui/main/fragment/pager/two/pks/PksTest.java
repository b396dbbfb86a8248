/*
 * Follows one disruption from the Water Info cards to its detail screen, and from there to a
 * screen whose pager holds a list page and a map page of service centres and taps. The test checks
 * three things. Each page change writes the page's name under last_screen in the default shared
 * preferences. A list row and a map card both lead to a dialog whose entries start an ACTION_VIEW
 * intent. The map's item cards keep their addresses after the activity is recreated. waitForCards
 * waits until the Water Info fragment shows the named disruption and returns its root view for
 * clickCard.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import static com.brivotro.cris.mobile.ui.main.fragment.WaterInfoTest.clickCard;
import static com.brivotro.cris.mobile.ui.main.fragment.WaterInfoTest.findText;
import static com.brivotro.cris.mobile.ui.main.fragment.WaterInfoTest.openWaterInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A disruption's service centres and water taps show in the list and as map markers; a tap offers directions. */
public class PksTest extends AppTest {

    @Test
    public void serviceCentresAndTapsShowInListAndOnMap() {
        MainActivity main = openWaterInfo("KL");
        View preferred = waitForCards(main);
        clickCard(preferred, "Burst pipe at Jalan Maarof");
        NewPreferredLocationDetailActivity detail = next(main, NewPreferredLocationDetailActivity.class);
        View pksButton = detail.findViewById(R.id.cv_pks);
        // Waiting for the area text first means the PKS button's visibility is read after the
        // detail has been filled.
        waitFor("PKS button", () -> findText(detail, "Jalan Maarof, Bangsar") != null);
        assertEquals(View.VISIBLE, pksButton.getVisibility());
        pksButton.performClick();
        PksActivity pks = next(detail, PksActivity.class);

        // The screen state names the tab that is shown.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pks);
        // Moving to page 1 and back to 0 checks that every page change rewrites last_screen, not
        // only the first.
        pks.mPager.setCurrentItem(1);
        assertEquals("PKS Map", prefs.getString("last_screen", null));
        pks.mPager.setCurrentItem(0);
        assertEquals("PKS List", prefs.getString("last_screen", null));

        // The casts assume that page 0 is the list fragment and page 1 the map fragment.
        PksListFragment list = (PksListFragment) pks.pagerAdapter.getItem(0);
        waitFor("service list", () -> findText(list.getView(), "Lot 3, Jalan Riong") != null);
        assertNotNull(findText(list.getView(), "Jalan Ara, Taman Bangsar"));
        // a row of the list is its card: a tap offers the directions there too
        clickCard(list.getView(), "Jalan Ara, Taman Bangsar");
        // getNextStartedActivity also removes the intent it returns from the queue, so the later
        // check sees only the intent started from the map card.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pks.getString(R.string.label_waze)).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(pks).getNextStartedActivity().getAction());

        PksMapFragment map = (PksMapFragment) pks.pagerAdapter.getItem(1);
        // Three markers are expected. Clicking the third, markers.get(2), must move the map's own
        // card pager to position 2, which ties marker order to card order.
        waitFor("markers", () -> map.googleMap != null && map.googleMap.getMarkers().size() == 3);
        List<Marker> markers = map.googleMap.getMarkers();
        map.googleMap.performMarkerClick(markers.get(2));
        waitFor("tapped item", () -> map.mPager.getCurrentItem() == 2);
        PksItemFragment item = (PksItemFragment) map.pagerAdapter.getItem(2);
        waitFor("item card", () -> item.getView() != null);
        assertEquals("Jalan Terasek, Bukit Bandaraya", item.tv_address.getText().toString());

        // Tapping the card opens a sheet. Its Google Maps entry must start a view intent whose
        // data string contains 3.1411.
        item.cvItem.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), pks.getString(R.string.label_google_map)).performClick();
        Intent directions = shadowOf(pks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString().contains("3.1411"));

        // Recreated by the system, the map's cards keep their entries.
        ActivityController<PksActivity> controller = Robolectric.buildActivity(PksActivity.class, pks.getIntent()).setup();
        PksMapFragment shown = (PksMapFragment) controller.get().pagerAdapter.getItem(1);
        waitFor("cards", () -> shown.pagerAdapter != null && shown.pagerAdapter.getCount() == 3);
        controller.recreate();
        // Every PksItemFragment under the map fragment must have address text after the recreate,
        // and the cast fails if any other child is present. The cards > 0 check stops the test
        // from passing when no card came back.
        int cards = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PksMapFragment) {
                for (Fragment card : f.getChildFragmentManager().getFragments()) {
                    assertNotNull(((PksItemFragment) card).tv_address.getText());
                    cards++;
                }
            }
        }
        assertTrue(cards > 0);
    }

    private static View waitForCards(MainActivity main) {
        com.brivotro.cris.mobile.ui.main.fragment.WaterInfoFragment fragment =
                (com.brivotro.cris.mobile.ui.main.fragment.WaterInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The one-element array lets the lambda hand out the root view it saw. The assignment
        // inside the condition runs only when the root is not null.
        View[] preferred = new View[1];
        waitFor("disruption cards", () -> {
            View root = fragment.getView();
            return root != null && (preferred[0] = root).findViewById(R.id.cv_item) != null
                    && findText(root, "Burst pipe at Jalan Maarof") != null;
        });
        return preferred[0];
    }
}
