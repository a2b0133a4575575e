/*
 * Writes a list of bitmaps to PNG files on a background thread. Back on the main thread, it
 * registers each file with the media store and tells the listener whether saving worked. The
 * constructor copies the given items into its own list, so later changes to the caller's list
 * don't reach the run. The listener is read only when the posted result runs on the main thread,
 * so it must be set by then.
 */
package android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BitmapSaver extends Thread {

    private List<BitmapItem> bitmaps = new LinkedList<>();
    private OnSaveListener listener;
    private Context context;

    /**
     * Bound to the main looper so that gallery insertion and listener calls happen on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public BitmapSaver(List<BitmapItem> list, Context context) {
        this.bitmaps.addAll(list);
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(1000);
            File storageDir = FileUtil.getSaveDir(context);
            // All files of one run share a timestamp prefix and a 1-based index, e.g.
            // 1700000000000_1.png, then _2.png.
            String itemStub = System.currentTimeMillis() + "_%d.png";
            final List<File> files = new ArrayList<>();
            for(int i = 0; i < bitmaps.size(); ++i){
                BitmapItem item = bitmaps.get(i);
                File img = new File(storageDir, String.format(itemStub, i + 1));
                FileOutputStream fos = new FileOutputStream(img);
                files.add(img);
                try {
                    item.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    // Closes the stream even if compress or flush throws; that exception then
                    // reaches the outer catch and stops the remaining bitmaps.
                    fos.close();
                }
            }
            // Posted only after every file is written; each file is added to the gallery before
            // success is reported.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for(File f : files){
                        addToGallery(f);
                    }
                    if(listener != null){
                        listener.onSaveResult(true);
                    }
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
            // Any exception from writing reports false instead, and no file is added to the
            // gallery.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        listener.onSaveResult(false);
                    }
                }
            });
        } finally {
            // Runnables posted earlier still run after the handler reference is dropped here.
            bitmaps.clear();
            handler = null;
        }
    }

    public void setOnSaveListener(OnSaveListener listener){
        this.listener = listener;
    }

    /**
     * Inserts a copy through MediaStore and also broadcasts a scan request for the file's own
     * path; a missing file only skips the insert.
     */
    private void addToGallery(File f){
        try{
            MediaStore.Images.Media.insertImage(context.getContentResolver(), f.getPath(), f.getName(), null);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public interface OnSaveListener{
        void onSaveResult(boolean res);
    }
}
