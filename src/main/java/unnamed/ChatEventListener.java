package unnamed;

/**
 * The chat bot list listener, as implemented by the chat fragment.
 */
public interface ChatEventListener extends ChatActionListener {
}
