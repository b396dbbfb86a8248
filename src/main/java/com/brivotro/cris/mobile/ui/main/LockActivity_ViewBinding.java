/*
 * Binds LockActivity's views and click handlers from a layout root, in the form ButterKnife
 * produces. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. For close, clear, next and confirm it also attaches a debouncing
 * listener that calls the matching handler. It keeps those four views so unbind can detach the
 * listeners; unbind nulls the activity fields and may be called once.
 */
package com.brivotro.cris.mobile.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.pattern.PatternLockView;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private LockActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the other three view
   * fields.
   */
  private View frameCloseView;

  private View clearView;

  private View nextView;

  private View confirmView;

  public LockActivity_ViewBinding(LockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException if the id is missing from the layout; the string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.frame_close, "field 'frameClose' and method 'onCloseClick'");
    // castView also fails with a descriptive error if the view isn't a FrameLayout.
    target.frameClose = Utils.castView(view, R.id.frame_close, "field 'frameClose'", FrameLayout.class);
    this.frameCloseView = view;
    // ButterKnife's debouncing listener drops a second click posted before the first is handled,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lock_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.lock_desc, "field 'description'", TextView.class);
    target.frameNext = Utils.findRequiredViewAsType(source, R.id.frame_next, "field 'frameNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearCLick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    this.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    this.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    this.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
    // No click listener here: drawings reach the activity through the PatternListener callbacks it
    // registers itself.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
  }

  @Override
  public void unbind() {
    LockActivity target = this.target;
    // A second unbind throws instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.frameClose = null;
    target.title = null;
    target.description = null;
    target.frameNext = null;
    target.clear = null;
    target.next = null;
    target.confirm = null;
    target.mPatternLockView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    this.frameCloseView.setOnClickListener(null);
    this.frameCloseView = null;
    this.clearView.setOnClickListener(null);
    this.clearView = null;
    this.nextView.setOnClickListener(null);
    this.nextView = null;
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
