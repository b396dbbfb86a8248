/*
 * Notification settings screen with three toggles, for water info, general announcements and bill
 * payment, each backed by a flag in the inherited userSession. onCreate fills the labels and sets
 * each toggle from its stored flag. It then hides the bill row, adjusts the background and back
 * views from the launch type, and only after that attaches listeners that write changes straight
 * back to userSession. start is the launch helper that supplies that type.
 */
package com.brivotro.cris.mobile.ui.hello.noti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;

public class NotiActivity extends BaseActivity {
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

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, NotiActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Each change is stored at once; there is no separate save step or undo.
     */
    private CompoundButton.OnCheckedChangeListener waterListener = (buttonView, isChecked) -> userSession.setWaterNotificationEnabled(isChecked);
    private CompoundButton.OnCheckedChangeListener announceListener = (buttonView, isChecked) -> userSession.setAnnouncementNotificationEnabled(isChecked);
    private CompoundButton.OnCheckedChangeListener billListener = (buttonView, isChecked) -> userSession.setBillNotificationEnabled(isChecked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti);
        buildComponent().inject(this);

        title.setText(getString(R.string.label_notification).toUpperCase());
        desc.setText(getString(R.string.label_activate_noti));
        wd.setText(getString(R.string.label_menu_water_info_full));
        announce.setText(getString(R.string.label_general));
        bp.setText(getString(R.string.label_bill_payment));

        // No listeners are attached yet, so these initial values are not written back to
        // userSession.
        tWater.setChecked(userSession.isWaterNotificationEnabled());
        tAnnounce.setChecked(userSession.isAnnouncementNotificationEnabled());
        tBill.setChecked(userSession.isBillNotificationEnabled());

        // The bill row is hidden, yet its toggle is still loaded and still has a listener.
        ll_bill.setVisibility(View.GONE);

        // Background and back button are shown only when opened with type 1.
        Intent intent = getIntent();
        // For a present intent with any type other than 1, including the default 0, visibility is
        // left as the layout defines it.
        if (intent != null) {
            int type = intent.getIntExtra("type", 0);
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
        // Records the screen name with the inherited stateHolder.
        stateHolder.setScreen("Notification");
    }
}
