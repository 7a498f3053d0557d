/*
 * QueryFragment subclass that fixes the layout to fragment_contacts_pager and requires a title
 * from subclasses.
 */
package com.bellano.dorvono.ui.fragments.common;

import com.bellano.dorvono.R;

public abstract class PagerFragment extends QueryFragment {

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_contacts_pager;
    }

    public abstract String getTitle();
}
