package android;

public interface PermissionCallback extends th {
}
