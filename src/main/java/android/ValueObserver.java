/*
 * ImagePicker.Value calls onChanged with each value while the owner activity lives.
 */
package android;

public interface ValueObserver<T> {

    void onChanged(T value);
}
