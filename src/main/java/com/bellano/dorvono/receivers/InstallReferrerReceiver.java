/*
 * Reads the "referrer" string extra from the received intent, logs it and stores it through a
 * newly built AppSettings. If the extra is absent, getStringExtra yields null and that null is
 * what gets stored.
 */
package com.bellano.dorvono.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellano.dorvono.utils.AppSettings;

import timber.log.Timber;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        Timber.d(referrer);
        AppSettings appSettings = new AppSettings(context);
        appSettings.setInstallReferrer(referrer);
    }
}
