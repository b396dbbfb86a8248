package com.brivotro.cris.mobile.ui.main.image;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.utils.zoom.ZoomImageView;
import com.bumptech.glide.c;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

/**
 * Each row shows one zoomable image loaded from a URL string, with a placeholder drawable until it
 * loads.
 */
public class MainImageAdapter extends RecyclerView.f {

    private Context context;
    private List<String> items;

    public MainImageAdapter(Context context) {
        this.context = context;
        // The list starts empty, so the item count is 0 until setItems is called.
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.z b(ViewGroup parent, final int viewType) {
        final View view = HtmlHelper.inflate(parent, R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void b(final RecyclerView.z holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        String item = items.get(position);

        c.d(context).a(item)
                .b(R.drawable.ic_placeholder)
                .a(viewHolder.image);

        viewHolder.b.setOnClickListener(v -> {

        });
    }

    /**
     * Keeps a copy of the given list, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items = new ArrayList<>(items);
        d();
    }

    public class ViewHolder extends RecyclerView.z {

        @BindView(R.id.image)
        ZoomImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every new holder replaces the adapter's context with its own view's context. Later
            // image loads use that context.
            context = view.getContext();
        }
    }
}
