/*
 * Subscription record parsed from server JSON and exposed through the SubscriptionModel interface,
 * with a separate local dbId that is not part of the JSON mapping. Status, frequency and vendor
 * are plain strings meant to match the public constants. isExpired combines the parsed expiry date
 * with the status string.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.provider.generated.subscription.SubscriptionModel;
import com.bellano.dorvono.utils.DateUtil;

import java.text.ParseException;

public class Subscription implements SubscriptionModel {

    public static String STATUS_EXPIRED = "expired";
    public static String STATUS_FREE_TRIAL = "free_trial";
    public static String STATUS_PURCHASED = "purchased";
    public static String STATUS_CANCELED = "canceled";
    public static String STATUS_FREEMIUM = "freemium";
    public static String STATUS_DELETED = "deleted";

    public static String FREQUENCY_MONTHLY = "monthly";
    public static String FREQUENCY_ANNUAL = "annual";
    public static String FREQUENCY_LIFETIME = "lifetime";
    public static String FREQUENCY_UNSPECIFIED = "unspecified";

    public static String VENDOR_APPLE = "Apple";
    public static String VENDOR_GOOGLE = "Google";
    public static String VENDOR_STRIPE = "Stripe";
    public static String VENDOR_NA = "N/A";

    /**
     * Local row id returned by getId; the JSON "id" goes to serverId instead.
     */
    protected long dbId;

    @SerializedName("id")
    protected Long serverId;

    @SerializedName("address")
    protected String email;

    /**
     * Primitive fields such as this and maxEmails default to false and 0 when the JSON omits them;
     * getMaxEmails boxes the int.
     */
    @SerializedName("primary")
    protected boolean isPrimary;

    @SerializedName("expires_at")
    protected String expiresAt;

    @SerializedName("max_emails")
    protected int maxEmails;

    @SerializedName("vendor")
    protected String vendor;

    @SerializedName("frequency")
    protected String frequency;

    @SerializedName("status")
    protected String status;

    @SerializedName("renewal_token")
    protected String renewalToken;

    public Subscription() {

    }

    @Override public long getId() {
        return dbId;
    }

    public void setId(long id) {
        this.dbId = id;
    }

    @Override public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long id) {
        this.serverId = id;
    }

    @Override public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override public boolean getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    @Override public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiration) {
        this.expiresAt = expiration;
    }

    @Override public Integer getMaxEmails() {
        return maxEmails;
    }

    public void setMaxEmails(int maxEmails) {
        this.maxEmails = maxEmails;
    }

    @Override public String getStatus() {
        // Replaces null with an empty string and keeps it, so callers can compare the result
        // without a null check.
        if(status == null){
            status = "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    @Override public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override public String getRenewalToken() {
        return renewalToken;
    }

    public void setRenewalToken(String renewalToken) {
        this.renewalToken = renewalToken;
    }

    /**
     * Returns true when DateUtil reports the parsed date as past, when expiresAt fails to parse,
     * or when status equals "expired". Example: a date DateUtil treats as future, combined with
     * status "expired", still returns true.
     */
    public boolean isExpired() {
        boolean isExpired = false;
        try {
            isExpired = DateUtil.isExpired(DateUtil.parseFullDate(expiresAt));
        } catch (ParseException e) {
            e.printStackTrace();
            isExpired = true;
        }
        boolean statusIsExpired = STATUS_EXPIRED.equals(status);
        return isExpired || statusIsExpired;
    }
}
