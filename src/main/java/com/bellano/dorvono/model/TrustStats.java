/*
 * Holds three nullable trust counts that Gson maps from the JSON keys "fully_trusts",
 * "fully_trusted_by" and "partially_trusts". Each count has a plain getter that returns the
 * Integer, possibly null, and a NotNull getter that returns 0 in place of null.
 */
package com.bellano.dorvono.model;

import com.google.gson.annotations.SerializedName;

public class TrustStats {
    @SerializedName("fully_trusts")
    protected Integer fullyTrusts;

    @SerializedName("fully_trusted_by")
    protected Integer fullyTrustedBy;

    @SerializedName("partially_trusts")
    protected Integer partiallyTrusts;

    public Integer getFullyTrustedBy() {
        return fullyTrustedBy;
    }

    /**
     * Null gives 0; otherwise the value is unboxed, so 7 gives 7.
     */
    public int getFullyTrustedByNotNull() {
        return (fullyTrustedBy != null) ? fullyTrustedBy : 0;
    }

    public void setFullyTrustedBy(Integer fullyTrustedBy) {
        this.fullyTrustedBy = fullyTrustedBy;
    }

    public Integer getPartiallyTrusts() {
        return partiallyTrusts;
    }

    public int getPartiallyTrustsNotNull() {
        return (partiallyTrusts != null) ? partiallyTrusts : 0;
    }

    public void setPartiallyTrusts(Integer partiallyTrusts) {
        this.partiallyTrusts = partiallyTrusts;
    }

    public Integer getFullyTrusts() {
        return fullyTrusts;
    }

    public int getFullyTrustsNotNull() {
        return (fullyTrusts != null) ? fullyTrusts : 0;
    }

    public void setFullyTrusts(Integer fullyTrusts) {
        this.fullyTrusts = fullyTrusts;
    }
}
