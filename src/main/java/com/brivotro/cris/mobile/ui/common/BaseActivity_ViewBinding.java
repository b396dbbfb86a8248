/*
 * Binds BaseActivity's view fields by id from a view tree and clears them in unbind.
 * center_toolbar must exist; the other ids are optional.
 */
package com.brivotro.cris.mobile.ui.common;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.utils.CenteredTitleToolbar;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Throws if no view with center_toolbar exists or if it is not a CenteredTitleToolbar.
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.center_toolbar, "field 'cToolbar'", CenteredTitleToolbar.class);
    // findViewById may return null, and castView then leaves the field null; a wrong view type
    // still throws.
    target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.castView(source.findViewById(R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTab = Utils.castView(source.findViewById(R.id.tab_layout), R.id.tab_layout, "field 'mTab'", TabLayout.class);
    target.loadingLayout = Utils.castView(source.findViewById(R.id.layout_loading), R.id.layout_loading, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.mTab = null;
    target.loadingLayout = null;
  }
}
