/*
 * Carries one in-app purchase in a form Gson reads and writes under the annotated JSON keys. It
 * can be created empty, parsed from a JSON string, or copied from a Purchase.
 * getIabPurchaseJsonString serializes it back, so a purchase can round-trip through JSON text.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.utils.iab.IabHelper;
import com.bellano.dorvono.utils.iab.Purchase;

public class IabPurchase {
    @SerializedName("orderId")
    protected String orderId;

    @SerializedName("packageName")
    protected String packageName;

    /**
     * The sku field is named subscriptionId in JSON.
     */
    @SerializedName("subscriptionId")
    protected String sku;

    @SerializedName("purchaseTime")
    protected long purchaseTime;

    @SerializedName("purchaseState")
    protected int purchaseState;

    @SerializedName("token")
    String purchaseToken;

    @SerializedName("purchaseType")
    protected String purchaseTypeValue;

    @SerializedName("email")
    protected String email;

    public IabPurchase() {}

    /**
     * Parses into a temporary instance and copies all eight fields, because a constructor cannot
     * assign Gson's result to itself.
     */
    public IabPurchase(String iabPurchaseJsonString) {
        IabPurchase iabPurchase = new Gson().fromJson(iabPurchaseJsonString, IabPurchase.class);

        this.orderId = iabPurchase.orderId;
        this.packageName = iabPurchase.packageName;
        this.sku = iabPurchase.sku;
        this.purchaseTypeValue = iabPurchase.purchaseTypeValue;
        this.purchaseTime = iabPurchase.purchaseTime;
        this.purchaseState = iabPurchase.purchaseState;
        this.purchaseToken = iabPurchase.purchaseToken;
        this.email = iabPurchase.email;
    }

    /**
     * Copies the fields from a Purchase and leaves email null. The purchase type is derived from
     * the sku by IabHelper.
     */
    public IabPurchase(Purchase purchase) {
        this.orderId = purchase.getOrderId();
        this.packageName = purchase.getPackageName();
        this.sku = purchase.getSku();
        this.purchaseTime = purchase.getPurchaseTime();
        this.purchaseState = purchase.getPurchaseState();
        this.purchaseToken = purchase.getToken();
        this.purchaseTypeValue = IabHelper.getPurchaseTypeValueFromSku(purchase.getSku());
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getToken() {
        return purchaseToken;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPurchaseTypeValue() {
        return purchaseTypeValue;
    }

    public void setPurchaseTypeValue(String purchaseTypeValue) {
        this.purchaseTypeValue = purchaseTypeValue;
    }

    public String getIabPurchaseJsonString() {
        // The output uses the JSON keys, so sku appears as subscriptionId and purchaseToken as
        // token.
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        // Returns only the token, which is null on an empty instance.
        return purchaseToken;
    }
}
