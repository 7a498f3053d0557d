/*
 * Singleton, file-backed queue of save-email tasks, serialized with Gson into the app's files
 * directory. Opening a queue that still holds tasks leads to SaveEmailTaskService being started,
 * and so does adding a task. That service performs the tasks and removes them.
 */
package com.bellano.dorvono.tasks.taskqueue;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.bellano.dorvono.utils.NetworkUtils;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.TaskQueue;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

@Singleton
public class SaveEmailTaskQueue extends TaskQueue<SaveEmailTask> {
    private static final String FILENAME = "save_email_task_queue";

    private Context context;

    public SaveEmailTaskQueue(ObjectQueue<SaveEmailTask> wrapped, Context context) {
        super(wrapped);
        this.context = context;

        if (size() > 0) {
            start();
        }
    }

    private void start() {
        if (NetworkUtils.isConnected(context)) {
            startService();
        } else {
            // Offline, nothing runs now; the NetworkUtils network listener is turned on instead of
            // starting the service.
            NetworkUtils.enableNetworkListener(context);
        }
    }

    private void startService() {
        Intent i = new Intent(context, SaveEmailTaskService.class);
        context.startService(i);
    }

    @Override public void add(SaveEmailTask entry) {
        super.add(entry);
        // Starts the service without a network check; SaveEmailTaskService checks connectivity
        // itself, and when offline it enables the listener and stops.
        startService();
    }

    @Override public void remove() {
        super.remove();
    }

    public static SaveEmailTaskQueue create(Context context, Gson gson) {
        GsonConverter<SaveEmailTask> converter = new GsonConverter<>(gson, SaveEmailTask.class);
        File queueFile = new File(context.getFilesDir(), FILENAME);
        FileObjectQueue<SaveEmailTask> queue = null;
        try {
            queue = new FileObjectQueue<>(queueFile, converter);
        } catch (IOException e) {
            throw new RuntimeException("Unable to create file queue.", e);
        }
        return new SaveEmailTaskQueue(queue, context);
    }
}
