/*
 * Shows news posts as rows in a RecyclerView list. setPosts copies the list and redraws every row.
 * onCreateViewHolder inflates the news row layout into a ViewHolder whose fields ButterKnife
 * fills, and onBindViewHolder writes one post into it: section, linkified message, a reformatted
 * timestamp and the first media's image. Taps on a row or on its message go to the listener set
 * through setOnItemClickListener, with the position and the post.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.NewsPost;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;
import com.bumptech.glide.Glide;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor, then replaced by each new ViewHolder with its row's context; Glide
     * loads images against it.
     */
    private Context   context;
    private List<NewsPost> posts;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, NewsPost post);
    }

    public NewsAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View      inflateView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new ViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        final NewsPost post       = posts.get(position);
        itemHolder.title.setText(post.getSection());
        Helper.linkify(post.getMessage(), itemHolder.description);

        String publishDate = post.getPostCreatedTime();
        // Input is expected in the 24-hour "yyyy-MM-dd HH:mm:ss" form; a failed parse is only
        // logged and leaves the date text blank.
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date publishDateFinal = null;
        try {
            publishDateFinal = iso8601Format.parse(publishDate);
        } catch (ParseException ex) {
            Logger.logWarning("", ex.getMessage());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy, hh:mm a", Locale.US);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.US);
        // Lowercase marker strings make a time such as 14:05 show as "02:05 pm" instead of the
        // default uppercase marker.
        dfs.setAmPmStrings(new String[] { "am", "pm" });
        sdf.setDateFormatSymbols(dfs);
        itemHolder.date.setText(publishDateFinal != null ? sdf.format(publishDateFinal) : "");
        // Rows are recycled, so the image view is shown or hidden on every bind; otherwise a post
        // without media could keep a previous post's image.
        if (post.getMedias() != null && !post.getMedias().isEmpty()) {
            itemHolder.image.setVisibility(View.VISIBLE);
            String mediaUrl = post.getMedias().get(0).getMediaUrl();
            String imageUrl = mediaUrl;
                // For a video the thumbnail is loaded instead of the media URL; only the first
                // media item is ever shown.
                if (post.getMedias().get(0).getMediaType().equals("video"))
                    imageUrl = post.getMedias().get(0).getThumbnail();

            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.ic_placeholder)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(itemHolder.image);
        } else {
            itemHolder.image.setVisibility(View.GONE);
        }

        // The message view gets the same handler as the row, so a tap on it reports the same item;
        // with no listener set, taps do nothing.
        itemHolder.description.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, post);
            }
        });
        itemHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, post);
            }
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setPosts(List<NewsPost> posts) {
        // Copying keeps later changes to the caller's list from reaching the adapter without a
        // refresh.
        this.posts = new ArrayList<>(posts);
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
}
