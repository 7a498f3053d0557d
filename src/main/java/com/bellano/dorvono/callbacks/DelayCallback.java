/*
 * Single-method listener, called with no arguments once a delay has finished.
 */
package com.bellano.dorvono.callbacks;

public interface DelayCallback {

    void onFinish();
}
