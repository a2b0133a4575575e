package android;

/**
 * Common type of the values that a ValueSupplier gives.
 */
public interface ResultData {
}
