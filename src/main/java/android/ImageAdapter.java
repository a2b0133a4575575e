/*
 * Grid cells for the cut pieces: each cell inflates item_image and shows its piece's bitmap. items
 * is the same list as dataList, so callers fill it and then notify the adapter.
 */
package android;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.easy.likes.cutting.R;
import com.raltavex.imageedit.base.BaseRecyclerAdapter;
import com.raltavex.imageedit.base.BaseViewHolder;

import java.util.List;

/**
 * Shows the pieces of the cut picture.
 */
public class ImageAdapter extends BaseRecyclerAdapter<BitmapItem> {

    /** The adapter's own list. */
    public final List<BitmapItem> items = dataList;

    @Override
    public void bindItem(BaseViewHolder holder, BitmapItem item, int position) {
        ImageView image = holder.findView(R.id.image);
        image.setImageBitmap(item.bitmap);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }
}
