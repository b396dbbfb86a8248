/*
 * Checks the water info tab against seeded server data. It covers disruptions split into a
 * preferred-region page and an other-regions page, the highlight strip, a disruption's detail and
 * a promotion shown at a later start. openWaterInfo writes the preferred regions and the tour flag
 * through RequestManager before MainActivity is built, so the screen reads them on its first load.
 * This file's findText matches substrings and, unlike ChatTest's, does not skip hidden views, so
 * it can search pager pages that are not on screen. clickCard climbs from a card's title to the
 * CardView that takes the tap.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.RequestManager;

/** The water info tab splits the server's disruptions by preferred region and opens a disruption's detail. */
public class WaterInfoTest extends AppTest {

    @Test
    public void disruptionsShowUnderPreferredAndOtherRegionsAndOpenDetail() {
        MainActivity main = openWaterInfo("KL");
        WaterInfoFragment fragment = (WaterInfoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Page 1 holds the other regions; once it shows a Petaling card, both pages are taken as
        // loaded before their views are read.
        waitFor("disruption cards", () -> fragment.pagerAdapter != null
                && findText(fragment.pagerAdapter.getItem(1).getView(), "Petaling") != null);

        View preferred = fragment.pagerAdapter.getItem(0).getView();
        View other = fragment.pagerAdapter.getItem(1).getView();
        assertNotNull(findText(preferred, "Kuala Lumpur"));
        assertNotNull(findText(other, "Planned valve replacement, Section 14"));
        // Kuala Lumpur is the preferred code "KL" here, so its disruptions must appear only on the
        // preferred page.
        assertTrue(findText(other, "Kuala Lumpur") == null);

        // the highlight strip opens its page with the language and device id
        waitFor("highlight", () -> fragment.highlightPager.getChildCount() > 0);
        // The first highlight page is tapped.
        fragment.highlightPager.getChildAt(0).performClick();
        HighlightWebActivity web = next(main, HighlightWebActivity.class);
        // Only the prefix is asserted, since the language and device id query values follow
        // "lang=".
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(server.baseUrl() + "portal/water_disruption/101?lang="));

        clickCard(preferred, "Burst pipe at Jalan Maarof");
        NewPreferredLocationDetailActivity detail = next(main, NewPreferredLocationDetailActivity.class);
        waitFor("timeline", () -> findText(detail.getWindow().getDecorView(), "Pipe replacement in progress.") != null);
        assertNotNull(findText(detail.getWindow().getDecorView(), "Jalan Maarof, Bangsar"));
    }

    /** Saves the preferred regions as onboarding does and opens the main screen on the water info tab. */
    public static MainActivity openWaterInfo(String... preferredCodes) {
        RequestManager prefs = new RequestManager(RuntimeEnvironment.getApplication(), new Gson());
        List<Region> regions = new ArrayList<>();
        for (String code : preferredCodes) {
            // Only district_code is set; Gson leaves every other Region field at its default.
            regions.add(new Gson().fromJson("{\"district_code\":\"" + code + "\"}", Region.class));
        }
        prefs.saveSelectedRegions(regions);
        // A later launch: the "what's new" tour was closed before.
        prefs.setShowUpdateInfo(false);
        // The activity is built after the preferences are saved, so setup's lifecycle calls see
        // the regions and the closed tour.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the disruption card that shows the given title. */
    public static void clickCard(View root, String title) {
        View view = findText(root, title);
        assertNotNull(title, view);
        // The climb stops at the first CardView above the title, the view whose click opens the
        // disruption's detail.
        while (!(view instanceof CardView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A later launch shows the server's promotion once over the water info tab; OK opens its page. */
    @Test
    public void promotionFromStartShowsOverWaterInfoAndOpensItsPage() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        RequestManager.getInstance().setHelloSeen(false);
        // Runs the services started during the intro, which lead it on to MainActivity.
        runStartedServices();
        MainActivity main = next(intro, MainActivity.class);
        // The title must match as well, so any other dialog shown at start cannot end the wait.
        waitFor("promotion", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Go green with e-bill".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HighlightWebActivity page = next(main, HighlightWebActivity.class);
        // The page is handed over in the "content" extra, whose address ends with the promotion's
        // path.
        assertTrue(page.getIntent().getStringExtra("content").endsWith("portal/ebill"));
        // After OK the pending flag is cleared, which keeps the promotion to a single showing.
        assertTrue(!RequestManager.getInstance().isHighlightPending());
    }

    /** The first TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        // No visibility check here, so matches also come from pages and views that are off screen.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        // Searches the activity's whole window from its decor view.
        return findText(activity.getWindow().getDecorView(), text);
    }
}
