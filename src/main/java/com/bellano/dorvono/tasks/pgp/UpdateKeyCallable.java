/*
 * Passes an email account's PGP key signature, together with a key id and a passphrase, to
 * KeyHelpers.addEmailToKey as a task.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

public class UpdateKeyCallable extends BasePgpCallable<Boolean> {
    protected Context context;
    protected long keyId;
    protected String passphrase;
    protected EmailAccount emailAccount;

    public UpdateKeyCallable(Context context, long keyId, String passphrase, EmailAccount emailAccount) {
        this.context = context;
        this.keyId = keyId;
        this.passphrase = passphrase;
        this.emailAccount = emailAccount;
    }

    @Override
    public Boolean call() throws Exception {
        KeyHelpers.addEmailToKey(context, keyId, passphrase, emailAccount.getPgpKeySignature());
        // True is the only value returned; any failure from addEmailToKey, or a null emailAccount,
        // surfaces as an exception from call().
        return true;
    }
}
