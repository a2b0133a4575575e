/*
 * Lists the device's pictures in a three-column grid once read permission is granted, collects
 * taps, and hands the picks to whoever observes the shared ViewModel. initView must run before
 * initListener, which uses the adapter. The ViewModel comes from FileUtil keyed by this fragment,
 * so an observer must fetch it with the same fragment to hear the result.
 */
package android;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.base.BaseFragment;
import com.raltavex.imageedit.base.BaseRecyclerAdapter;
import com.raltavex.imageedit.base.BaseViewHolder;
import com.raltavex.imageedit.base.ExtActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the device's pictures, newest first; once "MAX" (argument, default 1) are tapped, they
 * are set into the ViewModel's selected.
 */
public class ImagePicker extends BaseFragment {

    /**
     * Keeps taps in order without repeats; it is never cleared, so once it reaches MAX every later
     * tap publishes again.
     */
    private final ArrayList<Item> picked = new ArrayList<>();
    private BaseRecyclerAdapter<Item> adapter;

    public static class Item {
        public final String path;

        public Item(String path) {
            this.path = path;
        }
    }

    public static class ViewModel {
        public final Value<ArrayList<Item>> selected = new Value<>();
    }

    /**
     * A value whose observers hear each new value while their activity is not destroyed.
     */
    public static class Value<T> {
        /**
         * owners and observers are parallel lists: index i of one belongs to index i of the other.
         * Observers whose owner is destroyed are skipped but stay in the lists.
         */
        private final List<Activity> owners = new ArrayList<>();
        private final List<ValueObserver<T>> observers = new ArrayList<>();

        public void observe(Activity owner, ValueObserver<T> observer) {
            owners.add(owner);
            observers.add(observer);
        }

        public void set(T value) {
            for (int i = 0; i < observers.size(); i++) {
                if (!owners.get(i).isDestroyed()) {
                    observers.get(i).onChanged(value);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_picker;
    }

    @Override
    public void initView() {
        adapter = new BaseRecyclerAdapter<Item>() {
            @Override
            public void bindItem(BaseViewHolder holder, Item item, int position) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at one eighth of each side, so a 4000 x 3000 photo becomes a 500 x 375
                // thumbnail with 1/64 of the pixels.
                options.inSampleSize = 8;
                ImageView image = holder.findView(R.id.image);
                image.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
            }

            @Override
            public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
            }
        };
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // contains compares Item references, which is enough because each tap returns the
                // same object from dataList.
                Item item = adapter.dataList.get(pos);
                if (!picked.contains(item)) {
                    picked.add(item);
                }
                // Needs an arguments bundle. With MAX 3, taps on A, B, A, C publish [A, B, C] at
                // the fourth tap.
                if (picked.size() >= getArguments().getInt("MAX", 1)) {
                    // A copy is sent, so later taps do not change the list the observer already
                    // got.
                    FileUtil.getViewModel(ImagePicker.this, ViewModel.class).selected.set(new ArrayList<>(picked));
                }
            }
        });
    }

    @Override
    public void initData() {
        // The host activity must be an ExtActivity; a refusal leaves the grid empty.
        String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
        ((ExtActivity) getActivity()).askPermissions(permissions, new PermissionCallback() {
            @Override
            public void onResult(boolean isOk, String[] deniedPermissions) {
                if (isOk) {
                    loadImages();
                }
            }

            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void loadOnce() {
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Asks for the single DATA column, newest first by DATE_ADDED, so column 0 is the file
        // path.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the current list untouched.
        if (cursor == null) {
            return;
        }
        // Clears first, so each load replaces the list rather than adding to it.
        adapter.dataList.clear();
        while (cursor.moveToNext()) {
            adapter.dataList.add(new Item(cursor.getString(0)));
        }
        cursor.close();
        adapter.notifyDataSetChanged();
    }
}
