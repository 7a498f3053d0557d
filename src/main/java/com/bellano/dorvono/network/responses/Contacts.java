/*
 * Wraps a contacts list read from JSON. It starts as an empty list, and callers can replace the
 * whole list or append single entries.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.model.SmeUser;

import java.util.ArrayList;
import java.util.List;

public class Contacts {
    @SerializedName("contacts")
    private List<SmeUser> contacts;

    public Contacts() {
        contacts = new ArrayList<>();
    }

    public List<SmeUser> get() {
        return contacts;
    }

    public void set(List<SmeUser> contacts) {
        this.contacts = contacts;
    }

    public void add(SmeUser contact) {
        // set may store null and Gson may also leave the list null, so add creates an empty list
        // before appending.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        contacts.add(contact);
    }
}
