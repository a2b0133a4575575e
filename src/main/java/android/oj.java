package android;

/**
 * Runtime permission request.
 */
public interface oj {

    /** Asks for the permissions and tells the callback. */
    void a(String[] permissions, th callback);
}
