/*
 * Security settings screen with two switches, one for always encrypting and one for always signing
 * messages, plus a row that opens the passphrase-remember picker. onCreate reads a
 * SecuritySettings object from appSettings, and onViewCreated copies its values into the views.
 * Every switch change updates that same object and saves it back whole. Tapping the row pushes a
 * RememberPassphraseFragment, carrying a title argument, with a sliding transition.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

public class SecuritySettingsFragment extends BaseFragment {
    @BindView(R.id.always_encrypt_switch)
    protected Switch alwaysEncryptSwitch;
    @BindView(R.id.always_sign_switch)
    protected Switch alwaysSignSwitch;
    @BindView(R.id.rememberPassphraseText)
    protected TextView rememberPassphraseText;
    /**
     * Read once in onCreate and then shared by the view setup and the switch handler.
     */
    private SecuritySettings securitySettings;

    public static SecuritySettingsFragment newInstance() {
        return new SecuritySettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securitySettings = appSettings.getSecuritySettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        alwaysEncryptSwitch.setChecked(securitySettings.isAlwaysEncryptMessages());
        alwaysSignSwitch.setChecked(securitySettings.isAlwaysSignMessages());
        rememberPassphraseText.setText(securitySettings.getRememberPassphraseResource());
    }

    /**
     * One handler serves both switches, tells them apart by view id, and reads the new state from
     * the switch itself.
     */
    @OnCheckedChanged({ R.id.always_encrypt_switch, R.id.always_sign_switch })
    public void onCheckChanged(Switch toggle) {
        switch (toggle.getId()) {
            case R.id.always_encrypt_switch:
                securitySettings.setAlwaysEncryptMessages(toggle.isChecked());
                break;
            case R.id.always_sign_switch:
                securitySettings.setAlwaysSignMessage(toggle.isChecked());
                break;
        }

        // Runs after either branch, so every change saves the whole settings object, including
        // fields this screen does not touch.
        appSettings.setSecuritySettings(securitySettings);
    }

    @OnClick(R.id.remember_passphrase)
    public void onClick() {
        Bundle fragmentArgs = new Bundle();
        // The screen title is passed to the new fragment as a string argument.
        fragmentArgs.putString("arg_title", getString(R.string.remember_passphrase));
        Fragment fragment = RememberPassphraseFragment.newInstance();
        fragment.setArguments(fragmentArgs);

        showFragmentWithSlidingTransition(fragment, true);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_security_settings;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
