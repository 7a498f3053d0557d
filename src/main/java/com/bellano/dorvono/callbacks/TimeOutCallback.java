/*
 * Single-method listener, invoked when a timeout has run out.
 */
package com.bellano.dorvono.callbacks;

public interface TimeOutCallback {

    void timeout();
}
