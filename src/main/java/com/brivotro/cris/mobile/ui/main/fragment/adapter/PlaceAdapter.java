/*
 * Shows place predictions as rows, with main and secondary text taken from each prediction's
 * structured formatting, and reports taps to a PlaceClickListener. setPredictions replaces the
 * list with a copy and clearPredictions empties it; both redraw every row.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.map.GooglePlacePrediction;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {

    /**
     * Must be set through setPlaceClickListener before any row is tapped, because the click
     * handler calls it without checking.
     */
    private PlaceClickListener placeClickListener;
    private List<GooglePlacePrediction> predictions = new ArrayList<>();
    public PlaceAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onBindViewHolder(PlaceAdapter.ViewHolder holder, final int position) {
        final GooglePlacePrediction prediction = predictions.get(position);
        holder.main.setText(prediction.getStructuredFormatting().getMainText());
        holder.secondary.setText(prediction.getStructuredFormatting().getSecondaryText());
        // position and prediction are captured at bind time, so the listener receives the values
        // shown when the row was bound.
        holder.placeItem.setOnClickListener(view -> {
            PlaceAdapter.this.placeClickListener.onPlaceClick(position, prediction);
        });
    }

    @Override
    public PlaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.item_place_list, parent, false);
        return new ViewHolder(view);
    }

    public void setPlaceClickListener(PlaceClickListener placeClickListener) {
        this.placeClickListener = placeClickListener;
    }

    public void setPredictions(List<GooglePlacePrediction> predictions) {
        // Copying the list means later edits to the caller's list do not reach the adapter.
        this.predictions = new ArrayList<>(predictions);
        this.notifyDataSetChanged();
    }

    public void clearPredictions() {
        // Clears the adapter's own copy, never the list that was passed to setPredictions.
        this.predictions.clear();
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        TextView main;
        TextView secondary;
        LinearLayout placeItem;
    }

    /**
     * Receives the tapped prediction and its position.
     */
    public interface PlaceClickListener {
        void onPlaceClick(int position, GooglePlacePrediction place);
    }
}
