/*
 * Persistent queue of password key tasks, kept in a file under the app's files directory, with
 * each task stored as JSON by a Gson converter. Adding a task starts PasswordKeyTaskService when
 * the device is online, and so does opening a queue that still holds tasks from an earlier run.
 * That service then drains the queue.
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

public class PasswordKeyTaskQueue extends TaskQueue<PasswordKeyTask> {
    private static final String FILENAME = "create_password_key_task_queue";

    private Context context;

    public PasswordKeyTaskQueue(ObjectQueue<PasswordKeyTask> wrapped, Context context) {
        super(wrapped);
        this.context = context;

        if (size() > 0) {
            start();
        }
    }

    private void start() {
        // When offline, nothing is started; queued tasks wait until a later add or a newly built
        // queue tries again.
        if (NetworkUtils.isConnected(context)) {
            startService();
        }
    }

    private void startService() {
        Intent i = new Intent(context, PasswordKeyTaskService.class);
        context.startService(i);
    }

    @Override public void add(PasswordKeyTask entry) {
        super.add(entry);
        start();
    }

    @Override public void remove() {
        super.remove();
    }

    public static PasswordKeyTaskQueue create(Context context, Gson gson) {
        GsonConverter<PasswordKeyTask> converter = new GsonConverter<>(gson, PasswordKeyTask.class);
        File queueFile = new File(context.getFilesDir(), FILENAME);
        FileObjectQueue<PasswordKeyTask> queue = null;
        try {
            queue = new FileObjectQueue<>(queueFile, converter);
        } catch (IOException e) {
            throw new RuntimeException("Unable to create file queue.", e);
        }
        return new PasswordKeyTaskQueue(queue, context);
    }
}
