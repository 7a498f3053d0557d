package com.bellano.dorvono.provider.generated.emailproviderdomainserver;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values for the {@code email_provider_domain_server} table.
 */
public class EmailProviderDomainServerContentValues extends AbstractContentValues<EmailProviderDomainServerContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailProviderDomainServerColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver      The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, EmailProviderDomainServerSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use for the query.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, EmailProviderDomainServerSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public EmailProviderDomainServerContentValues putEmailProviderDomainId(long value) {
        mContentValues.put(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID, value);
        return this;
    }

    public EmailProviderDomainServerContentValues putEmailProviderServerId(long value) {
        mContentValues.put(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID, value);
        return this;
    }
}
