/*
 * Lists press releases in a RecyclerView, using the same row layout as the news list. setItems
 * copies the given list and refreshes all rows. Each bind shows the section, the title rendered
 * from HTML and the date the model has already formatted, and always hides the image. A row tap
 * goes to the hosting fragment with its position and item.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.PressDetail;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PressReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<PressDetail>items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
    }

    /**
     * The context argument is not kept; the context field is only assigned by each ViewHolder.
     */
    public PressReleaseAdapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View     inflateView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new ViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PressReleaseAdapter.ViewHolder itemHolder = (PressReleaseAdapter.ViewHolder) holder;
        final PressDetail item       = items.get(position);

        itemHolder.title.setText(item.getSection());
        itemHolder.description.setText(Html.fromHtml(item.getTitle()));
        itemHolder.date.setText(item.getPublishDateFormatted());

        // Hidden on every bind because the shared row layout has an image slot that this adapter
        // never fills.
        itemHolder.image.setVisibility(View.GONE);

        // The listener is always the hosting fragment, which handles the click itself
        itemHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                ((PressReleaseFragment) listener).onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The listener given here must be a PressReleaseFragment, because row clicks cast it to that
     * type; with a null listener, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PressDetail> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        TextView date;
        ImageView image;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            context = v.getContext();
        }
    }
    private Context   context;
}
