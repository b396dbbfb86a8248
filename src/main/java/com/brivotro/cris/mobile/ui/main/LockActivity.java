/*
 * Runs a two-round pattern setup screen: the user draws a pattern, taps next, draws it again, and
 * confirm stores the second drawing in UserSession and turns the pattern lock on. The pattern view
 * reports each finished drawing to onComplete, which picks a branch from the firstPattern and
 * secondPattern fields and updates the labels and buttons to match. Button handlers wired by the
 * view binding move the flow forward (next, confirm) or undo the current round (clear), using
 * stage to know which round that is. Closing early turns the lock off when no pattern is stored.
 */
package com.brivotro.cris.mobile.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.UserSession;
import com.brivotro.cris.mobile.pattern.PatternLockView;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.utils.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FileUtils;
import unnamed.PatternListener;
import io.reactivex.Observable;

public class LockActivity
        extends BaseActivity
        implements PatternListener {

    FrameLayout frameClose;
    TextView title;
    TextView description;
    LinearLayout frameNext;
    TextView clear;
    Button next;
    Button confirm;
    PatternLockView mPatternLockView;

    /**
     * Null until a long enough drawing is accepted in the first round; a clear in round one resets
     * it to null.
     */
    String firstPattern;
    String secondPattern;
    /**
     * Round marker used only by onClearCLick: 0 before any accepted drawing, 1 after the first is
     * recorded, 2 after the repeat is drawn, whether it matched or not.
     */
    int stage;


    public static void start(Activity activity) {
        Intent loginIntent = new Intent(activity, LockActivity.class);
        activity.startActivity(loginIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // Injection runs after setContentView so any view-dependent members already exist when it
        // fills this activity.
        buildComponent().inject(this);

        stage = 0;
        firstPattern = null;
        secondPattern = null;
        // The stored pattern starts out null, so a close before confirm finds no pattern here and
        // turns the lock off.
        UserSession.setPattern(null);

        mPatternLockView.setDotCount(3);
        mPatternLockView.setDotNormalSize((int) getResources().getDimension(R.dimen.pattern_lock_dot_size));
        mPatternLockView.setDotSelectedSize((int) getResources().getDimension(R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView.setPathWidth((int) getResources().getDimension(R.dimen.pattern_lock_path_width));

        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(2);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);

        mPatternLockView.setCorrectStateColor(ContextCompat.getColor(this, R.color.md_green_400));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        // Registers this activity so the view calls onStarted, onProgress, onComplete and
        // onCleared.
        mPatternLockView.addPatternLockListener(this);

        // The clear/next row stays hidden until the first drawing ends.
        frameNext.setVisibility(View.GONE);
        title.setText(getString(R.string.label_set_pattern));
        description.setText(getString(R.string.label_draw_unlock_pattern));
        clear.setText(getString(R.string.label_clear));
        next.setText(getString(R.string.label_next));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onComplete(List<PatternLockView.Dot> dots) {

        String patternName = FileUtils.patternToString(mPatternLockView, dots);
        // Input is turned off after every drawing; only clear or next turns it back on.
        mPatternLockView.setInputEnabled(false);
        frameNext.setVisibility(View.VISIBLE);

        // Too short a pattern string is rejected whatever the round; stage and the stored patterns
        // stay as they were, so clear must be used.
        if (patternName.length() < 4) {
            description.setText(getString(R.string.label_connect_digit));
            mPatternLockView.setViewMode(2);
            next.setVisibility(View.GONE);
        } else if (firstPattern == null && secondPattern == null) {

            stage = 1;
            firstPattern = patternName;

            next.setVisibility(View.VISIBLE);
            description.setText(getString(R.string.label_pattern_recorded));
            mPatternLockView.setViewMode(0);

        } else if (firstPattern != null) {

            stage = 2;
            secondPattern = patternName;
            if (firstPattern.equals(secondPattern)) {

                // Matching drawings show the confirm button, which saves secondPattern.
                description.setText(getString(R.string.label_new_pattern));
                confirm.setText(getString(R.string.label_confirm));
                mPatternLockView.setViewMode(0);
                confirm.setVisibility(View.VISIBLE);

            } else {
                mPatternLockView.setViewMode(2);
                description.setText(getString(R.string.label_wrong_pattern));
            }
        }

        // The timer's ticks are ignored; only errors are logged.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(tick -> {
                }, error -> Logger.logWarning("", error.getMessage()));

    }

    @Override
    public void onProgress(List<PatternLockView.Dot> dots) {


    }

    @Override
    public void onCleared() {
        Logger.logDebug(LockActivity.class.getName(), getString(R.string.message_pattern_cleared));
    }

    @Override
    public void onStarted() {
        Logger.logDebug(LockActivity.class.getName(), getString(R.string.message_pattern_started));
    }


    @Override
    public void onBackPressed() {
        // Back uses the same exit rules as the close button.
        onCloseClick();
    }

    void onCloseClick() {
        if (UserSession.getPattern() == null) {
            UserSession.setPatternEnabled(false);
        }
        finish();
    }

    void onClearCLick() {

        // Round one: drop the first pattern and hide the clear/next row so the next drawing is
        // recorded as the first again.
        if (stage == 1) {
            firstPattern = null;
            frameNext.setVisibility(View.GONE);
            description.setText(getString(R.string.label_draw_unlock_pattern));
        }

        // Round two: only the repeat is dropped and confirm is hidden; the first pattern stays for
        // the next comparison.
        if (stage == 2) {
            secondPattern = null;
            confirm.setVisibility(View.GONE);
            description.setText(getString(R.string.label_draw_pattern_again));
        }

        mPatternLockView.setInputEnabled(true);
        mPatternLockView.clearPattern();
    }

    void onNextClick() {
        // Starts the repeat round; stage stays 1 until the repeat drawing is completed.
        mPatternLockView.setInputEnabled(true);
        next.setVisibility(View.GONE);
        description.setText(getString(R.string.label_draw_pattern_again));
        mPatternLockView.clearPattern();
    }


    void onConfirmClick() {
        // secondPattern equals firstPattern here, because confirm is shown only after a match and
        // clear hides it again.
        UserSession.setPattern(secondPattern);
        UserSession.setPatternEnabled(true);
        finish();
    }

}
