/*
 * Set the listener, then call start(). The listener gets true with nine pieces, or false with an
 * empty list when the picture can't be cut.
 */
package android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a picture into 3 x 3 pieces, row by row, on its own thread; the listener hears the result
 * on the main thread.
 */
public class ImageSplitter extends Thread {

    private final String path;
    private SplitListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageSplitter(String path, Context context) {
        this.path = path;
    }

    public void setOnSplitListener(SplitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final List<BitmapItem> items = new ArrayList<>();
        boolean ok = false;
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        // A missing path, a file that can't be decoded, or a side under 3 pixels fails, since each
        // piece needs at least one pixel.
        if (picture != null && picture.getWidth() >= 3 && picture.getHeight() >= 3) {
            // Integer division drops the remainder: a 100 x 50 picture gives 33 x 16 pieces, and
            // its last column and last two rows of pixels are left out.
            int width = picture.getWidth() / 3;
            int height = picture.getHeight() / 3;
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    // Piece index is row * 3 + column, so index 5 is row 1, column 2.
                    items.add(new BitmapItem(Bitmap.createBitmap(picture, column * width, row * height, width, height)));
                }
            }
            ok = true;
        }
        final boolean result = ok;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplitResult(result, items);
                }
            }
        });
    }

    public interface SplitListener {
        void onSplitResult(boolean result, List<BitmapItem> items);
    }
}
