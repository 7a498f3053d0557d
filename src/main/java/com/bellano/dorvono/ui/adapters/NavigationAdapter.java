/*
 * Feeds navigation items to a list as rows with a title and an icon. The adapter keeps its own
 * reference to the item list, and getItem and getCount read that list rather than ArrayAdapter's
 * storage. getView reuses the row it is passed and caches the two child views in a tag holder, so
 * each bind only sets the text and the image.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends ArrayAdapter<NavigationItem> {

    private List<NavigationItem> mNavigationList;

    public NavigationAdapter(Context context, int resource, List<NavigationItem> objects) {
        super(context, resource, objects);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. The
        // superclass still receives the original argument.
        this.mNavigationList = (objects == null ? new ArrayList<NavigationItem>() : objects);
    }

    @Override
    public NavigationItem getItem(int position) {
        return mNavigationList.get(position);
    }

    @Override
    public int getCount() {
        return mNavigationList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout attributes on the row's root are not
            // applied. The holder is attached as a tag only on this first inflation.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_item, null);
            convertView.setTag(new NavigationViewHolder(convertView));
        }

        // Any convertView passed back was inflated and tagged above, so the cast assumes it
        // carries a NavigationViewHolder.
        NavigationViewHolder viewHolder = (NavigationViewHolder) convertView.getTag();
        NavigationItem item = getItem(position);
        String title = item.getTitle();
        int imageId = item.getImageResourceId();
        viewHolder.mNavigationTextView.setText(title);
        viewHolder.mNavigationImageView.setImageResource(imageId);

        return convertView;
    }

    /**
     * Caches the text and image views found once per inflated row, so later binds skip
     * findViewById.
     */
    public static class NavigationViewHolder {
        protected TextView mNavigationTextView;
        protected ImageView mNavigationImageView;

        public NavigationViewHolder(View view) {
            mNavigationTextView = view.findViewById(R.id.child_navigation_text);
            mNavigationImageView = view.findViewById(R.id.child_navigation_image);
        }
    }
}
