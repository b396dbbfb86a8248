/*
 * Lists image URLs, one row per URL, and loads each into a zoomable image view with Glide, showing
 * a placeholder drawable until the image arrives. setItems swaps in a copy of the given list and
 * redraws every row, and getItemCount follows that list's size. Each ViewHolder binds its image
 * view with ButterKnife when it is created. It also resets the adapter's context to its own row's
 * context, which Glide.with uses in later binds.
 */
package com.brivotro.cris.mobile.ui.main.image;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.utils.zoom.ZoomImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class MainImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;

    public MainImageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = HtmlHelper.inflate(parent, R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        String item = items.get(position);

        Glide.with(context).load(item)
                .placeholder(R.drawable.ic_placeholder)
                .into(viewHolder.image);

        viewHolder.itemView.setOnClickListener(v -> {

        });
    }

    public void setItems(List<String> items) {
        this.items.clear();
        // The list is copied, so changes the caller makes to its own list afterwards are not shown
        // until setItems is called again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ZoomImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }
}
