/*
 * Binds AnnouncementFragment's pager and settings frame from the source view, and opens
 * SettingActivity on a debounced tap of that frame. unbind reverses this: it nulls both fields,
 * detaches the click listener and then calls the base unbind.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.SettingActivity;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnnouncementFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AnnouncementFragment target;

  private View viewSetting;

  public AnnouncementFragment_ViewBinding(final AnnouncementFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", BlockViewPager.class);
    View view;
    // One lookup serves both the field and the click handler, so the frame must exist in the
    // layout or the binding fails.
    view = Utils.findRequiredView(source, R.id.fl_setting, "field 'setting' and method 'onSettingClick'");
    target.setting = Utils.castView(view, R.id.fl_setting, "field 'setting'", FrameLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        SettingActivity.start(target.getActivity());
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields and listener are
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.setting = null;

    viewSetting.setOnClickListener(null);
    viewSetting = null;

    super.unbind();
  }
}
