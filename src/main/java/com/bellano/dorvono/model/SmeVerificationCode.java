/*
 * Wraps a single code string that Gson maps to and from the JSON key "code".
 */
package com.bellano.dorvono.model;

import com.google.gson.annotations.SerializedName;

public class SmeVerificationCode {
    @SerializedName("code")
    public String code;

    public SmeVerificationCode() {}

    public SmeVerificationCode(String code) {
        this.code = code;
    }


}
