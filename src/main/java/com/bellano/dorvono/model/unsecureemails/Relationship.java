/*
 * Gson mapping for a relationship object whose JSON key "reply-to" fills replyTo.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

public class Relationship {

    @SerializedName("reply-to")
    ReplyTo replyTo;

    public ReplyTo getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(ReplyTo replyTo) {
        this.replyTo = replyTo;
    }
}
