/*
 * Binds the complaint detail screen's views to fields of a ComplaintDetailActivity and clears them
 * again. The constructor lets BaseActivity_ViewBinding bind its own views first. It then looks up
 * each view by resource id in source and writes it into the matching activity field. unbind sets
 * the same fields back to null and calls the superclass unbind last. The binding's only state is
 * target, which unbind clears, so each binding can be unbound once.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Extends BaseActivity_ViewBinding, which handles the base views, and adds only the complaint
 * detail fields on top.
 */
public class ComplaintDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private ComplaintDetailActivity target;

  /**
   * source is the root view searched for every id, and it must contain all of them. Each required
   * lookup throws IllegalStateException when an id is absent, naming the field from its
   * description string.
   */
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    // The base binding runs first, so its views are set before any of this class's fields.
    super(target, source);

    this.target = target;

    // Each typed lookup also checks the found view's class; if R.id.first held a TextView, this
    // line would throw IllegalStateException instead of leaving a mistyped field.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tv_sub_cat, "field 'tvSubCat'", TextView.class);
    target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tv_case_id, "field 'tvCaseId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAccNum = Utils.findRequiredViewAsType(source, R.id.tv_acc_num, "field 'tvAccNum'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.row2 = Utils.findRequiredViewAsType(source, R.id.row2, "field 'row2'", LinearLayout.class);
    target.row3 = Utils.findRequiredViewAsType(source, R.id.row3, "field 'row3'", LinearLayout.class);
    target.rowSubCategory = Utils.findRequiredViewAsType(source, R.id.row_sub_category, "field 'rowSubCategory'", LinearLayout.class);
    target.tvCaseResolution = Utils.findRequiredViewAsType(source, R.id.tv_case_resolution, "field 'tvCaseResolution'", TextView.class);
    target.caseNo = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'caseNo'", TextView.class);
    target.caseStatus = Utils.findRequiredViewAsType(source, R.id.tv_case_status, "field 'caseStatus'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneNum'", TextView.class);
    target.emel = Utils.findRequiredViewAsType(source, R.id.tv_emel, "field 'emel'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'category'", TextView.class);
    target.subcategory = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'subcategory'", TextView.class);
    target.accountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'accountNum'", TextView.class);
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'locationTitle'", TextView.class);
    target.complaintDesc = Utils.findRequiredViewAsType(source, R.id.tv_complaint_desc, "field 'complaintDesc'", TextView.class);
    target.actStart = Utils.findRequiredViewAsType(source, R.id.tv_act_start, "field 'actStart'", TextView.class);
    target.actClosed = Utils.findRequiredViewAsType(source, R.id.tv_act_closed, "field 'actClosed'", TextView.class);
    target.caseRes = Utils.findRequiredViewAsType(source, R.id.tv_case_res, "field 'caseRes'", TextView.class);
    // The resolution has TextView fields and this WebView, each under its own id, so the layout
    // must hold all of them.
    target.wvCaseRes = Utils.findRequiredViewAsType(source, R.id.wv_case_resolution, "field 'wvCaseRes'", WebView.class);
    target.frameAttachment = Utils.findRequiredViewAsType(source, R.id.frame_attachment, "field 'frameAttachment'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
    target.frameStatus = Utils.findRequiredViewAsType(source, R.id.frame_status, "field 'frameStatus'", LinearLayout.class);
    target.frameComplaintStatus = Utils.findRequiredViewAsType(source, R.id.frame_complaint_status, "field 'frameComplaintStatus'", LinearLayout.class);
    // frameNew, frameProgress and frameComplete must be CardViews, while the surrounding status
    // frames must be LinearLayouts.
    target.frameNew = Utils.findRequiredViewAsType(source, R.id.frame_new, "field 'frameNew'", CardView.class);
    target.textNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'textNew'", TextView.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.frame_progress, "field 'frameProgress'", CardView.class);
    // lineProgress and lineComplete use the untyped lookup, so any View class is accepted for
    // these ids and no cast check applies.
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'textProgress'", TextView.class);
    target.frameComplete = Utils.findRequiredViewAsType(source, R.id.frame_complete, "field 'frameComplete'", CardView.class);
    target.lineComplete = Utils.findRequiredView(source, R.id.line_complete, "field 'lineComplete'");
    target.textComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'textComplete'", TextView.class);
    target.frameOrderStatus = Utils.findRequiredViewAsType(source, R.id.frame_order_status, "field 'frameOrderStatus'", LinearLayout.class);
    target.recyclerOrderStatus = Utils.findRequiredViewAsType(source, R.id.recycler_order_status, "field 'recyclerOrderStatus'", RecyclerView.class);
  }

  /**
   * Clears every field the constructor set, so the activity no longer holds these views after
   * unbinding.
   */
  @Override public void unbind() {
    ComplaintDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first and works through the local copy for the field
    // resets below.
    this.target = null;

    target.first = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.end = null;
    target.toolbar = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvCat = null;
    target.tvSubCat = null;
    target.tvCaseId = null;
    target.tvStatus = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvDesc = null;
    target.tvUsername = null;
    target.tvAccNum = null;
    target.coordinatorLayout = null;
    target.row = null;
    target.row2 = null;
    target.row3 = null;
    target.rowSubCategory = null;
    target.tvCaseResolution = null;
    target.caseNo = null;
    target.caseStatus = null;
    target.contactName = null;
    target.phoneNum = null;
    target.emel = null;
    target.category = null;
    target.subcategory = null;
    target.accountNum = null;
    target.locationTitle = null;
    target.complaintDesc = null;
    target.actStart = null;
    target.actClosed = null;
    target.caseRes = null;
    target.wvCaseRes = null;
    target.frameAttachment = null;
    target.recyclerView = null;
    target.ratingBar = null;
    target.frameStatus = null;
    target.frameComplaintStatus = null;
    target.frameNew = null;
    target.textNew = null;
    target.frameProgress = null;
    target.lineProgress = null;
    target.textProgress = null;
    target.frameComplete = null;
    target.lineComplete = null;
    target.textComplete = null;
    target.frameOrderStatus = null;
    target.recyclerOrderStatus = null;

    // The base binding is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
