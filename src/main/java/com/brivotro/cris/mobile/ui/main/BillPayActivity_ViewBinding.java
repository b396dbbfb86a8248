/*
 * Connects BillPayActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's package-private fields and attaches click listeners that forward to the
 * activity's handlers, and unbind reverses all of this. The binding keeps the clickable views
 * itself so it can detach their listeners later. unbind may be called at most once, after which
 * the activity's view fields are null.
 */
package com.brivotro.cris.mobile.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.LinkTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillPayActivity target;

  private View findAccountView;

  private View backView;

  private View nextView;

  public BillPayActivity_ViewBinding(final BillPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change surfaces at bind time rather than as a null later.
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'textAccount'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProvide = Utils.findRequiredViewAsType(source, R.id.tv_provide, "field 'tvProvide'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvAccount'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // tv_find_account is both a field and a click target, so it is found once, cast to
    // LinkTextView, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_find_account, "field 'tvFind' and method 'onFindClick'");
    target.tvFind = Utils.castView(view, R.id.tv_find_account, "field 'tvFind'", LinkTextView.class);
    this.findAccountView = view;
    // DebouncingOnClickListener drops further clicks arriving before the previous one has been
    // handled, so a double tap does not push two fragments or open the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClick();
      }
    });
    view =  Utils.findRequiredView(source, R.id.first, "method 'onBackClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view =  Utils.findRequiredView(source, R.id.cv_next, "method 'onNextClick'");
    this.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    BillPayActivity target = this.target;
    // target is nulled right after this check, so a second call throws here instead of touching
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textAccount = null;
    target.tvTitle = null;
    target.tvProvide = null;
    target.tvAccount = null;
    target.tvNext = null;
    target.tvFind = null;

    this.findAccountView.setOnClickListener(null);
    this.findAccountView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.nextView.setOnClickListener(null);
    this.nextView = null;

    // The parent binding is released last, after this class's own references.
    super.unbind();
  }
}
