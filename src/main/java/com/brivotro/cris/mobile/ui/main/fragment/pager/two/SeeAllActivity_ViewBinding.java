/*
 * Binds the five view fields of SeeAllActivity to layout ids with ButterKnife helpers and routes
 * clicks on the back view to onBackClicked. unbind nulls the fields, detaches the click listener
 * and then calls the base unbind.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeeAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SeeAllActivity target;

  private View backView;

  public SeeAllActivity_ViewBinding(SeeAllActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSub'", TextView.class);
    View view;
    // The back view is fetched once for both the ivBack field and its click handler. It is kept in
    // backView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Debouncing ignores further clicks until the current one has been handled, so one tap gives
    // one onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeeAllActivity target = this.target;
    // Clearing target first makes a second unbind fail rather than touch fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSub = null;
    target.ivBack = null;
    target.title = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
