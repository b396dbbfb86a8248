/*
 * Connects PayBillFragment's package-visible view fields and click methods to the inflated layout
 * using ButterKnife helpers. The constructor finds each view by id, casts it to the field's type
 * and stores it on the fragment. It also attaches click listeners for the bank field, the terms
 * label, the find-account link and the next, confirm, close and scan containers. Each clicked view
 * is kept in a private field so unbind can remove its listener. unbind clears every fragment view
 * field, detaches the listeners and then defers to the base binding, and it may run only once per
 * instance.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.LinkTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private PayBillFragment target;

  /**
   * Views that received click listeners, kept only so unbind can take those listeners off again.
   */
  private View viewBank;

  private View viewTerm;

  private View viewFindAccount;

  private View viewNext;

  private View viewConfirm;

  private View viewClose;

  private View viewScan;

  /**
   * Must run on the main thread once the layout is inflated. Every lookup is required, so a
   * missing id or a view of the wrong type throws IllegalStateException, using the quoted
   * description to name the field or method.
   */
  @UiThread
  public PayBillFragment_ViewBinding(final PayBillFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.frameAccount = Utils.findRequiredViewAsType(source, R.id.frame_pay_account, "field 'frameAccount'", CoordinatorLayout.class);
    target.textAccountNo = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'textAccountNo'", EditText.class);
    target.frameAmount = Utils.findRequiredViewAsType(source, R.id.frame_pay_amount, "field 'frameAmount'", CoordinatorLayout.class);
    target.frameAddress = Utils.findRequiredViewAsType(source, R.id.frame_address, "field 'frameAddress'", LinearLayout.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'textAccount'", TextView.class);
    target.textAmountDue = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'textAmountDue'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'textAddress'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'textAmount'", EditText.class);
    // A view that is both a field and a click target is found once and then cast. The same
    // instance therefore gets the field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'textBank' and method 'onSelectBankClick'");
    target.textBank = Utils.castView(view, R.id.et_bank, "field 'textBank'", EditText.class);
    viewBank = view;
    // DebouncingOnClickListener drops a click while an earlier click from any such listener is
    // waiting to be re-enabled on the next main-loop pass. A fast double tap therefore runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBankClick();
      }
    });
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'textEmail'", EditText.class);
    // The terms label has two routes to code 4: this listener via onTermClick, and the
    // ClickableSpan that PayBillFragment.onViewCreated puts on part of its text.
    view = Utils.findRequiredView(source, R.id.tv_term, "field 'textTerm' and method 'onTermClick'");
    target.textTerm = Utils.castView(view, R.id.tv_term, "field 'textTerm'", TextView.class);
    viewTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermClick();
      }
    });
    target.frameDone = Utils.findRequiredViewAsType(source, R.id.frame_pay_done, "field 'frameDone'", CoordinatorLayout.class);
    target.imageFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'imageFace'", ImageView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'imageStatus'", ImageView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'textStatus'", TextView.class);
    target.textStatusDescription = Utils.findRequiredViewAsType(source, R.id.tv_status_description, "field 'textStatusDescription'", TextView.class);
    target.textTrxId = Utils.findRequiredViewAsType(source, R.id.tv_trx_id, "field 'textTrxId'", TextView.class);
    target.textBuyerBank = Utils.findRequiredViewAsType(source, R.id.tv_buyer_bank, "field 'textBuyerBank'", TextView.class);
    target.textBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'textBillId'", TextView.class);
    target.textAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'textAccountId'", TextView.class);
    target.textTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'textTotal'", TextView.class);
    target.textPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'textPayDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tvAcc'", TextView.class);
    target.tvAccTitle = Utils.findRequiredViewAsType(source, R.id.tv_acc_title, "field 'tvAccTitle'", TextView.class);
    target.tvDueTitle = Utils.findRequiredViewAsType(source, R.id.tv_due_title, "field 'tvDueTitle'", TextView.class);
    target.tvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    target.tvReceiptTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tvReceiptTitle'", TextView.class);
    target.tvTrxTitle = Utils.findRequiredViewAsType(source, R.id.tv_trx_title, "field 'tvTrxTitle'", TextView.class);
    target.tvBuyerTitle = Utils.findRequiredViewAsType(source, R.id.tv_buyer_title, "field 'tvBuyerTitle'", TextView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvDateitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_account, "field 'findAccount' and method 'onFindClick'");
    target.findAccount = Utils.castView(view, R.id.tv_find_account, "field 'findAccount'", LinkTextView.class);
    viewFindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClick();
      }
    });
    // tvNext, tvConfirm and tvClose only carry text; taps are taken by the cv_next, cv_confirm and
    // cv_close containers bound below.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Bound for the click only, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.cv_next, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_confirm, "method 'onConfirmClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The scan frame starts the camera-permission check through onScanBill.
    view = Utils.findRequiredView(source, R.id.frame_scan, "method 'onScanBill'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanBill();
      }
    });
  }

  /**
   * target is cleared first so a repeated call fails at once. The fragment fields are then nulled
   * so it no longer holds these views. The listeners are removed so the views stop calling into
   * the fragment, and the base unbind runs last.
   */
  @Override
  public void unbind() {
    PayBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.frameAccount = null;
    target.textAccountNo = null;
    target.frameAmount = null;
    target.frameAddress = null;
    target.textAccount = null;
    target.textAmountDue = null;
    target.textAddress = null;
    target.textAmount = null;
    target.textBank = null;
    target.textEmail = null;
    target.textTerm = null;
    target.frameDone = null;
    target.imageFace = null;
    target.imageStatus = null;
    target.textStatus = null;
    target.textStatusDescription = null;
    target.textTrxId = null;
    target.textBuyerBank = null;
    target.textBillId = null;
    target.textAccountId = null;
    target.textTotal = null;
    target.textPayDate = null;
    target.tvDesc = null;
    target.tvAcc = null;
    target.tvAccTitle = null;
    target.tvDueTitle = null;
    target.tvAddTitle = null;
    target.tvPayTitle = null;
    target.tvBankTitle = null;
    target.tvReceiptTitle = null;
    target.tvTrxTitle = null;
    target.tvBuyerTitle = null;
    target.tvBillTitle = null;
    target.tvAccountTitle = null;
    target.tvTotalTitle = null;
    target.tvDateitle = null;
    target.findAccount = null;
    target.tvNext = null;
    target.tvConfirm = null;
    target.tvClose = null;

    // Listeners are removed through the saved views because the fragment has no fields for the cv_
    // and frame_scan views, and its other fields were just nulled.
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewTerm.setOnClickListener(null);
    viewTerm = null;
    viewFindAccount.setOnClickListener(null);
    viewFindAccount = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewScan.setOnClickListener(null);
    viewScan = null;

    super.unbind();
  }
}
