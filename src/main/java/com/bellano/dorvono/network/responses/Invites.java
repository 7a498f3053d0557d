/*
 * Gson payload wrapping a list of Invite objects under the "invites" key; get() creates the list
 * when it is null, so add works after deserialization or set(null).
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Invites {
    @SerializedName("invites")
    protected List<Invite> invites;

    public Invites() {
        set(new ArrayList<>());
    }

    public Invites(Invite... email) {
        add(email);
    }

    public Invites(List<Invite> email) {
        set(email);
    }

    public List<Invite> get() {
        if (invites == null) {
            invites = new ArrayList<>();
        }
        return invites;
    }

    public void set(List<Invite> email) {
        this.invites = email;
    }

    /**
     * Appends through get(), which is why the varargs constructor works even though the field
     * starts null there.
     */
    public void add(Invite... email) {
        for (Invite e : email) {
            get().add(e);
        }
    }

}
