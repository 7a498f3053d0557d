/*
 * Holds one product's details parsed from its JSON text, plus the item type it was queried as. The
 * fields are package-private and a no-argument constructor exists, so SkuDetails$$Parcelable can
 * create an instance and fill the fields directly.
 */
package com.bellano.dorvono.utils.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as Google Play reports them (DETAILS_LIST). Wrapped by Parceler (SkuDetails$$Parcelable).
 */
public class SkuDetails {

    String itemType;
    String sku;
    String price;
    Long priceAmountMicros;
    String priceCurrencyCode;
    String title;
    String description;
    String json;

    public SkuDetails() {
    }

    /**
     * Malformed JSON throws JSONException, while missing keys give empty strings.
     */
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        JSONObject o = new JSONObject(jsonSkuDetails);
        sku = o.optString("productId");
        price = o.optString("price");
        // optLong gives 0 for a missing key, and the result is boxed, so an instance built here
        // never has a null amount.
        priceAmountMicros = o.optLong("price_amount_micros");
        priceCurrencyCode = o.optString("price_currency_code");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
