/*
 * Binds the location-chat fragment's views and click handlers to a LocationChatFragment, and later
 * releases them. The constructor looks up each view by its resource id in the given root view,
 * assigns it to the fragment's field, and attaches debouncing click listeners that call the
 * fragment's onBackClick, onConfirmationLocation and onCancelSearch. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once: it clears
 * the fragment fields and listeners before the base binding clears its own.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.google.android.gms.maps.MapView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second unbind call
   * throws.
   */
  private LocationChatFragment target;

  /**
   * Same view object as target.first; it is kept here only so that unbind can remove its listener.
   */
  private View firstView;

  private View cvNextView;

  private View cancelView;

  public LocationChatFragment_ViewBinding(final LocationChatFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onBackClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", ImageView.class);
    firstView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap on back calls
    // onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAddress'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.placeView = Utils.findRequiredViewAsType(source, R.id.place_view, "field 'placeView'", LinearLayout.class);
    // cv_next is both stored as a CardView field and given the listener that confirms the chosen
    // location.
    view = Utils.findRequiredView(source, R.id.cv_next, "field 'cvNext' and method 'onConfirmationLocation'");
    target.cvNext = Utils.castView(view, R.id.cv_next, "field 'cvNext'", CardView.class);
    cvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationLocation();
      }
    });
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'imgNext'", ImageView.class);
    // cancel has a listener but no fragment field, so cancelView is the only reference that unbind
    // can use to detach it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelSearch'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSearch();
      }
    });
  }

  @Override
  public void unbind() {
    LocationChatFragment target = this.target;
    // Nulling this.target before any other cleanup makes a repeated unbind fail here rather than
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.end = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.mMapView = null;
    target.tvAddress = null;
    target.searchText = null;
    target.recyclerView = null;
    target.placeView = null;
    target.cvNext = null;
    target.imgNext = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // keeping it reachable.
    firstView.setOnClickListener(null);
    firstView = null;
    cvNextView.setOnClickListener(null);
    cvNextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base class clears its bindings last, after this subclass has released its own fields.
    super.unbind();
  }
}
