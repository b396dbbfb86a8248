/*
 * ButterKnife binding for BankFragment: it extends the base fragment binding, stores the
 * RecyclerView into the fragment and wires the close frame. unbind clears the field, detaches the
 * click listener and then runs the base unbind.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BankFragment target;

  private View closeView;

  public BankFragment_ViewBinding(final BankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    closeView = view = Utils.findRequiredView(source, R.id.frame_close, "method 'onCloseClick'");
    // DebouncingOnClickListener drops rapid repeat taps. The close tap goes straight to the
    // activity's back handling instead of a fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    BankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
