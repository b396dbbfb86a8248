/*
 * Screen showing one water disruption at a location. onCreate binds the views, injects and
 * attaches the presenter, reads the extras that start wrote, and asks the presenter to load either
 * the type "1" data or the other data. The presenter answers through onLoadingStarted, onSuccess
 * and onError, and onSuccess hands the data to populateDetails. populateDetails fills the views,
 * stores the Unscheduled and builds shareText, which the share, timeline and reminder paths later
 * read. A reminder goes through a calendar permission request whose answer arrives in
 * onPermissionResult, and state picks whether back navigation finishes or opens the main screen.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.UnscheduledResponse;
import com.brivotro.cris.mobile.model.Timeline;
import com.brivotro.cris.mobile.model.Unscheduled;
import com.brivotro.cris.mobile.progress.CircularProgressIndicator;
import com.brivotro.cris.mobile.progress.ProgressLabel;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.UnscheduledCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter.TimeLineAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.UnscheduledPresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.PdpaView;
import android.support.transition.TransitionManager;

public class NewPreferredLocationDetailActivity extends BaseActivity implements UnscheduledCallback, PdpaView {

    /**
     * Read from the "name" extra. When it is non-empty, its lower-case form is highlighted in the
     * affected-area text.
     */
    String sourceName;
    /**
     * Both calendar permissions are requested together in one call from reminderClicked.
     */
    String[] calendarPermissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    String itemId;
    String itemName;
    String itemType;
    /**
     * Built at the end of populateDetails from the plain-text fields. Until then it is null.
     */
    String shareText;
    /**
     * Taken from the "id" extra, 0 if absent. A value of 1 makes both back press and toolbar
     * navigation open the main screen instead of finishing.
     */
    private int state = 0;

    RelativeLayout topPanel;
    CoordinatorLayout coordinatorLayout;
    LinearLayout print_section;

    Toolbar cToolbar;
    ImageView share;

    /**
     * Stays null until the first successful load. shareClicked and setupTimeline read it without a
     * check; onPermissionResult returns early.
     */
    Unscheduled unscheduled = null;

    /**
     * Filled by buildComponent().inject in onCreate, so it must be injected before attachView is
     * called.
     */
    UnscheduledPresenter presenter;

    CardView pks;
    CardView pksPopup;
    RelativeLayout trans;
    TextView tvTitle;
    TextView tvTitleSub;

    TextView infoTitle;
    ImageView infoClock;
    TextView infoMainTitle2;
    TextView infoMainTitle;

    TextView dt;
    TextView infoDate;
    TextView ect;
    TextView finishTime;

    LinearLayout timingLl;
    LinearLayout timingLl2;


    TextView causeby;
    TextView causedBy;

    TextView locate;
    TextView location;

    TextView area;
    TextView affectedText;

    LinearLayout remarkLl;

    TextView remark;
    LinearLayout causedLl;
    LinearLayout causedLl2;
    LinearLayout affectedLl;
    LinearLayout affectedLl2;

    ImageView first;
    TextView infoAffectedArea;
    TextView latest;

    TextView data;
    TextView status;
    LinearLayout statusLl;
    LinearLayout statusLl2;

    TextView disruptionLevel;
    LinearLayout disruptionLevelLl;
    LinearLayout disruptionLevelLl2;
    LinearLayout frameDisruptionLevel;

    ImageView reminder;
    TextView remind;
    LinearLayout reminder2;

    LinearLayout timelineView;

    TextView progressStatus;
    LinearLayout frameProgress;
    CircularProgressIndicator indicator;

    NestedScrollView scrollView;
    RecyclerView recyclerView;
    LinearLayout dividerTimeline;


    /**
     * Puts the title and shareText on the clipboard, then opens a chooser for a plain-text send.
     * The title is the subject, and shareText is sent as both the text and the HTML text. It reads
     * unscheduled, so it needs a finished load.
     */
    void shareClicked() {
        String title = unscheduled.getTitle();
        String results = shareText;
        Helper.copyToClipboard(this, title + "\n\n\n" + results, false);

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, results);
        shareIntent.putExtra(Intent.EXTRA_HTML_TEXT, results);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.label_sharing_method)));
    }

    /**
     * Hides the tooltip overlay with an animated transition and turns the tooltip off in
     * ProgressLabel, so later calls to populateDetails keep trans hidden.
     */
    public void tooltipDismiss(View view) {
        TransitionManager.beginDelayedTransition(coordinatorLayout, null);
        trans.setVisibility(View.GONE);
        ProgressLabel.setTooltipEnabled(false);
    }

    /**
     * Opens the PKS screen with the id and type taken from this screen's intent.
     */
    void onPks() {
        PksActivity.start(this, itemId, itemType);
    }

    /**
     * Asks for both calendar permissions. The reminder is added only in onPermissionResult,
     * and only when access is granted.
     */
    void reminderClicked() {
        eventBus.request(this, calendarPermissions);
    }

    /**
     * Uses the same state test as the toolbar navigation listener set in onCreate.
     */
    @Override
    public void onBackPressed() {
        if (state == 1) {
            MainActivity.openMain(NewPreferredLocationDetailActivity.this);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_new_pref_location_detail);

        // The view fields are used right after this, so the binding has to come before them.
        ButterKnife.bind(this);

        // Injection fills presenter, and attachView needs it to be non-null.
        buildComponent().inject(this);
        presenter.attachView(this);

        // The affected-area header is hidden no matter whether there is a toolbar.
        infoAffectedArea.setVisibility(View.GONE);
        // Without a toolbar, the icon, size and label setup in this block is skipped entirely.
        if (cToolbar != null) {
            first.setVisibility(View.GONE);

            setSupportActionBar(cToolbar);
            // The up arrow follows the same rule as onBackPressed: state 1 opens the main screen
            // and anything else finishes.
            cToolbar.setNavigationOnClickListener(v -> {
                if (state == 1) {
                    MainActivity.openMain(NewPreferredLocationDetailActivity.this);
                } else {
                    finish();
                }
            });
            reminder.setColorFilter(getResources().getColor(R.color.white));
            reminder.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell));
            share.setImageDrawable(getResources().getDrawable(2131231222));
            reminder.requestLayout();
            // The reminder icon is forced to a 30sdp square and stretched to fill it with FIT_XY.
            reminder.getLayoutParams().height = (int) getResources().getDimension(R.dimen._30sdp);
            reminder.getLayoutParams().width = (int) getResources().getDimension(R.dimen._30sdp);
            reminder.setScaleType(ImageView.ScaleType.FIT_XY);

            // The title is upper-cased with the default locale.
            tvTitle.setText(getString(R.string.label_water_disruption).toUpperCase());

            dt.setText(getString(R.string.label_date_time));
            ect.setText(getString(R.string.label_est_time));
            causeby.setText(getString(R.string.label_caused_by));
            locate.setText(getString(R.string.label_location));
            area.setText(getString(R.string.label_affected_area));

            latest.setText(getString(R.string.label_latest_info));
            data.setText(getString(R.string.label_tap_pks));
            remind.setText(getString(R.string.label_set_reminder));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        final Intent data = getIntent();
        if (data != null) {
            // The keys read here are the ones start writes, and "id" carries the back-navigation
            // state.
            state = data.getIntExtra("id", 0);
            itemId = data.getStringExtra("item_id");
            itemType = data.getStringExtra("item_type");
            itemName = data.getStringExtra("item_name");

            sourceName = data.getStringExtra("name");

            tvTitleSub.setText(itemName);

            // item_type must be present. "1" loads through loadUnscheduledOne and any other value
            // through loadUnscheduledTwo.
            if (itemType.equals("1")) {
                presenter.loadUnscheduledOne(itemId);
            } else {
                presenter.loadUnscheduledTwo(itemId);
            }

            // The screen view is logged only when an intent is present.
            stateHolder.logScreen("Water Location Details");
        }
    }

    /**
     * Builds an ACTION_EDIT intent for a calendar event item with the title, description, begin
     * and end millis, not all-day and marked busy. It starts the calendar editor for the user to
     * confirm instead of writing the event itself.
     */
    private void addToCalendar(Context context, String title, String description, long startTime, long endTime) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("calendar_id", 1);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        intent.putExtra(CalendarContract.Events.STATUS, 1);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, 2);
        intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        context.startActivity(intent);
    }

    /**
     * Puts state under "id" and the other values under the keys that onCreate reads back.
     */
    public static void start(Activity activity, String itemId, String itemName, String itemType, int state, String sourceName) {
        Intent intent = new Intent(activity, NewPreferredLocationDetailActivity.class);
        intent.putExtra("id", state);
        intent.putExtra("item_name", itemName);
        intent.putExtra("item_id", itemId);
        intent.putExtra("item_type", itemType);
        intent.putExtra("name", sourceName);
        activity.startActivity(intent);
    }

    /**
     * Shows the timeline as a vertical list with nested scrolling turned off, so it scrolls with
     * the outer scroll view. It is called from populateDetails only after unscheduled is set and
     * its timeline is non-empty, and each call makes a new adapter.
     */
    void setupTimeline() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        TimeLineAdapter mAdapter = new TimeLineAdapter(this);
        mAdapter.setItems(unscheduled.getTimeline());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onSuccess(int type, UnscheduledResponse response) {
        hideLoading();
        populateDetails(type, response.getData());
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        new ErrorHandler(this).showError(throwable);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            // A permission answer that arrives before the first load has nothing to add, so it is
            // ignored.
            if (unscheduled == null) {
                return;
            }

            String title = unscheduled.getTitle();
            String description = unscheduled.getDetail();

            java.util.Date start = new java.util.Date();
            java.util.Date end = new java.util.Date();

            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy, HH:mm", Locale.ENGLISH);
            // If the start fails to parse, both dates stay at the current time. If only the end
            // fails, start is parsed and end stays at the current time.
            try {
                start = sdf.parse(unscheduled.getStartDateFormatted());
                end = sdf.parse(unscheduled.getEndDateFormatted());
            } catch (ParseException e) {
                Logger.logWarning("", e.getMessage());
            }

            Calendar beginTime = new GregorianCalendar();
            Calendar endTime = new GregorianCalendar();
            beginTime.setTime(start);
            endTime.setTime(end);

            // Rebuilding from year to minute sets seconds and milliseconds to zero in the default
            // time zone. The parsed dates have none anyway, so this mainly truncates the
            // current-time fallback.
            beginTime = new GregorianCalendar(beginTime.get(Calendar.YEAR),
                    beginTime.get(Calendar.MONTH),
                    beginTime.get(Calendar.DAY_OF_MONTH),
                    beginTime.get(Calendar.HOUR_OF_DAY),
                    beginTime.get(Calendar.MINUTE));
            endTime = new GregorianCalendar(endTime.get(Calendar.YEAR),
                    endTime.get(Calendar.MONTH),
                    endTime.get(Calendar.DAY_OF_MONTH),
                    endTime.get(Calendar.HOUR_OF_DAY),
                    endTime.get(Calendar.MINUTE));

            // Failures here are logged instead of crashing, for example when no app can handle the
            // edit intent.
            try {
                addToCalendar(this, title, description, beginTime.getTimeInMillis(), endTime.getTimeInMillis());
            } catch (Exception e) {
                Logger.logWarning("", e.getMessage());
            }
        } else {
            // A denied permission only logs and adds nothing.
            Logger.logWarning("Calendar", "Permission Not Granted");
        }
    }

    /**
     * Stores the data for the share, timeline and reminder paths, and fills every section. The
     * type sets the label, clock tint and reminder buttons. Type 1 gives the scheduled label, a
     * green clock and visible reminder buttons. Type 2 gives the unscheduled label, a red clock
     * and hidden buttons. Any other type leaves an empty label, a blue clock and hidden buttons.
     */
    void populateDetails(int type, Unscheduled data) {
        unscheduled = data;

        String stateString = "";
        int stateColor = R.color.blue;

        int buttonVisibility = View.VISIBLE;
        if (type == 1) {
            buttonVisibility = View.VISIBLE;
            stateString = getString(R.string.label_scheduled);
            stateColor = R.color.neon_green;
        } else {
            buttonVisibility = View.GONE;
        }
        if (type == 2) {
            stateString = getString(R.string.label_unscheduled);
            stateColor = R.color.md_red_400;
        }

        infoTitle.setText(stateString);
        int colorId = stateColor;
        infoClock.getDrawable().setTint(ContextCompat.getColor(this, colorId));

        reminder.setVisibility(buttonVisibility);
        reminder2.setVisibility(buttonVisibility);
        // The PKS card shows only when the ERP data exists and its status is true. The overlay
        // shows only in that case and only while the tooltip is still enabled.
        if (data.getErp() != null && data.getErp().isErp_status()) {
            pks.setVisibility(View.VISIBLE);

            if (ProgressLabel.isTooltipEnabled()) {
                trans.setVisibility(View.VISIBLE);
            } else {
                trans.setVisibility(View.GONE);
            }
        } else {
            pks.setVisibility(View.GONE);
            trans.setVisibility(View.GONE);
        }

        // The same title is written to two views.
        infoMainTitle.setText(Html.fromHtml(data.getTitle()));
        infoMainTitle2.setText(Html.fromHtml(data.getTitle()));

        affectedText.setText(Html.fromHtml(data.getAffectedAreas()));
        status.setText(Html.fromHtml(data.getStatus()));
        causedBy.setText(Html.fromHtml(data.getDetail()));
        // Only location is guarded against null, and it becomes empty text.
        location.setText(Html.fromHtml((data.getLocation() != null) ? data.getLocation() : ""));

        disruptionLevel.setText(data.getLevelDisruption());

        infoDate.setText(data.getStartDateFormatted());
        finishTime.setText(data.getEndDateFormatted());

        // The remark section is always hidden.
        remarkLl.setVisibility(View.GONE);

        progressStatus.setText(data.getStatus());

        // This has to run after affectedText is set, because highlightMatches reads the view's
        // current text.
        if (sourceName != null && sourceName.length() > 0)
            highlightMatches(affectedText, sourceName.toLowerCase());

        double maxValue = 100d;
        float progressValue = data.getPercentage();
        String label = Helper.getDecimalPattern(data.getPercentage());

        // A percentage of 0 or less hides the indicator, but the indicator is still configured
        // below.
        if (data.getPercentage() <= 0) {
            indicator.setVisibility(View.GONE);
        }

        indicator.setMaxProgress(maxValue);
        indicator.setCurrentProgress((float) progressValue);
        indicator.setProgressTextAdapter(new ProgressLabel(label, "%"));

        int progressColor;
        // The color comes from the first band that fits. For example, 20 gives progress_20, 35
        // gives progress_40, and 95 gives progress_100.
        if (data.getPercentage() <= 20) {
            progressColor = getResources().getColor(R.color.progress_20);
        } else if (data.getPercentage() <= 40) {
            progressColor = getResources().getColor(R.color.progress_40);
        } else if (data.getPercentage() <= 60) {
            progressColor = getResources().getColor(R.color.progress_60);
        } else if (data.getPercentage() <= 80) {
            progressColor = getResources().getColor(R.color.progress_80);
        } else {
            progressColor = getResources().getColor(R.color.progress_100); // 81 - 100
        }
        indicator.setProgressColor(progressColor);
        indicator.setGradient(CircularProgressIndicator.LINEAR_GRADIENT, progressColor);


        // Only a status other than "-" makes the divider and the progress frame visible; otherwise
        // they keep their layout state.
        if (!data.getStatus().equals("-")) {
            dividerTimeline.setVisibility(View.VISIBLE);
            frameProgress.setVisibility(View.VISIBLE);
        }

        // A null or empty timeline leaves the timeline section untouched and builds no list.
        if (data.getTimeline() != null && !data.getTimeline().isEmpty()) {
            dividerTimeline.setVisibility(View.VISIBLE);
            timelineView.setVisibility(View.VISIBLE);

            setupTimeline();
        }

        StringBuilder sb = new StringBuilder();
        // Each entry adds its time, a blank line, its plain info and two blank lines. With no
        // timeline, sb stays empty.
        if (data.getTimeline() != null) {
            for (Timeline timeline : data.getTimeline()) {
                sb.append(timeline.getInfo_time_formatted());
                sb.append("\n\n");
                sb.append(timeline.getInfo_plain());
                sb.append("\n\n\n");
            }
        }

        // The share text uses the plain-text fields instead of the HTML ones, and ends with the
        // source-app label from ProgressLabel.
        shareText = getString(R.string.label_title) + ": " + data.getTitle()
                + "\n" + getString(R.string.label_date_time) + ": " + data.getStartDateFormatted()
                + "\n" + getString(R.string.label_est_time) + ": " + data.getEndDateFormatted()
                + "\n" + getString(R.string.label_caused_by) + ": " + data.getDetail_plain()
                + "\n" + getString(R.string.label_affected_area) + ": " + "\n" + data.getAffected_areas_plain()
                + "\n\n\n " + sb.toString()
                + "\n\n\n " + getString(R.string.label_source_app) + ": " + ProgressLabel.getSourceApp();
    }

    /**
     * Marks every match of term in the view's text with a yellow background. The search runs on
     * the lower-cased text, so a lower-case term matches any case. For example, "North Area,
     * north" with term "north" gets spans at 0 and 12. The text is set back as a spannable after
     * each span is added.
     */
    public void highlightMatches(TextView textView, String term) {
        String text = textView.getText().toString().toLowerCase();
        int index = text.indexOf(term, 0);
        Spannable final_text = new SpannableString(textView.getText());
        // Each new search starts one past the previous match, so overlapping matches are found
        // too. For example, "aa" in "aaa" matches at 0 and 1.
        for (int i = 0; i < text.length() && index != -1; i = index + 1) {
            index = text.indexOf(term, i);
            if (index == -1)
                break;
            final_text.setSpan(new BackgroundColorSpan(Color.YELLOW), index, index + term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(final_text, TextView.BufferType.SPANNABLE);
        }
    }
}
