/*
 * Connects NewsDetailActivity's views and actions after the base class has bound its own. Each
 * field is looked up by id and type, and three views also get handlers: a long press on the
 * message calls onDesLongClick, and taps on the visit card and on the share icon call
 * visitFbClicked and shareClicked. unbind nulls the fields, removes those handlers and then lets
 * the base class release its bindings.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.instadot.InstaDotView;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsDetailActivity target;

  /**
   * The three views that carry handlers are kept here, so unbind can remove their handlers after
   * the activity's fields are nulled.
   */
  private View descriptionView;

  private View visitFbView;

  private View shareView;

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    // The base class binding runs before any field here is set.
    super(target, source);

    this.target = target;

    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'cToolbar'", Toolbar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InstaDotView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'description' and method 'onDesLongClick'");
    target.description = Utils.castView(view, R.id.tv_desc, "field 'description'", TextView.class);
    descriptionView = view;
    // The handler returns whatever onDesLongClick returns, and that value decides whether the long
    // press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onDesLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_visit_fb, "field 'cvVisit' and method 'visitFbClicked'");
    target.cvVisit = Utils.castView(view, R.id.cv_visit_fb, "field 'cvVisit'", CardView.class);
    visitFbView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts one
    // browser, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitFbClicked();
      }
    });
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end, "field 'fl_share' and method 'shareClicked'");
    target.fl_share = Utils.castView(view, R.id.end, "field 'fl_share'", ImageView.class);
    shareView = view;
    // Debounced for the same reason, so a double tap opens a single share chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClicked();
      }
    });
    target.tvFb = Utils.findRequiredViewAsType(source, R.id.tv_fb, "field 'tvFb'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.mPager = null;
    target.indicator = null;
    target.date = null;
    target.description = null;
    target.cvVisit = null;
    target.first = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.fl_share = null;
    target.tvFb = null;

    // Removing the handlers stops the views from holding the anonymous listeners, which refer to
    // the activity.
    descriptionView.setOnLongClickListener(null);
    descriptionView = null;
    visitFbView.setOnClickListener(null);
    visitFbView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Called last, so base-class bindings are released after this class's own.
    super.unbind();
  }
}
