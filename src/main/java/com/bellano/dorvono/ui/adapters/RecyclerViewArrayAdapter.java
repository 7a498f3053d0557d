package com.bellano.dorvono.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.ui.RecyclerViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list of items, each row inflated from {@link #getLayoutResId()}.
 */
public abstract class RecyclerViewArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    protected RecyclerViewHolder.OnItemClickListener onItemClickListener;

    public RecyclerViewArrayAdapter(List<T> items, RecyclerViewHolder.OnItemClickListener onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        return onCreateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, getItem(position));
    }

    /**
     * @param view the inflated row
     * @return the holder of the row's views
     */
    public abstract VH onCreateViewHolder(View view);

    public abstract void onBindViewHolder(VH holder, T item);

    /**
     * @return the layout of a row
     */
    public abstract int getLayoutResId();
}
