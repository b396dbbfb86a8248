/*
 * ButterKnife binding for a bank row's holder: the constructor looks up the name text, status text
 * and logo image by id in the row view and writes them into the holder's fields, and unbind clears
 * them again.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;

import butterknife.internal.Utils;

public class BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankAdapter.ViewHolder target;

  public BankAdapter$ViewHolder_ViewBinding(BankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'bank'", TextView.class);
    target.bankStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_status, "field 'bankStatus'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank = null;
    target.bankStatus = null;
    target.imageView = null;
  }
}
