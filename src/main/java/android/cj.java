package android;

/**
 * Permission request options.
 */
public interface cj {

    /** A runtime permission request. */
    oj a();
}
