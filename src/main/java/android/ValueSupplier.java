/*
 * Single-method supplier that yields a ResultData each time get is called.
 */
package android;

public interface ValueSupplier {
    ResultData get();
}
