/*
 * Shows the bill-history timeline for one item whose id arrives in the "item_id" argument.
 * onCreate injects the presenter and registers the fragment as its history and bill-text callback,
 * and onViewCreated then asks the presenter for history, builds the list and reveals the content.
 * History results come back through onHistoryLoaded or onLoadFailed, which fill the adapter and
 * stop the pull-to-refresh indicator. Bill-text results either open a web view for the returned
 * file or show the server's message, and tapping a timeline row opens the image screen for that
 * bill.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BillTextResponse;
import com.brivotro.cris.mobile.client.entity.response.HistoryBillResponse;
import com.brivotro.cris.mobile.model.bill.Bill;
import com.brivotro.cris.mobile.model.bill.BillHistory;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.BillTextCallback;
import com.brivotro.cris.mobile.ui.common.MarkerCallback;
import com.brivotro.cris.mobile.ui.main.WebviewActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.adapter.HistoryTimelineAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;

import unnamed.HtmlHelper;

public class BillingFragment extends BaseFragment implements HistoryTimelineAdapter.OnHistoryClickListener, MarkerCallback, BillTextCallback, SwipeRefreshLayout.OnRefreshListener {

  ImageView back;
  TextView tvTitle;
  RecyclerView mRecycler;
  LinearLayout layoutContent;
  SwipeRefreshLayout swipeLayout;

  /**
   * Read once from the arguments and reused by onRefresh; it stays null when no arguments were
   * passed, and that null is then what a refresh sends to the presenter.
   */
  String itemId;

  BillSettingPresenter presenter;

  /**
   * Created in setupRecycler; onHistoryLoaded writes bills into it, so it has to exist by the time
   * a history result arrives.
   */
  HistoryTimelineAdapter historyAdapter;

  private void setupRecycler() {
    historyAdapter = new HistoryTimelineAdapter(getActivity());
    historyAdapter.setListener(this);
    // The adapter receives the data manager's current filter once, at setup, and does not see
    // later changes through this call.
    historyAdapter.setFilter(dataManager.getFilter());

    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    HtmlHelper.setUp(mRecycler);
    mRecycler.setHasFixedSize(true);
    mRecycler.setNestedScrollingEnabled(false);
    mRecycler.setAdapter(historyAdapter);
  }

  /**
   * Reveals the content hidden in onViewCreated and resets the stored "default_value" to 0, both
   * in preferences and on the data manager.
   */
  private void showContent() {
    layoutContent.setVisibility(View.VISIBLE);

    dataManager.getPreferences().putInt("default_value", 0);
    dataManager.setDefaultValue(0);
  }

  @Override
  public void onHistoryClick(int position, BillHistory bill) {
    MainImageActivity.start(getActivity(), bill.getBillId(), 0);
  }

  @Override
  public void onBillTextLoaded(BillTextResponse response) {
    // Loading is hidden before branching so the indicator clears on success and error alike.
    hideLoading();
    if (!response.isError()) {
      WebviewActivity.start(getActivity(), response.getData().getFile());
    } else {
      DialogUtils.showMessage(response.getMessage(), getActivity());
    }
  }

  @Override
  public void onHistoryLoaded(HistoryBillResponse response) {
    hideLoading();
    Bill bill = response.getData();
    // When the response carries no data, the adapter keeps whatever bills it was already showing.
    if (bill != null)
      historyAdapter.setBills(bill.getHistoryTimeline());
    swipeLayout.setRefreshing(false);
  }

  @Override
  public void onBillTextError(Throwable e) {
    hideLoading();
    new ErrorHandler(getContext()).showError(e);
  }

  @Override
  public void onBillTextLoading() {
    showLoading();
  }

  @Override
  public void onLoadFailed(Throwable throwable) {
    hideLoading();
    new ErrorHandler(getContext()).showError(throwable);
    // Stopping the swipe indicator here, as onHistoryLoaded also does, keeps a failed
    // pull-to-refresh from leaving it spinning.
    swipeLayout.setRefreshing(false);
  }

  @Override
  public void onRetry() {
    showLoading();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection fills presenter, so it must come before the two registrations below, which in turn
    // run before onViewCreated requests history.
    buildComponent().inject(this);
    presenter.setBillingCallback((MarkerCallback) this);
    presenter.setBillTextCallback((BillTextCallback) this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_billing, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onRefresh() {
    // The indicator is cleared at once; the reload's outcome arrives later through onHistoryLoaded
    // or onLoadFailed.
    swipeLayout.setRefreshing(false);
    presenter.loadHistoryBill(itemId);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The content stays hidden until showContent runs at the end of this method.
    layoutContent.setVisibility(View.GONE);
    swipeLayout.setOnRefreshListener(this);
    tvTitle.setText(getString(R.string.label_bill_history).toUpperCase());
    tracker.trackScreen("Bill History");

    Bundle bundle = getArguments();
    if (bundle != null) {
      itemId = bundle.getString("item_id");
      presenter.loadHistoryBill(itemId);
    }
    setupRecycler();
    showContent();
  }
}
