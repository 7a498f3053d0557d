package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bellano.dorvono.ui.ViewHolder;

import java.util.List;

public abstract class Adapter<T, VH extends ViewHolder> extends ArrayAdapter<T> {

    protected int resource;
    protected List<T> items;

    public Adapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.resource = resource;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(getRowViewLayoutId(), parent, false);
            viewHolder = onCreateViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (VH) view.getTag();
        }
        onPopulateRowView(getItem(position), (VH) viewHolder);
        return view;
    }

    /**
     * Override this method to set data for the viewholder of the row.
     * This method will be invoked every time a row is inflated, recycled as well as when the data
     * is changed and {@link #notifyDataSetChanged()} method is called.
     *
     * @param item A Row item of type T.
     * @param vh   the viewHolder that was created in {@link Adapter#onCreateViewHolder(View)}
     */
    public abstract void onPopulateRowView(T item, VH vh);

    /**
     * Override this method to bind various views to viewHolder fields.
     * This method will be invoked only once when the row view is inflated.
     *
     * @param view The root view of the row.
     */
    public abstract VH onCreateViewHolder(View view);


    public int getRowViewLayoutId() {
        return resource;
    }

}
