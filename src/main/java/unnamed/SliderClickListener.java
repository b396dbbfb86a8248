package unnamed;

import com.brivotro.cris.mobile.model.chat.ChatMessage;
import com.brivotro.cris.mobile.model.chat.Slider;

import java.util.List;

/**
 * Actions from the chat widgets: an option is picked, an image of a message or slider is opened
 * in the gallery (the message may be null), or the chat is restarted.
 */
public interface SliderClickListener {
    void onOptionSelected(int position, Object data);
    void onImageClick(ChatMessage message, List<Slider> sliders, int position);
    void onRestartClick();
}
