/*
 * Drives picking a picture end to end: MainActivity's button opens ChoseImageActivity for a
 * result, its ImagePicker lists the media store rows, and a tap returns the path, which
 * MainActivity then passes to ResultActivity. The media store is a fake provider, and the read
 * permission is granted up front so the picker loads at once.
 */
package com.raltavex.imageedit.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.easy.likes.cutting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

/** chose_btn opens the picker; a tapped picture comes back and opens the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePictureTest {

    /** The device's media store, as the host holds it: newest first when asked so. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Fails the test unless the picker asks for newest first.
            assertEquals(MediaStore.Images.Media.DATE_ADDED + " DESC", sortOrder);
            MatrixCursor cursor = new MatrixCursor(projection);
            // The newest row comes first, so new.png takes the first grid cell and old.png the
            // second.
            cursor.addRow(new Object[]{"/sdcard/DCIM/new.png"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/old.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void tappedPictureComesBackAndOpensResult() {
        // Registering under MediaStore.AUTHORITY sends the picker's query to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // With the permission already granted, RuntimeRequest answers at once and BridgeActivity
        // never starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.chose_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoseImageActivity.class.getName(), request.intent.getComponent().getClassName());

        ChoseImageActivity chose = Robolectric.buildActivity(ChoseImageActivity.class, request.intent).setup().get();
        // Runs pending main-thread work, so the grid is laid out and has child views.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) chose.findViewById(R.id.recycler_view)).getChildAt(0);
        // The second cell, which holds old.png.
        View second = ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        // A single tap completes the pick, as the one-item result shows.
        second.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        Intent result = shadowOf(chose).getResultIntent();
        // The path comes back as a string list extra named data.
        assertEquals(new ArrayList<>(Collections.singletonList("/sdcard/DCIM/old.png")),
                result.getStringArrayListExtra("data"));
        assertTrue(chose.isFinishing());

        // Hands the result to MainActivity's onActivityResult, which must open ResultActivity with
        // the path under PATH.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/old.png", opened.getStringExtra("PATH"));
    }
}
