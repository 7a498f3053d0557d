/*
 * Shows a list of passphrase-remember durations and stores the tapped one in the security
 * settings. onCreate builds the adapter from a string-array resource and reads the current
 * settings. onViewCreated attaches that adapter to the bound list, so it relies on onCreate having
 * run first. A tap parses the row's text as a long, writes it into the settings object, saves that
 * object back through appSettings, and redraws the list.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.ui.adapters.RememberPassphraseAdapter;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class RememberPassphraseFragment extends BaseFragment {
    @BindView(R.id.remember_passphrase_list)
    protected ListView rememberPassphraseList;
    private RememberPassphraseAdapter adapter;
    private SecuritySettings securitySettings;

    public static RememberPassphraseFragment newInstance() {
        return new RememberPassphraseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each entry must be a numeric string, because onListItemClick parses it with
        // Long.valueOf.
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.remember_passphrase_values));
        adapter = new RememberPassphraseAdapter(getActivity(), R.layout.row_remember_passphrase, values);
        securitySettings = appSettings.getSecuritySettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rememberPassphraseList.setAdapter(adapter);
    }

    @OnItemClick(R.id.remember_passphrase_list)
    public void onListItemClick(int position) {
        // The row text becomes the stored value, e.g. the entry "300" gives 300L; a non-numeric
        // entry throws NumberFormatException here.
        long value = Long.valueOf(adapter.getItem(position));
        securitySettings.setRememberPassphraseTime(value);
        // The setter changes only the in-memory object; this line saves it.
        appSettings.setSecuritySettings(securitySettings);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_remember_passphrase;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
