/*
 * Narrows the return type of both generated query methods so results come back wrapped in
 * SmeEmailAccountCursorCustom, which lets callers use isValid without casting.
 */
package com.bellano.dorvono.provider.custom.tables.smeemailaccount;

import android.content.ContentResolver;

import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountSelection;

public class SmeEmailAccountSelectionCustom extends SmeEmailAccountSelection {
    @Override
    public SmeEmailAccountCursorCustom query(ContentResolver contentResolver, String[] projection) {
        return new SmeEmailAccountCursorCustom(super.query(contentResolver, projection));
    }

    @Override
    public SmeEmailAccountCursorCustom query(ContentResolver contentResolver) {
        return new SmeEmailAccountCursorCustom(super.query(contentResolver));
    }
}
