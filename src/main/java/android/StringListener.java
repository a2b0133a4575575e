/*
 * Callback delivering either a string result or an error, each tagged with a method name.
 */
package android;

public interface StringListener extends BaseCallback {

    void onResult(String method, String data);
    void onError(String method);
}
