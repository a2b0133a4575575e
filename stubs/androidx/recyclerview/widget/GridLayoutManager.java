/*
 * Only keeps the column count, unlike androidx.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx GridLayoutManager: the number of columns that RecyclerView lays its items
 * out in.
 */
public class GridLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
