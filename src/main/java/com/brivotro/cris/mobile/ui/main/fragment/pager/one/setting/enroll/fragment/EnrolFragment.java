/*
 * Drives one screen of the enrolment flow. A single inflated layout holds five frames, and the int
 * "type" argument given to newInstance decides which one onViewCreated shows. User actions leave
 * the fragment as numbered EnrolListener.onAction calls, made both from here and from the click
 * handlers in EnrolFragment_ViewBinding. Results come back through public methods such as
 * onAccountChecked, setSelectedType and onResult. The presenter fetches consent HTML into the
 * WebView, and a camera permission check gates the QR scanner, whose text fills the account field.
 * onCreate must run first, and every view field must be bound before onViewCreated, which
 * dereferences them all.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.AcceptPdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.PdpaResponse;
import com.brivotro.cris.mobile.model.Enroll;
import com.brivotro.cris.mobile.model.bill.BillAccount;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.PdpaCallback;
import com.brivotro.cris.mobile.ui.main.fragment.QrScanFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollAdapter;
import com.brivotro.cris.mobile.utils.LinkTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AccountInputView;
import unnamed.EnrolListener;
import unnamed.EnrolPresenter;
import unnamed.HtmlHelper;
import unnamed.PdpaView;

public class EnrolFragment extends BaseFragment implements PdpaCallback, PdpaView, QrScanFragment.ScanResultListener, TextWatcher, AccountInputView, View.OnClickListener {

    @Inject
    EnrolPresenter presenter;

    CoordinatorLayout coordinatorLayout;

    CoordinatorLayout frameSelection;

    CoordinatorLayout framePdpa;

    WebView webView;

    CoordinatorLayout frameAccount;

    EditText textAccount;

    EditText textNickName;

    LinkTextView findAccount;

    CoordinatorLayout frameType;

    EditText textValueType;

    Spinner spinner;

    CoordinatorLayout frameDone;

    TextView tvReg;

    TextView tvOwner;

    TextView tvOwnerDesc;

    TextView tvTenant;

    TextView tvTenantDesc;

    TextView tv;

    TextView tvAccNum;

    TextView tvNick;

    CardView cvFinish;

    ImageView imgFinish;

    TextView tvFinish;

    ImageView failOrSuccess;

    CheckBox checkBox;

    TextView tveBillSelected;

    TextView tveBillDescription;

    TextView tvSub;

    TextView tvType;

    TextView tvId;

    TextView tvCongrat;

    TextView tvCongrat2;

    TextView tvGoto;

    /**
     * Frame selector read from the "type" argument: 1 shows the selection frame, 2 the consent
     * frame, 3 the account frame and 4 the done frame, while any other value hides all five; none
     * of these cases makes frameType visible.
     */
    int type;
    /**
     * Id of the picked identity type, kept by EnrolTypeSelectListener.
     */
    int enrollType;

    EnrollAdapter adapter;

    /**
     * The camera permission is the only one needed; onScanBill checks it before the scanner opens,
     * and onPermissionResult asks for it again when it is refused.
     */
    String[] permissions = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * Filled from the two text fields by the Next click handler in the binding, then passed along
     * with action 3.
     */
    String accountNumber;
    String nickName;

    /**
     * Receives every onAction call; it may stay null, so each forward checks it first and does
     * nothing without it.
     */
    EnrolListener listener;

    /**
     * With the permission granted, the scanner replaces the coordinatorLayout content and goes on
     * the back stack, so Back returns here; commitAllowingStateLoss lets the swap through even
     * after state was saved. Without the permission it is asked for again.
     */
    @Override
    public void onPermissionResult(boolean enabled) {
        if (enabled) {
            QrScanFragment qrScanFragment = new QrScanFragment();
            qrScanFragment.setResultListener(this);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.coordinatorLayout, qrScanFragment, "");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } else {
            permissionHelper.requestPermissions(this, permissions);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the earlier lookup icon, so a stale success or error mark never sits next
        // to changed text.
        failOrSuccess.setVisibility(View.GONE);
        // the account is looked up once ten characters have been entered
        if (s.length() == 10) {
            if (listener != null) {
                listener.onAction(11, s.toString(), null);
            }
        }
        // Dropping below ten characters undoes the e-bill choice and disables Finish. Going from
        // ten to eleven characters fires neither branch, so the state left by the ten-character
        // lookup stays.
        if (s.length() < 10) {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
            setSelectedVisibility(View.GONE);
            setFinishEnabled(false);
        }
    }

    /**
     * Shows an e-bill mode chosen elsewhere. 3 only unchecks the box; 1 names WhatsApp and any
     * other value names email, in green, and Finish is then enabled. For example, 2 puts the green
     * email label into the label_you_have_choose text. The box is made unclickable in every case,
     * so the user cannot change it by hand afterwards.
     */
    public void setSelectedType(int paymentType) {

        if (paymentType == 3) {
            checkBox.setChecked(false);
        } else {

            checkBox.setChecked(true);

            String type =
                    "<font color='#78c24e'>" + getString(
                            paymentType == 1 ? R.string.label_whatsapp : R.string.label_email)
                            + "</font>";

            String text = getString(R.string.label_you_have_choose, type);

            tveBillSelected.setText(Html.fromHtml(text));

            setFinishEnabled(true);

            setSelectedVisibility(View.VISIBLE);
        }

        checkBox.setClickable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the consent fetch at once, whichever frame ends up visible; the result arrives in
        // onPdpaLoaded.
        presenter.loadPdpa(null);

        tvReg.setText(getString(R.string.label_register_acc_as));
        tvOwner.setText(getString(R.string.label_owner));
        tvOwnerDesc.setText(getString(R.string.label_i_owner));
        tvTenant.setText(getString(R.string.label_tenant));
        tvTenantDesc.setText(getString(R.string.label_i_tenant));
        tv.setText(getString(R.string.label_provide_account_number));
        tvAccNum.setText(getString(R.string.label_acc_number));
        tvNick.setText(getString(R.string.label_create_nickname));
        tvFinish.setText(getString(R.string.label_finish));
        tvSub.setText(getString(R.string.label_provide_account_detail));
        tvType.setText(getString(R.string.label_id_type));
        tvId.setText(getString(R.string.label_id_number));
        tvCongrat.setText(getString(R.string.label_first_enrol));
        tvCongrat2.setText(getString(R.string.label_first_enrol_2));
        tvGoto.setText(getString(R.string.label_go_my_account));
        findAccount.setText(getString(R.string.label_find_account));
        textValueType.setHint(getString(R.string.label_id_number_hint));
        textAccount.setHint(getString(R.string.label_acc_number_hint));
        textNickName.setHint(getString(R.string.label_acc_nickname_hint));
        checkBox.setOnClickListener(this);

        Bundle bundle = getArguments();

        // Without arguments the frames keep the visibility set in the layout.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            switch (type) {
                case 1:
                    frameSelection.setVisibility(View.VISIBLE);
                    framePdpa.setVisibility(View.GONE);
                    frameAccount.setVisibility(View.GONE);
                    frameType.setVisibility(View.GONE);
                    frameDone.setVisibility(View.GONE);
                    break;
                case 2:
                    frameSelection.setVisibility(View.GONE);
                    framePdpa.setVisibility(View.VISIBLE);
                    frameAccount.setVisibility(View.GONE);
                    frameType.setVisibility(View.GONE);
                    frameDone.setVisibility(View.GONE);
                    break;
                case 3:
                    frameSelection.setVisibility(View.GONE);
                    framePdpa.setVisibility(View.GONE);
                    frameAccount.setVisibility(View.VISIBLE);
                    frameType.setVisibility(View.GONE);
                    frameDone.setVisibility(View.GONE);
                    break;
                case 4:
                    frameSelection.setVisibility(View.GONE);
                    framePdpa.setVisibility(View.GONE);
                    frameAccount.setVisibility(View.GONE);
                    frameType.setVisibility(View.GONE);
                    frameDone.setVisibility(View.VISIBLE);
                    break;
                default:
                    frameSelection.setVisibility(View.GONE);
                    framePdpa.setVisibility(View.GONE);
                    frameAccount.setVisibility(View.GONE);
                    frameType.setVisibility(View.GONE);
                    frameDone.setVisibility(View.GONE);
                    break;
            }
        }

        // Identity types carry ids 1 to 5 in list order, so spinner position p matches id p + 1.
        List<Enroll> values = new ArrayList<>();
        values.add(new Enroll(1, "New IC"));
        values.add(new Enroll(2, "Old IC"));
        values.add(new Enroll(3, "Passport"));
        values.add(new Enroll(4, "Military"));
        values.add(new Enroll(5, "Business"));

        adapter = new EnrollAdapter(Objects.requireNonNull(getActivity()), R.layout.item_ic, values);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 0 and 1, the two IC entries, get a number keyboard. Passport, military
                // and business numbers may hold letters, so they get plain text.
                switch (position) {
                    case 0:
                        textValueType.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_NORMAL);
                        break;
                    case 1:
                        textValueType.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_NORMAL);
                        break;
                    default:
                        textValueType.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Registered after all other setup; from here on any text change, typed or scanned, can
        // trigger the lookup.
        textAccount.addTextChangedListener(this);
        // Finish starts dimmed and unclickable until onAccountChecked, setSelectedType or the
        // checkbox path enables it.
        setFinishEnabled(false);
    }

    /**
     * Handles the result of the account lookup. A null account shows only a red error icon. A
     * green-bill account enables Finish and shows which mode it already uses (ebillType 1 is
     * WhatsApp, anything else email). Any other account reveals the checkbox and its description
     * so the user can opt in. The status icon is shown in all three cases.
     */
    public void onAccountChecked(BillAccount account) {

        Drawable drawable = getResources().getDrawable(R.drawable.ic_fingerprint_success);

        if (account == null) {
            drawable = getResources().getDrawable(R.drawable.ic_error);
            drawable.setTint(getResources().getColor(R.color.md_red_600));
        } else {
            if (account.isGreenBill()) {
                setFinishEnabled(true);

                int resString =
                        account.getEbillType() == 1 ? R.string.label_whatsapp : R.string.label_email;
                String mode =
                        HtmlHelper.builder("<font color='#78c24e'>")
                                .append(getString(resString))
                                .append("</font>")
                                .toString();

                tveBillSelected.setText(
                        Html.fromHtml(getString(R.string.label_already_register_e_bil, mode))
                );

                setSelectedVisibility(View.VISIBLE);
            } else {
                tveBillDescription.setVisibility(View.VISIBLE);
                checkBox.setClickable(true);
                checkBox.setVisibility(View.VISIBLE);
                setSelectedVisibility(View.VISIBLE);
            }
        }

        failOrSuccess.setImageDrawable(drawable);
        failOrSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Finish state is shown through both look and touch. Disabled means alpha 0.2, a gray
     * background and no clicks; enabled means full alpha, the blue gradient and clicks. cvFinish
     * is the cv_next card, so this gates the Next handler in the binding.
     */
    private void setFinishEnabled(boolean enabled) {

        float value = 0.2f;
        Drawable drawable =
                getActivity().getResources().getDrawable(R.drawable.gray_color);
        if (enabled) {
            value = 1f;
            drawable =
                    getActivity().getResources().getDrawable(R.drawable.blue_gradient_color);
        }

        cvFinish.setClickable(enabled);
        imgFinish.setBackground(drawable);
        cvFinish.setAlpha(value);
    }

    /**
     * The type is stored under the "type" key that onViewCreated reads back.
     */
    public static EnrolFragment newInstance(int type) {
        Bundle args = new Bundle();
        EnrolFragment fragment = new EnrolFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hiding also clears the text, so a mode shown for an earlier account does not reappear when
     * the view becomes visible again.
     */
    private void setSelectedVisibility(int visible) {

        if (visible == View.INVISIBLE || visible == View.GONE) {
            tveBillSelected.setText("");
        }

        tveBillSelected.setVisibility(visible);
    }

    @Override
    public void onRequestStarted() {

    }

    public void setListener(EnrolListener enrolListener) {
        listener = enrolListener;
    }

    @Override
    public void onAcceptPdpa(AcceptPdpaResponse response) {
    }

    @Override
    public void onPdpaLoaded(PdpaResponse response) {
        // The WebView background and the HTML body are both transparent and the text is white, so
        // the consent message sits on the frame's own background. response.getData() must not be
        // null here.
        webView.setBackgroundColor(Color.TRANSPARENT);
        StringBuilder bgStringBuilder = new StringBuilder();
        bgStringBuilder.append("<body bgcolor='transparent' text='white'>")
                .append(response.getData().getMessage())
                .append("</body>");
        webView.loadDataWithBaseURL(null,  bgStringBuilder.toString(), "text/html", "utf-8", null);
    }

    /**
     * Scanned text replaces the account field, which fires afterTextChanged and so the lookup when
     * the text is exactly ten characters long.
     */
    @Override
    public void onResult(String message) {
        textAccount.setText(message);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only the checkbox is wired to this listener. Ticking it shows the description and sends
     * action 12. Unticking hides the chosen mode but keeps its space (INVISIBLE), disables Finish
     * and hides the description.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                if (checkBox.isChecked()) {
                    tveBillDescription.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onAction(12, null, null);
                    }
                } else {
                    setSelectedVisibility(View.INVISIBLE);
                    setFinishEnabled(false);
                    tveBillDescription.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Injection has to come before attachView, because presenter is null until then. The host must
     * be an EnrollActivity or the cast throws, and a detached fragment fails in requireNonNull.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        presenter.attachView(this);

        EnrollActivity activity = (EnrollActivity) Objects.requireNonNull(getActivity());
        activity.setPageListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enrol, container, false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called by the scan frame click in the binding; it only starts the camera permission check,
     * and onPermissionResult handles the outcome.
     */
    void onScanBill() {
        permissionHelper.checkPermissions(this, permissions);
    }
}
