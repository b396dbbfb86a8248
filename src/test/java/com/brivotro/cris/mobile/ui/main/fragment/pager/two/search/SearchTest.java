/*
 * Checks the Water Info search screen. Its pager holds two list fragments filled from the test
 * server, and page 0 is the one typed text is checked against. The first test types text, sees the
 * list narrow to one Rawang entry and opens its detail. The second types text that matches
 * nothing, checks both the screen's empty view and page 0's own empty layout, then uses the clear
 * control to bring the full list back.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import static com.brivotro.cris.mobile.ui.main.fragment.WaterInfoTest.clickCard;
import static com.brivotro.cris.mobile.ui.main.fragment.WaterInfoTest.findText;
import static com.brivotro.cris.mobile.ui.main.fragment.WaterInfoTest.openWaterInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;

import org.junit.Test;

/** The search screen lists the server's disruptions in two tabs, narrows them by text and opens one. */
public class SearchTest extends AppTest {

    @Test
    public void textNarrowsDisruptionsAndOpensDetail() {
        MainActivity main = openWaterInfo("KL");
        main.findViewById(R.id.fl_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // The wait needs both the adapter and a known title in page 0, so page 0's view exists
        // before it is searched or captured.
        waitFor("search tabs", () -> search.pagerAdapter != null
                && findText(search.pagerAdapter.getItem(0).getView(), "Burst pipe at Jalan Maarof") != null);
        View unscheduled = search.pagerAdapter.getItem(0).getView();
        assertNotNull(findText(search.pagerAdapter.getItem(1).getView(), "Planned valve replacement, Section 14"));

        // The lowercase "rawang" still matches "Low pressure in Rawang", so matching ignores case.
        // The Maarof entry going away is the sign that the filter has run.
        search.textSearch.setText("rawang");
        waitFor("filtered list", () -> findText(unscheduled, "Burst pipe at Jalan Maarof") == null);
        assertNotNull(findText(unscheduled, "Low pressure in Rawang"));
        assertEquals(View.GONE, search.empty.getVisibility());

        clickCard(unscheduled, "Low pressure in Rawang");
        NewPreferredLocationDetailActivity detail = next(search, NewPreferredLocationDetailActivity.class);
        waitFor("detail", () -> findText(detail, "Supply restored.") != null);
        assertNotNull(findText(detail, "Bandar Country Homes, Rawang Perdana"));
    }

    @Test
    public void textMatchingNothingShowsNotFound() {
        MainActivity main = openWaterInfo("KL");
        main.findViewById(R.id.fl_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        waitFor("search tabs", () -> search.pagerAdapter != null);
        search.textSearch.setText("atlantis");
        // Checked straight after setText with no wait, so the not-found state must be set at once.
        assertEquals(View.VISIBLE, search.empty.getVisibility());
        ScheduledFragment unscheduled = (ScheduledFragment) search.pagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, unscheduled.ll_empty.getVisibility());

        // The clear control empties the box, which brings the full lists back, without "Not found".
        search.findViewById(R.id.fl_close).performClick();
        assertEquals("", search.textSearch.getText().toString());
        assertNotNull(findText(unscheduled.getView(), "Burst pipe at Jalan Maarof"));
        assertEquals(View.GONE, search.empty.getVisibility());
    }
}
