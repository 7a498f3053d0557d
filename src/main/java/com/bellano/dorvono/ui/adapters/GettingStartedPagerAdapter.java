/*
 * Supplies a ViewPager with one full-size image page for each drawable id in a list. By default
 * the list holds the four getting-started images in a fixed order. instantiateItem builds a new
 * ImageView, adds it to the container and returns it as the page key. Because of that,
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bellano.dorvono.R;

import java.util.ArrayList;
import java.util.List;

public class GettingStartedPagerAdapter extends PagerAdapter {

    private Context mContext;
    List<Integer> imageResourceIds;

    public GettingStartedPagerAdapter(Context mContext) {
        this.mContext = mContext;
        imageResourceIds = new ArrayList<>();
        imageResourceIds.add(R.drawable.create_key_pair);
        imageResourceIds.add(R.drawable.fill_out_profile);
        imageResourceIds.add(R.drawable.set_up_email);
        imageResourceIds.add(R.drawable.add_invite_contacts);
    }

    /**
     * The given list is stored as it is and must not be null, because getCount calls size on it.
     */
    public GettingStartedPagerAdapter(Context mContext, List<Integer> imageResourceIds) {
        this.mContext = mContext;
        this.imageResourceIds = imageResourceIds;
    }

    @Override
    public int getCount() {
        return imageResourceIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        // A position past the end of the list still yields a page, but an empty ImageView rather
        // than an exception.
        if (position < imageResourceIds.size()) {
            view.setImageResource(imageResourceIds.get(position));
        }
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setAdjustViewBounds(true);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

}
