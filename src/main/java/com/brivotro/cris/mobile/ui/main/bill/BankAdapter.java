/*
 * Fills a RecyclerView with one row per BankCode, each showing the bank's display name, its logo
 * loaded through Glide and an online or offline style. A row click goes to the listener given
 * through setListener, which must be a BankFragment, because the click handler casts the listener
 * to that class before calling onBankClicked. setBanks replaces the whole list and redraws every
 * row.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.pay.BankCode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.HtmlHelper;

public class BankAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BankCode> banks;
    private OnBankClickListener listener;
    public interface OnBankClickListener{};

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bank;
        TextView bankStatus;
        ImageView imageView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Overwrites the adapter-wide context with this row's context, which onBindViewHolder
            // then uses for strings, colors and Glide.
            context = v.getContext();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // pos is captured at bind time, so the click lambda reports this position and this
        // BankCode even if the list later shifts.
        final BankCode bankCode = banks.get(pos);
        holder.bank.setText(bankCode.getBank().getBankDisplayName());
        // The casts let the error and placeholder calls chain: the placeholder drawable shows
        // while loading, and the launcher icon replaces it if the image path fails to load.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(bankCode.getBank().getImagePath())
                .error(R.mipmap.ic_launcher))
                .placeholder(R.drawable.ic_placeholder);
        requestBuilder.into(holder.imageView);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                ((BankFragment)listener).onBankClicked(pos, bankCode);
            }
        });
        int statusInt;
        float alphaFloat;
        int textStyle;
        int bankStatusVisibility;
        // Both branches set visibility, text, style, color and alpha because holders are recycled.
        // If the online branch skipped setAlpha(1f), a row reused from an offline bank would stay
        // at half opacity.
        if (bankCode.isStatus()) {
            textStyle = Typeface.NORMAL;
            statusInt = R.string.label_online;
            alphaFloat = 1f;
            bankStatusVisibility = View.GONE;
            holder.bankStatus.setVisibility(bankStatusVisibility);
            holder.bankStatus.setText(context.getString(statusInt));
            holder.bankStatus.setTypeface(Typeface.DEFAULT, textStyle);
            holder.bankStatus.setTextColor(context.getResources().getColor(R.color.md_green_800));
            holder.itemView.setAlpha(alphaFloat);
        } else {
            // Offline banks stay listed but are dimmed to 0.5 alpha and show an italic red offline
            // label; BankFragment blocks their selection.
            textStyle = Typeface.ITALIC;
            statusInt = R.string.label_offline;
            alphaFloat = 0.5f;
            holder.itemView.setAlpha(alphaFloat);
            holder.bankStatus.setVisibility(View.VISIBLE);
            holder.bankStatus.setText(context.getString(statusInt));
            holder.bankStatus.setTypeface(Typeface.DEFAULT, textStyle);
            holder.bankStatus.setTextColor(context.getResources().getColor(R.color.md_red_300));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = HtmlHelper.inflate(viewGroup, R.layout.item_bank, viewGroup, false);
        return new ViewHolder(v);
    }

    public BankAdapter(Context context) {
        this.context = context;
        banks = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public void setListener(OnBankClickListener listener) {
        this.listener = listener;
    }

    /**
     * The new ArrayList copies the caller's list, so later changes to that list do not reach the
     * adapter until setBanks is called again.
     */
    public void setBanks(List<BankCode> list) {
        banks.clear();
        banks = new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
