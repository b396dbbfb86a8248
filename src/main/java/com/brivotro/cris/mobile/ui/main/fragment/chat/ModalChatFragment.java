/*
 * Shows a modal list inside the chat and reports the choice back through ModalResultListener. The
 * list holds either complaints passed in as JSON arguments or the user's accounts fetched through
 * AccountsPresenter. newInstance packs the data into arguments, and onCreateView checks the type.
 * onViewCreated then sets up the toolbar and an empty ChatBotModalAdapter, and either fills it
 * from the arguments or asks the presenter to load accounts. Results return through the
 * AccountsCallback methods, and taps arrive in onItemClick. setListener must be called before any
 * tap or close, since the listener is used without a null check.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.complaint.ComplaintList;
import com.brivotro.cris.mobile.ui.common.AccountsCallback;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.ComplaintDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ModalChatFragment extends BaseFragment implements ChatBotModalAdapter.OnItemClickListener, AccountsCallback {

    private String type;
    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.end)
    ImageView end;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    private ModalResultListener resultListener;
    @Inject
    AccountsPresenter presenter;

    ChatBotModalAdapter adapter;

    public ModalChatFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present. Only complaint and account_list are accepted: any other type
        // throws, and a null type fails in the string switch.
        type = getArguments().getString("type");
        switch (type) {
            case "complaint":
            case "account_list":
                return inflater.inflate(R.layout.fragment_modal_chat, container, false);
            default:
                throw new RuntimeException("Type must be set");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getArguments().getString("title"));
        tvTitleSub.setVisibility(View.GONE);
        first.setVisibility(View.GONE);
        end.setImageDrawable(getResources().getDrawable(2131231157));
        adapter = new ChatBotModalAdapter(getContext());
        adapter.setOnItemClickListener(this);
        // The adapter starts empty until the real data is loaded.
        adapter.setItems(new ArrayList<>());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        if (type.equals("complaint")) {
            Type listType = new TypeToken<ArrayList<ComplaintList>>() {
            }.getType();
            // The object argument holds the complaint list as JSON written by newInstance. An
            // empty list leaves the adapter showing its empty list.
            List myModelList = new Gson().fromJson(getArguments().getString("object"), listType);
            if (myModelList.size() == 0)
                return;
            adapter.setItems(myModelList);
        } else if (type.equals("account_list")) {
            // The presenter was attached to this fragment in onCreate, which runs before this
            // method, so its callbacks reach this fragment.
            presenter.loadAccounts();
        }
    }

    /**
     * The object is stored as JSON, so for complaints it must serialise to a list of
     * ComplaintList. The json flag is stored as canCancel and decides the close code in
     * onEndClick.
     */
    public static ModalChatFragment newInstance(String type, String title, Object object, boolean json) {
        ModalChatFragment fragment = new ModalChatFragment();
        Bundle args = new Bundle();
        args.putString("object", new Gson().toJson(object));
        args.putString("type", type);
        args.putString("title", title);
        args.putBoolean("canCancel", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int i, Object obj) {
        // Opening a complaint also closes the modal with result 1000. Choosing an account returns
        // its id and a label such as 12345 - Home, then pops without calling onModalClose.
        if (obj instanceof ComplaintList) {
            ComplaintList complaintList = (ComplaintList) obj;
            ComplaintDetailActivity.start(getActivity(), complaintList.getTicket_number(), 0, null);
            getFragmentManager().popBackStack();
            resultListener.onModalClose(1000);
        } else if (obj instanceof Account) {
            Account account = (Account) obj;
            resultListener.onModalResult("" + account.getAccount().getAccountId(), account.getAccount().getAccountId() + " - " + account.getNickname());
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onAccountsLoaded(AccountsResponse response) {
        hideLoading();
        // A null or empty response keeps the current list. Otherwise a Gson round trip turns the
        // data into Account objects.
        if (response.getData() != null && !response.getData().isEmpty()) {
            Type listType = new TypeToken<ArrayList<Account>>() {
            }.getType();
            List myModelList = new Gson().fromJson(new Gson().toJson(response.getData()), listType);
            adapter.setItems(myModelList);
        }
    }

    @Override
    public void onAccountsError(Throwable e) {
        hideLoading();
        new ErrorHandler(getActivity()).showError(e);
    }

    /**
     * Loading is shown here and hidden by onAccountsLoaded or onAccountsError.
     */
    @Override
    public void onAccountsLoading() {
        showLoading();
    }

    @OnClick(R.id.end)
    protected void onEndClick() {
        // canCancel true closes with -1 and false with 1000, and the result is sent before the
        // fragment is popped.
        resultListener.onModalClose(getArguments().getBoolean("canCancel") ? -1 : 1000);
        getFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since attachAccountsView is called on the injected presenter.
        buildComponent().inject(this);
        presenter.attachAccountsView(this);
    }

    /**
     * onModalResult carries a value and a display label for a chosen item. onModalClose carries a
     * result code, which is 1000 or -1 here.
     */
    public interface ModalResultListener {
        void onModalResult(String ticket, String reference);
        void onModalClose(int result);
    }

    public void setListener(ModalResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
