/*
 * Connects LinkedBillAccountActivity's view fields to views in its layout and wires the enroll
 * card's click to onEnroll. Each lookup fails with an exception naming the field when the id is
 * absent, so the layout must contain all of these ids. unbind reverses this: it nulls every bound
 * field, detaches the click listener, and then lets the base binding unbind.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LinkedBillAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LinkedBillAccountActivity target;

  private View enrollView;

  public LinkedBillAccountActivity_ViewBinding(LinkedBillAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    View view = Utils.findRequiredView(source, R.id.cv_enroll, "field 'cv_enroll' and method 'onEnroll'");
    target.cv_enroll = Utils.castView(view, R.id.cv_enroll, "field 'cv_enroll'", CardView.class);
    // The card is also kept in its own field because unbind needs it to remove the listener after
    // target.cv_enroll has been nulled.
    enrollView = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // starts enrollment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnroll();
      }
    });
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'cToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvEnroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkedBillAccountActivity target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.cv_enroll = null;
    target.first = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.end = null;
    target.cToolbar = null;
    target.recyclerView = null;
    target.tvEnroll = null;

    enrollView.setOnClickListener(null);
    enrollView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
