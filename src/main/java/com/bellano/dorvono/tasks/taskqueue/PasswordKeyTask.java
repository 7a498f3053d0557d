/*
 * Queued job that creates an email password key for one user. execute runs a
 * GenerateEmailPasswordKeyCallable through PgpOperation and turns the outcome into the queue's
 * success or failure callback. The generated keys are not passed on; the caller learns only
 * whether generation succeeded.
 */
package com.bellano.dorvono.tasks.taskqueue;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.PgpOperation;
import com.bellano.dorvono.tasks.pgp.GenerateEmailPasswordKeyCallable;

public class PasswordKeyTask extends Task {
    private SmeUser smeUser;

    public PasswordKeyTask(SmeUser smeUser) {
        this.smeUser = smeUser;
    }

    @Override
    public void execute(final Callback callback) {
        // Without the application instance no callable can be built, so the task reports failure
        // at once and stays at the head of the queue for a later attempt.
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();
        if (app == null) {
            callback.onFailure();
            return;
        }


        GenerateEmailPasswordKeyCallable task = new GenerateEmailPasswordKeyCallable(app, smeUser);
        PgpOperation.execute(task, new DataApi.Callback<Key[]>() {

            @Override
            public void onSuccess(Key[] data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }
}
