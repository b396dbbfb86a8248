/*
 * Binds PksListFragment's views by id and attaches click handlers to its two header rows, ll_pks
 * and ll_pili. Each handler toggles its expandable section and rotates the section's arrow to
 * match. unbind nulls the fields and removes the handlers from the stored header views.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PksListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PksListFragment target;

  /**
   * Stored separately from target.lPks so unbind can still remove the listener after the
   * fragment's fields are nulled.
   */
  private View pksHeaderView;

  private View piliHeaderView;

  public PksListFragment_ViewBinding(final PksListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'el'", ExpandableLayout.class);
    View view;
    // One lookup serves both the lPks field and the click handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_pks, "field 'lPks' and method 'onDropDownPks'");
    target.lPks = Utils.castView(view, R.id.ll_pks, "field 'lPks'", LinearLayout.class);
    pksHeaderView = view;
    // DebouncingOnClickListener merges rapid repeated taps into one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Toggles the section and turns the arrow to match
      @Override
      public void doClick(View v) {
        // The branch follows the layout's current state: a collapsed section expands with
        // animation and its arrow turns to 270, and an expanded one collapses and its arrow
        // returns to 90.
        if (!target.el.isExpanded()) {
          target.el.setExpanded(true, true);
          target.el.expand();
          target.drop.setRotation(270);
        } else {
          target.el.setExpanded(false, true);
          target.el.collapse();
          target.drop.setRotation(90);
        }
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerView2'", RecyclerView.class);
    target.el2 = Utils.findRequiredViewAsType(source, R.id.expandable_layout2, "field 'el2'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pili, "field 'lPili' and method 'onDropDownPili'");
    target.lPili = Utils.castView(view, R.id.ll_pili, "field 'lPili'", LinearLayout.class);
    piliHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same toggle as the PKS header, for the water tap section and drop2.
        if (!target.el2.isExpanded()) {
          target.el2.setExpanded(true, true);
          target.el2.expand();
          target.drop2.setRotation(270);
        } else {
          target.el2.setExpanded(false, true);
          target.el2.collapse();
          target.drop2.setRotation(90);
        }
      }
    });
    // The arrows are bound after the handlers are attached, but within this constructor, so they
    // are set before any click can run.
    target.drop = Utils.findRequiredViewAsType(source, R.id.drop, "field 'drop'", ImageView.class);
    target.drop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'drop2'", ImageView.class);
  }

  @Override
  public void unbind() {
    PksListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.el = null;
    target.lPks = null;
    target.recyclerView2 = null;
    target.el2 = null;
    target.lPili = null;
    target.drop = null;
    target.drop2 = null;

    // Detaches the handlers so the header views no longer refer to the fragment.
    pksHeaderView.setOnClickListener(null);
    pksHeaderView = null;
    piliHeaderView.setOnClickListener(null);
    piliHeaderView = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
