/*
 * Base for Callable tasks that read or change data through a ContentResolver. The protected list
 * is a place to queue ContentProviderOperation objects, and runOperations applies a given list as
 * one batch against the app's provider authority, wrapping the per-operation results in a list; it
 * uses its parameters, not the fields.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.bellano.dorvono.exception.SmeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

public abstract class BaseContentProviderCallable<T> implements Callable<T> {

    protected ContentResolver contentResolver;
    protected ArrayList<ContentProviderOperation> contentProviderOperations;


    public BaseContentProviderCallable(Context context) {
        this(context.getContentResolver());

        // The delegated constructor already created a list; this assigns a fresh empty one, so the
        // list starts empty either way.
        this.contentProviderOperations = new ArrayList<>();
    }

    public BaseContentProviderCallable(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
        this.contentProviderOperations = new ArrayList<>();
    }


    /**
     * Applies ContentProviderOperations and returns the results
     */
    protected ContentProviderOperationResults runOperations(ContentResolver contentResolver, ArrayList<ContentProviderOperation> contentProviderOperations)
            throws RemoteException, OperationApplicationException, SmeException {
        // applyBatch returns one result per operation, in the order given, so an empty operation
        // list yields an empty results list.
        ContentProviderResult[] contentProviderResults = contentResolver.applyBatch("com.bellano.dorvono.provider", contentProviderOperations);
        ArrayList<ContentProviderResult> list = new ArrayList<>(Arrays.asList(contentProviderResults));
        return new ContentProviderOperationResults(list);
    }
}
