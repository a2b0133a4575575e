/*
 * RuntimeRequest calls onDenied only after onResult has reported denied permissions.
 */
package android;

/**
 * Result of a permission request.
 */
public interface PermissionListener {

    void onResult(boolean isOk, String[] deniedPermissions);

    void onDenied();
}
