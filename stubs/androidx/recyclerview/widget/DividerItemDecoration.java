/*
 * Only keeps the orientation. In androidx, the decoration draws the divider itself.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx DividerItemDecoration: VERTICAL puts a line between rows, HORIZONTAL
 * between columns (drawn by RecyclerView).
 */
public class DividerItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }
}
