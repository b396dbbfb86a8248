/*
 * Binds WaterInfoFragment's views from its inflated layout and wires three click targets, in the
 * Butter Knife binding style. Search and setting clicks start SearchActivity and SettingActivity
 * from the fragment's activity, and the announcement card calls the fragment's onAnnounceLink.
 * unbind nulls every bound field and detaches the three listeners.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.instadot.InstaDotView;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.SettingActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.search.SearchActivity;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaterInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WaterInfoFragment target;

  private View searchView;

  private View settingView;

  private View announceView;

  public WaterInfoFragment_ViewBinding(final WaterInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView checks its type, so the same View object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'search' and method 'onSearchClick'");
    target.search = Utils.castView(view, R.id.fl_search, "field 'search'", FrameLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.getActivity() is read when the click happens, not at bind time.
        SearchActivity.start(target.getActivity());
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_setting, "field 'setting' and method 'onSettingClick'");
    target.setting = Utils.castView(view, R.id.fl_setting, "field 'setting'", FrameLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        SettingActivity.start(target.getActivity());
      }
    });
    // Every lookup here throws if the id is missing from source or the view's type differs, so the
    // layout must supply all ten bound fields.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", BlockViewPager.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_announcement, "field 'cvAnnounce' and method 'onAnnounceLink'");
    target.cvAnnounce = Utils.castView(view, R.id.cv_announcement, "field 'cvAnnounce'", CardView.class);
    announceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnounceLink();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_announce_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_announce_desc, "field 'desc'", TextView.class);
    target.frameHighlight = Utils.findRequiredViewAsType(source, R.id.frame_highlight, "field 'frameHighlight'", FrameLayout.class);
    target.highlightPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'highlightPager'", BlockViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", InstaDotView.class);
  }

  @Override
  public void unbind() {
    WaterInfoFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.setting = null;
    target.mPager = null;
    target.swipeLayout = null;
    target.cvAnnounce = null;
    target.title = null;
    target.desc = null;
    target.frameHighlight = null;
    target.highlightPager = null;
    target.mIndicator = null;

    // The three clickable views are held so that their listeners, which capture the fragment, can
    // be removed here.
    searchView.setOnClickListener(null);
    searchView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    announceView.setOnClickListener(null);
    announceView = null;

    // The base binding is unbound last, after this class's fields.
    super.unbind();
  }
}
