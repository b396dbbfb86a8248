/*
 * Fills the ten view fields of a LinkedBillAdapter.ViewHolder from one item_bill_account row and
 * clears them again on unbind. Each lookup fails with an exception naming the field when the row
 * layout lacks that id. The row's item_view is bound as viewForeground and view_background as
 * viewBackground, so renaming an id means changing it here as well.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class LinkedBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkedBillAdapter.ViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor, so the fields are set before
   * onBindViewHolder reads them.
   */
  public LinkedBillAdapter$ViewHolder_ViewBinding(LinkedBillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.frameTrash = Utils.findRequiredViewAsType(source, R.id.frame_trash, "field 'frameTrash'", FrameLayout.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'owner'", TextView.class);
    target.billType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'billType'", TextView.class);
    target.billNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'billNo'", TextView.class);
    target.billAddress = Utils.findRequiredViewAsType(source, R.id.tv_bill_address, "field 'billAddress'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'viewBackground'", RelativeLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'viewForeground'", CardView.class);
    target.revoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'revoke'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkedBillAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are nulled; the row view itself is left as it is.
    target.frameTrash = null;
    target.owner = null;
    target.billType = null;
    target.billNo = null;
    target.billAddress = null;
    target.nickname = null;
    target.frameEmpty = null;
    target.viewBackground = null;
    target.viewForeground = null;
    target.revoke = null;
  }
}
