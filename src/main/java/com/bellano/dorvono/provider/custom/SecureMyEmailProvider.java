/*
 * Extends the base secure email provider and holds its own URI matcher; it adds no query or write
 * logic.
 */
package com.bellano.dorvono.provider.custom;

import android.content.UriMatcher;

import com.bellano.dorvono.provider.generated.BaseSecureMyEmailProvider;

@SuppressWarnings("unused")
public class SecureMyEmailProvider extends BaseSecureMyEmailProvider {
    /**
     * Starts with no match as the root result, and nothing here registers any URIs on it.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
}
