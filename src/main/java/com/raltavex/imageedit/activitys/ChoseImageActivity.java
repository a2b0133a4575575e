/*
 * Hosts an image-picker fragment limited to one selection and returns the chosen file paths to the
 * caller as a string list under the "data" extra with RESULT_OK. initView sets the picker's
 * arguments, initData attaches the picker to the content layout, and initListener posts a task
 * that waits for the fragment to be added before subscribing to the picker's selection value. The
 * observer is therefore only registered once the fragment is attached, and the activity finishes
 * as soon as a non-empty selection arrives.
 */
package com.raltavex.imageedit.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.ImagePicker;
import android.ValueObserver;
import android.FileUtil;

import androidx.fragment.app.FragmentTransaction;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.base.ExtActivity;

import java.util.ArrayList;

public class ChoseImageActivity extends ExtActivity {
    /**
     * Runs the wait-then-observe task; it is cleared and set to null in onDestroy.
     */
    private Handler handler = new Handler();
    private ImagePicker picker = new ImagePicker();

    private void observeSelection() {
        ImagePicker.ViewModel viewModel = FileUtil.getViewModel(picker, ImagePicker.ViewModel.class);
        viewModel.selected.observe(this, new ValueObserver<ArrayList<ImagePicker.Item>>() {
            @Override
            public void onChanged(ArrayList<ImagePicker.Item> items) {
                // An empty selection is ignored, so the screen stays open until at least one item
                // is picked; otherwise each item's path is copied in order and the activity
                // finishes with that list.
                if (!items.isEmpty()) {
                    ArrayList<String> list = new ArrayList<>();
                    for (ImagePicker.Item item : items) {
                        list.add(item.path);
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("data", list);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initListener() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Wait until the picker fragment is attached before observing its selection.
                while (!picker.isAdded()) {
                    // Breaking out when the activity is finishing keeps this loop from running
                    // forever if the fragment is never added.
                    if (isFinishing()) {
                        break;
                    }
                }
                // After a break caused by finishing, no observer is registered.
                if (!isFinishing()) {
                    observeSelection();
                }
            }
        });
    }

    @Override
    public void initData() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.add(R.id.content_layout, picker);
        trans.commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chose_img);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops the posted wait loop from starting after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void loadOnce() {

    }

    @Override
    public void initView() {
        Bundle bundle = new Bundle();
        // MAX of 1 limits the picker to one image, and MainActivity only reads the first returned
        // path.
        bundle.putInt("MAX", 1);
        picker.setArguments(bundle);
    }
}
