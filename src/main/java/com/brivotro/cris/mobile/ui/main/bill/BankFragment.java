/*
 * Shows a vertical, divider-separated list of banks passed in the fragment arguments under
 * "list_bank" and handles a tap on one of them. Dependencies are injected in onCreate, and the
 * list is built in onViewCreated after the ViewBinding has set recyclerView. An offline bank only
 * raises an alert. An online bank is handed to listener, and then the fragment backs out of the
 * screen.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.pay.BankCode;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.utils.DialogUtils;

import java.util.List;
import java.util.Objects;

import unnamed.HtmlHelper;

public class BankFragment extends BaseFragment implements BankAdapter.OnBankClickListener {
    BankAdapter adapter;
    List<BankCode> banks;
    RecyclerView recyclerView;

    OnBankSelectedListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new BankAdapter(getActivity());
        // Registers this fragment as the click listener; BankAdapter casts the listener to
        // BankFragment, so no other listener type works here.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HtmlHelper.setUp(recyclerView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // Row size does not change the RecyclerView's own size, so layout can skip re-measuring it
        // on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("type", 0);
            banks = bundle.getParcelableArrayList("list_bank");
            // A missing or empty list leaves the adapter with its initial empty list, so the
            // screen shows no rows.
            if (banks != null && !banks.isEmpty())
                adapter.setBanks(banks);
        }

    }


    public void onBankClicked(int pos, BankCode bankCode) {
        // The offline check repeats the adapter's dimming rule: an offline bank shows an alert and
        // the screen stays open.
        if (!bankCode.isStatus()) {
            String title = getString(R.string.label_alert);
            String content = getString(R.string.label_bank_off_text);
            DialogUtils.showAlert(title, content, getActivity(), null, null);
        }else {
            // With no listener set, an online bank still closes the screen, but nobody receives
            // the choice.
            if (listener != null)
                listener.onBankSelected(bankCode);

            Objects.requireNonNull(getActivity()).onBackPressed();
        }



    }

    public interface OnBankSelectedListener {
        void onBankSelected(BankCode bankCode);
    }
}
