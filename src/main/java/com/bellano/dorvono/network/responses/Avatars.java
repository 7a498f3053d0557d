/*
 * Holds the avatar image variants that Gson maps from the JSON keys default, small, original,
 * thumb and medium.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

public class Avatars {
    @SerializedName("default")
    public String defaultAvatar;
    @SerializedName("small")
    public String small;
    @SerializedName("original")
    public String original;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("medium")
    public String medium;
}
