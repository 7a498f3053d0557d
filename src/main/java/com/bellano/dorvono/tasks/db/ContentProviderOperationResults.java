/*
 * A named ArrayList of ContentProviderResult, built empty or as a copy of a given list;
 * runOperations returns it.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderResult;

import java.util.ArrayList;

public class ContentProviderOperationResults extends ArrayList<ContentProviderResult> {
    public ContentProviderOperationResults() {
        super();
    }

    public ContentProviderOperationResults(ArrayList<ContentProviderResult> list) {
        super(list);
    }
}
