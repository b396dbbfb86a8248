/*
 * Pages through water disruption items and builds one card view per page. instantiateItem inflates
 * item_water_info, binds it through ViewHolder, and fills in the text fields. It also sets up a
 * circular percentage indicator coloured in 20-point bands and shows a scheduled or unscheduled
 * icon, then adds the card to the container. destroyItem removes the card again. The page view
 * itself serves as the key object, which is why isViewFromObject compares by identity. Tapping a
 * card logs a screen and an event through the app component's preferences, then opens the location
 * detail screen for that disruption.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.internal.AppComponent;
import com.brivotro.cris.mobile.internal.ComponentProvider;
import com.brivotro.cris.mobile.model.WaterDisruption;
import com.brivotro.cris.mobile.progress.CircularProgressIndicator;
import com.brivotro.cris.mobile.progress.ProgressLabel;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    private Activity activity;
    /**
     * Holds its own copy of the entries given to the constructor; it stays empty for null or empty
     * input, and getCount then returns 0.
     */
    private List<WaterDisruption> items = new ArrayList<>();
    private LayoutInflater inflater;



    public CustomPagerAdapter(List<WaterDisruption> item, Activity activity) {
        if (item != null) {
            if (item.size() > 0) {
                items.addAll(item);
            }
        }
        // context starts as the activity, but ViewHolder overwrites it with each card's view
        // context.
        context = activity;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the card is added to the container by hand below.
        View itemView = inflater.inflate(R.layout.item_water_info, container, false);
        ViewHolder holder = new ViewHolder(itemView);

        final WaterDisruption waterDisruptionModel = items.get(position);
        holder.type.setText(waterDisruptionModel.getTypeName());
        holder.description.setText(waterDisruptionModel.getTitle());
        holder.location.setText(waterDisruptionModel.getLocation());
        holder.date.setText(waterDisruptionModel.getStartDateFormatted());

        holder.indicator.setAnimationEnabled(false);

        float percentage = waterDisruptionModel.getPercentage();
        String sPercent = Helper.getDecimalPattern(percentage);

        // A zero or negative percentage hides the whole indicator frame, but the indicator is
        // still configured below.
        if (waterDisruptionModel.getPercentage()<=0) {
            holder.frameIndicator.setVisibility(View.GONE);
        }

        // With a maximum of 100, the percentage is drawn as a share of the full circle; for
        // example, 35 fills about a third.
        holder.indicator.setMaxProgress(100.0);
        holder.indicator.setCurrentProgress(percentage);
        holder.indicator.setProgressLabel(new ProgressLabel(sPercent, "%"));

        int color = 0;
        // Each band includes its upper bound: 20 gives progress_20, 20.5 and 40 give progress_40,
        // and anything above 80 gives progress_100.
        if (waterDisruptionModel.getPercentage() <= 20)
            color = context.getResources().getColor(R.color.progress_20);
        else if (waterDisruptionModel.getPercentage() <= 40)
            color = context.getResources().getColor(R.color.progress_40);
        else if (waterDisruptionModel.getPercentage() <= 60)
            color = context.getResources().getColor(R.color.progress_60);
        else if (waterDisruptionModel.getPercentage() <= 80)
            color = context.getResources().getColor(R.color.progress_80);
        else
            color = context.getResources().getColor(R.color.progress_100);

        holder.indicator.setProgressColor(color);
        holder.indicator.setGradient(CircularProgressIndicator.LINEAR_GRADIENT, color);


        // A null status leaves the layout's own text in the status view.
        if (waterDisruptionModel.getStatus()!=null) {
            holder.status.setText(waterDisruptionModel.getStatus());
        }

        // Type 1 shows the scheduled icon; every other type value shows the unscheduled icon.
        if (waterDisruptionModel.getType()==1) {
            holder.imgScheduled.setVisibility(View.VISIBLE);
            holder.imgUnscheduled.setVisibility(View.GONE);
        }
        else {
            holder.imgScheduled.setVisibility(View.GONE);
            holder.imgUnscheduled.setVisibility(View.VISIBLE);
        }



        // The listener captures this page's model, so each card opens its own disruption.
        holder.cvItem.setOnClickListener(view->{
            ((AppComponent) ComponentProvider.getComponent(context))
                    .getPreferences()
                    .logScreen("Water Location");

            ((AppComponent) ComponentProvider.getComponent(context))
                    .getPreferences()
                    .logEvent("Water Location",context.getString(R.string.label_menu_water_info_full),waterDisruptionModel.getDistrictName());

            // The disruption type is passed to the detail screen as text.
            NewPreferredLocationDetailActivity.start(activity,  waterDisruptionModel.getId(), waterDisruptionModel.getDistrictName(), String.valueOf(waterDisruptionModel.getType()), 0 , null);
        });


        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    /**
     * A new holder is created for every page; this adapter never reuses holders.
     */
    class ViewHolder {
        CardView cvItem;
        ImageView imgScheduled;
        ImageView imgUnscheduled;
        TextView type;
        TextView description;
        TextView location;
        TextView date;
        TextView status;
        CircularProgressIndicator indicator;
        FrameLayout frameIndicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Replaces the adapter's context field with the card's context, which the colour
            // lookups and the click handler then use.
            context = view.getContext();
        }
    }


}
