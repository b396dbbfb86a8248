/*
 * Shows the user's linked bill accounts in a list. The user can open an account for editing,
 * enroll a new one, or revoke one by tapping its trash area or swiping it left. The list comes
 * from the UserSession cache when one exists, otherwise from AccountsPresenter, which reports back
 * through the AccountsCallback methods. A revoke asks for confirmation and sends a RevokeRequest.
 * On success it unsubscribes the account's bill topic and replaces the list with the accounts the
 * response returns.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.RevokeRequest;
import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;
import com.brivotro.cris.mobile.client.entity.response.RevokeResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.UserSession;
import com.brivotro.cris.mobile.ui.common.AccountsCallback;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.RevokeResponseListener;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.ArrayList;

import unnamed.HtmlHelper;
import android.support.v7.widget.helper.ItemTouchHelper;

public class LinkedBillAccountActivity extends BaseActivity implements
    LinkedBillAdapter.OnItemActionListener, AccountsCallback, RevokeResponseListener, LinkedBillSwipeCallback.OnSwipeListener {

  AccountsPresenter presenter;

  RecyclerView recyclerView;
  CoordinatorLayout coordinatorLayout;

  TextView tvTitle;

  ImageView end;
  CardView cv_enroll;
  Toolbar cToolbar;
  ImageView first;
  TextView tvTitleSub;
  TextView tvEnroll;

  LinkedBillAdapter adapter;
  /**
   * Holds the account id of the row whose revoke dialog was opened last; onSuccess uses it to name
   * the bill topic, and opening another dialog overwrites it.
   */
  String pendingAccountId;

  public static void start(Activity activity) {
    Intent i = new Intent(activity, LinkedBillAccountActivity.class);
    activity.startActivity(i);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_linked_bill);
    // presenter is used on the next two lines, so it has to be set by this point.
    buildComponent().inject(this);

    // This activity is registered as both the accounts view and the revoke view before
    // loadAccounts runs, so presenter has a view to report to.
    presenter.attachAccountsView(this);
    presenter.attachRevokeView(this);
    if (cToolbar != null) {
      first.setVisibility(View.GONE);
      end.setVisibility(View.GONE);
      setSupportActionBar(cToolbar);
      cToolbar.setNavigationOnClickListener((view) -> onBackPressed());
      end.setImageDrawable(getResources().getDrawable(R.drawable.ic_bill_45));
      tvTitle.setText(getString(R.string.label_linked_billing));
      tvEnroll.setText(getString(R.string.label_enroll_bill));
      tvTitleSub.setVisibility(View.GONE);
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    setupRecyclerView();
    loadAccounts();
    stateHolder.setScreenName("Enroll List");
  }

  private void setupRecyclerView() {
    adapter = new LinkedBillAdapter(this);
    adapter.setOnItemActionListener(this);
    // The list first shows UserSession.getLinkedAccounts(); loadAccounts, which runs right after,
    // replaces this with the cached accounts or with a network load.
    adapter.setAccounts(UserSession.getLinkedAccounts());

    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    HtmlHelper.setUp(recyclerView);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    // 4: swipe to the left
    LinkedBillSwipeCallback accountSwipeCallback = new LinkedBillSwipeCallback(0, 4, this);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(accountSwipeCallback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
  }

  private void loadAccounts() {
    // A non-null cached list skips the request entirely; onAccountsLoaded and onSuccess both
    // refill the cache, so later calls read it instead of loading again.
    if (UserSession.getAccounts() == null) presenter.loadAccounts();
    else adapter.setAccounts(UserSession.getAccounts());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_OK refreshes the list, and once the cache is filled this
    // re-reads it rather than fetching.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      loadAccounts();
    }
  }

  @Override
  public void onItemAction(int itemId, Object object) {
    // An Account comes from a row tap and opens the edit screen; a ViewHolder comes from the trash
    // area and opens the revoke dialog without removing the row first.
    if (object instanceof Account) {
      Account account = (Account) object;
      LinkedBillEditActivity.start(this, account);
    }
    if (object instanceof RecyclerView.ViewHolder) {
      RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
      showRevokeDialog(viewHolder, false);
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    if (viewHolder instanceof LinkedBillAdapter.ViewHolder) {
      LinkedBillAdapter.ViewHolder viewholder = (LinkedBillAdapter.ViewHolder) viewHolder;
      showRevokeDialog(viewholder, true);
    }
  }

  private void showRevokeDialog(RecyclerView.ViewHolder viewHolder, boolean swiped) {
    if (adapter.getAccounts() != null) {
      // The account is read before any removal so it still matches the row, and deletedIndex keeps
      // its position for a restore. For example, a row swiped at position 2 of 5 leaves 4 rows,
      // and Cancel puts it back at 2.
      final Account account = adapter.getAccounts().get(viewHolder.getAdapterPosition());
      final int deletedIndex = viewHolder.getAdapterPosition();

      // The bill topic is named by the account number, as EnrollActivity subscribed it.
      pendingAccountId = account.getAccountId();
      DialogUtils.showDialog(LinkedBillAccountActivity.this);
      Dialog dialog = DialogUtils.getDialog();
      DialogUtils.getTitleView().setText(R.string.label_revoke);
      DialogUtils.getMessageView().setText(getString(R.string.label_sure_revoke));

      DialogUtils.getConfirmButton().setText(getString(R.string.label_yes));
      DialogUtils.getCancelButton().setText(getString(R.string.label_cancel));
      DialogUtils.getExtraView().setVisibility(View.GONE);
      DialogUtils.getMessageView().setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

      // a swiped row is taken out at once and put back if the user cancels
      if (swiped) adapter.removeAccount(viewHolder.getAdapterPosition());

      DialogUtils.getCancelButton().setOnClickListener((view) -> {
        // Cancel only restores a row that a swipe removed, because a trash tap never removed one.
        if (swiped) adapter.insertAccount(account, deletedIndex);
        dialog.dismiss();
      });

      DialogUtils.getConfirmButton().setOnClickListener((view) -> {
        // The request carries account.getId(), while the topic unsubscribed in onSuccess uses the
        // separate account id kept in pendingAccountId.
        presenter.revokeAccount(new RevokeRequest.Builder()
            .setId(account.getId())
            .build());
        dialog.dismiss();
      });
    }
  }

  @Override
  public void onAccountsLoaded(AccountsResponse response) {
    // The response data is copied into a new list that becomes the UserSession cache, and the
    // adapter takes its own copy of it.
    ArrayList<Account> accounts = new ArrayList<>(response.getData());
    hideLoading();
    adapter.setAccounts(accounts);
    UserSession.setAccounts(accounts);
  }

  @Override
  public void onSuccess(RevokeResponse response) {
    // The topic name comes from the id saved when the dialog opened, since this callback receives
    // only the response.
    Helper.unsubscribeAndroidTopic(Helper.getBillTopic(pendingAccountId));
    ArrayList<Account> accounts = new ArrayList<>(response.getData());
    hideLoading();
    adapter.setAccounts(accounts);
    UserSession.setAccounts(accounts);
  }

  @Override
  public void onAccountsLoading() {
    showLoading();
  }

  @Override
  public void onAccountsError(Throwable e) {
    hideLoading();
    ErrorHandler eh = new ErrorHandler(this);
    eh.showError(e);
  }

  @Override
  public void onError(Throwable t) {
    hideLoading();
    // Resetting the list from the cache puts back a row that a swipe removed when the revoke then
    // failed.
    adapter.setAccounts(UserSession.getAccounts());
    ErrorHandler eh = new ErrorHandler(this);
    eh.showError(t);
  }

  @Override
  public void onComplete() {
    showLoading();
  }

  protected void onEnroll() {
    EnrollActivity.start(this, 0);
  }
}
