/*
 * Extends the generated SME user cursor with lookups built from its current row. The user's email
 * accounts come from a second query, and the PGP key is read from columns already joined into this
 * row. That second query goes through the application's content resolver, so the application
 * instance must exist before it runs.
 */
package com.bellano.dorvono.provider.custom.tables.smeuser;

import android.database.Cursor;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountSelectionCustom;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserCursor;

import java.util.ArrayList;

public class SmeUserCursorCustom extends SmeUserCursor {

    public SmeUserCursorCustom(Cursor cursor) {
        super(cursor);
    }

    /**
     * Queries the accounts whose SME user id matches this row's SME id and turns each row into an
     * EmailAccount. It closes its own cursor but leaves this cursor's position alone. Returns an
     * empty list when nothing matches.
     */
    public ArrayList<EmailAccount> getEmailAccounts() {
        ArrayList<EmailAccount> emailAccounts= new ArrayList<>();
        SmeEmailAccountSelectionCustom smeEmailAccountSelection = new SmeEmailAccountSelectionCustom();
        smeEmailAccountSelection.smeUserSmeId(getSmeId());
        SmeEmailAccountCursorCustom mCursor = smeEmailAccountSelection.query(SecureMyEmailApplication.getInstance().getContentResolver(),SmeEmailAccountColumnsCustom.getEmailAccountProjection());
        if (mCursor.moveToFirst()) {
            do {
                emailAccounts.add(new EmailAccount(mCursor));
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return emailAccounts;
    }

    /**
     * Builds the key from the current row's columns and returns null whenever the server key id is
     * null, so callers must check the result.
     */
    public Key getKey() {
        Key key = new Key(this);
        if (key.getServerKeyId() == null) {return null; }
        return key;
    }

}
