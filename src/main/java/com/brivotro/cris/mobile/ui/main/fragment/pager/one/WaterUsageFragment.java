/*
 * Shows monthly water usage and bill amount for an account picked from a spinner. loadAccounts
 * fills the spinner from the data manager's accounts, and choosing an entry stores its id and
 * position and asks the presenter for usage, which comes back through onWaterUsageLoaded or
 * onLoadFailed. onWaterUsageLoaded turns the list into chart bars and selects the last one.
 * onUsageSelected, the chart's selection callback, fills the usage and bill summary for a bar
 * index. The usages list is shared between these two methods, so bar indexes and list indexes must
 * stay in the same order.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.chart.ChartEntry;
import com.brivotro.cris.mobile.chart.ChartListener;
import com.brivotro.cris.mobile.chart.ChartProgressBar;
import com.brivotro.cris.mobile.client.entity.response.WaterUsageResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.WaterUsage;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.RequestMarker;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.StringArrayAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.WaterUsagePresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WaterUsageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChartListener, RequestMarker {

  ImageView back;
  TextView tvTitle;
  CardView cvAccount;
  Spinner spinner;
  ChartProgressBar mChart;
  TextView waterUsage;
  ImageView imgUsage;
  TextView tvUsage;
  TextView billAccount;
  ImageView imgBill;
  TextView tvBill;
  SwipeRefreshLayout swipeView;
  TextView water;
  TextView amount;

  WaterUsagePresenter presenter;
  /**
   * The interface has no methods; the back handler in the view binding casts this to
   * MyAccountFragment, so any other implementation makes that click throw ClassCastException.
   */
  UsageCallback listener;

  /**
   * Holds the response's own list, reversed in place, in the same order as the chart bars.
   */
  List<WaterUsage> usages;
  /**
   * Spinner index of the last chosen account; onRefresh reads it to restore the selection and the
   * back handler passes it on.
   */
  int selectedPosition;
  String selectedAccountId;

  /**
   * Comes from the "position" argument, and is -1 when that argument is absent.
   */
  int position;

  @Override
  public void onWaterUsageLoaded(WaterUsageResponse response) {
    swipeView.setRefreshing(false);
    usages = response.getData();

    if (usages != null) {
      // Reverses the response's list in place, so the last chart bar is the entry the response
      // listed first.
      Collections.reverse(usages);
    } else {
      // With no data, an empty list lets the loop and chart code below run unchanged while the
      // summary shows dashes.
      usages = new ArrayList<>();
      imgUsage.setVisibility(View.GONE);
      waterUsage.setText("-");
      tvUsage.setText("-");
      imgBill.setVisibility(View.GONE);
      billAccount.setText("-");
      tvBill.setText("-");
    }

    ArrayList<ChartEntry> chartValues = new ArrayList<>();
    int max = 0;
    List<Integer> tempValues = new ArrayList<>();

    for (WaterUsage usage : usages) {
      ChartEntry value = new ChartEntry(
          usage.getMonth_word(),
          String.valueOf(usage.getYear()),
          (float) usage.getUsage(),
          String.valueOf(usage.getUsage()));
      chartValues.add(value);
      // The int cast truncates, so usages 12.6, 30.2 and 18 give 12, 30 and 18 and a max of 30.
      tempValues.add((int) usage.getUsage());
    }
    if (!tempValues.isEmpty()) {
      max = Collections.max(tempValues);
    }

    // Two is added above the largest value, so the example above yields a chart maximum of 32;
    // with no data the maximum is 2.
    mChart.setMaxValue(max + 2);
    mChart.setDataList(chartValues);
    mChart.build();
    // A bar is selected only when there is data, since the last index of an empty list would be
    // -1.
    if (mChart != null && mChart.getDataList().size() != 0 && chartValues.size() != 0) {
      mChart.selectBar(chartValues.size() - 1);
    }
  }

  @Override
  public void onUsageSelected(int position) {
    // position indexes usages directly, which matches the chart because both were built in the
    // same order.
    WaterUsage selected = usages.get(position);

    imgUsage.setVisibility(View.VISIBLE);
    // A null level makes this string switch throw NullPointerException. "increased" shows the down
    // arrow turned 180 degrees in red, "decreased" the unturned arrow in green, and any other
    // value a blue warning icon.
    switch (selected.getUsage_level()) {
      case "increased":
        imgUsage.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_down));
        imgUsage.getDrawable().setTint(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.red));
        imgUsage.setRotation(180);
        tvUsage.setTextColor(getResources().getColor(R.color.red));
        break;
      case "decreased":
        imgUsage.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_down));
        imgUsage.getDrawable().setTint(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.md_green_300));
        imgUsage.setRotation(0);
        tvUsage.setTextColor(getResources().getColor(R.color.md_green_300));
        break;
      default:
        imgUsage.setImageDrawable(getResources().getDrawable(R.drawable.ic_warning));
        imgUsage.getDrawable().setTint(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.md_blue_500));
        tvUsage.setTextColor(getResources().getColor(R.color.md_blue_500));
        break;
    }

    imgBill.setVisibility(View.VISIBLE);
    // Same mapping as the usage indicator, applied to the bill amount and its text colour.
    switch (selected.getAmount_level()) {
      case "increased":
        imgBill.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_down));
        imgBill.getDrawable().setTint(ContextCompat.getColor(getActivity(), R.color.red));
        imgBill.setRotation(180);
        tvBill.setTextColor(getResources().getColor(R.color.red));
        break;
      case "decreased":
        imgBill.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_down));
        imgBill.setRotation(0);
        imgBill.getDrawable().setTint(ContextCompat.getColor(getActivity(), R.color.md_green_300));
        tvBill.setTextColor(getResources().getColor(R.color.md_green_300));
        break;
      default:
        imgBill.setImageDrawable(getResources().getDrawable(R.drawable.ic_warning));
        imgBill.getDrawable().setTint(ContextCompat.getColor(getActivity(), R.color.md_blue_500));
        tvBill.setTextColor(getResources().getColor(R.color.md_blue_500));
        break;
    }

    waterUsage.setText(String.valueOf(selected.getUsage()));
    // The differences go through Helper.formatTwoDecimals, while the absolute usage and amount are
    // printed with String.valueOf.
    tvUsage.setText(Helper.formatTwoDecimals(selected.getUsage_diff()));
    billAccount.setText(String.valueOf(selected.getAmount()));
    tvBill.setText(Helper.formatTwoDecimals(selected.getAmount_diff()));
  }

  @Override
  public void onReset() {

  }
  
  @Override
  public void onLoadFailed(Throwable throwable) {
    // Dismisses the shared dialog first if one is showing, then reports the error and stops the
    // swipe indicator.
    if (DialogUtils.getDialog() != null)
      DialogUtils.getDialog().dismiss();
    new ErrorHandler(getContext()).showError(throwable);
    swipeView.setRefreshing(false);
  }

  public void setListener(UsageCallback listener) {
    this.listener = listener;
  }

  public interface UsageCallback {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    buildComponent().inject(this);
    // Must follow injection, since presenter stays null until inject runs.
    presenter.setRequestMarker(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_water_usage, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onRefresh() {
    // Rebuilds the spinner from the stored accounts, and usage is then fetched through the
    // spinner's selection callback, with the previously chosen account kept selected.
    int previous = selectedPosition;
    loadAccounts();
    // The bound guards against a shorter account list: with a previous index of 3 and only 2
    // accounts left, no selection is restored.
    if (previous < spinner.getCount()) {
      spinner.setSelection(previous);
    }
  }

  public void loadAccounts() {
    List<Account> accounts = dataManager.getAccounts();
    List<String> accountIds = new ArrayList<>();
    final List<String> ids = new ArrayList<>();
    for (Account account : accounts) {
      // The label reads "accountId - nickname" when a nickname is set and just the account id
      // otherwise.
      accountIds.add(account.getNickname() != null ? account.getAccount().getAccountId() + " - " + account.getNickname() : account.getAccount().getAccountId());
      // ids runs parallel to the labels and holds each account's own id as a string, so id 42
      // becomes "42"; the listener below maps a spinner index to it.
      ids.add(account.getId() + "");
    }

    StringArrayAdapter arrayAdapter = new StringArrayAdapter(getActivity(), R.layout.spinner_item, accountIds);
    arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    spinner.setAdapter(arrayAdapter);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both the id and the index are stored so refresh and back navigation can reuse them.
        selectedAccountId = ids.get(i);
        presenter.loadWaterUsage(selectedAccountId);
        selectedPosition = i;
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Accounts are loaded first so the spinner already has an adapter when the argument position
    // is applied below.
    loadAccounts();

    swipeView.setOnRefreshListener(this);
    mChart.setChartListener(this);
    tracker.trackScreen("Water Usage");
    tvTitle.setText(getString(R.string.label_water_usage).toUpperCase());
    water.setText(getString(R.string.label_water_usage_m3));
    amount.setText(getString(R.string.label_bill_amount_rm));

    Bundle bundle = getArguments();
    if (bundle != null) {
      bundle.getString("item_id");
      position = bundle.getInt("position", -1);
      spinner.setSelection(position);
    }
  }
}
