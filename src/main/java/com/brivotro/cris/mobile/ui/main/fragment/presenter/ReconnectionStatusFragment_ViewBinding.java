/*
 * Connects a ReconnectionStatusFragment to its inflated layout. The constructor looks up the
 * toolbar, recycler view and coordinator layout by id, assigns them to the fragment's fields, and
 * makes a click on the end view pop the fragment manager's back stack. unbind reverses this and
 * may run only once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReconnectionStatusFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReconnectionStatusFragment target;

  private View endView;

  public ReconnectionStatusFragment_ViewBinding(final ReconnectionStatusFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);

    View viewEnd = Utils.findRequiredView(source, R.id.end, "method 'onEndClick'");
    // Kept so that unbind can remove the listener.
    endView = viewEnd;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not pop two
    // back-stack entries.
    viewEnd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getFragmentManager().popBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    final ReconnectionStatusFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.toolbar = null;
    target.recyclerView = null;
    target.coordinatorLayout = null;

    // The listener captures the fragment, so removing it releases that reference.
    endView.setOnClickListener(null);
    endView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
