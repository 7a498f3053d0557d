/*
 * STAND-IN (not part of the product): plays Google Play's in-app billing service (IInAppBillingService, API v3/v5,
 * reached in the real app by binding to "com.android.vending.billing.InAppBillingService.BIND"), which cannot be had
 * here. The app's utils.iab.IabHelper talks to it with the service's own requests and bundles.
 *
 * It answers "unpaid": billing is supported, the products are the app's three (IabHelper.SKUS) with plain prices,
 * the user owns no purchase, every purchase flow ends with the user cancelling (BILLING_RESPONSE_RESULT_USER_CANCELED),
 * and consuming answers that the item is not owned.
 */
package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService {

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_UNAVAILABLE = 4;
    private static final int RESULT_DEVELOPER_ERROR = 5;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final String INAPP = "inapp";
    private static final String SUBS = "subs";

    // the app's products: sku -> {type, title, description, price, price in micros}
    private static final String[][] PRODUCTS = {
            {"2st2", SUBS, "Monthly subscription", "One month of Dorvono", "$4.99", "4990000"},
            {"tfv6", SUBS, "Annual subscription", "One year of Dorvono", "$49.99", "49990000"},
            {"d83h", INAPP, "Lifetime", "Dorvono for life", "$149.99", "149990000"},
    };

    private InAppBillingService() {
    }

    /**
     * The connection to the billing service.
     */
    public static InAppBillingService bind(Context context) {
        return new InAppBillingService();
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && apiVersion <= 5 && (INAPP.equals(type) || SUBS.equals(type)) ? RESULT_OK : RESULT_DEVELOPER_ERROR;
    }

    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (skus == null) {
            return response(RESULT_DEVELOPER_ERROR);
        }
        ArrayList<String> details = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            if (product[1].equals(type) && skus.contains(product[0])) {
                details.add(toJson("productId", product[0], "type", product[1], "title", product[2],
                        "description", product[3], "price", product[4], "price_amount_micros", Long.parseLong(product[5]),
                        "price_currency_code", "USD"));
            }
        }
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // the user owns nothing
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return bundle;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return buy(sku, type);
    }

    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
                                            String type, String developerPayload) {
        return buy(newSku, type);
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return RESULT_ITEM_NOT_OWNED;
    }

    private Bundle buy(String sku, String type) {
        if (typeOf(sku) == null || !typeOf(sku).equals(type)) {
            return response(RESULT_ITEM_UNAVAILABLE);
        }
        // the user leaves the purchase screen without paying
        return response(RESULT_USER_CANCELED);
    }

    private static String typeOf(String sku) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(sku)) {
                return product[1];
            }
        }
        return null;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static String toJson(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
