/*
 * Connects InboxDetailActivity's view fields to views inside the given source view, looking each
 * up by id, and wires the pay card so a tap calls the activity's onPayClicked. unbind undoes this:
 * it drops the target, nulls every field, detaches the click listener and then lets the base
 * binding clear its own part.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InboxDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InboxDetailActivity target;

  /**
   * Kept so unbind can remove the click listener. The activity's cardPay field is nulled in the
   * same step, so it cannot be used for that.
   */
  private View cardPayView;

  public InboxDetailActivity_ViewBinding(final InboxDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.layoutGeneral = Utils.findRequiredViewAsType(source, R.id.general, "field 'layoutGeneral'", LinearLayout.class);
    target.layoutPayment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'layoutPayment'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The pay card is looked up once, then both cast into the field and given the listener. The
    // description string names both uses, so a missing view is reported for each.
    View view = Utils.findRequiredView(source, R.id.cv_pay, "field 'cardPay' and method 'onPayClicked'");
    target.cardPay = Utils.castView(view, R.id.cv_pay, "field 'cardPay'", CardView.class);
    cardPayView = view;
    // The debouncing listener drops taps that follow too closely on a handled one before
    // forwarding to onPayClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClicked();
      }
    });
    target.layoutEnquiry = Utils.findRequiredViewAsType(source, R.id.enquiry, "field 'layoutEnquiry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InboxDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.end = null;
    target.imageView = null;
    target.layoutGeneral = null;
    target.layoutPayment = null;
    target.title = null;
    target.date = null;
    target.description = null;
    target.recyclerView = null;
    target.cardPay = null;
    target.layoutEnquiry = null;

    // Removing the listener releases the click handler's reference to the activity.
    cardPayView.setOnClickListener(null);
    cardPayView = null;

    // The base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
