/*
 * Lists Pks entries as cards with an address, a name and an icon chosen by service type. The
 * constructor keeps the given list as it is, while setItems copies it and redraws; a null list
 * counts as zero rows. Tapping a card passes its position and entry to the listener set through
 * setListener.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Pks;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class PksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Pks> pksList;
    private Context context;

    public PksAdapter(Context context, List<Pks> pksList) {
        this.context = context;
        this.pksList = pksList;
    }

    @Override
    public int getItemCount() {
        return pksList == null ? 0 : pksList.size();
    }

    private OnPksClickListener listener;

    public void setListener(OnPksClickListener listener) {
        this.listener = listener;
    }

    public interface OnPksClickListener {
        void onItemClick(int index, Pks item);
    }

    public void setItems(List<Pks> pksList) {
        // The argument must be non-null, since the ArrayList copy constructor throws on null.
        this.pksList = new ArrayList<>(pksList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HtmlHelper.inflate(parent, R.layout.item_pks, parent, false);
        return new PksHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final Pks pks = pksList.get(position);
        PksHolder pksHolder = (PksHolder) holder;

        pksHolder.tv_address.setText(pks.getAddress());

        // Service type 1 gets the label_pks text and the ic_pks icon; any other value gets
        // label_pili_air and ic_watertap.
        if (pks.getService_type() == 1) {
            pksHolder.name.setText(R.string.label_pks);

            // Glide shows ic_placeholder while loading and falls back to the launcher icon if the
            // load fails.
            Glide.with(context)
                    .load(R.drawable.ic_pks)
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(pksHolder.logo);

        } else {
            pksHolder.name.setText(R.string.label_pili_air);

            Glide.with(context)
                    .load(R.drawable.ic_watertap)
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(pksHolder.logo);
        }

        // The listener is called without a null check, so setListener must come before any card is
        // tapped; position is the one seen at this bind.
        pksHolder.cvItem.setOnClickListener(v -> listener.onItemClick(position, pks));

    }

    static class PksHolder extends RecyclerView.ViewHolder {

        TextView tv_address;
        TextView name;
        CardView cvItem;
        ImageView logo;

        public PksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
