/*
 * Request body for a password change, serialized by Gson as "old" and "new". The constructor
 * throws IllegalArgumentException when TextUtil.validatePassword rejects the new and confirm pair,
 * and the confirmation itself is not kept.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.utils.TextUtil;

/**
 * SmePasswordChange payload for change email password
 */
public class SmePasswordChange {
    @SerializedName("old")
    public String oldPassword;

    @SerializedName("new")
    public String newPassword;

    public SmePasswordChange(String oldPassword, String newPassword, String confirmPassword) throws IllegalArgumentException {
        if (!TextUtil.validatePassword(newPassword, confirmPassword)) {
            throw new IllegalArgumentException("Password and confirm password must match.");
        } else {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }
}
