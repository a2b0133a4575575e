package android;

/**
 * Result of a permission request.
 */
public interface th {

    void onResult(boolean isOk, String[] deniedPermissions);

    void onDenied();
}
