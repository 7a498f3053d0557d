/*
 * Base class for EncryptionApi and SignApi. It keeps its own context field and runs an injection
 * pass for the CryptoApi type, after DataApi's constructor has already run its own pass.
 */
package com.bellano.dorvono.serviceapi.pgp;

import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.serviceapi.DataApi;

public class CryptoApi extends DataApi {

    public Context context;

    public CryptoApi(Context context) {

        super(context);

        this.context = context;
        SecureMyEmailApplication smeApplication = SecureMyEmailApplication.get(context);
        smeApplication.getDaggerMainComponent().inject(this);
    }
}
