/*
 * Extends ScrollView, unlike androidx, which extends ViewGroup and lays out only the items in
 * view.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx RecyclerView: a scrolling list that creates and binds a view for every
 * item of its adapter, in rows of the layout manager's columns, and again on each data change.
 * It does not recycle views.
 */
public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private Adapter adapter;
    private GridLayoutManager layoutManager;
    private final List<DividerItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        populate();
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void addItemDecoration(DividerItemDecoration decoration) {
        decorations.add(decoration);
        populate();
    }

    private boolean hasDivider(int orientation) {
        for (DividerItemDecoration decoration : decorations) {
            if (decoration.orientation == orientation) {
                return true;
            }
        }
        return false;
    }

    /**
     * A fixed light-grey 2-pixel line. The androidx DividerItemDecoration takes the theme's list
     * divider instead.
     */
    private static GradientDrawable divider() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.LTGRAY);
        drawable.setSize(2, 2);
        return drawable;
    }

    @SuppressWarnings("unchecked")
    void populate() {
        rows.removeAllViews();
        rows.setDividerDrawable(divider());
        rows.setShowDividers(hasDivider(DividerItemDecoration.VERTICAL)
                ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
        if (adapter == null) {
            return;
        }
        int columns = layoutManager == null ? 1 : layoutManager.spanCount;
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % columns == 0) {
                row = new LinearLayout(getContext());
                row.setDividerDrawable(divider());
                row.setShowDividers(hasDivider(DividerItemDecoration.HORIZONTAL)
                        ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
                row.setWeightSum(columns);
                rows.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // viewType is always 0, since this stub's Adapter has no getItemViewType, unlike
            // androidx.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds every row at once, whereas androidx only schedules a new layout.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
