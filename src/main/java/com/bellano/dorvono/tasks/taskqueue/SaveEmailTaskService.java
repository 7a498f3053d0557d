/*
 * Service that drains SaveEmailTaskQueue one task at a time and checks connectivity before each
 * task. Offline, it enables the network listener and stops. Otherwise it runs the head task with
 * itself as callback, removing that task and continuing only on success. A failed task stays at
 * the head until the next start command.
 */
package com.bellano.dorvono.tasks.taskqueue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.utils.NetworkUtils;

import javax.inject.Inject;

public class SaveEmailTaskService extends Service implements SaveEmailTask.Callback {
    private boolean running = false;

    @Inject
    SaveEmailTaskQueue queue;

    @Override
    public void onCreate() {
        super.onCreate();

        // Inject ourself so that we get the task queue
        ((SecureMyEmailApplication) getApplication()).getDaggerMainComponent().inject(this);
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
        // Keeps a second start command from running the head task while it is still executing.
        if (running) return;

        if (!NetworkUtils.isConnected(getApplicationContext())) {
            NetworkUtils.enableNetworkListener(getApplicationContext());

            // Stop running since we are about to cancel
            stopSelf();
            return;
        }

        SaveEmailTask task = queue.peek();
        if (task != null) {
            running = true;
            task.execute(this);
        } else {
            stopSelf();
        }
    }

    @Override
    public void onSuccess() {
        running = false;
        // Removal waits for success, so the persisted head task survives a crash during the save.
        queue.remove();
        executeNext();
    }

    @Override
    public void onFailure() {
        running = false;
    }
}
