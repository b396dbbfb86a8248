/*
 * Connects LockFragment to its layout by finding each required view by id, assigning it to the
 * fragment's package-private fields, and wiring debouncing click listeners to onCloseClick,
 * onClearCLick, onNextClick and onConfirmClick. The clickable views are also held here so that
 * unbind can detach their listeners, null the fragment fields and hand off to the base binding; a
 * second unbind throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.pattern.PatternLockView;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LockFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LockFragment target;

  private View frameCloseView;

  private View clearView;

  private View nextView;

  private View confirmView;

  /**
   * All lookups run eagerly, so a layout missing any of these ids fails here rather than when the
   * view is first used.
   */
  public LockFragment_ViewBinding(final LockFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frame_close, "field 'frameClose' and method 'onCloseClick'");
    target.frameClose = Utils.castView(view, R.id.frame_close, "field 'frameClose'", FrameLayout.class);
    frameCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lock_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.lock_desc, "field 'description'", TextView.class);
    target.frameNext = Utils.findRequiredViewAsType(source, R.id.frame_next, "field 'frameNext'", LinearLayout.class);
    // The description names the method as onClearCLick, matching the fragment's spelling exactly.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearCLick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    // onConfirmClick is reachable only through this listener, and LockFragment shows the confirm
    // button only after the two drawings match.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The pattern view gets no click listener; LockFragment registers itself as its pattern
    // listener instead.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
  }

  @Override
  public void unbind() {
    LockFragment target = this.target;
    // target doubles as the "still bound" flag, so unbind succeeds only once.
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

    // Listeners are removed because each captures the fragment through target.
    frameCloseView.setOnClickListener(null);
    frameCloseView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base class's own bindings are cleared after this class's fields.
    super.unbind();
  }
}
