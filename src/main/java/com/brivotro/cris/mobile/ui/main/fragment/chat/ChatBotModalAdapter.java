/*
 * Lists mixed objects in one RecyclerView, giving complaints, linked bill accounts and phone codes
 * each their own row layout and passing the tapped object to one listener. getItemViewType maps
 * the runtime class of each item to a view type. onCreateViewHolder then picks the matching holder
 * and layout, and onBindViewHolder casts the item back using that same type. The three methods
 * must agree on the numbers 0, 1 and 2. Any other object falls back to the complaint row and is
 * cast to ComplaintList.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.PhoneCode;
import com.brivotro.cris.mobile.model.complaint.ComplaintList;
import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.HtmlHelper;

public class ChatBotModalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Items of different classes share one list, and setItems keeps the caller's list by
     * reference.
     */
    private List<Object> items;
    /**
     * Must be set before any row is tapped, since each click handler calls it directly.
     */
    private OnItemClickListener itemClickListener;

    public ChatBotModalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of an Account then a PhoneCode yields types 1 and 2, while an object of
        // an unlisted class yields 0.
        if (items.get(position) instanceof ComplaintList) {
            return 0;
        } else if (items.get(position) instanceof Account) {
            return 1;
        } else if (items.get(position) instanceof PhoneCode) {
            return 2;
        } else
            return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setFilter(String query) {
    }

    public void setItems(List<Object> items) {
        // Replacing the whole list redraws every row, with no partial update.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // h stays null only for a type outside 0 to 2, which getItemViewType never returns.
        RecyclerView.ViewHolder h = null;
        if (viewType == 0)
            h = new ViewModalHolder(HtmlHelper.inflate(parent, R.layout.item_complaint_list, parent, false));
        else if (viewType == 1)
            h = new ViewAccountHolder(HtmlHelper.inflate(parent, R.layout.item_link_bill_account, parent, false));
        else if (viewType == 2)
            h = new ViewPhoneHolder(HtmlHelper.inflate(parent, R.layout.item_phone_list, parent, false));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch reads the holder's own view type, so each cast matches the holder class
        // created for that type.
        switch (holder.getItemViewType()) {
            case 0:
                ComplaintList complaintList = (ComplaintList) items.get(position);
                ViewModalHolder viewModalHolder = (ViewModalHolder) holder;
                viewModalHolder.details.setText(R.string.label_details);
                viewModalHolder.referenceNo.setText(complaintList.getSf_case_number());
                // Status is shown upper-cased, and the category's name is shown as the type.
                viewModalHolder.status.setText(complaintList.getComplaint_status().toUpperCase());
                viewModalHolder.typeItem.setText(complaintList.getCategory().getCategory_name());
                viewModalHolder.dateStart.setText(complaintList.getCase_start_date());
                // The listener captures the bound position and object, so a reused row gets a
                // fresh listener on its next bind.
                viewModalHolder.itemModal.setOnClickListener((view) -> {
                    itemClickListener.onItemClick(position, complaintList);
                });
                break;
            case 1:
                Account account = (Account) items.get(position);
                ViewAccountHolder viewAccountHolder = (ViewAccountHolder) holder;
                // Example: account id 12345 with enroll type name Owner gives the bill number text
                // 12345 (Owner).
                String bNo = account.getAccount().getAccountId() + " (" + account.getEnrollTypeName() + ")";

                viewAccountHolder.owner.setText(account.getEnrollTypeName());
                // The bill type always shows a dash, and frameEmpty and itemBody are left
                // untouched.
                viewAccountHolder.billType.setText("-");
                viewAccountHolder.billNo.setText(bNo);
                viewAccountHolder.billAddress.setText(account.getAccount().getAddress());
                viewAccountHolder.nickname.setText(account.getNickname());
                viewAccountHolder.itemModal.setOnClickListener((view) -> {
                    itemClickListener.onItemClick(position, account);
                });
                break;
            case 2:
                PhoneCode phoneCodeModel = (PhoneCode) items.get(position);
                ViewPhoneHolder viewPhoneHolder = (ViewPhoneHolder) holder;
                // Glide shows the placeholder while loading and the launcher icon if loading
                // fails.
                Glide.with(context).load(phoneCodeModel.getImage())
                        .error(R.mipmap.ic_launcher)
                        .placeholder(R.drawable.ic_placeholder)
                        .into(viewPhoneHolder.imageView);
                // Example: display ABC with code +1 gives ABC (+1).
                String code = phoneCodeModel.getDisplay() + " (" + phoneCodeModel.getCode() + ")";
                viewPhoneHolder.phoneCode.setText(code);
                viewPhoneHolder.itemModal.setOnClickListener((view) -> {
                    itemClickListener.onItemClick(position, phoneCodeModel);
                });
        }
    }

    class ViewAccountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_owner)
        TextView owner;
        @BindView(R.id.tv_bill_type)
        TextView billType;
        @BindView(R.id.tv_bill_no)
        TextView billNo;
        @BindView(R.id.tv_bill_address)
        TextView billAddress;
        @BindView(R.id.tv_nickname)
        TextView nickname;
        @BindView(R.id.frame_empty)
        LinearLayout frameEmpty;
        @BindView(R.id.itemView)
        CardView itemModal;
        @BindView(R.id.item_modal)
        LinearLayout itemBody;

        ViewAccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewPhoneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.tv_phone_code)
        TextView phoneCode;
        @BindView(R.id.item_modal)
        LinearLayout itemModal;

        public ViewPhoneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for ComplaintList items and for any unmatched class, view type 0.
     */
    protected class ViewModalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.type_item)
        TextView typeItem;
        @BindView(R.id.reference_no)
        TextView referenceNo;
        @BindView(R.id.cv_item)
        CardView itemModal;
        @BindView(R.id.date_start)
        TextView dateStart;
        @BindView(R.id.tv_details)
        TextView details;

        public ViewModalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position and the bound item, which the receiver tells apart by class.
     */
    public static interface OnItemClickListener {
        void onItemClick(int i, Object obj);
    }

}
