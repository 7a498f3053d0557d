/*
 * Looks up the pager, tab strip and search view in a ContactsFragment's layout and assigns them to
 * its fields, then clears them again on unbind.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.QuerySearchView;
import com.bellano.dorvono.ui.views.SlidingTabLayout;

public class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has a different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", QuerySearchView.class);
    }

    @Override
    public void unbind() {
        ContactsFragment target = this.target;
        // Unbind works only once; a second call throws instead of clearing the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.slidingTabLayout = null;
        target.searchView = null;
    }
}
