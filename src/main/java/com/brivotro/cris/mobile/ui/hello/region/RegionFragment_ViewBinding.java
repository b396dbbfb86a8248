/*
 * Wires RegionFragment's view fields to the views with matching ids inside the fragment's view,
 * and makes a tap on the back view call the host activity's back handling; unbind undoes all of
 * it. Each lookup is required, so an absent id or a view of another type fails at bind time with
 * the field name in the message. The back view is kept in its own field so that unbind can remove
 * its click listener.
 */
package com.brivotro.cris.mobile.ui.hello.region;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegionFragment target;

  private View backView;

  public RegionFragment_ViewBinding(final RegionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    // The back view is looked up once and serves both as the back field and as the click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onBackClicked) {
        // getActivity is required to be non-null, so a tap reaching a detached fragment throws
        // NullPointerException instead of going back.
        Objects.requireNonNull(target.getActivity()).onBackPressed();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'map'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'region'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.selected_reg, "field 'select'", TextView.class);
  }

  /**
   * Works only once: target is nulled first, so a second call throws. Fields and the back listener
   * are cleared before the base binding unbinds.
   */
  @Override
  public void unbind() {
    RegionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.back = null;
    target.title = null;
    target.map = null;
    target.spinner = null;
    target.recyclerView = null;
    target.region = null;
    target.desc = null;
    target.desc2 = null;
    target.select = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
