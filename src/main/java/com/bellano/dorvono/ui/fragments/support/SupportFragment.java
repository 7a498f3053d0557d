/*
 * Shows two tappable support entries: one pushes EmailSupportFragment into the container, and the
 * other opens the support website from a string resource.
 */
package com.bellano.dorvono.ui.fragments.support;

import android.view.View;

import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

public class SupportFragment extends BaseFragment {
    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    @OnClick({ R.id.support_website_textview, R.id.email_support_textview })
    public void onItemClick(View view) {
        // Both bound ids route to this one method and are told apart by id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.email_support_textview:
                replaceFragment(R.id.container, EmailSupportFragment.newInstance(), true);
                break;
            case R.id.support_website_textview:
                launchExternalWebsite(getString(R.string.support_url));
                break;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_support;
    }
}
