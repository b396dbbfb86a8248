/*
 * Shows one inbox entry passed in through the launching Intent: it picks an icon by the entry's
 * type id, fills title, date and body in the user's language, and for some types adds a pay card
 * or a receipt list. The activity attaches itself to an InboxPresenter as its
 * ObjectResultCallback. The presenter's onLoading, onSuccess and onError calls then drive the
 * loading indicator and fill ReceiptAdapter with rows built from a PayStatusResponse. The view
 * fields are filled by InboxDetailActivity_ViewBinding, which also sends taps on the pay card to
 * onPayClicked.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.PayStatusResponse;
import com.brivotro.cris.mobile.model.inbox.Inbox;
import com.brivotro.cris.mobile.model.inbox.Payload;
import com.brivotro.cris.mobile.model.inbox.Receipt;
import com.brivotro.cris.mobile.model.pay.PayStatus;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivity;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillLanguage;
import unnamed.HtmlHelper;

public class InboxDetailActivity extends BaseActivity implements ObjectResultCallback {

    TextView title;
    TextView date;
    TextView description;

    LinearLayout layoutPayment;
    LinearLayout layoutGeneral;
    LinearLayout layoutEnquiry;
    ImageView imageView;
    TextView tvTitle;
    TextView tvTitleSub;
    ImageView first;
    ImageView end;
    CardView cardPay;

    RecyclerView recyclerView;

    ReceiptAdapter receiptAdapter;
    /**
     * Entry read from the "content" extra in onCreate; onPayClicked reads its payload item id
     * later.
     */
    Inbox inbox;

    InboxPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_inbox_detail);
        // Injection must come before attachView because it supplies the presenter. Attaching must
        // also come before any load call, because the presenter drops loading and result callbacks
        // while no view is attached.
        buildComponent().inject(this);
        presenter.attachView(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(v -> finish());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        tvTitleSub.setVisibility(View.GONE);
        first.setVisibility(View.GONE);
        end.setVisibility(View.GONE);

        // The adapter starts empty and stays that way until onSuccess hands it rows.
        receiptAdapter = new ReceiptAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HtmlHelper.configureRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(receiptAdapter);


        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The key matches the one start() writes.
            inbox = bundle.getParcelable("content");

            Payload payload = inbox.getPayload();
            int icon;

            // Only type id 5 starts a network request, passing the payload item id to the
            // presenter. Type id 8 just reveals the pay card and payment section. Ids 1 and 7
            // share the feed icon, and any id not listed gets the announce icon.
            switch (inbox.getTypeId()) {
                case 1:
                    icon = R.drawable.ic_feed;
                    break;

                case 5:
                    icon = R.drawable.ic_bill;
                    presenter.loadInboxCategory(payload.getItemId());
                    break;

                case 7:
                    icon = R.drawable.ic_feed;
                    break;

                case 8:
                    cardPay.setVisibility(View.VISIBLE);
                    layoutPayment.setVisibility(View.VISIBLE);
                    icon = R.drawable.ic_bill;
                    break;

                default:
                    icon = R.drawable.ic_announce;
            }

            Glide.with(this).load(icon).into(imageView);

            tvTitle.setText(inbox.getType());

            // Title and body follow one rule: with the Malay language code, use the Bm text and
            // fall back to the plain text when Bm is null; with any other language, use the plain
            // text. Example: language Malay, titleBm null, title "Water bill" gives "Water bill".
            String tempTitle = payload.getTitleBm() == null ? payload.getTitle() : payload.getTitleBm();
            final String title = userSession.getLanguage().equals(BillLanguage.MALAY.getCode())
                    ? tempTitle
                    : payload.getTitle();

            String tempDescription = payload.getBodyBm() == null ? payload.getBody() : payload.getBodyBm();
            final String description = userSession.getLanguage().equals(BillLanguage.MALAY.getCode())
                    ? tempDescription
                    : payload.getBody();

            this.title.setText(title);
            this.date.setText(inbox.getCreatedAt());
            this.description.setText(description);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Hidden for every result type, though only a PayStatusResponse changes the screen.
        hideLoading();

        if (object instanceof PayStatusResponse) {
            // Made visible here as well as in onCreate, so entries of types other than 8 also show
            // the section once receipts arrive.
            this.layoutPayment.setVisibility(View.VISIBLE);

            PayStatus payStatus = ((PayStatusResponse) object).getData();

            // Seven rows in a fixed order. The merchant and seller order number rows both show the
            // bill id, and a null paid-at time is shown as "-".
            receiptAdapter.setReceipts(
                    new ArrayList<Receipt>() {{
                        add(buildReceipt(getString(R.string.label_trx_id), payStatus
                                .getTransactionId()));
                        add(buildReceipt(getString(R.string.label_date_time),
                                payStatus.getPaidAtFormatted() != null
                                        ? payStatus.getPaidAtFormatted()
                                        : "-"));
                        add(buildReceipt(getString(R.string.label_merchant_order_no), payStatus
                                .getBillId()));
                        add(buildReceipt(getString(R.string.label_seller_order_no), payStatus
                                .getBillId()));
                        add(buildReceipt(getString(R.string.label_water_account_no), payStatus
                                .getWaterAccountId()));
                        add(buildReceipt(getString(R.string.label_bank), payStatus.getBankName()));
                        // The numeric amount is turned into a string first, then passed to
                        // formatRinggitAmount for display.
                        add(buildReceipt(getString(R.string.label_amount), Helper
                                .formatRinggitAmount(String.valueOf(payStatus
                                .getAmount()))));
                    }}
            );
        }
    }

    /**
     * Entry point for callers: the Inbox travels as a Parcelable extra under "content", the key
     * onCreate reads back.
     */
    public static void start(Activity activity, Inbox inbox) {
        Intent intent = new Intent(activity, InboxDetailActivity.class);
        intent.putExtra("content", inbox);
        activity.startActivity(intent);
    }

    private Receipt buildReceipt(String title, String description) {
        return new Receipt.Builder().setTitle(title).setDescription(description).build();
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        // Hides the indicator shown by onLoading before ErrorHandler reports the failure.
        hideLoading();
        new ErrorHandler(this).showError(throwable);
    }

    /**
     * Reached through the pay card's click listener set in the binding class; passes 0 and the
     * entry's payload item id to PayBillActivity.
     */
    void onPayClicked() {
        PayBillActivity.start(this, 0, inbox.getPayload().getItemId());
    }
}
