/*
 * Gson model of the to, cc and bcc addresses the sender could encrypt for. They are plain strings,
 * not User objects, and are filled only through setters.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VerifiedRecipients {

    @SerializedName("to")
    ArrayList<String> to;

    @SerializedName("cc")
    ArrayList<String> cc;

    @SerializedName("bcc")
    ArrayList<String> bcc;

    public void setTo(ArrayList<String> to) {
        this.to = to;
    }

    public void setCc(ArrayList<String> cc) {
        this.cc = cc;
    }

    public void setBcc(ArrayList<String> bcc) {
        this.bcc = bcc;
    }
}
