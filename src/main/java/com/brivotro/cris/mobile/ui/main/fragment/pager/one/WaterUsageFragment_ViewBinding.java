/*
 * Butter Knife binder for the water-usage layout: it looks up each required view, stores it in the
 * fragment's package-private fields and wires the back icon. A back click first hands the
 * fragment's selected spinner position to its listener, when one is set, and then presses the
 * activity's back button. unbind nulls every bound field and detaches the click listener, and a
 * second unbind call throws. A lookup throws when its id is missing from the layout.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.chart.ChartProgressBar;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaterUsageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WaterUsageFragment target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View backView;

  public WaterUsageFragment_ViewBinding(final WaterUsageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that land before the next frame, so a quick
    // double tap sends one selection and one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener is cast to MyAccountFragment, so only that type may be passed to
        // setListener; the index sent is selectedPosition as last set by the spinner callback.
        if (target.listener != null) {
          ((MyAccountFragment) target.listener).selectAccount(target.selectedPosition);
        }
        // Throws NullPointerException if the fragment has already lost its activity.
        Objects.requireNonNull(target.getActivity()).onBackPressed();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cvAccount = Utils.findRequiredViewAsType(source, R.id.cv_account, "field 'cvAccount'", CardView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart_progress, "field 'mChart'", ChartProgressBar.class);
    target.waterUsage = Utils.findRequiredViewAsType(source, R.id.tv_water_usage, "field 'waterUsage'", TextView.class);
    target.imgUsage = Utils.findRequiredViewAsType(source, R.id.iv_w_usage, "field 'imgUsage'", ImageView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_w_usage, "field 'tvUsage'", TextView.class);
    target.billAccount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'billAccount'", TextView.class);
    target.imgBill = Utils.findRequiredViewAsType(source, R.id.iv_b_amount, "field 'imgBill'", ImageView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_b_amount, "field 'tvBill'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeView'", SwipeRefreshLayout.class);
    target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterUsageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above instead
    // of touching views that are already nulled.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.cvAccount = null;
    target.spinner = null;
    target.mChart = null;
    target.waterUsage = null;
    target.imgUsage = null;
    target.tvUsage = null;
    target.billAccount = null;
    target.imgBill = null;
    target.tvBill = null;
    target.swipeView = null;
    target.water = null;
    target.amount = null;

    // Detaching the listener also drops the reference it holds to the fragment.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
