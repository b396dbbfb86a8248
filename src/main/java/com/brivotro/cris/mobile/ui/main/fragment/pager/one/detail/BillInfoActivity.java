/*
 * Shows a bill summary screen. It sets the layout, uppercases the title if the base activity
 * supplies a title view, and shows the back arrow. It then fills the month, amount, tax, total and
 * due-date texts with constant strings. Tapping back leaves through onBackPressed.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;

public class BillInfoActivity
        extends BaseActivity {
    ImageView ivBack;
    TextView month;
    TextView amount;
    TextView gst;
    TextView total;
    TextView due;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);

        // tvTitle is not declared here and may be absent for this screen, hence the null check.
        if (tvTitle != null) {
            tvTitle.setText(getText(R.string.label_bill_info).toString().toUpperCase());
        }

        ivBack.setVisibility(View.VISIBLE);

        // Fixed sample values
        month.setText("March 2018");
        amount.setText("53.r50");
        gst.setText("2.r50");
        total.setText("55.83");
        due.setText("Apr 15th, 2018");
    }

    void onBackClicked() {
        onBackPressed();
    }

}
