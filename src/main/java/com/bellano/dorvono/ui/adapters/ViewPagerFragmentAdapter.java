/*
 * Pages through a list of PagerFragment instances supplied by the caller, taking each page's title
 * from its own fragment.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bellano.dorvono.ui.fragments.common.PagerFragment;

import java.util.List;

public class ViewPagerFragmentAdapter<T extends PagerFragment> extends FragmentPagerAdapter {

    private List<T> mFragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<T> _fragments) {
        super(fm);
        mFragments = _fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (null != mFragments) ? mFragments.size() : 0;
    }

    @Override
    public T getItem(final int position) {
        return mFragments.get(position);
    }

    /**
     * The caller chooses the return type; the cast is unchecked, so a wrong choice fails with
     * ClassCastException where the result is assigned.
     */
    public <T extends PagerFragment> T getFragment (final int position) {
        return (T) getItem(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore, the FragmentManager may return an existing fragment instead of
        // calling getItem. The list slot is therefore overwritten with the live instance, and this
        // changes the caller's own list.
        PagerFragment fragment = (PagerFragment) super.instantiateItem(container, position);
        ((List<PagerFragment>)mFragments).set(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return getFragment(position).getTitle();
    }
}
