/*
 * Shows a list of regions as tappable chips in a RecyclerView. setRegions replaces the list with a
 * copy and refreshes the view, and each bound chip shows its district name, styled from the
 * region's selected flag. When a listener is set, a tap flips that flag on the Region object
 * itself, restyles the chip at once and reports the position and the region to the listener.
 */
package com.brivotro.cris.mobile.ui.hello.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Region;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class RegionAdapter extends RecyclerView.Adapter {

  private List<Region> regions;
  private OnRegionClickListener listener;
  private Context context;

  public RegionAdapter(Context context) {
    this.context = context;
    regions = new ArrayList<>();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = HtmlHelper.inflate(parent, R.layout.item_region, parent, false);
    return new ViewHolder(itemView);
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    protected TextView chip;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Each new holder overwrites the adapter's context with its item view's context, which
      // applyChipStyle then uses for drawables and colors.
      context = itemView.getContext();
    }
  }

  /**
   * Selected chips get the corner_white background with blue text; unselected chips get
   * corner_white_only with white text.
   */
  private void applyChipStyle(ViewHolder holder, boolean selected) {
    if (selected) {
      holder.chip.setBackground(context.getDrawable(R.drawable.corner_white));
      holder.chip.setTextColor(ContextCompat.getColor(context, R.color.md_blue_600));
    } else {
      holder.chip.setBackground(context.getDrawable(R.drawable.corner_white_only));
      holder.chip.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final Region region = regions.get(position);
    applyChipStyle((ViewHolder) holder, region.isSelected());
    ((ViewHolder) holder).chip.setText(region.getDistrictName());
    ((ViewHolder) holder).chip.setOnClickListener(v -> {
      // With no listener set, a tap changes neither the style nor the region.
      if (listener != null) {
        final boolean selected = !region.isSelected();
        applyChipStyle((ViewHolder) holder, selected);
        // The Region is changed in place, so the list returned by getRegions shows the new
        // selection.
        region.setSelected(selected);
        listener.onRegionClick(position, region);
      }
    });
  }

  @Override
  public int getItemCount() {
    return regions.size();
  }

  public void setOnRegionClickListener(OnRegionClickListener listener) {
    this.listener = listener;
  }

  public void setRegions(List<Region> regions) {
    this.regions = new ArrayList<>(regions);
    notifyDataSetChanged();
  }

  public List<Region> getRegions() {
    return regions;
  }

  public interface OnRegionClickListener {

    void onRegionClick(int position, Region region);

  }
}
