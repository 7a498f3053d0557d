/*
 * Records two wall-clock times in milliseconds and returns their difference; start clears any
 * earlier end.
 */
package com.bellano.dorvono.utils;

/**
 * Measures the wall-clock time between start() and end(), in milliseconds.
 */
public class ElapsedTimeCounter {

    private long startTime;
    private long endTime;

    public void start() {
        startTime = System.currentTimeMillis();
        // Until end is called, getElapsedTime returns minus startTime, a large negative number.
        endTime = 0;
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getElapsedTime() {
        // Only meaningful after start and then end; wall-clock changes in between distort the
        // result.
        return endTime - startTime;
    }
}
