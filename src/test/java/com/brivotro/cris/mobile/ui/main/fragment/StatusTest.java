package com.brivotro.cris.mobile.ui.main.fragment;

import static com.brivotro.cris.mobile.ui.main.fragment.ChatTest.settle;
import static com.brivotro.cris.mobile.ui.main.fragment.ChatTest.shows;
import static com.brivotro.cris.mobile.ui.main.fragment.ChatTest.tap;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.brivotro.cris.mobile.AppTest;
import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.hello.login.LoginTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The status tabs from the chat, a closed complaint's detail, and its rating reaching the server. */
public class StatusTest extends AppTest {

    /** The case as the server now answers it. */
    static String caseDetail(String ticket) {
        try (InputStream in = new URL(server.baseUrl() + "cris/complaint/" + ticket + "/detail").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void statusTabsListCasesAndClosedComplaintIsRated() throws Exception {
        InfoCenterActivity chat = ChatTest.openChat(LoginTest.loginAsSeededUser());
        tap(chat, "My cases");
        settle("status tabs", () -> chat.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof MyStatusFragment);
        // each tab lists the user's own cases of its kind, by case number
        settle("enquiry", () -> shows(chat, "00022001"));
        settle("reconnection", () -> shows(chat, "00042001"));
        // the complaint tab lists the open case first; the user scrolls to the closed one
        settle("complaints", () -> shows(chat, "00012345"));
        View row = ChatTest.findText(chat.getWindow().getDecorView(), "00012345");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RecyclerView) row).scrollToPosition(1);
        tap(chat, "00012001");

        ComplaintDetailActivity detail = next(chat, ComplaintDetailActivity.class);
        settle("complaint detail", () -> detail.tvLocation.getText().toString().equals("Jalan Telawi 3, Bangsar"));

        // back on a closed, unrated complaint offers the rating
        detail.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle("rating", () -> detail.getSupportFragmentManager().findFragmentById(R.id.popup_container) instanceof ComplaintRatingFragment);
        View rating = detail.getSupportFragmentManager().findFragmentById(R.id.popup_container).getView();
        ((RatingBar) rating.findViewById(R.id.rating)).setRating(4);
        rating.findViewById(R.id.cv_rate).performClick();
        settle("rating stored", () -> caseDetail("CMP-1000").contains("\"have_complete_rating\":true"));
        assertTrue(caseDetail("CMP-1000").contains("\"rate\":4.0"));
    }
}
