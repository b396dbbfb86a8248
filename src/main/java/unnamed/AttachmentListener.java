package unnamed;

/**
 * Clicks on an attachment thumbnail: open it, or remove it from the pending attachments.
 */
public interface AttachmentListener {
    void onImageClick(int position, Object item);
    void onDeleteClick(int position, Object item);
}
