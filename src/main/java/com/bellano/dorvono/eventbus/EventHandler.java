/*
 * Contract for objects that ScopedBus registers, each keeping its own bus-registration flag.
 */
package com.bellano.dorvono.eventbus;

public interface EventHandler {
    boolean isRegistered();

    void setIsRegistered(boolean isRegistered);
}
