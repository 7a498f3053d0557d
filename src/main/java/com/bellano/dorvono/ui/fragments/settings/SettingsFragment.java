/*
 * Shows the top-level settings menu, whose five entries each open SettingsActivity with an integer
 * code naming the settings screen to show. Butter Knife's @OnClick wires each entry's click
 * handler to a view in the layout, and every handler calls goToSettings, which puts the code in
 * the "arg_fragment" extra.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

public class SettingsFragment extends BaseFragment {
    /**
     * Codes sent in the "arg_fragment" extra; the receiving activity sees only the integer, so
     * changing a value changes what it receives for that menu entry.
     */
    public static final int ID_ACCOUNT_SETTINGS = 0;
    public static final int ID_NOTIFICATIONS_SETTINGS = 1;
    public static final int ID_SECURITY_SETTINGS = 2;
    public static final int ID_EMAIL_SETTINGS = 3;
    public static final int ID_ADVANCED_SETTINGS = 4;
    public static final int ID_EMAIL_ACCOUNT_SETTINGS = 5;
    public static final int ID_EDIT_SIGNATURE = 6;
    public static final int ID_REGENERATE_KEYS = 7;
    public static final int ID_ADD_ALTERNATE_EMAIL_ACCOUNT = 8;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the title in onCreate runs once per fragment creation, before the view exists.
        getActivity().setTitle(R.string.settings);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_settings;
    }

    @OnClick(R.id.account_settings)
    public void onAccountSettingsClick() {
        goToSettings(ID_ACCOUNT_SETTINGS);
    }

    @OnClick(R.id.notifications_settings)
    public void onNotificationsSettingsClick() {
        goToSettings(ID_NOTIFICATIONS_SETTINGS);
    }

    @OnClick(R.id.security_settings)
    public void onSecuritySettings() {
        goToSettings(ID_SECURITY_SETTINGS);
    }

    @OnClick(R.id.email_settings)
    public void onEmailSettingsClick() {
        goToSettings(ID_EMAIL_SETTINGS);
    }

    @OnClick(R.id.advanced_settings)
    public void onAdvancedSettingsClick() {
        goToSettings(ID_ADVANCED_SETTINGS);
    }

    /**
     * Each click starts a new SettingsActivity; tapping the email entry, for example, sends
     * arg_fragment=3 (ID_EMAIL_SETTINGS). Nothing here checks for a running instance, so repeated
     * taps are held back only by the debouncing click listener.
     */
    private void goToSettings(int id) {
        final Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.putExtra("arg_fragment", id);
        startActivity(intent);
    }
}
