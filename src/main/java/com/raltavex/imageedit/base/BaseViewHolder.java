/*
 * Row holder that caches child views by id, so repeated lookups skip findViewById.
 */
package com.raltavex.imageedit.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findView(int id) {
        View v = views.get(id);
        if (v == null) {
            // A missing id stores null, so the search repeats on every call for that id.
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // result is assigned.
        return (T) v;
    }

}
