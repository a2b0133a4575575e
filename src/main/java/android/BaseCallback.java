package android;

/**
 * Common type of the app's callbacks.
 */
public interface BaseCallback {
}
