package unnamed;

/**
 * The chat widget result listener, as implemented by the chat fragment.
 */
public interface ChatItemListener extends ChatView {
}
