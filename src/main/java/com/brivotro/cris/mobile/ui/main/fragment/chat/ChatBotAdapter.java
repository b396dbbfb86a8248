/*
 * Shows a chat conversation in a RecyclerView, one row per object in a mixed list: user texts, bot
 * messages with action buttons or an image, bare action lists, image sliders, sent image lists, a
 * loading row and a restart row. getItemViewType maps each object's class to an int,
 * onCreateViewHolder turns that int into a holder with its layout, and onBindViewHolder fills the
 * holder after checking the object's class again. Several holders own a nested adapter for their
 * inner list. The slider and attachment holders copy their listener when built, so setListeners
 * must run before those rows are created.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.ImageList;
import com.brivotro.cris.mobile.model.chat.AdditionalParameter;
import com.brivotro.cris.mobile.model.chat.ChatAction;
import com.brivotro.cris.mobile.model.chat.ChatLoading;
import com.brivotro.cris.mobile.model.chat.ChatMessage;
import com.brivotro.cris.mobile.model.chat.ChatRestart;
import com.brivotro.cris.mobile.model.chat.NormalMessage;
import com.brivotro.cris.mobile.model.chat.SliderImage;
import com.brivotro.cris.mobile.utils.HorizontalDividerDecoration;
import com.brivotro.cris.mobile.utils.RecyclerClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import unnamed.AdapterContract;
import unnamed.AttachmentListener;
import unnamed.ChatActionListener;
import unnamed.HtmlHelper;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ChatBotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterContract {
  private final Context context;
  private ChatActionListener chatActionListener;
  private AttachmentListener attachmentListener;
  /**
   * The caller's list is stored as is, so addItem, removeItem and clearItems change the caller's
   * list too, and any change made outside these methods needs its own notify call before it shows.
   */
  private List<Object> items;

  public ChatBotAdapter(final Context context, final List<Object> arrayList) {
    this.context = context;
    this.items = arrayList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

    // These ints must match getItemViewType: 0 user text, 1 bot message, 2 action list, 3 loading,
    // 4 restart, 5 slider, 6 sent images.
    if (viewType == 0) {
      return new ViewSenderHolder(HtmlHelper.inflate(parent, R.layout.sender_item, parent, false));
    } else if (viewType == 1) {
      return new ViewBotHolder(HtmlHelper.inflate(parent, R.layout.receiver_item, parent, false));
    } else if (viewType == 2) {
      return new ViewButtonHolder(HtmlHelper.inflate(parent, R.layout.buttom_chat_list, parent, false));
    } else if (viewType == 5) {
      return new ViewSliderHolder(
          HtmlHelper.inflate(parent, R.layout.item_list_image, parent, false));
    } else if (viewType == 3) {
      return new ViewLoadingHolder(
          HtmlHelper.inflate(parent, R.layout.chat_loading, parent, false));
    } else if (viewType == 4) {
      return new ViewLastHolder(HtmlHelper.inflate(parent, R.layout.chat_restart, parent, false));
    } else if (viewType == 6) {
      return new ViewImageSenderHolder(
          HtmlHelper.inflate(parent, R.layout.sender_image_list, parent, false));
    } else {
      return null;
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    Object o = this.items.get(position);
    // Dispatches on the holder's type and then rechecks the object's class, so a row whose object
    // fails the check, such as an unknown object mapped to type 1, keeps whatever the holder last
    // showed.
    switch (holder.getItemViewType()) {
      case 0:
        if (o instanceof NormalMessage) {

          ((ViewSenderHolder) holder).chatText.setText(((NormalMessage) o).getText());
        }
        break;
      case 1:
        if (o instanceof ChatMessage) {
          ViewBotHolder viewHolder = (ViewBotHolder) holder;
          ChatMessage m = ((ChatMessage) o);
          String text = m.getText();
          
          // Parses the HTML once for both the header and plain-text branches; a null text gives
          // null, which the plain-text branch sets as is.
          Spanned result = text != null ? Html.fromHtml(text) : null;

          // With actions, the bubble becomes a card holding an optional header and the nested
          // button list, and the plain-text and image views are hidden.
          if (m.getActions() != null && !m.getActions().isEmpty()) {
            viewHolder.cardText.setVisibility(View.VISIBLE);
            viewHolder.frameText.setVisibility(View.GONE);
            viewHolder.cvImage.setVisibility(View.GONE);
            int showTitle = View.VISIBLE;
            if (text != null && !text.isEmpty()) {
              viewHolder.chatHeader.setText(result);
            } else {
              // With no header, the button list gets 20px of padding on each side instead.
              viewHolder.recycler_view.setPadding(20, 20, 20, 20);
              showTitle = View.GONE;
            }
            viewHolder.chatHeader.setVisibility(showTitle);

            // Stores this row's index on the message before the message is handed to the button
            // adapter along with its actions.
            m.setParentPosition(position);
            viewHolder.adapter.setData(m.getActions(), m);
            viewHolder.recycler_view.scrollToPosition(0);
            // isShowOption decides whether the buttons show; onOptionSelected clears it after a
            // choice on a message that has text.
            if (m.isShowOption()) {
              viewHolder.recycler_view.setVisibility(View.VISIBLE);
            } else {
              viewHolder.recycler_view.setVisibility(View.GONE);
            }
            viewHolder.adapter.actionListener = this;
          } else {
            AdditionalParameter parameter = m.getAdditionalParameters();
            // An additional parameter whose type contains "image" makes the message text the
            // source Glide loads, instead of text to display.
            if (parameter != null &&
                parameter.getType() != null &&
                parameter.getType().contains("image")) {
              viewHolder.cardText.setVisibility(View.GONE);
              viewHolder.frameText.setVisibility(View.GONE);
              viewHolder.cvImage.setVisibility(View.VISIBLE);
              // The click reports the position captured at bind time; removeItem's range rebind
              // refreshes it after rows shift.
              viewHolder.imageView.setOnClickListener(view -> {
                chatActionListener.onImageClick(m, null, position);
              });
              // If the load fails, Glide shows the placeholder drawable; the listener only hides
              // the loading spinner.
              Glide.with(context)
                  .load(text)
                  .listener(new RequestListener<Drawable>() {
                    @Override public boolean onResourceReady(Drawable resource, Object model,
                        Target target, DataSource dataSource, boolean isFirstResource) {
                      Drawable drawable = (Drawable) resource;
                      viewHolder.loading.setVisibility(View.GONE);
                      // Returning false lets Glide put the drawable into the ImageView itself.
                      return false;
                    }

                    @Override public boolean onLoadFailed(GlideException e, Object model,
                        Target target, boolean isFirstResource) {
                      viewHolder.loading.setVisibility(View.GONE);

                      // Returning false lets Glide go on to show the error drawable.
                      return false;
                    }
                  })
                  .error(R.drawable.ic_placeholder)
                  .into(viewHolder.imageView);
            } else {
              viewHolder.cardText.setVisibility(View.GONE);
              viewHolder.frameText.setVisibility(View.VISIBLE);
              viewHolder.cvImage.setVisibility(View.GONE);
              viewHolder.chatText.setText(result);
            }
          }
        }
        break;
      case 2:
        // A bare list is bound as ChatAction items with no parent message; the cast is unchecked,
        // so the element types are not verified here.
        if (o instanceof List) {
          List<ChatAction> list = (List) o;
          ViewButtonHolder viewHolder = (ViewButtonHolder) holder;
          viewHolder.adapter.setData(list, null);
          viewHolder.recycler_view.scrollToPosition(0);
        }
        break;
      case 3:
        if (o instanceof ChatLoading) {
          ViewLoadingHolder viewHolder = (ViewLoadingHolder) holder;
        }
        break;
      case 4:
        if (o instanceof ChatRestart) {
          ViewLastHolder viewHolder = (ViewLastHolder) holder;
          viewHolder.restart_button.setText(R.string.label_restart_again);
          // The click reads chatActionListener when tapped, so it uses whatever setListeners last
          // stored.
          viewHolder.restart_button.setOnClickListener(view -> {
            chatActionListener.onRestartClick();
          });
        }
        break;
      case 5:
        // Each nested list scrolls back to its first item because a recycled holder keeps the
        // scroll offset of the row it showed before.
        if (o instanceof SliderImage) {
          ViewSliderHolder viewHolder = (ViewSliderHolder) holder;
          SliderImage m = ((SliderImage) o);
          viewHolder.adapter.setSliders(m.getSliders(), 0);
          viewHolder.recyclerView.scrollToPosition(0);
        }
        break;
      case 6:
        if (o instanceof ImageList) {
          ViewImageSenderHolder viewHolder = (ViewImageSenderHolder) holder;
          ImageList m = ((ImageList) o);
          viewHolder.adapter.setImages(m.getImages());
          viewHolder.recycler_view.scrollToPosition(0);
        }
        break;
    }
  }

  @Override public int getItemCount() {
    return this.items.size();
  }

  /**
   * The tests run in order, so an object that matches several of them takes the first; anything
   * unrecognised falls back to 1 and gets a bot holder, but binding then skips it.
   */
  @Override public int getItemViewType(int position) {
    if (items.get(position) instanceof NormalMessage) {
      return 0;
    } else if (items.get(position) instanceof ChatMessage) {
      return 1;
    } else if (items.get(position) instanceof List) {
      return 2;
    } else if (items.get(position) instanceof SliderImage) {
      return 5;
    } else if (items.get(position) instanceof ChatLoading) {
      return 3;
    } else if (items.get(position) instanceof ChatRestart) {
      return 4;
    } else if (items.get(position) instanceof ImageList) {
      return 6;
    } else {
      return 1;
    }
  }

  /**
   * Handles a choice on a bot message's buttons, with position used as the row index and obj as
   * the parent message. Any other object is ignored. The selected action is stamped with the row
   * index, then either the option list (when the message has text) or the title flag is turned
   * off, the row is rebound and the listener is told.
   */
  public void onOptionSelected(int position, Object obj) {
    if (obj instanceof ChatMessage) {
      ChatMessage parentMessage = (ChatMessage) obj;
      // A message with text has isShowOption cleared by its first choice, so repeat choices on it
      // do nothing; a message without text only loses its title, so repeats still go through. The
      // size check keeps items.set in range.
      if (parentMessage.isShowOption() && position < items.size()) {
        ChatAction selectedAction = parentMessage.getChatAction();
        selectedAction.setId(position);
        if (parentMessage.getText() != null && !parentMessage.getText().isEmpty()) {
          parentMessage.setShowOption(false);
        } else {
          parentMessage.setShowTitle(false);
        }
        parentMessage.setChatAction(selectedAction);
        // Writes the message back at its index and rebinds it, so case 1 re-reads isShowOption and
        // hides the buttons.
        items.set(position, parentMessage);
        notifyItemChanged(position);
        if (chatActionListener != null) {
          chatActionListener.onOptionSelected(position, parentMessage);
        }
      }
    }
  }

  /**
   * Button and restart taps read chatActionListener when they happen, but slider and attachment
   * holders copy their listener when they are created, so call this before the first rows are laid
   * out.
   */
  public void setListeners(ChatActionListener listener,
      AttachmentListener attachmentListener) {
    this.chatActionListener = listener;
    this.attachmentListener = attachmentListener;
  }

  /**
   * notifyDataSetChanged rebinds every row, not only the new last one.
   */
  public void addItem(Object object) {
    items.add(object);
    this.notifyDataSetChanged();
  }

  public void addText(String text) {

  }

  /**
   * Removes one row with its animation, then rebinds the rows from that position on so their
   * captured positions match again. Example: with 5 items, removeItem(2) leaves 4 and rebinds from
   * index 2 with a count of 4.
   */
  public void removeItem(int position) {
    items.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(position, items.size());
  }

  /**
   * Removes the row only if it is a ChatLoading; an out-of-range position throws from List.get.
   */
  public void removeLoading(int position) {
    if (items.get(position) instanceof ChatLoading) {
      removeItem(position);
    }
  }

  public void clearItems() {
    // Empties the caller's list as well, since the adapter shares it.
    items.clear();
    this.notifyDataSetChanged();
  }

  protected class ViewSenderHolder extends RecyclerView.ViewHolder {
    TextView chatText;

    public ViewSenderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  protected class ViewBotHolder extends RecyclerView.ViewHolder {
    ImageView botIcon;
    LinearLayout cardText;
    LinearLayout frameText;
    TextView chatText;
    TextView chatHeader;
    CardView cvImage;
    AVLoadingIndicatorView loading;
    ImageView imageView;
    RecyclerView recycler_view;
    ChatBotButtonAdapter adapter;

    public ViewBotHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Each bot holder has its own button adapter on a vertical list, refilled on every bind.
      adapter = new ChatBotButtonAdapter(context);
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

      recycler_view.setLayoutManager(layoutManager);
      recycler_view.setAdapter(adapter);
    }
  }

  protected class ViewButtonHolder extends RecyclerView.ViewHolder {
    RecyclerView recycler_view;
    ChatBotButtonAdapter adapter;

    public ViewButtonHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      adapter = new ChatBotButtonAdapter(context);

      LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      int color = context.getResources().getColor(R.color.blue);
      recycler_view.addItemDecoration(new HorizontalDividerDecoration(color, 3));
      recycler_view.setLayoutManager(layoutManager);
      recycler_view.setAdapter(adapter);
      // A tap on a button row looks up the ChatAction at that index and sends it straight to
      // chatActionListener, not through this adapter's onOptionSelected, so no parent message is
      // updated.
      recycler_view.addOnItemTouchListener(
          new RecyclerClickListener(context, (view1, position) -> {
            ChatAction action = adapter.actions.get(position);
            chatActionListener.onOptionSelected(position, action);
          }));
    }
  }

  protected class ViewImageSenderHolder extends RecyclerView.ViewHolder {
    AttachmentAdapter adapter;
    RecyclerView recycler_view;

    public ViewImageSenderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      adapter = new AttachmentAdapter(context, 1);

      LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
      // attachmentListener is read now, so a later setListeners call does not reach this holder.
      adapter.setListener(attachmentListener);
      int color = context.getResources().getColor(R.color.blue);
      recycler_view.addItemDecoration(new HorizontalDividerDecoration(color, 3));
      recycler_view.setLayoutManager(layoutManager);
      recycler_view.setAdapter(adapter);
    }
  }

  protected class ViewSliderHolder extends RecyclerView.ViewHolder {
    SliderAdapter adapter;
    RecyclerView recyclerView;

    public ViewSliderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      adapter = new SliderAdapter(context);
      // chatActionListener is read now, so a later setListeners call does not reach this holder.
      adapter.setClickListener(chatActionListener);

      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
    }
  }

  protected class ViewLoadingHolder extends RecyclerView.ViewHolder {
    /**
     * Has no fields to bind; the layout on its own shows the loading state.
     */
    public ViewLoadingHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  protected class ViewLastHolder extends RecyclerView.ViewHolder {
    Button restart_button;

    public ViewLastHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
