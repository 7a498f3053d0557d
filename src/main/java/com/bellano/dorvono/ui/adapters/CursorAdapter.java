package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ResourceCursorAdapter;

import com.bellano.dorvono.ui.ViewHolder;

public abstract class CursorAdapter<T extends Cursor, VH extends ViewHolder> extends ResourceCursorAdapter {

    protected int layout;
    protected Context context;

    public CursorAdapter(Context context, int layout, T cursor, int flags) {
        super(context, layout, cursor, flags);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        onPopulateRowView((T)cursor, (VH)view.getTag());
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        final View view = super.newView(context, cursor, viewGroup);
        view.setTag(onCreateViewHolder(view));
        return view;
    }

    /**
     * Override this method to set data for the viewholder of the row.
     * This method will be invoked every time a row is inflated, recycled as well as when the data
     * is changed and {@link #notifyDataSetChanged()} method is called.
     *
     * @param cursor A Cursor of type T.
     * @param vh the viewHolder that was created in {@link CursorAdapter#onCreateViewHolder(View)}
     */
    public abstract void onPopulateRowView(T cursor, VH vh);

    /**
     * Override this method to bind various views to viewHolder fields.
     * This method will be invoked only once when the row view is inflated.
     *
     * @param view The root view of the row.
     */
    public abstract VH onCreateViewHolder(View view);

    public int getRowViewLayoutId() {
        return layout;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
