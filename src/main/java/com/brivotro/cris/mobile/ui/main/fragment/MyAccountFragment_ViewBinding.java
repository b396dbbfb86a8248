/*
 * Binds the account screen's views and click handlers to a MyAccountFragment, and later releases
 * them. The constructor finds every required view by id, which throws if one is missing or of the
 * wrong type, stores most of them in fragment fields, and attaches debouncing listeners for
 * enrolment, the green-bill card, water usage, bill history, inbox, pay, subscribe and pay-bill
 * actions. Each clicked view is also kept in a field of this class so that unbind can detach its
 * listener. unbind clears every fragment field, then the listeners, then calls the base binding,
 * and throws if called twice.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.CircleImageView;
import com.brivotro.cris.mobile.utils.CountdownView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind; the null check there rejects a second call.
   */
  private MyAccountFragment target;

  /**
   * Listener views are held separately from the fragment's fields. Four of them (inbox, pay,
   * subscribe, payBill) have no fragment field at all, so this class holds the only reference
   * unbind can use.
   */
  private View enrollView;

  private View greenBillView;

  private View waterUsageView;

  private View billHistoryView;

  private View inboxView;

  private View payView;

  private View subscribeView;

  private View payBillView;

  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_inbox is the text bound as inbox, which is a different view from R.id.inbox, the one that
    // receives the inbox click below.
    target.inbox = Utils.findRequiredViewAsType(source, R.id.tv_inbox, "field 'inbox'", TextView.class);
    target.frameCountInbox = Utils.findRequiredViewAsType(source, R.id.frame_count_inbox, "field 'frameCountInbox'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameEnroll = Utils.findRequiredViewAsType(source, R.id.frame_enroll, "field 'frameEnroll'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    // cv_enroll is both stored as enroll and made clickable; castView throws if the view found is
    // not a CardView.
    view = Utils.findRequiredView(source, R.id.cv_enroll, "field 'enroll' and method 'onEnrollClicked'");
    target.enroll = Utils.castView(view, R.id.cv_enroll, "field 'enroll'", CardView.class);
    enrollView = view;
    // Each DebouncingOnClickListener suppresses rapid repeat taps before it forwards to the
    // fragment's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnrollClicked();
      }
    });
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'profilePicture'", CircleImageView.class);
    target.greenIcon = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'greenIcon'", CircleImageView.class);
    target.cvPayment = Utils.findRequiredViewAsType(source, R.id.cv_payment, "field 'cvPayment'", CardView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tv_bill_address = Utils.findRequiredViewAsType(source, R.id.tv_bill_address, "field 'tv_bill_address'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_name'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.frameCount = Utils.findRequiredViewAsType(source, R.id.frame_count, "field 'frameCount'", LinearLayout.class);
    // countdown and countdownGreen, bound below, are two separate CountdownView instances with
    // distinct ids.
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
    target.dash = Utils.findRequiredViewAsType(source, R.id.dash, "field 'dash'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
    // The SwipeRefreshLayout is only bound here; any refresh listener is attached elsewhere.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The paper-less card id is stored under the field greenBill, and its tap calls
    // onGreenBillClick.
    view = Utils.findRequiredView(source, R.id.cv_paper_less, "field 'greenBill' and method 'onGreenBillClick'");
    target.greenBill = Utils.castView(view, R.id.cv_paper_less, "field 'greenBill'", CardView.class);
    greenBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGreenBillClick();
      }
    });
    target.usageBill = Utils.findRequiredViewAsType(source, R.id.ll_usage_bill, "field 'usageBill'", LinearLayout.class);
    // The water-usage row is stored both as waterUsage and in waterUsageView, which refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.ll_water_usage, "field 'waterUsage' and method 'onWaterUsage'");
    target.waterUsage = Utils.castView(view, R.id.ll_water_usage, "field 'waterUsage'", LinearLayout.class);
    waterUsageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterUsage();
      }
    });
    // Bill history follows the same pattern: stored as billHistory and tapped through
    // onBillHistory.
    view = Utils.findRequiredView(source, R.id.ll_bill_history, "field 'billHistory' and method 'onBillHistory'");
    target.billHistory = Utils.castView(view, R.id.ll_bill_history, "field 'billHistory'", LinearLayout.class);
    billHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillHistory();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvHi = Utils.findRequiredViewAsType(source, R.id.tv_hi, "field 'tvHi'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvEnroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    target.amountDue = Utils.findRequiredViewAsType(source, R.id.tv_amount_due, "field 'amountDue'", TextView.class);
    // tv_pay is the text bound as pay, which is separate from R.id.pay, the view bound below to
    // onPayClick.
    target.pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'pay'", TextView.class);
    target.before = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'before'", TextView.class);
    target.dueIn = Utils.findRequiredViewAsType(source, R.id.tv_due_in, "field 'dueIn'", TextView.class);
    target.tvWaterusage = Utils.findRequiredViewAsType(source, R.id.water_usage, "field 'tvWaterusage'", TextView.class);
    target.tvBillhistory = Utils.findRequiredViewAsType(source, R.id.bill_history, "field 'tvBillhistory'", TextView.class);
    target.greenDesc = Utils.findRequiredViewAsType(source, R.id.green_desc, "field 'greenDesc'", TextView.class);
    target.greenDesc2 = Utils.findRequiredViewAsType(source, R.id.green_desc2, "field 'greenDesc2'", TextView.class);
    target.waiting = Utils.findRequiredViewAsType(source, R.id.wait, "field 'waiting'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.countdownGreen = Utils.findRequiredViewAsType(source, R.id.countdown_green, "field 'countdownGreen'", CountdownView.class);
    target.frameLock = Utils.findRequiredViewAsType(source, R.id.frame_lock, "field 'frameLock'", LinearLayout.class);
    target.frameUnlock = Utils.findRequiredViewAsType(source, R.id.frame_unlock, "field 'frameUnlock'", LinearLayout.class);
    // Listener-only binding: the description names just the method because the fragment has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.inbox, "method 'onInboxClicked'");
    inboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInboxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onPayClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // The e_bil view routes taps to onSubscribeGreenBillClick, which is distinct from the
    // onGreenBillClick card handler above.
    view = Utils.findRequiredView(source, R.id.e_bil, "method 'onSubscribeGreenBillClick'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeGreenBillClick();
      }
    });
    // The description names onPayBilClick with a single l, matching the fragment method called
    // below.
    view = Utils.findRequiredView(source, R.id.pay_bill, "method 'onPayBilClick'");
    payBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayBilClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // Nulling target first makes any repeated unbind fail at this check instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the fragment from holding views after its layout is gone;
    // these fields are null from here until a new binding runs.
    target.inbox = null;
    target.frameCountInbox = null;
    target.tvTitle = null;
    target.frameEnroll = null;
    target.name = null;
    target.enroll = null;
    target.profilePicture = null;
    target.greenIcon = null;
    target.cvPayment = null;
    target.spinner = null;
    target.tv_bill_address = null;
    target.tvAccountType = null;
    target.tv_name = null;
    target.tvMonth = null;
    target.tvAmount = null;
    target.frameCount = null;
    target.countdown = null;
    target.dash = null;
    target.layoutContent = null;
    target.swipeLayout = null;
    target.greenBill = null;
    target.usageBill = null;
    target.waterUsage = null;
    target.billHistory = null;
    target.coordinatorLayout = null;
    target.title = null;
    target.tvHi = null;
    target.tvDesc = null;
    target.tvDesc2 = null;
    target.tvEnroll = null;
    target.amountDue = null;
    target.pay = null;
    target.before = null;
    target.dueIn = null;
    target.tvWaterusage = null;
    target.tvBillhistory = null;
    target.greenDesc = null;
    target.greenDesc2 = null;
    target.waiting = null;
    target.date = null;
    target.count = null;
    target.countdownGreen = null;
    target.frameLock = null;
    target.frameUnlock = null;

    // All eight listeners are removed because the anonymous listeners hold the fragment. The order
    // matches the order in which they were attached, and it carries no further meaning.
    enrollView.setOnClickListener(null);
    enrollView = null;
    greenBillView.setOnClickListener(null);
    greenBillView = null;
    waterUsageView.setOnClickListener(null);
    waterUsageView = null;
    billHistoryView.setOnClickListener(null);
    billHistoryView = null;
    inboxView.setOnClickListener(null);
    inboxView = null;
    payView.setOnClickListener(null);
    payView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    payBillView.setOnClickListener(null);
    payBillView = null;

    // The base binding releases its own state last, after this class's views.
    super.unbind();
  }
}
