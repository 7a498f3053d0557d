/*
 * Overrides both query methods of the generated SME user selection to wrap their results in
 * SmeUserCursorCustom. This gives callers getEmailAccounts and getKey with no cast.
 */
package com.bellano.dorvono.provider.custom.tables.smeuser;

import android.content.ContentResolver;

import com.bellano.dorvono.provider.generated.smeuser.SmeUserSelection;

public class SmeUserSelectionCustom extends SmeUserSelection {
    @Override
    public SmeUserCursorCustom query(ContentResolver contentResolver, String[] projection) {
        return new SmeUserCursorCustom(super.query(contentResolver, projection));
    }

    @Override
    public SmeUserCursorCustom query(ContentResolver contentResolver) {
        return new SmeUserCursorCustom(super.query(contentResolver));
    }
}
