/*
 * Bus event with no payload, so its type alone carries the signal.
 */
package com.bellano.dorvono.eventbus.events;

public class EncryptionKeysGeneratedEvent {

    public EncryptionKeysGeneratedEvent() {}
}
