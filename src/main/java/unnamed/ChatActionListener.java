package unnamed;

/**
 * Listener of the chat bot list; it receives the same actions as the slider listener.
 */
public interface ChatActionListener extends SliderClickListener {
}
