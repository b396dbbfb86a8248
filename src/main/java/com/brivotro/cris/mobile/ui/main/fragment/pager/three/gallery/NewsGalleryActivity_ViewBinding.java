/*
 * Connects NewsGalleryActivity to its layout with ButterKnife helpers. The constructor looks up
 * each required view by id, stores it in the activity's fields and routes clicks on the close view
 * to onCloseClick. unbind reverses this and can run only once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsGalleryActivity target;

  private View closeView;

  public NewsGalleryActivity_ViewBinding(NewsGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    View view;
    // One lookup serves both the close field and the click handler. The view is kept in closeView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    target.frameText = Utils.findRequiredViewAsType(source, R.id.frame_text, "field 'frameText'", FrameLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsGalleryActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.count = null;
    target.close = null;
    target.frameText = null;
    target.description = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
