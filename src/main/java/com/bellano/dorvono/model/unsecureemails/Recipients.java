package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The recipients of an e-mail sent through the server: those without a key (to, cc, bcc) and the addresses of
 * those the sender could encrypt for (verified_recipients).
 */
public class Recipients {

    @SerializedName("verified_recipients")
    VerifiedRecipients verifiedRecipients;

    @SerializedName("to")
    ArrayList<User> to;

    @SerializedName("cc")
    ArrayList<User> cc;

    @SerializedName("bcc")
    ArrayList<User> bcc;

    public void setVerifiedRecipients(VerifiedRecipients verifiedRecipients) {
        this.verifiedRecipients = verifiedRecipients;
    }

    public ArrayList<User> getTo() {
        return to;
    }

    public void setTo(ArrayList<User> to) {
        this.to = to;
    }

    public ArrayList<User> getCc() {
        return cc;
    }

    public void setCc(ArrayList<User> cc) {
        this.cc = cc;
    }

    public ArrayList<User> getBcc() {
        return bcc;
    }

    public void setBcc(ArrayList<User> bcc) {
        this.bcc = bcc;
    }
}
