package com.bellano.dorvono.tasks;

import android.os.Handler;
import android.os.Looper;

import com.bellano.dorvono.callbacks.DelayCallback;

/**
 * Calls the callback on the main thread once the delay (milliseconds) has passed after start().
 */
public class DelayTask {

    private final int delay;
    private final DelayCallback delayCallback;

    public DelayTask(int delay, DelayCallback delayCallback) {
        this.delay = delay;
        this.delayCallback = delayCallback;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                delayCallback.onFinish();
            }
        }, delay);
    }
}
