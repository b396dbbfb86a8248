/*
 * Shows a Status's reconnections in a RecyclerView and opens the detail screen for a tapped entry.
 * newInstance stores the Status. onCreate injects the ComplaintsPresenter, attaches this fragment
 * as its callback and reads the Status back. onViewCreated seeds the adapter from the data store,
 * then asks the presenter for fresh data through loadComplaintsSummary. Replies arrive through the
 * ObjectIntCallback methods, which toggle the loading indicator and replace the list only when
 * entries arrive. The view fields are assigned by ReconnectionStatusFragment_ViewBinding.
 */
package com.brivotro.cris.mobile.ui.main.fragment.presenter;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ComplaintsResponse;
import com.brivotro.cris.mobile.model.Status;
import com.brivotro.cris.mobile.model.complaint.ComplaintList;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.ObjectIntCallback;
import com.brivotro.cris.mobile.ui.main.fragment.ComplaintDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.chat.MyStatusAdapter;
import com.brivotro.cris.mobile.utils.ErrorHandler;

public class ReconnectionStatusFragment extends BaseFragment
        implements MyStatusAdapter.OnItemClickListener, ObjectIntCallback {

    /**
     * Set by StatusFragmentMembersInjector; it must be in place before onCreate attaches this
     * fragment.
     */
    ComplaintsPresenter presenter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    CoordinatorLayout coordinatorLayout;

    /**
     * Null when the arguments carry no status, in which case no request is made.
     */
    Status status;
    MyStatusAdapter adapter;

    /**
     * The Status is kept in the arguments, which onCreate reads. The "type" argument is always 0
     * whatever status is passed.
     */
    public static ReconnectionStatusFragment newInstance(Status type) {
        ReconnectionStatusFragment fragment = new ReconnectionStatusFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", 0);
        arguments.putParcelable("status", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shows the base class's loading indicator when the presenter reports that a request has
     * started.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onItemClick(int position, Object object) {
        // Only ComplaintList items open the detail screen, keyed by ticket number; other objects
        // are ignored. This fragment passes 9, unlike 0 and 7 in its siblings.
        if (object instanceof ComplaintList) {
            ComplaintList list = (ComplaintList) object;
            ComplaintDetailActivity.start(
                    getActivity(), list.getTicket_number(), 9, null
            );
        }
    }

    @Override
    public void onSuccess(Object response, int pageType) {
        // Hidden before the type check, so the indicator never stays on for an unexpected
        // response; pageType is not used.
        hideLoading();
        if (response instanceof ComplaintsResponse) {
            ComplaintsResponse resp = (ComplaintsResponse) response;
            // A null or empty data list keeps what the adapter already shows, such as the data
            // store's entries.
            if (resp.getData() != null && !resp.getData().isEmpty()) {
                adapter.setComplaints(resp.getData());
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Hides the indicator and hands the error to an ErrorHandler built on the hosting
        // activity.
        hideLoading();
        new ErrorHandler(getActivity()).showError(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView, or presenter would still be null.
        buildComponent().inject(this);
        presenter.attachView(this);
        // Read back from the arguments, which the system keeps when it recreates the fragment.
        status = getArguments().getParcelable("status");
    }

    @Override
    public void onDestroy() {
        // Detaching drops a request still running, so no late reply reaches this fragment.
        presenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same fragment_modal_chat layout as the complaint and enquiry fragments.
        return inflater.inflate(R.layout.fragment_modal_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the view binding has already assigned toolbar and recyclerView; a null field
        // here would throw.
        toolbar.setVisibility(View.GONE);
        // The adapter is rebuilt on each view creation, here with 3.
        adapter = new MyStatusAdapter(getContext(), 3);
        adapter.setItemClickListener(this);
        // Seeds the list from the data store so it is not empty while the request runs.
        adapter.setComplaints(dataStore.getComplaints());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (status != null) {
            // Calls loadComplaintsSummary with the status's search text and type and the value 3.
            presenter.loadComplaintsSummary(status.getSearch(), status.getType(), 3);
        }
    }
}
