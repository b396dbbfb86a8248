/*
 * Binds a list of Inbox messages to item_inbox rows, using English or Malay text according to the
 * language passed to setItems. The owner supplies data through setItems and switches
 * setSelectionMode; both calls rebind every row. Row taps and check box changes go to a single
 * InboxActionListener, which receives the position and the Inbox. The adapter reads each message's
 * read and selected flags but never writes them. A later bind therefore shows whatever the
 * listener has stored in the Inbox.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.inbox.Inbox;
import com.brivotro.cris.mobile.model.inbox.Payload;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox messages of one category: title, body and date, unread ones in bold. In selection mode
 * every row shows a check box, and ticking it reports the change instead of opening the message.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {

    private final Context context;
    private List<Inbox> items = new ArrayList<>();
    private String language;
    private boolean selectionMode;
    private InboxActionListener listener;

    public InboxAdapter(Context context) {
        this.context = context;
    }

    public void setListener(InboxActionListener listener) {
        this.listener = listener;
    }

    /**
     * "en" shows the English title and body, any other language the Malay ones. The list is
     * copied, but its Inbox objects are shared with the caller.
     */
    public void setItems(List<Inbox> items, String language) {
        // After this copy, changes to the caller's list do not reach the adapter until setItems is
        // called again. A null list throws here.
        this.items = new ArrayList<>(items);
        this.language = language;
        notifyDataSetChanged();
    }

    public List<Inbox> getItems() {
        return items;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Inbox inbox = items.get(position);
        Payload payload = inbox.getPayload();
        // A null language compares false, so it shows Malay.
        boolean english = "en".equals(language);
        if (payload != null) {
            holder.title.setText(english ? payload.getTitle() : payload.getTitleBm());
            holder.description.setText(english ? payload.getBody() : payload.getBodyBm());
        } else {
            holder.title.setText(inbox.getType());
            holder.description.setText(null);
        }
        holder.date.setText(inbox.getCreatedAtFormatted());
        holder.title.setTypeface(null, inbox.isRead() ? Typeface.NORMAL : Typeface.BOLD);

        // The listener is removed before setChecked. Otherwise a recycled holder's previous
        // listener would fire for the previous message when the box is set to this message's flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(inbox.isSelected());
        holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                // The position is read at click time, not bind time, so it stays right after
                // inserts or removals. It can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                listener.onItemCheckChanged(holder.getAdapterPosition(), isChecked, inbox);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // In selection mode a row tap toggles the box, which fires the check listener above,
            // so onItemClick is not called.
            if (selectionMode) {
                holder.checkBox.toggle();
            } else if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), inbox);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface InboxActionListener {
        void onItemClick(int position, Inbox inbox);

        void onItemCheckChanged(int position, boolean isSelected, Inbox inbox);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView title;
        final TextView description;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_desc);
            date = itemView.findViewById(R.id.tv_date);
        }
    }
}
