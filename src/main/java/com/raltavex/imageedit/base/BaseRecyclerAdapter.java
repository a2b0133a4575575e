/*
 * Adapter base that keeps its items in a public list and reports taps on any row to one
 * ItemClickListener, along with the row's position. Each bound row carries its position as a view
 * tag, and a shared click listener reads it back. Subclasses create the holders and bind the
 * items.
 */
package com.raltavex.imageedit.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.likes.cutting.R;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseRecyclerAdapter<DataType> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemClickListener {

        void onItemClick(View itemView, int pos);

    }

    /**
     * Never null after construction; callers who edit it directly must notify the adapter
     * themselves.
     */
    public List<DataType> dataList;

    private ItemClickListener itemClickListener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position comes from the tag set at the last bind, so it reflects the data as
                // it was then.
                itemClickListener.onItemClick(view, (int) view.getTag(R.id.recycleView_position));
            }
        }
    };

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public BaseRecyclerAdapter() {
        this(null);
    }

    public BaseRecyclerAdapter(List<DataType> dataList) {
        // A null list becomes an empty LinkedList, so getItemCount returns 0 instead of failing.
        this.dataList = (dataList == null) ? new LinkedList<DataType>() : dataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.itemView.setTag(R.id.recycleView_position, position);
        bindItem(holder, dataList.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = createItemHolder(parent, viewType);
        // A holder that has already set its own click listener keeps it and is not reported
        // through ItemClickListener.
        if (!baseViewHolder.itemView.hasOnClickListeners()) {
            baseViewHolder.itemView.setOnClickListener(clickListener);
        }
        return baseViewHolder;
    }

    public abstract void bindItem(BaseViewHolder holder, DataType dataType, int position);

    public abstract BaseViewHolder createItemHolder(ViewGroup parent, int viewType);



}
