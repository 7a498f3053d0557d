/*
 * Holds three on/off notification preferences for invite requests, accepted invites and received
 * email messages. The no-argument constructor turns all three on, and the three-argument
 * constructor takes each value as given; plain getters and setters read and change them
 * afterwards.
 */
package com.bellano.dorvono.model.settings;

public class NotificationSettings {

    private boolean inviteRequestReceived;
    private boolean inviteAccepted;
    private boolean emailMessageReceived;

    /**
     * Defaults every preference to true, so a new settings object notifies on all three events
     * until a setter turns one off.
     */
    public NotificationSettings() {
        this.setInviteRequestReceived(true);
        this.setInviteAccepted(true);
        this.setEmailMessageReceived(true);
    }

    public NotificationSettings(boolean inviteRequestReceived, boolean inviteAccepted, boolean emailMessageReceived) {
        this.inviteRequestReceived = inviteRequestReceived;
        this.inviteAccepted = inviteAccepted;
        this.emailMessageReceived = emailMessageReceived;
    }

    public boolean isInviteRequestReceived() {
        return inviteRequestReceived;
    }

    public void setInviteRequestReceived(boolean inviteRequestReceived) {
        this.inviteRequestReceived = inviteRequestReceived;
    }

    public boolean isInviteAccepted() {
        return inviteAccepted;
    }

    public void setInviteAccepted(boolean inviteAccepted) {
        this.inviteAccepted = inviteAccepted;
    }

    public boolean isEmailMessageReceived() {
        return emailMessageReceived;
    }

    public void setEmailMessageReceived(boolean emailMessageReceived) {
        this.emailMessageReceived = emailMessageReceived;
    }

}
