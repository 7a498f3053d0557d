/*
 * Takes progress message updates and stores a Timer through its getter and setter.
 */
package com.bellano.dorvono.callbacks;

import com.bellano.dorvono.utils.Timer;

public interface ProgressListener {

    void update(String message);

    Timer getTimer();

    void setTimer(Timer timer);
}
