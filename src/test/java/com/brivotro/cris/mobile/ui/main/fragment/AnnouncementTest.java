/*
 * Checks the main screen's announcement tab against the test server's data: press releases, tips
 * and feeds, each in its own tab page. openAnnouncements switches tabs through the bottom
 * navigation. page finds a page among the tab's child fragments, and rows, row and text wait for
 * list rows while moving the main looper on by 16 ms per poll so pending frames and layouts run.
 * The first test opens a press-release detail, a feed detail and the feed's picture gallery. The
 * second test checks that a PDF press release starts a view intent for its file instead of a
 * detail screen.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.FeedsFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.TipFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsImageFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery.NewsGalleryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The announcement tab lists press releases, feeds and tips and opens their details and gallery. */
public class AnnouncementTest extends AppTest {

    /** The main screen, switched to the announcement tab with its bottom navigation. */
    static MainActivity openAnnouncements() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_announcement).performClick();
        // The tab's fragment is swapped in after the click, so the container is polled until it
        // holds an AnnouncementFragment.
        waitFor("announcement tab", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container) instanceof AnnouncementFragment);
        return main;
    }

    /** The tab page of the given class inside the announcement tab. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Pages live in the tab's child fragment manager, not in the activity's, and the first
        // page of the given class wins.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // If no page of that class is attached, the failure names the missing class.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the page's list shows the given number of rows, letting frames pass. */
    static RecyclerView rows(Fragment page, int count) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        waitFor(count + " rows in " + page.getClass().getSimpleName(), () -> {
            // Each poll runs 16 ms of main-looper time so adapter updates and layout happen
            // between checks.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // The count must match exactly, and row 0 must also be bound; a list that has data but
            // no laid-out rows does not pass.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        return list;
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Rows off screen have no view holder, so the list is scrolled first and polled until the
        // holder for that position exists.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the view with the given id inside the row, scrolling to the row first.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void newsTabListsAndOpensDetailsAndGallery() throws Exception {
        MainActivity main = openAnnouncements();

        // Row 0 of the press releases opens a detail screen, while row 1 is the PDF that the
        // second test opens.
        RecyclerView press = rows(page(main, PressReleaseFragment.class), 2);
        assertEquals("Water supply fully restored in Petaling", text(press, 0, R.id.tv_desc));
        row(press, 0).performClick();
        PressReleaseDetailActivity pressDetail = next(main, PressReleaseDetailActivity.class);
        TextView title = pressDetail.findViewById(R.id.title_article);
        waitFor("press release detail", () -> title.getText().length() > 0);
        assertEquals("Water supply fully restored in Petaling", title.getText().toString());

        RecyclerView tips = rows(page(main, TipFragment.class), 2);
        String tip = text(tips, 0, R.id.tv_desc);
        assertTrue(tip, tip.startsWith("Check for leaks"));

        RecyclerView feeds = rows(page(main, FeedsFragment.class), 2);
        // The second feed row is the one whose detail mentions the river clean-up and has two
        // pictures.
        row(feeds, 1).performClick();
        NewsDetailActivity newsDetail = next(main, NewsDetailActivity.class);
        TextView description = newsDetail.findViewById(R.id.tv_desc);
        waitFor("news detail", () -> description.getText().toString().contains("river clean-up"));

        ViewGroup slider = newsDetail.findViewById(R.id.pager);
        // Slider pages are added after the detail screen loads, so the pager is polled until it
        // has a child.
        waitFor("slider pages", () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return slider.getChildCount() > 0;
        });
        // The slider adds each page in front of the others, so its first child is the second picture.
        slider.getChildAt(0).performClick();
        NewsGalleryActivity gallery = next(newsDetail, NewsGalleryActivity.class);
        // The 2/2 counter and the second picture's description confirm that the tapped child was
        // the second picture.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.count)).getText().toString());
        assertEquals("Kits for every volunteer", ((TextView) gallery.findViewById(R.id.description)).getText().toString());
        waitFor("image page", () -> gallery.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NewsImageFragment && f.getView() != null));

        // The detail screen's slider timer runs until the process ends; stop it before the next test.
        java.lang.reflect.Field timer = NewsDetailActivity.class.getDeclaredField("timer");
        // setAccessible lets the reflective read of the timer field succeed whatever its access
        // modifier.
        timer.setAccessible(true);
        ((java.util.Timer) timer.get(newsDetail)).cancel();
    }

    @Test
    public void pdfPressReleaseOpensItsFile() {
        MainActivity main = openAnnouncements();
        RecyclerView press = rows(page(main, PressReleaseFragment.class), 2);
        row(press, 1).performClick();
        // Robolectric records the started intent rather than opening a viewer, so the test can
        // check its action, type and data.
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Only the end of the URI is checked, so the test does not depend on the server's base
        // address.
        assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("files/press-502.pdf"));
    }
}
