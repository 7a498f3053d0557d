/*
 * Background service that works through PasswordKeyTaskQueue one task at a time. It peeks the
 * head, runs it with itself as callback, and removes the head only after success before moving on.
 * An empty queue stops the service, while a failure leaves the head in place until the next start
 * command.
 */
package com.bellano.dorvono.tasks.taskqueue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.bellano.dorvono.app.SecureMyEmailApplication;

import javax.inject.Inject;

public class PasswordKeyTaskService extends Service implements Task.Callback {
    private static final String TAG = "PasswordKeyTaskService";

    private boolean running;

    @Inject
    PasswordKeyTaskQueue queue;

    @Override
    public void onCreate() {
        super.onCreate();

        // Inject ourselves so that we get the task queue
        ((SecureMyEmailApplication) getApplication()).getDaggerMainComponent().inject(this);
        Log.i(TAG, "Service starting!");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executeNext();
        return START_STICKY;
    }

    private void executeNext() {
        // Repeated start commands while a task is in flight must not launch the same head task a
        // second time.
        if (running) return;

        PasswordKeyTask task = queue.peek();
        if (task != null) {
            running = true;
            task.execute(this);
        } else {
            Log.i(TAG, "Service stopping!");
            stopSelf();
        }
    }

    @Override
    public void onSuccess() {
        running = false;
        queue.remove();
        executeNext();
    }

    @Override
    public void onFailure() {
        running = false;
    }
}
