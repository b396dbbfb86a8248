/*
 * Backs a RecyclerView list of Image attachments. The viewType given at construction picks one
 * holder kind for every row: 0 gives removable thumbnails with a delete action, and 1 gives
 * view-only thumbnails. Binding loads each image path with Glide and sends taps to the
 * AttachmentListener with the row position and its Image. setImages, removeAt and clearImages
 * change the list and then notify the RecyclerView.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Image;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentListener;
import unnamed.HtmlHelper;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setImages replaces this list with a copy, but getImages hands out this list itself.
     */
    private List<Image> images = new ArrayList<>();
    /**
     * The click lambdas call this with no null check, so set it with setListener before rows can
     * be tapped.
     */
    private AttachmentListener listener;
    /**
     * Each holder constructor overwrites this with its item view's context, and Glide then uses
     * that context.
     */
    Context context;

    // 0: removable image attachments, 1: view-only attachments
    private int viewType;

    public AttachmentAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    public void setListener(AttachmentListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument gives an empty list. Otherwise the list is copied, so later changes to the
     * caller's list are not shown until the next call.
     */
    public void setImages(List<Image> images) {
        if (images == null) {
            this.images = new ArrayList<>();
        } else {
            this.images = new ArrayList<>(images);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored; the field chosen at construction decides. Any viewType
        // other than 0 or 1 returns null here.
        if (viewType == 0) {
            return new ImageAttachmentHolder(
                    HtmlHelper.inflate(parent, R.layout.item_image_attachment, parent, false));
        }

        if (viewType == 1) {
            return new ViewAttachmentHolder(
                    HtmlHelper.inflate(parent, R.layout.item_view_attachment, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageAttachmentHolder) {
            ImageAttachmentHolder h = (ImageAttachmentHolder) holder;

            // The lambdas capture position at bind time but read images at click time. This is why
            // removeAt rebinds the later rows, so their captured positions move down.
            h.deleteAction.setOnClickListener(view -> listener.onDeleteClick(position, images.get(position)));
            h.imageView.setOnClickListener(view -> listener.onImageClick(position, images.get(position)));

            Glide.with(context)
                    .load(images.get(position).getPath())
                    .placeholder(R.drawable.ic_placeholder)
                    .into(h.imageView);
        }

        if (holder instanceof ViewAttachmentHolder) {
            ViewAttachmentHolder h = (ViewAttachmentHolder) holder;

            h.imageView.setOnClickListener(view -> listener.onImageClick(position, images.get(position)));

            Glide.with(context)
                    .load(images.get(position).getPath())
                    .placeholder(R.drawable.ic_placeholder)
                    .into(h.imageView);
        }
    }

    public void removeAt(int position) {
        // The index is removed from the list; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        images.remove(position);

        notifyItemRemoved(position);

        // This rebinds rows from position onward. For example, with 4 images, removing index 1
        // leaves 3, and the old index 2 is rebound so its clicks report position 1.
        notifyItemRangeChanged(position, images.size());
    }

    /**
     * Edits made through this returned list skip the notify calls, so the view will not refresh by
     * itself.
     */
    public List<Image> getImages() {
        return images;
    }

    public void clearImages() {
        images.clear();

        notifyDataSetChanged();
    }

    /**
     * Used for every row when viewType is 0.
     */
    protected class ImageAttachmentHolder extends RecyclerView.ViewHolder {

        ImageView deleteAction;

        ImageView imageView;

        MaterialCardView deleteView;

        public ImageAttachmentHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates AttachmentAdapter$ImageAttachmentHolder_ViewBinding, which
            // fills the fields.
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
        }
    }

    /**
     * Used for every row when viewType is 1; it has no delete action.
     */
    protected class ViewAttachmentHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewAttachmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
        }
    }
}
