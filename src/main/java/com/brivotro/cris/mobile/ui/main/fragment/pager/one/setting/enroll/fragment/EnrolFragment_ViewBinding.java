/*
 * Connects EnrolFragment to its inflated layout. The constructor looks up each view by id,
 * requires it to exist with the stated type, and writes it into the fragment's package-private
 * fields. It also installs debounced click handlers that send numbered onAction calls to the
 * fragment's listener, validate the account form, close the activity or start a scan. The
 * clickable views are kept in private fields only so that unbind can detach their handlers; unbind
 * then nulls every view reference and may run once.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.brivotro.cris.mobile.utils.Utils;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;

public class EnrolFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment; unbind nulls it, and that null marks the binding as cleared.
   */
  private EnrolFragment target;

  /**
   * Each of these views carries one click handler and is kept so unbind can remove that handler.
   */
  private View viewCancel;

  private View viewOwner;

  private View viewFinish;

  private View viewFindAccount;

  private View viewTenant;

  private View viewAgree;

  private View viewMyAccount;

  private View viewNext;

  private View viewScan;

  /**
   * Runs on the UI thread. A lookup throws if an id is missing from source or the view has another
   * type, so the layout and these fields must change together.
   */
  @UiThread
  public EnrolFragment_ViewBinding(final EnrolFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.coordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.frameSelection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_enrol_selection, "field 'frameSelection'", CoordinatorLayout.class);
    target.framePdpa = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_enrol_pdpa, "field 'framePdpa'", CoordinatorLayout.class);
    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.frameAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_enrol_account, "field 'frameAccount'", CoordinatorLayout.class);
    target.textAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_id, "field 'textAccount'", EditText.class);
    target.textNickName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'textNickName'", EditText.class);
    // Looked up as a plain View first, so the same reference can be cast into findAccount and also
    // get its handler; a click sends action 5 with no data.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_find_account, "field 'findAccount' and method 'onFindClick'");
    target.findAccount = butterknife.internal.Utils.castView(view, R.id.tv_find_account, "field 'findAccount'", LinkTextView.class);
    viewFindAccount = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not send the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null){
          target.listener.onAction(5, null, null);
        }
      }
    });
    target.frameType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_enrol_type, "field 'frameType'", CoordinatorLayout.class);
    target.spinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.textValueType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'textValueType'", EditText.class);
    target.frameDone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_enrol_done, "field 'frameDone'", CoordinatorLayout.class);
    target.tvReg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvReg'", TextView.class);
    target.tvOwner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvOwnerDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_owner_desc, "field 'tvOwnerDesc'", TextView.class);
    target.tvTenant = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tenant, "field 'tvTenant'", TextView.class);
    target.tvTenantDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tenant_desc, "field 'tvTenantDesc'", TextView.class);
    target.tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvAccNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_acc_num, "field 'tvAccNum'", TextView.class);
    target.tvNick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // The cv_next card is stored as cvFinish, so setFinishEnabled in the fragment decides whether
    // this Next handler can be clicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_next, "field 'cvFinish' and method 'onNextClick'");
    target.cvFinish = butterknife.internal.Utils.castView(view, R.id.cv_next, "field 'cvFinish'", CardView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hides the keyboard and clears errors from the previous attempt before reading both
        // fields into the fragment.
        Utils.hideKeyboard(Objects.requireNonNull(target.getActivity()));
        target.textAccount.setError(null);
        target.textNickName.setError(null);
        target.accountNumber = target.textAccount.getText().toString();
        target.nickName = target.textNickName.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // Both fields are checked even after the first one fails, so each empty field shows its
        // error. Focus ends on the last failing field, which is the nickname when both are empty.
        // Action 3 is sent with account number and nickname only when neither is empty.
        if (TextUtils.isEmpty(target.accountNumber)) {
          target.textAccount.setError(target.getString(R.string.label_required));
          focusView = target.textAccount;
          cancel = true;
        }
        if (TextUtils.isEmpty(target.nickName)) {
          target.textNickName.setError(target.getString(R.string.label_required));
          focusView = target.textNickName;
          cancel = true;
        }
        if (cancel) {
          focusView.requestFocus();
        } else {
          if (target.listener != null){
            target.listener.onAction(3, target.accountNumber, target.nickName);
          }
        }
      }
    });
    target.imgFinish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_btn_finish, "field 'imgFinish'", ImageView.class);
    target.tvFinish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.failOrSuccess = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_fail_or_success, "field 'failOrSuccess'", ImageView.class);
    target.checkBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tveBillSelected = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_e_bil_selected, "field 'tveBillSelected'", TextView.class);
    target.tveBillDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_e_bil_description, "field 'tveBillDescription'", TextView.class);
    target.tvSub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCongrat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_congrat, "field 'tvCongrat'", TextView.class);
    target.tvCongrat2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_congrat2, "field 'tvCongrat2'", TextView.class);
    target.tvGoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tvGoto'", TextView.class);
    // The owner and tenant cards send actions 0 and 1, with "1" and "2" as their string data.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_owner, "method 'onOwnerClick'");
    viewOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null){
          target.listener.onAction(0, "1", null);
        }
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_tenant, "method 'onTenantClick'");
    viewTenant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null){
          target.listener.onAction(1, "2", null);
        }
      }
    });
    // Agreeing to the consent text sends action 2 with no data.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_agree, "method 'onAgreeClick'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null){
          target.listener.onAction(2, null, null);
        }
      }
    });
    // Cancel closes the host activity directly instead of going through the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_cancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getActivity().finish();
      }
    });
    // cv_finish is a different card from cvFinish, which is bound to cv_next; it sends action 4.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_finish, "method 'onFinishClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null){
          target.listener.onAction(4, null, null);
        }
      }
    });
    // The my-account card sends action 9.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cv_account, "method 'onMyAccountClick'");
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null){
          target.listener.onAction(9, null, null);
        }
      }
    });
    // The scan frame calls onScanBill, which begins with the camera permission check.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frame_scan, "method 'onScanBill'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanBill();
      }
    });
  }

  /**
   * Reads target before nulling it, so a second call finds null and throws instead of touching
   * views again.
   */
  @Override
  public void unbind() {
    EnrolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that may outlive their layout.
    target.coordinatorLayout = null;
    target.frameSelection = null;
    target.framePdpa = null;
    target.webView = null;
    target.frameAccount = null;
    target.textAccount = null;
    target.textNickName = null;
    target.findAccount = null;
    target.frameType = null;
    target.spinner = null;
    target.textValueType = null;
    target.frameDone = null;
    target.tvReg = null;
    target.tvOwner = null;
    target.tvOwnerDesc = null;
    target.tvTenant = null;
    target.tvTenantDesc = null;
    target.tv = null;
    target.tvAccNum = null;
    target.tvNick = null;
    target.cvFinish = null;
    target.imgFinish = null;
    target.tvFinish = null;
    target.failOrSuccess = null;
    target.checkBox = null;
    target.tveBillSelected = null;
    target.tveBillDescription = null;
    target.tvSub = null;
    target.tvType = null;
    target.tvId = null;
    target.tvCongrat = null;
    target.tvCongrat2 = null;
    target.tvGoto = null;

    // The handlers capture the fragment, so removing them breaks each view's reference back to it;
    // the base class unbinds last.
    viewFindAccount.setOnClickListener(null);
    viewFindAccount = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewOwner.setOnClickListener(null);
    viewOwner = null;
    viewTenant.setOnClickListener(null);
    viewTenant = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewScan.setOnClickListener(null);
    viewScan = null;

    super.unbind();
  }
}
