/*
 * Runs the screen for setting or checking an unlock pattern drawn on a PatternLockView. When
 * requestManager already holds a pattern, each completed drawing is compared with it, and a match
 * finishes setup. Otherwise, setup moves through stage 0 (nothing recorded), stage 1 (first
 * drawing kept in firstPattern) and stage 2 (second drawing kept in confirmPattern). The clear,
 * next, confirm and close buttons, bound by LockFragment_ViewBinding, move between these stages. A
 * confirmed pattern is saved and marked enabled and verified, then login is requested from
 * MainActivity and the screen is popped.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.pattern.PatternLockView;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.Logger;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.FileUtils;
import unnamed.PatternListener;
import io.reactivex.Observable;

public class LockFragment extends BaseFragment implements PatternListener {

  /**
   * These view fields are package-private because LockFragment_ViewBinding writes them directly;
   * they are null after unbind.
   */
  FrameLayout frameClose;
  TextView title;
  TextView description;
  LinearLayout frameNext;
  TextView clear;
  Button next;
  Button confirm;
  PatternLockView mPatternLockView;

  /**
   * 0 means no drawing is recorded, 1 means the first drawing is recorded, and 2 means a
   * confirmation drawing has been compared; onClearCLick uses it to decide what to discard.
   */
  int stage;
  String firstPattern;
  String confirmPattern;

  @Override @SuppressLint("CheckResult")
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Resetting here means that a recreated view always restarts setup from the first drawing.
    stage = 0;
    firstPattern = null;
    confirmPattern = null;

    mPatternLockView.setDotCount(3);
    // requireNonNull throws if the fragment is detached; the later getActivity calls rely on this
    // check having passed.
    mPatternLockView.setDotNormalSize((int) FileUtils.getDimensionInPx(Objects.requireNonNull(getActivity()), R.dimen.pattern_lock_dot_size));
    mPatternLockView.setDotSelectedSize((int) FileUtils.getDimensionInPx(getActivity(), R.dimen.pattern_lock_dot_selected_size));
    mPatternLockView.setPathWidth((int) FileUtils.getDimensionInPx(getActivity(), R.dimen.pattern_lock_path_width));
    mPatternLockView.setAspectRatioEnabled(true);
    mPatternLockView.setAspectRatio(2);
    mPatternLockView.setDotAnimationDuration(150);
    mPatternLockView.setPathEndAnimationDuration(100);
    mPatternLockView.setCorrectStateColor(ContextCompat.getColor(getActivity(), R.color.md_green_400));
    mPatternLockView.setInStealthMode(false);
    mPatternLockView.setTactileFeedbackEnabled(true);
    mPatternLockView.setInputEnabled(true);
    mPatternLockView.addPatternLockListener(this);

    // With a stored pattern the screen only verifies, so the "set pattern" title is hidden,
    // although its text is still assigned below.
    if (requestManager.getPattern() != null) title.setVisibility(View.INVISIBLE);

    title.setText(getString(R.string.label_set_pattern));
    description.setText(getString(R.string.label_draw_unlock_pattern));

    clear.setText(getString(R.string.label_clear));
    next.setText(getString(R.string.label_next));

    frameNext.setVisibility(View.GONE);
  }

  /**
   * confirm is made visible only after firstPattern equals confirmPattern, so saving
   * confirmPattern stores the agreed pattern.
   */
  void onConfirmClick() {
    requestManager.savePattern(confirmPattern);
    requestManager.setPatternEnabled(true);
    finishSetup();
  }

  /**
   * The cast throws ClassCastException unless the host is MainActivity; login is requested before
   * the back press removes this screen.
   */
  private void finishSetup() {
    requestManager.setPatternVerified(true);
    ((MainActivity)Objects.requireNonNull(getActivity())).requestLogin();
    getActivity().onBackPressed();
  }

  @Override @SuppressLint("CheckResult")
  public void onComplete(List<PatternLockView.Dot> pattern) {
    String pass = FileUtils.patternToString(mPatternLockView, pattern);
    // Verify mode: a match finishes setup with view mode 0, and a mismatch shows mode 2. Either
    // way the dots are cleared so the user can draw again without pressing a button.
    if (requestManager.getPattern() != null) {
      if (pass.equals(requestManager.getPattern())) {
        mPatternLockView.setViewMode(0);
        finishSetup();
      } else {
        mPatternLockView.setViewMode(2);
      }
      mPatternLockView.clearPattern();
    } else {
      // In setup mode, input stays off after each drawing until onClearCLick or onNextClick turns
      // it back on.
      mPatternLockView.setInputEnabled(false);
      frameNext.setVisibility(View.VISIBLE);

      // A pattern string shorter than 4 characters is rejected, and next is hidden, so only clear
      // lets the user retry.
      if (pass.length() < 4) {
        description.setText(getString(R.string.label_connect_digit));
        mPatternLockView.setViewMode(2);
        next.setVisibility(View.GONE);
      } else {
        // Only the first valid drawing lands here: firstPattern becomes non-null, so every later
        // drawing goes to the comparison branch until clear resets it.
        if (firstPattern == null && confirmPattern == null) {
          stage = 1;
          firstPattern = pass;
          next.setVisibility(View.VISIBLE);
          description.setText(getString(R.string.label_pattern_recorded));
          mPatternLockView.setViewMode(0);
        } else {
          if (firstPattern != null) {
            stage = 2;
            confirmPattern = pass;
            // If the drawings differ, confirmPattern keeps the wrong value and stage stays 2, so
            // clear discards only the confirmation and keeps firstPattern.
            if (firstPattern.equals(confirmPattern)) {
              description.setText(getString(R.string.label_new_pattern));
              confirm.setText(getString(R.string.label_confirm));
              mPatternLockView.setViewMode(0);
              confirm.setVisibility(View.VISIBLE);
              stateHolder.setState("Device Shortcut");
            } else {
              mPatternLockView.setViewMode(2);
              confirm.setVisibility(View.GONE);
              description.setText(getString(R.string.label_wrong_pattern));
            }
          }
        }
      }
    }

    Observable.timer(1L, TimeUnit.SECONDS).subscribe(gauge -> {
    }, error -> Logger.logWarning("", error.getMessage()));
  }

  @Override public void onProgress(List<PatternLockView.Dot> pattern) {
    // not used
  }

  /**
   * Listener callback from PatternLockView; it only logs.
   */
  @Override public void onCleared() {
    Logger.logDebug(LockFragment.class.getName(), getString(R.string.message_pattern_cleared));
  }

  @Override public void onStarted() {
    Logger.logDebug(LockFragment.class.getName(), "Pattern drawing started");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_lock, container, false);
  }

  /**
   * Injection happens here, before onViewCreated first reads requestManager.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    buildComponent().inject(this);
  }

  /**
   * Stage 1 discards the first drawing and hides the next/clear row, so setup starts over. Stage 2
   * discards only the confirmation, so the user redraws it against the same first drawing.
   */
  void onClearCLick() {
    if (stage == 1) {
      firstPattern = null;
      frameNext.setVisibility(View.GONE);
      description.setText(getString(R.string.label_draw_unlock_pattern));
    }
    if (stage == 2) {
      confirmPattern = null;
      confirm.setVisibility(View.GONE);
      description.setText(getString(R.string.label_draw_pattern_again));
    }
    mPatternLockView.setInputEnabled(true);
    mPatternLockView.clearPattern();
  }

  /**
   * Moves from the recorded first drawing to the confirmation drawing; stage advances to 2 only
   * when that drawing completes.
   */
  void onNextClick() {
    mPatternLockView.setInputEnabled(true);
    next.setVisibility(View.GONE);
    description.setText(getString(R.string.label_draw_pattern_again));
    mPatternLockView.clearPattern();
  }

  /**
   * Closing before any pattern is stored turns the pattern feature off. The lock-required flag is
   * cleared in every case.
   */
  void onCloseClick() {
    if (requestManager.getPattern() == null) {
      requestManager.setPatternEnabled(false);
    }
    requestManager.setLockRequired(false);
    Objects.requireNonNull(getActivity()).onBackPressed();
  }
}
