package unnamed;

/**
 * The unread inbox listener, as implemented by the account tab.
 */
public interface StatusCallback extends UnreadInboxListener {
}
