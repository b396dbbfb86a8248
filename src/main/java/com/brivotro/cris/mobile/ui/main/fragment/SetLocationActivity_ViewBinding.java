/*
 * Binds SetLocationActivity's views from an inflated layout and wires its back and confirm clicks,
 * in the Butter Knife binding style. The constructor looks up each view by id and writes it into
 * the activity's fields; unbind reverses that, nulling every field and detaching both click
 * listeners. The two clickable views are kept in fields so that unbind can reach them.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.google.android.gms.maps.MapView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetLocationActivity target;

  private View backView;

  private View confirmView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent from source or
   * the view has a different type, so the layout must contain all ten field views and both
   * clickable views.
   */
  public SetLocationActivity_ViewBinding(final SetLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.etLot = Utils.findRequiredViewAsType(source, R.id.et_lot, "field 'etLot'", TextInputEditText.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", TextInputEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", TextInputEditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", TextInputEditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a rapid double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_confirm, "method 'onConfirmedClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmedClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetLocationActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.mMapView = null;
    target.etLot = null;
    target.etStreet = null;
    target.etCity = null;
    target.etState = null;
    target.etPostcode = null;
    target.etCountry = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // super.unbind runs last, so the base binding clears its own fields after this subclass's.
    super.unbind();
  }
}
