/*
 * Gson model of one attachment sent to the server. The setters fill the file name, content and
 * identifier, and Gson writes them under snake_case keys.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("file_name")
    String fileName;

    // the file's content, base64 (URL safe)
    @SerializedName("content")
    String content;

    @SerializedName("identifier")
    String identifier;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
