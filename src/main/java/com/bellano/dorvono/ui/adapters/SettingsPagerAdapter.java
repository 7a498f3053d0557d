/*
 * Supplies a two-page pager whose pages are both EmailSettingsManualFragment instances, told apart
 * only by a "Page" argument.
 */
package com.bellano.dorvono.ui.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellano.dorvono.ui.fragments.settings.EmailSettingsManualFragment;

public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    public SettingsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        EmailSettingsManualFragment fragment = new EmailSettingsManualFragment();
        Bundle args = new Bundle();
        // Pages are numbered from one as strings, so position 0 gets "1" and position 1 gets "2".
        args.putString("Page", String.valueOf(i + 1));
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // PagerAdapter's base implementation returns null, so the pages have no title.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
