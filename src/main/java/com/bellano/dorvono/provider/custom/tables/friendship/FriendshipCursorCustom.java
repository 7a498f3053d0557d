/*
 * Reads a friendship row and exposes it as an SmeUser model, along with that user's email
 * accounts. The accounts are loaded by a second provider query keyed on the row's sme user id.
 * getEmailAccounts opens its own cursor on each call and closes it before returning, so the
 * friendship cursor's position is not moved.
 */
package com.bellano.dorvono.provider.custom.tables.friendship;

import android.database.Cursor;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.FriendshipCursor;

import java.util.ArrayList;

public class FriendshipCursorCustom extends FriendshipCursor {
    public FriendshipCursorCustom(Cursor cursor) {
        super(cursor);
    }


    /**
     * Hands this cursor to the SmeUser constructor, so the result reflects whatever row the cursor
     * is currently on. The cursor must be positioned on a row first.
     */
    public SmeUser getFriend(){
        return new SmeUser(this);
    }

    /**
     * Each call runs a fresh query through the application's content resolver, so repeated calls
     * cost one query each. A user with no accounts yields an empty list, not null.
     */
    public ArrayList<EmailAccount> getEmailAccounts(){
        ArrayList<EmailAccount> arrayList = new ArrayList<>();

        SmeEmailAccountCursorCustom emailAccountCursorCustom;
        SmeEmailAccountSelectionCustom smeEmailAccountSelectionCustom = new SmeEmailAccountSelectionCustom();
        smeEmailAccountSelectionCustom.smeUserSmeId(getSmeUserSmeId());

        // The selection filters on the sme user id taken from the current friendship row, so the
        // cursor must be on a valid row before this call.
        emailAccountCursorCustom = new SmeEmailAccountCursorCustom(smeEmailAccountSelectionCustom.query(SecureMyEmailApplication.getInstance().getContentResolver()));

        // moveToFirst returns false on an empty result, so the loop body never runs and the list
        // stays empty.
        boolean hasData = emailAccountCursorCustom.moveToFirst();

        while (hasData){
            EmailAccount emailAccount = new EmailAccount(emailAccountCursorCustom);
            arrayList.add(emailAccount);

            hasData = emailAccountCursorCustom.moveToNext();
        }

        // The cursor is closed only after the loop ends. An exception thrown inside the loop would
        // skip this close.
        emailAccountCursorCustom.close();

        return arrayList;
    }
}
