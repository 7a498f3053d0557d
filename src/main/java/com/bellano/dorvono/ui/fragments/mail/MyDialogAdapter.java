/*
 * Adapts a list of strings for a list-based dialog, one centred text row per entry, reusing
 * recycled rows.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellano.dorvono.R;

import java.util.List;

/**
 * The entries (Reply, Forward, Move, ...) of a message's action dialog, one centred text row each.
 */
public class MyDialogAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    /**
     * The list is held by reference, so changing it elsewhere changes what getCount and getView
     * return.
     */
    public MyDialogAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast straight to TextView; this holds because each row this adapter
        // creates is the inflated layout cast to TextView.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_text_view_center, parent, false);
        }
        textView.setText(items.get(position));
        return textView;
    }
}
