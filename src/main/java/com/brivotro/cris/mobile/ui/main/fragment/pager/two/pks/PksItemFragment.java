/*
 * Shows one Pks as a card with its address, and with a label and icon chosen by its service type.
 * Tapping the card opens an ActionSheet whose chosen option launches Google Maps or Waze through
 * Helper with the item's coordinates. The Pks is passed through newInstance's arguments and read
 * in onCreate, before onViewCreated uses it.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Pks;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.utils.ActionSheet;
import com.brivotro.cris.mobile.utils.Helper;
import com.bumptech.glide.Glide;

import java.util.Objects;

public class PksItemFragment extends BaseFragment implements ActionSheet.OnItemSelectedListener {

    ImageView imageView;
    TextView tv_address;
    TextView name;
    CardView cvItem;

    /**
     * Read from the arguments in onCreate; it is null unless the fragment was built by
     * newInstance.
     */
    Pks pks;

    /**
     * pks is kept in the arguments, which onCreate reads, so a fragment that the system recreates
     * still has it when onViewCreated reads it.
     */
    public static PksItemFragment newInstance(Pks pks) {
        PksItemFragment fragment = new PksItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("pks", pks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNavigationOptionSelected(int navigationPosition) {
        // Positions follow the order of setOptionTitles: 0 is Google Maps and 1 is Waze; any other
        // value does nothing.
        switch (navigationPosition) {
            case 0:
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Helper.openMaps(
                        Objects.requireNonNull(getActivity()),
                        String.valueOf(pks.getLatitude()),
                        String.valueOf(pks.getLongitude()));
                break;
            case 1:
                Helper.openWaze(
                        Objects.requireNonNull(getActivity()),
                        String.valueOf(pks.getLatitude()),
                        String.valueOf(pks.getLongitude()));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments carrying the "pks" key, which newInstance supplies.
        pks = getArguments().getParcelable("pks");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pks_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_address.setText(pks.getAddress());

        // Only service type 1 gets the PKS label and icon; every other value, including 0, shows
        // the water tap pair.
        if (pks.getService_type() == 1) {
            name.setText(R.string.label_pks);

            // Glide.with(getActivity()) ties the image load to the activity's lifecycle.
            Glide.with(getActivity())
                    .load(R.drawable.ic_pks)
                    .into(imageView);
        } else{
             name.setText(R.string.label_pili_air);
            Glide.with(getActivity())
                    .load(R.drawable.ic_watertap)
                    .into(imageView);
        }

        // A new sheet is built on each tap, and its choice comes back to
        // onNavigationOptionSelected.
        cvItem.setOnClickListener(v -> {
            ActionSheet actionSheet = new ActionSheet(getActivity());
            actionSheet.setCancelTitle(getString(R.string.label_cancel));
            actionSheet.setOptionTitles(getString(R.string.label_google_map), getString(R.string.label_waze));
            actionSheet.setListener(this);
            actionSheet.setCancelable(true);
            actionSheet.show();
        });

    }

}
