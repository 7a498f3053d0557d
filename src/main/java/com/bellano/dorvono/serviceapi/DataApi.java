/*
 * Wraps the app's ContentResolver in asynchronous query, insert, update and delete calls. Each
 * call builds a fresh AsyncQueryHandler whose completion hook hands the result to a
 * caller-supplied handler. Results therefore come back later, on the thread that created the
 * handler, rather than as return values. Selections and content values supply the URI, where
 * clause and arguments. The shorter query and update overloads all delegate to one full-signature
 * method. Callback provides a default onError that logs, and the crypto APIs reuse it as their
 * success/error contract.
 */
package com.bellano.dorvono.serviceapi;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.utils.UserUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class DataApi {

    @Inject protected UserUtil userUtil;

    /**
     * This is read on every operation to obtain the ContentResolver, so it must stay valid for as
     * long as this object is used.
     */
    public Context context;

    public DataApi(Context context) {

        this.context = context;
        SecureMyEmailApplication smeApplication = SecureMyEmailApplication.get(context);
        // Injection runs inside the constructor, so userUtil is set once construction returns.
        // Overload resolution uses the static type DataApi here, so only DataApi's own fields are
        // filled.
        smeApplication.getDaggerMainComponent().inject(this);
    }

    public void getDataFromServer() {
    }

    /**
     * The shorter overloads pass null for projection and/or sort order. A null projection returns
     * all columns, and a null sort order leaves ordering to the provider.
     */
    public void getDataFromContentProvider(AbstractSelection selection, final QueryHandler queryHandler) {

        getDataFromContentProvider(selection, null, null, queryHandler);
    }

    public void getDataFromContentProvider(AbstractSelection selection, String sortOrder, final QueryHandler queryHandler) {

        getDataFromContentProvider(selection, null, sortOrder, queryHandler);
    }

    public void getDataFromContentProvider(AbstractSelection selection, String[] projection, final QueryHandler queryHandler) {

        getDataFromContentProvider(selection, projection, null, queryHandler);
    }

    public void getDataFromContentProvider(AbstractSelection selection, String[] projection, String sortOrder, final QueryHandler queryHandler) {

        ContentResolver cr = context.getContentResolver();

        // Every request uses token 0 and a null cookie, so giving each call its own handler is
        // what keeps one request's callback from being confused with another's.
        AsyncQueryHandler asyncQueryHandler = new AsyncQueryHandler(cr) {
            @Override
            protected void onQueryComplete(int token, Object cookie, final Cursor cursor) {

                super.onQueryComplete(token, cookie, cursor);
                // The cursor passes to the caller, who must close it. queryHandler is called
                // without a null check, so it must be non-null.
                queryHandler.onQueryFinished(cursor);
            }
        };

        asyncQueryHandler.startQuery(0, null, selection.uri(), projection, selection.sel(), selection.args(), sortOrder);
    }

    public void insertIntoContentProvider(AbstractContentValues values, final InsertHandler insertHandler) {

        ContentResolver cr = context.getContentResolver();

        AsyncQueryHandler asyncQueryHandler = new AsyncQueryHandler(cr) {
            @Override
            protected void onInsertComplete(int token, Object cookie, final Uri uri) {

                super.onInsertComplete(token, cookie, uri);
                // A null insertHandler makes the insert fire-and-forget. Otherwise it receives the
                // new row's URI, or null if the provider returned none.
                if (insertHandler != null) {
                    insertHandler.onInsertFinished(uri);
                }
            }
        };

        asyncQueryHandler.startInsert(0, null, values.uri(), values.values());
    }

    public void updateContentProvider(AbstractContentValues values, AbstractSelection selection, final UpdateHandler updateHandler) {

        // A null selection becomes a null where clause and null arguments, which updates every row
        // under the URI carried by the values.
        String sel = selection == null ? null : selection.sel();
        String[] args = selection == null ? null : selection.args();

        updateContentProvider(values, sel, args, updateHandler);
    }

    public void updateContentProvider(AbstractContentValues values, String selection, String[] selectionArgs, final UpdateHandler updateHandler) {

        ContentResolver cr = context.getContentResolver();

        AsyncQueryHandler asyncQueryHandler = new AsyncQueryHandler(cr) {
            @Override
            protected void onUpdateComplete(int token, Object cookie, int result) {

                super.onUpdateComplete(token, cookie, result);
                if (updateHandler != null) {
                    // result is the number of rows the provider reports as changed.
                    updateHandler.onUpdateFinished(result);
                }
            }
        };

        asyncQueryHandler.startUpdate(0, null, values.uri(), values.values(), selection, selectionArgs);
    }

    /**
     * Reports the deleted row count through onSuccess only; this method never calls onError. A
     * null callback is allowed, but selection must be non-null because its URI and clause are read
     * directly.
     */
    public void deleteFromContentProvider(AbstractSelection selection, final Callback<Integer> deleteCallback) {

        ContentResolver cr = context.getContentResolver();

        AsyncQueryHandler asyncQueryHandler = new AsyncQueryHandler(cr) {
            @Override
            protected void onDeleteComplete(int token, Object cookie, int result) {

                super.onDeleteComplete(token, cookie, result);
                if (deleteCallback != null) {
                    deleteCallback.onSuccess(result);
                }
            }
        };

        asyncQueryHandler.startDelete(0, null, selection.uri(), selection.sel(), selection.args());
    }

    public interface QueryHandler {
        void onQueryFinished(Cursor cursor);
    }

    public interface InsertHandler {
        void onInsertFinished(Uri uri);
    }

    public interface UpdateHandler {
        void onUpdateFinished(int result);
    }

    /**
     * The default onError only logs a non-null message. Subclass overrides call super to keep that
     * logging before adding their own handling.
     */
    public abstract static class Callback<T> implements OnErrorListener {

        public abstract void onSuccess(T result);

        @Override
        public void onError(SmeException exception) {

            if (exception != null && exception.getMessage() != null) {
                Timber.d(exception.getMessage());
            }
        }
    }

    public interface OnErrorListener {
        void onError(final SmeException exception);
    }
}
