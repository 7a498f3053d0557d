package com.bellano.dorvono.ui.fragments.settings;

import android.widget.EditText;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

/**
 * A page (incoming = "1", outgoing = "2", argument "Page") of the manual server settings pager
 * (SettingsPagerAdapter): the server's user name.
 */
public class EmailSettingsManualFragment extends BaseFragment {

    @BindView(R.id.settingsUserEditText)
    EditText userEditText;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_settings_manual;
    }
}
