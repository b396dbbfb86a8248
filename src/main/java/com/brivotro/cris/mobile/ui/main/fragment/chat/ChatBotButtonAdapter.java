/*
 * Shows the action buttons attached to one chat message as a list, styling each row from the
 * action's additional data and forwarding a tap to the owning chat adapter. setData swaps in the
 * action list together with the message those actions belong to. onBindViewHolder picks colours
 * per row and records the tapped action on that shared message before reporting it. The colour
 * data arrives loosely typed, so it is round-tripped through Gson to reach Additional and
 * ButtonSetting objects.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.chat.Additional;
import com.brivotro.cris.mobile.model.chat.ButtonSetting;
import com.brivotro.cris.mobile.model.chat.ChatAction;
import com.brivotro.cris.mobile.model.chat.ChatMessage;
import com.brivotro.cris.mobile.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterContract;
import unnamed.HtmlHelper;

public class ChatBotButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When null, a tap only stores the action on the message and reports nothing.
     */
    AdapterContract actionListener;
    Context context;
    List<ChatAction> actions;
    ChatMessage message;

    public ChatBotButtonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return actions == null ? 0 : actions.size();
    }

    /**
     * The list is kept by reference, so later changes to it show on the next bind.
     */
    public void setData(List<ChatAction> actionsList, ChatMessage message) {
        this.actions = new ArrayList<>();
        this.actions = actionsList;
        this.message = message;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewButtonHolder(HtmlHelper.inflate(parent, R.layout.buttom_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, int position) {
        ChatAction action = actions.get(position);
        ViewButtonHolder holder = (ViewButtonHolder) h;
        // Grey background and blue text are the defaults, kept whenever the action carries no
        // single usable button setting.
        int backgroundColor = context.getResources().getColor(R.color.grey_new);
        int textColor = context.getResources().getColor(R.color.blue);
        // A list of additional entries is only counted and logged, so it sets no colours.
        if(action.getAdditional() instanceof List){
            Type listType = new TypeToken<ArrayList<Additional>>() {
            }.getType();
            // Serialising and parsing again turns the untyped value into typed objects.
            List<Additional> additionals = new Gson().fromJson(new Gson().toJson(action.getAdditional()), listType);
            Logger.logWarning("", additionals.size() + "");
        } else {
            Additional additional = new Gson().fromJson(new Gson().toJson(action.getAdditional()), Additional.class);
            if(additional != null){
                if(additional.getButtonSetting() instanceof List) {
                    Type listType = new TypeToken<ArrayList<ButtonSetting>>() {
                    }.getType();
                    List<ButtonSetting> additionals = new Gson().fromJson(new Gson().toJson(additional.getButtonSetting()), listType);
                    Logger.logWarning("", additionals.size() + "");
                }else {
                    ButtonSetting buttonSetting = new Gson().fromJson(new Gson().toJson(additional.getButtonSetting()), ButtonSetting.class);
                    if(buttonSetting != null){
                        // If the text colour fails to parse, a background colour parsed just
                        // before it is still kept. Example: a valid color with an invalid
                        // textColor gives the custom background with blue text.
                        try {
                            backgroundColor = Color.parseColor(buttonSetting.getColor());
                            textColor = Color.parseColor(buttonSetting.getTextColor());
                        }catch (Exception e){
                            Logger.logWarning("PARSE", e.toString());
                        }
                    }
                }
            }
        }
        // The action text goes into all three text views, and the background colour fills both the
        // image and the card.
        holder.button.setText(action.getText());
        holder.background.setBackgroundColor(backgroundColor);
        holder.text.setTextColor(textColor);
        holder.text.setText(action.getText());
        holder.textView.setText(action.getText());
        holder.textView.setTextColor(textColor);
        holder.cardView.setCardBackgroundColor(backgroundColor);
        holder.itemView.setOnClickListener((v) -> {
            // Storing the action on the shared message is how the selected option reaches
            // onOptionSelected, along with the message's parent position.
            message.setChatAction(action);
            if (actionListener != null) {
                ((ChatBotAdapter) actionListener).onOptionSelected(message.getParentPosition(), message);
            }
        });
    }

    protected class ViewButtonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_text)
        Button button;
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.background)
        ImageView background;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.text)
        TextView text;

        public ViewButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
