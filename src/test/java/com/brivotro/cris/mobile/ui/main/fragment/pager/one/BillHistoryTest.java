/*
 * Walks from My Account to bill history, opens the copy of a bill, then returns and opens the
 * water usage chart, checking the counts and figures seeded for account 2100000001. Each step
 * waits for the content fragment to change before it reads that fragment's fields.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.LoggedInTest;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;

import org.junit.Test;

/** Bill history with the bill copy, and the water usage chart, of the account on My Account. */
public class BillHistoryTest extends LoggedInTest {

    @Test
    public void historyOpensBillCopyAndUsageChartShowsLatestMonth() throws Exception {
        MainActivity main = login();
        click(content(main).getView().findViewById(R.id.ll_bill_history));
        waitFor("bill history", () -> content(main) instanceof BillingFragment);
        BillingFragment history = (BillingFragment) content(main);
        waitFor("history items", () -> history.mRecycler.getAdapter().getItemCount() > 0);
        // 2100000001: four bills and three payments.
        assertEquals(7, history.mRecycler.getAdapter().getItemCount());
        RecyclerView list = history.mRecycler;
        // A RecyclerView creates child rows only on layout, so a measure and a 1000×4000 layout
        // bind rows that can then be scanned.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View bill = null;
        // The scan runs from the last child to the first and overwrites bill, so it ends on the
        // topmost row whose ll_start is visible; rows with a hidden ll_start are passed over.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View start = list.getChildAt(i).findViewById(R.id.ll_start);
            if (start.getVisibility() == View.VISIBLE) bill = start;
        }
        bill.performClick();
        MainImageActivity copy = next(main, MainImageActivity.class);
        RecyclerView pages = copy.findViewById(R.id.recyclerview);
        // The bill copy loads its pages after it opens, so the test waits for the list to fill.
        waitFor("bill pages", () -> pages.getAdapter().getItemCount() > 0);

        main.onBackPressed();
        waitFor("back", () -> content(main) instanceof MyAccountFragment && content(main).getView() != null);
        click(content(main).getView().findViewById(R.id.ll_water_usage));
        waitFor("water usage", () -> content(main) instanceof WaterUsageFragment);
        WaterUsageFragment usage = (WaterUsageFragment) content(main);
        waitFor("usage chart", () -> usage.usages != null && !usage.usages.isEmpty());
        // The latest month is selected: 27.5 m3 billed two days ago.
        waitFor("selected month", () -> "27.5".equals(usage.waterUsage.getText().toString()));
        assertEquals(View.VISIBLE, usage.imgUsage.getVisibility());
        // 27.5 m3 against 19.0 the month before: the arrow turns up.
        assertEquals(180f, usage.imgUsage.getRotation(), 0f);
        // At least four months must be plotted, one for each bill in the history.
        assertTrue(usage.mChart.getDataList().size() >= 4);
    }
}
