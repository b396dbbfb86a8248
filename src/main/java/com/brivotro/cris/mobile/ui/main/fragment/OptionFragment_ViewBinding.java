/*
 * Looks up OptionFragment's ten text views in the inflated layout and turns three frames into
 * buttons. Login and register ask the host MainActivity to show the matching fragment, and pay
 * starts PayBillActivity. unbind reverses every step, nulling the fields and detaching the click
 * listeners.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivity;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OptionFragment target;

  private View loginFrame;

  private View registerFrame;

  private View payFrame;

  public OptionFragment_ViewBinding(final OptionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'login'", TextView.class);
    target.loginDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'loginDesc'", TextView.class);
    target.loginDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_login_desc2, "field 'loginDesc2'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'register'", TextView.class);
    target.regDesc = Utils.findRequiredViewAsType(source, R.id.tv_reg_desc, "field 'regDesc'", TextView.class);
    target.regDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_reg_desc2, "field 'regDesc2'", TextView.class);
    target.bp = Utils.findRequiredViewAsType(source, R.id.tv_bp, "field 'bp'", TextView.class);
    target.bpDesc = Utils.findRequiredViewAsType(source, R.id.tv_bp_desc, "field 'bpDesc'", TextView.class);
    target.bpDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_bp_desc2, "field 'bpDesc2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frame_login, "method 'onLoginClick'");
    loginFrame = view;
    // The handler casts the host to MainActivity, so a different host throws ClassCastException,
    // and requireNonNull throws if the fragment is no longer attached when the click arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MainActivity) Objects.requireNonNull(target.getActivity())).showLoginFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_register, "method 'onRegisterCLick'");
    registerFrame = view;
    // Same cast and null rule as the login frame, but it opens the register fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MainActivity) Objects.requireNonNull(target.getActivity())).showRegisterFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_pay, "method 'onPayClick'");
    payFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands PayBillActivity.start the host activity, the value 1 and null; the activity is
        // passed as is, so a detached fragment passes null.
        PayBillActivity.start(target.getActivity(),1,null);
      }
    });
  }

  @Override
  public void unbind() {
    OptionFragment target = this.target;
    // Clearing this.target first makes any later unbind call throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title = null;
    target.login = null;
    target.loginDesc = null;
    target.loginDesc2 = null;
    target.register = null;
    target.regDesc = null;
    target.regDesc2 = null;
    target.bp = null;
    target.bpDesc = null;
    target.bpDesc2 = null;

    // Listeners are detached before the frame references are dropped, so the frames no longer call
    // into the fragment after unbind.
    loginFrame.setOnClickListener(null);
    loginFrame = null;

    registerFrame.setOnClickListener(null);
    registerFrame = null;

    payFrame.setOnClickListener(null);
    payFrame = null;

    super.unbind();
  }
}
