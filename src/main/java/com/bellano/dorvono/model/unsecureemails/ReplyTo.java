/*
 * Wraps one Data reference under the JSON key "data" for Gson.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

public class ReplyTo {

    @SerializedName("data")
    Data data;

    public void setData(Data data) {
        this.data = data;
    }
}
