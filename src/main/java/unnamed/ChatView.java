package unnamed;

/**
 * Result of a chat widget opened over the chat: a picked value (text or address) with the text
 * to show, or the widget closed with a result code (-1 when it may be cancelled, else 1000).
 */
public interface ChatView {
    void onItemSelected(String value, Object item);
    void onModalClose(int resultCode);
}
