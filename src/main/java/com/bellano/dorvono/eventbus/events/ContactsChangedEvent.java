/*
 * Bus event that carries the ContactStatus of a contact change in a public field.
 */
package com.bellano.dorvono.eventbus.events;

import com.bellano.dorvono.provider.generated.friendship.ContactStatus;

public class ContactsChangedEvent {
    public ContactStatus status;

    public ContactsChangedEvent(ContactStatus status) {
        this.status = status;
    }
}
