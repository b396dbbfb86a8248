/*
 * Fragment form of the notification settings screen: the same three toggles, but each flag is read
 * from and written to the inherited requestManager instead of a user session. onCreate only
 * injects dependencies, and onCreateView inflates the layout. onViewCreated fills the labels,
 * loads the toggle states, hides the bill row, adjusts background and back from the type argument
 * and attaches the listeners last. The view fields must already be bound when onViewCreated's body
 * uses them.
 */
package com.brivotro.cris.mobile.ui.hello.noti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment;

public class NotiFragment extends BaseFragment{
    ImageView background;
    ImageView back;
    TextView title;
    ToggleButton tWater;
    ToggleButton tAnnounce;
    ToggleButton tBill;
    LinearLayout ll_bill;
    TextView desc;
    TextView wd;
    TextView announce;
    TextView bp;

    /**
     * Each toggle change goes straight to requestManager, with no separate save step.
     */
    private CompoundButton.OnCheckedChangeListener waterListener = (buttonView, isChecked) -> requestManager.setWaterNotificationEnabled(isChecked);
    private CompoundButton.OnCheckedChangeListener announceListener = (buttonView, isChecked) -> requestManager.setAnnouncementNotificationEnabled(isChecked);
    private CompoundButton.OnCheckedChangeListener billListener = (buttonView, isChecked) -> requestManager.setBillNotificationEnabled(isChecked);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_noti, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(getString(R.string.label_notification).toUpperCase());
        desc.setText(getString(R.string.label_activate_noti));
        wd.setText(getString(R.string.label_menu_water_info_full));
        announce.setText(getString(R.string.label_general));
        bp.setText(getString(R.string.label_bill_payment));

        // Set while no listeners are attached, so loading the stored flags does not write them
        // back.
        tWater.setChecked(requestManager.isWaterNotificationEnabled());
        tAnnounce.setChecked(requestManager.isAnnouncementNotificationEnabled());
        tBill.setChecked(requestManager.isBillNotificationEnabled());

        ll_bill.setVisibility(View.GONE);

        // Background and back button are shown only when opened with type 1.
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so arguments without a type leave the
            // layout's visibility unchanged.
            int type = getArguments().getInt("type");
            if (type == 1) {
                background.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        } else {
            background.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }

        tWater.setOnCheckedChangeListener(waterListener);
        tAnnounce.setOnCheckedChangeListener(announceListener);
        tBill.setOnCheckedChangeListener(billListener);
    }
}
