/*
 * Contract for screens with pending edits: isDirty reports them, save persists them through a
 * callback.
 */
package com.bellano.dorvono.ui.fragments;

import com.bellano.dorvono.serviceapi.DataApi;

public interface Editable
{
    boolean isDirty();
    void save(DataApi.Callback callback);
}
