package android;

/**
 * Runtime permission request.
 */
public interface RuntimeOption {

    /** Asks for the permissions and tells the callback. */
    void request(String[] permissions, PermissionListener callback);
}
