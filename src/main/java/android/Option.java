package android;

/**
 * Permission request options.
 */
public interface Option {

    /** A runtime permission request. */
    RuntimeOption runtime();
}
