/*
 * Lets the user rate a complaint and reacts to the result of submitting that rating. onCreate
 * injects dependencies and registers the fragment as the presenter's view. onCreateView inflates
 * the rating layout, and onViewCreated reads the complaint id and starts listening to the rating
 * bar. ComplaintRatingFragment_ViewBinding fills the rating bar, reason frame and reason input,
 * and its submit handler reads complaintId and calls the presenter. The presenter reports back
 * through the GenericCallback methods.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.GenericCallback;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintListPresenter;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Logger;

public class ComplaintRatingFragment extends BaseFragment implements GenericCallback, RatingBar.OnRatingBarChangeListener {

    RatingBar ratingBar;
    LinearLayout frameReason;
    EditText inputReason;
    String complaintId;

    ComplaintListPresenter presenter;

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onSuccess(Object result) {
        if(result instanceof BasicResponse) {
            DialogUtils.showMessage(((BasicResponse) result).getMessage(), getActivity());
            // Only a BasicResponse shows its message and leaves the screen; any other result is
            // ignored.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        Logger.logWarning("ERROR", e.toString());
        // Logs the error and also shows it to the user; the screen stays open so the rating can be
        // retried.
        new ErrorHandler(getActivity()).showError(e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        // presenter has no other assignment here, so inject must set it before this call or the
        // line throws a NullPointerException.
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complaint_rating, container, false);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // The reason frame shows for ratings under three, so 2.5 shows it and 3.0 hides it; a
        // rating of zero also shows it.
        frameReason.setVisibility(v < 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle with the complaint id under "id"; without a bundle
        // getArguments() returns null and this line throws.
        complaintId = getArguments().getString("id");
        // ratingBar must already be bound by the view binding when this runs.
        ratingBar.setOnRatingBarChangeListener(this);
    }
}
