/*
 * Runnable that sleeps its thread for the given milliseconds and then calls timeout() on the
 * callback; an interrupt during the sleep skips the callback and only prints the stack trace.
 */
package com.bellano.dorvono.tasks;

import com.bellano.dorvono.callbacks.TimeOutCallback;

public class TimeOutTask implements Runnable {

    private Long millis;
    private TimeOutCallback timeOutCallback;

    public TimeOutTask(long millis, TimeOutCallback timeOutCallback) {
        this.millis = millis;
        this.timeOutCallback = timeOutCallback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(millis);
            timeOutCallback.timeout();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
