/*
 * Adds nothing to PermissionListener; ImagePicker passes one to askPermissions.
 */
package android;

public interface PermissionCallback extends PermissionListener {
}
