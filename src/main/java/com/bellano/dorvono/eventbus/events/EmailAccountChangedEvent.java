/*
 * Bus event carrying an EmailAccount, which is set at construction and can be replaced later
 * through its setter.
 */
package com.bellano.dorvono.eventbus.events;

import com.bellano.dorvono.network.responses.EmailAccount;

public class EmailAccountChangedEvent {
    private EmailAccount emailAccount;

    public EmailAccountChangedEvent(EmailAccount emailAccount) {
        this.emailAccount = emailAccount;
    }

    public void setEmailAccount(EmailAccount emailAccount) {
        this.emailAccount = emailAccount;
    }

    public EmailAccount getEmailAccount() {
        return this.emailAccount;
    }
}
