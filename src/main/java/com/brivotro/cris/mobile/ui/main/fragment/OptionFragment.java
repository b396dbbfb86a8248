/*
 * Account options screen with login, register and bill-pay entries whose labels are set from
 * string resources once the view exists. The text views are bound, and the entries made clickable,
 * by OptionFragment_ViewBinding.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment;

public class OptionFragment extends BaseFragment {

    /**
     * Set by OptionFragment_ViewBinding and set back to null on unbind, so these are usable only
     * while the view is bound.
     */
    TextView title;

    TextView login;

    TextView loginDesc;

    TextView loginDesc2;

    TextView register;

    TextView regDesc;

    TextView regDesc2;

    TextView bp;

    TextView bpDesc;

    TextView bpDesc2;

    public OptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_option, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // loginDesc2 and regDesc2 are left out here and keep whatever text the layout gives them.
        super.onViewCreated(view, savedInstanceState);

        title.setText(getString(R.string.label_account));
        login.setText(getString(R.string.label_login));
        loginDesc.setText(getString(R.string.label_access_to));
        register.setText(getString(R.string.label_register));
        regDesc.setText(getString(R.string.label_register_new_acc));
        bp.setText(getString(R.string.label_bill_pay));
        bpDesc.setText(getString(R.string.label_pay_monthly));
        bpDesc2.setText(getString(R.string.label_water_bill));
    }
}
