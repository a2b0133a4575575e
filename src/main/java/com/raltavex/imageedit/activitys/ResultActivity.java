/*
 * Splits the image whose path arrives under "PATH" into pieces, shows them in a three-column grid,
 * and saves them all on request. initView reads the path and creates the loading dialog and
 * adapter. initData attaches the grid to that adapter. loadOnce runs the splitter and adds its
 * pieces to the adapter's items. The save button requests storage read and write permissions and,
 * when they are granted, hands the adapter's current items to a saver. Both the splitter and the
 * saver report back through listeners that dismiss the shared loading dialog and, except after a
 * successful split, show a message dialog with the outcome.
 */
package com.raltavex.imageedit.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.BitmapSaver;
import android.content.DialogInterface;
import android.content.Intent;
import android.ImageSplitter;
import android.os.Bundle;
import android.os.Handler;
import android.PermissionCallback;
import android.view.View;
import android.LoadingDialog;
import android.BitmapItem;
import android.ImageAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.base.ExtActivity;

import java.util.List;

public class ResultActivity extends ExtActivity {
    private String imagePath;

    /**
     * Shared by splitting and saving; each operation shows it before starting and dismisses it in
     * its result callback.
     */
    private LoadingDialog loadingDialog;

    private ImageAdapter adapter;
    private RecyclerView recyclerView;

    private void saveImages() {
        loadingDialog.show(this, 16);
        // The saver receives the adapter's items as they are at the moment of the click; these are
        // only filled by a successful split.
        BitmapSaver bitmapSaver = new BitmapSaver(adapter.items, this);
        bitmapSaver.setOnSaveListener(new BitmapSaver.OnSaveListener() {
            @Override
            public void onSaveResult(boolean isSuccess) {
                loadingDialog.dismiss();
                if (isSuccess) {
                    showMessageDialog("Success", "Your pictures saved successfully!");
                } else {
                    showMessageDialog("Failed", "Processing picture failed!");
                }
            }
        });
        bitmapSaver.start();
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions are requested together; saving proceeds only when isOk
                // is true, and onDenied does nothing here.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                askPermissions(permissions, new PermissionCallback() {
                    @Override
                    public void onResult(boolean isOk, String[] deniedPermissions) {
                        if (isOk) {
                            saveImages();
                        } else {
                            showToast("Save Fail，Permission denied");
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        recyclerView = findViewById(R.id.recycler_view);
        // The adapter must already exist at this point; initView creates it as its last step.
        recyclerView.setAdapter(adapter);
        // Three columns, with one vertical and one horizontal divider decoration drawing lines
        // between the cells.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration verticalDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration horizontalDivider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        recyclerView.addItemDecoration(verticalDivider);
        recyclerView.addItemDecoration(horizontalDivider);
    }

    @Override
    public void loadOnce() {
        // Showing the dialog is posted to a later turn of the main loop, while the splitter is
        // created and started right away.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.show(ResultActivity.this, 16);
            }
        });
        ImageSplitter splitter = new ImageSplitter(imagePath, this);
        splitter.setOnSplitListener(new ImageSplitter.SplitListener() {
            @Override
            public void onSplitResult(boolean result, List<BitmapItem> items) {
                loadingDialog.dismiss();
                // On failure nothing is added, so the grid stays empty.
                if (!result) {
                    showMessageDialog("Failed", "Processing picture failed!");
                    return;
                }
                // Pieces are appended to any existing items rather than replacing them, and the
                // whole grid is refreshed.
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });
        splitter.start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so the content view is already in place while
        // the base class's onCreate runs.
        setContentView(R.layout.activity_result);
        super.onCreate(bundle);
    }

    public void showMessageDialog(String title, String message) {
        // The dialog cannot be cancelled by tapping outside it; both buttons only dismiss it, the
        // positive one through an empty listener.
        new AlertDialog.Builder(this, R.style.DialogDark)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_confirm_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getString(R.string.dialog_cancel_text), null)
                .create().show();
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog();
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("PATH");
            // A null or empty path shows a toast and finishes, but execution still continues and
            // creates the adapter, so later init steps find a non-null adapter.
            if (imagePath == null || imagePath.isEmpty()) {
                showToast("Please Chose A Picture");
                finish();
            }
        } else {
            showToast("Please Chose A Picture");
            finish();
        }
        adapter = new ImageAdapter();
    }
}
