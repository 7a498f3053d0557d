/*
 * Wraps an AndroidBus so that handlers are attached only while the scope is active. Handlers
 * passed to register are kept in a set. resumed attaches each stored handler that is not yet on
 * the bus, and paused detaches them. register and unregister always update the set, but they touch
 * the bus only while active. Each handler's own isRegistered flag stops it from being registered
 * or unregistered twice. post goes straight to the underlying bus whatever the active state is.
 */
package com.bellano.dorvono.eventbus;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScopedBus {

    private AndroidBus bus;
    private final Set<EventHandler> eventHandlers = new HashSet<>();
    /**
     * Starts false, so handlers added before the first resumed call wait in the set.
     */
    private boolean active;

    @Inject
    public ScopedBus(AndroidBus bus) {
        this.bus = bus;
    }


    public void register(final EventHandler eventHandler) {
        eventHandlers.add(eventHandler);
        if (active && !eventHandler.isRegistered()) {
            bus.register(eventHandler);
            eventHandler.setIsRegistered(true);
        }
    }


    public void unregister(final EventHandler eventHandler) {
        eventHandlers.remove(eventHandler);
        if (active && eventHandler.isRegistered()) {
            bus.unregister(eventHandler);
            eventHandler.setIsRegistered(false);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void paused() {
        this.active = false;
        for (EventHandler e : eventHandlers) {
            if (e.isRegistered()) {
                bus.unregister(e);
                e.setIsRegistered(false);
            }
        }
    }

    public void resumed() {
        this.active = true;
        for (EventHandler e : eventHandlers) {
            if (!e.isRegistered()) {
                bus.register(e);
                e.setIsRegistered(true);
            }
        }
    }
}
