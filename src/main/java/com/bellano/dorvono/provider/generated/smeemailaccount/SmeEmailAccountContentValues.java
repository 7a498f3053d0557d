/*
 * Collects column values for the sme_email_account table through chained put methods and writes
 * them with update against the table's content URI. Each put returns this, so several puts chain
 * before a single update.
 */
package com.bellano.dorvono.provider.generated.smeemailaccount;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code sme_email_account} table.
 */
public class SmeEmailAccountContentValues extends AbstractContentValues<SmeEmailAccountContentValues> {
    @Override
    protected Uri baseUri() {
        return SmeEmailAccountColumns.CONTENT_URI;
    }

    
    public int update(ContentResolver contentResolver, SmeEmailAccountSelection where) {
        // A null where sends null selection and arguments, so only the URI and the provider decide
        // which rows change; the result is the count that ContentResolver.update reports.
        return contentResolver.update(uri(), values(),where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Does the same as the overload above, taking the resolver from the context.
     */
    public int update(Context context, SmeEmailAccountSelection where) {
        ContentResolver contentResolver = context.getContentResolver();
        return contentResolver.update(uri(), values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }
    

    public SmeEmailAccountContentValues putEmailAccountId(Long emailAccountId) {
        mContentValues.put("email_account_id", emailAccountId);
        return this;
    }

    public SmeEmailAccountContentValues putEmailAccountIdNull() {
        mContentValues.putNull("email_account_id");
        return this;
    }

    public SmeEmailAccountContentValues putSmeUserId(long smeUserId) {
        // The key is the prefixed column name, equal to SmeEmailAccountColumns.SME_USER_ID, not a
        // bare sme_user_id.
        mContentValues.put("sme_email_account__sme_user_id", smeUserId);
        return this;
    }

    
}
