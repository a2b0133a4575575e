/*
 * Runs ResultActivity under Robolectric on a small generated PNG and checks its results. These are
 * the cut into nine pieces, the grid the pieces fill, the loading popup, the missing-path exit,
 * the back button and the save-all paths. Cutting finishes later than setup(), so openCut and
 * waitFor poll until the result arrives, idling the main looper on each pass. Saving is checked
 * three ways: with storage permissions granted, with the save folder replaced by a plain file, and
 * with no permissions. In the last case the test itself plays the BridgeActivity that asks for
 * them.
 */
package com.raltavex.imageedit.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.BitmapItem;
import android.BridgeActivity;
import android.FileUtil;
import android.ImageAdapter;
import android.LoadingDialog;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.easy.likes.cutting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

/** On the result screen: cut into nine, save all, back. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Both storage permissions, in the order the bridge is expected to request them.
     * assertArrayEquals compares the order too.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * COLORS[i] is block i, counted left to right and then top to bottom.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.WHITE, Color.BLACK, Color.GRAY};

    private Application app;
    private File picture;

    /** A 91 x 62 picture of nine colour blocks of 30 x 20, row by row, plus a spare edge. */
    @Before
    public void makePicture() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // 91 / 3 = 30 and 62 / 3 = 20 with the remainders dropped. The tests expect 30 x 20
        // pieces, so the leftover 1-pixel column and 2-pixel strip belong to no piece.
        Bitmap bitmap = Bitmap.createBitmap(91, 62, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < 9; i++) {
            paint.setColor(COLORS[i]);
            // Block i sits in column i % 3 and row i / 3. For example, i = 4 gives the rectangle
            // (30, 20) to (60, 40), painted CYAN.
            canvas.drawRect(i % 3 * 30, i / 3 * 20, i % 3 * 30 + 30, i / 3 * 20 + 20, paint);
        }
        picture = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so getPixel later reads back exactly the colours painted here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait gives up after 10 seconds. fail throws an AssertionError, which also ends the
        // loop.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            // Results posted to Robolectric's main looper run only when it is idled. Without this,
            // a condition that depends on them would never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ResultActivity openCut() throws InterruptedException {
        final ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("PATH", picture.getPath())).setup().get();
        // The adapter is read from its private field by reflection. The lambda keeps this list
        // object, so the wait ends only if the adapter adds to this same list rather than
        // replacing it.
        final List<BitmapItem> items = ((ImageAdapter) ReflectionHelpers.getField(result, "adapter")).items;
        waitFor(() -> items.size() == 9);
        return result;
    }

    @Test
    public void cutsIntoNinePiecesRowByRowAndClosesLoading() throws Exception {
        ResultActivity result = openCut();
        List<BitmapItem> items = ((ImageAdapter) ReflectionHelpers.getField(result, "adapter")).items;
        for (int i = 0; i < 9; i++) {
            assertEquals(30, items.get(i).bitmap.getWidth());
            assertEquals(20, items.get(i).bitmap.getHeight());
            // (15, 10) is the centre of a 30 x 20 piece, away from its edges.
            assertEquals(COLORS[i], items.get(i).bitmap.getPixel(15, 10));
        }
        // Child 0 is the column of rows inside the recycler view. Nine items in three columns make
        // 3 rows, and row index 2 holds the last 3 items.
        ViewGroup rows = (ViewGroup) ((ViewGroup) result.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(3, rows.getChildCount());
        assertEquals(3, ((ViewGroup) rows.getChildAt(2)).getChildCount());
        // The latest popup must be the loading dialog, already dismissed once the pieces are in.
        PopupWindow loading = shadowOf(app).getLatestPopupWindow();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void unreadablePictureLeavesGridEmpty() throws Exception {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("PATH", new File(app.getCacheDir(), "none.png").getPath())).setup().get();
        // No pieces will ever arrive, so the test waits for the loading popup to have been shown
        // and then dismissed.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && !shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals(0, ((ImageAdapter) ReflectionHelpers.getField(result, "adapter")).items.size());
    }

    @Test
    public void noPathToastsAndFinishes() {
        // No PATH extra is given at all.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("Please Chose A Picture", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void backFinishes() throws Exception {
        ResultActivity result = openCut();
        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void saveAllWithPermissionWritesPiecesToGallery() throws Exception {
        // With both permissions granted up front, saving does not go through BridgeActivity.
        shadowOf(app).grantPermissions(STORAGE);
        ResultActivity result = openCut();
        result.findViewById(R.id.save_all).performClick();
        // Saving reports through an alert dialog whose title is checked. The test waits until one
        // exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("Success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        File[] files = FileUtil.getSaveDir(app).listFiles();
        assertEquals(9, files.length);
        for (File file : files) {
            assertTrue(file.getName().endsWith(".png"));
            assertEquals(30, BitmapFactory.decodeFile(file.getPath()).getWidth());
        }
        // The first broadcast sent is the media scan request.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void saveAllFailsWhenFolderCannotBeWritten() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        File dir = FileUtil.getSaveDir(app);
        // Replaces the save folder with a plain file of the same name, so nothing can be written
        // inside it. createNewFile returns true only when the name is free, so the assertion also
        // confirms the folder is gone.
        dir.delete();
        assertTrue(dir.createNewFile());
        ResultActivity result = openCut();
        result.findViewById(R.id.save_all).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void saveAllDeniedAtBridgeToastsAndWritesNothing() throws Exception {
        // No permissions are granted here, so saving is expected to start BridgeActivity instead
        // of writing.
        ResultActivity result = openCut();
        result.findViewById(R.id.save_all).performClick();

        Intent ask = shadowOf(result).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), ask.getComponent().getClassName());
        // Robolectric does not launch started activities, so the bridge is built from the captured
        // intent.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, ask).setup().get();
        assertArrayEquals(STORAGE, shadowOf(bridge).getLastRequestedPermission().requestedPermissions);
        // Answers the bridge's request as denied for both permissions.
        bridge.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling runs the work the denial posted, such as the toast and the finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bridge.isFinishing());
        assertEquals("Save Fail，Permission denied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FileUtil.getSaveDir(app).listFiles().length);
    }
}
