/*
 * Binds the rating fragment's views and checks a rating before it is sent. The constructor fills
 * the fragment's ratingBar, frameReason and inputReason fields and attaches a click handler to the
 * submit view. That handler reads those fields together with the fragment's complaintId and
 * presenter. A rating below one is rejected with a message, and a rating of one or two needs a
 * non-empty reason. Any other rating goes to the presenter with the reason text, and unbind clears
 * the fields and the handler.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

public class ComplaintRatingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComplaintRatingFragment target;

  /**
   * Kept only so unbind can detach its click listener; the submit view has no field on the
   * fragment.
   */
  private View viewRate;

  public ComplaintRatingFragment_ViewBinding(final ComplaintRatingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ratingBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
    target.frameReason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_reason, "field 'frameReason'", LinearLayout.class);
    target.inputReason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'inputReason'", EditText.class);
    viewRate = butterknife.internal.Utils.findRequiredView(source, R.id.cv_rate, "method 'onSubmitRateClick'");
    viewRate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.hideKeyboard(target.getActivity());
        // The float rating is truncated, so 2.5 becomes 2 and still needs a reason, while 0.5
        // becomes 0 and is rejected.
        int rate = (int) target.ratingBar.getRating();
        View error = null;
        // Clears an error left from an earlier attempt before checking again.
        target.inputReason.setError(null);
        boolean isError = rate < 1;
        String reason = target.inputReason.getText().toString();
        // Ratings below three need a reason
        if(rate != 0 && rate < 3 && TextUtils.isEmpty(reason)) {
          target.inputReason.setError(target.getString(R.string.label_required));
          error = target.inputReason;
          isError = true;
        }

        if(isError) {
          // Only the zero case shows a dialog; a missing reason is reported through the input's
          // error and focus alone.
          if(rate < 1) {
            DialogUtils.showMessage(target.getString(R.string.label_zero_rating), target.getActivity());
          }
          if(error != null) {
            error.requestFocus();
          }
        } else {
          // Sends the truncated rating, for example 4 for 4.5, with the reason, which may be empty
          // for ratings of three or more.
          target.presenter.loadComplaints(target.complaintId, (int) target.ratingBar.getRating(), reason);
        }
      }
    });
  }

  @Override public void unbind() {
    ComplaintRatingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.frameReason = null;
    target.inputReason = null;

    // Detaches the submit handler so the view no longer references the fragment.
    viewRate.setOnClickListener(null);
    viewRate = null;

    super.unbind();
  }
}
