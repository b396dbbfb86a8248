/*
 * Binds the title, description, date and image views of a press release row holder from its row
 * view, and fails at once when an id is absent or has the wrong type. unbind releases the holder
 * and nulls those fields; it is allowed once per binding.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class PressReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PressReleaseAdapter.ViewHolder target;

  public PressReleaseAdapter$ViewHolder_ViewBinding(PressReleaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PressReleaseAdapter.ViewHolder target = this.target;
    // Reaching this point means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.date = null;
    target.image = null;
  }
}
