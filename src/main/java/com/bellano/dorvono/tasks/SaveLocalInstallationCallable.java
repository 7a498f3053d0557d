/*
 * Wraps Installation.saveLocalInstallation so it can run through an operation helper. call returns
 * true whenever the save returns normally; any exception the save throws propagates to the caller
 * instead of producing false.
 */
package com.bellano.dorvono.tasks;

import android.content.Context;

import com.bellano.dorvono.network.responses.Installation;

public class SaveLocalInstallationCallable extends BaseGeneralCallable<Boolean> {

    private Context context;

    private Installation installation;

    public SaveLocalInstallationCallable(Context context, Installation inst) {
        this.context = context;
        this.installation = inst;
    }

    @Override
    public Boolean call() throws Exception {
        Installation.saveLocalInstallation(installation, context);

        return true;
    }
}
