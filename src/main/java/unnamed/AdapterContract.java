package unnamed;

/**
 * Told when one option of a chat message is picked: the message's position and the message.
 */
public interface AdapterContract {
    void onOptionSelected(int position, Object obj);
}
