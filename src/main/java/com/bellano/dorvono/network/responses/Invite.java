/*
 * Gson-mapped invitee with email, first_name and last_name. The empty constructor serves Gson and
 * the parcel wrapper. The other copies an SmeUser, whose primary email address becomes the
 * invite's email. Only the email has a getter here.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.model.SmeUser;

public class Invite {

    @SerializedName("email")
    protected String email;

    @SerializedName("first_name")
    protected String firstName;

    @SerializedName("last_name")
    protected String lastName;

    public Invite() {
    }

    public Invite(SmeUser user) {
        this.email = user.getPrimaryEmailAddress();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
