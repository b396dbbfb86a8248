package unnamed;

/**
 * Told after the main screen has refreshed the unread inbox count.
 */
public interface UnreadInboxListener {
    void onUnreadInboxChanged();
}
