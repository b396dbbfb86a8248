/*
 * Collects an account number for bill payment and hands it to an external web page. The companion
 * binding class fills the view fields and wires the three click handlers, and onCreate only sets
 * their texts. Next runs submitAccount, which validates the input and then opens the browser,
 * while Find opens a fragment over this screen.
 */
package com.brivotro.cris.mobile.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.ShowFragment;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.brivotro.cris.mobile.utils.Utils;

public class BillPayActivity extends BaseActivity {

    EditText textAccount;

    TextView tvTitle;

    TextView tvProvide;

    TextView tvAccount;

    TextView tvNext;

    LinkTextView tvFind;

    String accountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay);

        textAccount.setHint(getString(R.string.label_acc_number_hint));
        tvTitle.setText(getString(R.string.label_bill_pay));
        tvProvide.setText(getString(R.string.label_provide_account_number));
        tvAccount.setText(getString(R.string.label_acc_number));
        tvNext.setText(getString(R.string.label_next));
        tvFind.setText(getString(R.string.label_find_account));

    }

    void onBackClick(){
        finish();
    }

    /**
     * Swaps a ShowFragment into frame_container and adds the swap to the back stack, so Back pops
     * it and returns to the form. commitAllowingStateLoss lets the commit run even after the
     * activity state has been saved, at the cost of the change possibly being lost on restore.
     */
    void onFindClick() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ShowFragment fr = ShowFragment.newInstance(1);
        ft.replace(R.id.frame_container, fr, "");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

    }

    void onNextClick() {
        submitAccount();
    }

    private void submitAccount() {

        Utils.hideKeyboard(this);

        // Clears any earlier error first so a now-valid entry does not keep showing the old
        // message.
        textAccount.setError(null);

        accountNumber = textAccount.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Only emptiness is checked; any non-empty text, including spaces alone, passes.
        if (TextUtils.isEmpty(accountNumber)){
            textAccount.setError(getString(R.string.label_required));
            focusView = textAccount;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {

            stateHolder.setState("Payment Unregistered");

            // Uri.encode keeps the account number from breaking the query string, e.g. "12 34&x"
            // becomes "12%2034%26x".
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://payments.example/webcenter/portal/public/pages_mobile_payment?param=M&accountId=" + Uri.encode(accountNumber)));
            startActivity(browserIntent);

        }
    }
}
