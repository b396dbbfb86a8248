/*
 * Shows slider items as image cards with an optional caption, loading each image with Glide and
 * reporting taps to a SliderClickListener. setSliders copies the list, sets the display mode and
 * redraws all rows. onBindViewHolder hides the caption frame when the script is empty. In mode 1
 * it also shrinks the card to a fixed square with a grey background.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.chat.Slider;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;
import unnamed.SliderClickListener;

public class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Slider> sliders;
    private SliderClickListener clickListener;
    /**
     * 0 by default; only 1 changes the card's size, background and image scaling.
     */
    private int mode = 0;

    public SliderAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return (sliders == null) ? 0 : sliders.size();
    }

    public void setClickListener(SliderClickListener listener) {
        this.clickListener = listener;
    }

    public void setSliders(List<Slider> sliders, int mode) {
        // Copies the list so later changes to the caller's list do not affect the rows; a null
        // list throws here.
        this.sliders = new ArrayList<>(sliders);
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewImageHolder(HtmlHelper.inflate(parent, R.layout.item_slider_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewImageHolder viewHolder = (ViewImageHolder) holder;
        final Slider slider = sliders.get(position);
        String text = slider.getScript();
        // For example a null or empty script hides the caption frame, while "Hi" shows it.
        if (text == null || text.isEmpty()) {
            viewHolder.frameText.setVisibility(View.GONE);
        } else {
            viewHolder.frameText.setVisibility(View.VISIBLE);
        }
        viewHolder.textView.setText(slider.getScript());
        // Glide shows ic_placeholder while loading and img_water if the load fails.
        Glide.with(context).load(slider.getImage()).error(R.drawable.img_water).placeholder(R.drawable.ic_placeholder)
                .into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(v -> {
            if (clickListener != null) {
                // Passes null, the whole list and the tapped position, and does nothing when no
                // listener is set.
                clickListener.onImageClick(null, sliders, position);
            }
        });

        if (mode == 1) {
            // 100x100 pixels
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)viewHolder.cardView.getLayoutParams();
            params.width = 100;
            params.height = 100;
            viewHolder.cardView.setLayoutParams(params);
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.grey_new));
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    protected class ViewImageHolder extends RecyclerView.ViewHolder {
        CardView cardView;

        ImageView imageView;

        FrameLayout frameText;

        TextView textView;

        public ViewImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
