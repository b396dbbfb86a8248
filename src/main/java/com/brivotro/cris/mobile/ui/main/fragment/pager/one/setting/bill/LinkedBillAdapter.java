/*
 * Backs the linked bill list with its own list of Account objects and binds each one to an
 * item_bill_account row. The activity changes the list through setAccounts, removeAccount and
 * insertAccount, each followed by the matching change notice, and reads it back through
 * getAccounts. Row taps and trash taps both go to one OnItemActionListener, which tells them apart
 * by the object it receives.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Account;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class LinkedBillAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<Account> accounts = new ArrayList<>();
  private OnItemActionListener listener;

  public interface OnItemActionListener {
    void onItemAction(int index, Object object);
  }

  public LinkedBillAdapter(Context context) {
  }

  public void setOnItemActionListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  /**
   * list must not be null. clear() empties only the adapter's previous copy, and any list obtained
   * earlier from getAccounts is that same copy, so it empties too; the new contents are a fresh
   * copy of list.
   */
  public void setAccounts(List<Account> list) {
    accounts.clear();
    accounts = new ArrayList<>(list);
    notifyDataSetChanged();
  }

  /**
   * position must be within the list; inserting the same account at the same position afterwards
   * restores the earlier order.
   */
  public void removeAccount(int position) {
    accounts.remove(position);
    notifyItemRemoved(position);
  }

  public void insertAccount(Account item, int position) {
    accounts.add(position, item);
    notifyItemInserted(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = HtmlHelper.inflate(parent, R.layout.item_bill_account, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    Account account = accounts.get(position);
    // For an account id 123 and enroll type name Owner, the line reads "123 (Owner)".
    String billNo = "" + account.getAccount().getAccountId() + " "
        + "(" + account.getEnrollTypeName() + ")";
    viewHolder.owner.setText(account.getEnrollTypeName());
    viewHolder.billType.setText("-");
    viewHolder.billNo.setText(billNo);
    viewHolder.billAddress.setText(account.getAccount().getAddress());
    viewHolder.nickname.setText(account.getNickname());
    viewHolder.revoke.setText(R.string.label_revoke);

    // Both views are set in each branch because holders are reused, so a row with a nickname must
    // undo the empty frame a previous row showed.
    if (account.getNickname() != null) {
      viewHolder.nickname.setVisibility(View.VISIBLE);
      viewHolder.frameEmpty.setVisibility(View.GONE);
    } else {
      viewHolder.nickname.setVisibility(View.GONE);
      viewHolder.frameEmpty.setVisibility(View.VISIBLE);
    }

    viewHolder.frameTrash.setOnClickListener((view) -> {
      // The trash tap passes the holder itself so the receiver can read its current adapter
      // position, while position is fixed at bind time.
      if (listener != null) listener.onItemAction(position, viewHolder);
    });

    viewHolder.itemView.setOnClickListener((view) -> {
      if (listener != null) {
        listener.onItemAction(position, account);
      }
    });
  }

  @Override
  public int getItemCount() {
    return accounts.size();
  }

  public void setSearchQuery(String query) {
  }

  public List<Account> getAccounts() {
    return this.accounts;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    FrameLayout frameTrash;
    TextView owner;
    TextView billType;
    TextView billNo;
    TextView billAddress;
    TextView nickname;

    LinearLayout frameEmpty;
    RelativeLayout viewBackground;
    CardView viewForeground;
    TextView revoke;

    ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      LinkedBillAdapter.this.context = v.getContext();
    }
  }
}
