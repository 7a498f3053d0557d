/*
 * Checks the signature on a stored email and returns a VerificationStatus, reading from a file
 * path built for that email.
 */
package com.bellano.dorvono.tasks.pgp;

import android.content.Context;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

public class VerifyCallable extends BasePgpCallable<VerificationStatus> {

    private Context context;
    private Email email;

    public VerifyCallable(Context context, Email email) {
        super();
        this.context = context;
        this.email = email;
    }

    @Override
    public VerificationStatus call() throws Exception {
        // The path combines the account id, the email's unique identifier, its folder id and the
        // fixed label SignedOutput.
        String source = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "SignedOutput");

        // Both the Email and the resolved path go to verifyMessage, which decides the status.
        return CryptoHelpers.verifyMessage(context, email, source);
    }
}
