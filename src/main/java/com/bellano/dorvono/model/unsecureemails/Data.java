package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

/**
 * The resource a relationship points at: its type (e.g. "encrypted-emails") and id (the e-mail's serial number).
 */
public class Data {

    @SerializedName("type")
    String type;

    @SerializedName("id")
    String serialNum;

    public void setType(String type) {
        this.type = type;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
