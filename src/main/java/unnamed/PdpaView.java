package unnamed;

/**
 * Receives the outcome of a runtime permission request: true when every requested permission is
 * granted. Despite the name it has nothing to do with the PDPA text.
 */
public interface PdpaView {
    void onPermissionResult(boolean granted);
}
