/*
 * STAND-IN (not part of the product): plays Google Play's in-app billing service (IInAppBillingService, API v3/v5,
 * reached in the real app by binding to "com.android.vending.billing.InAppBillingService.BIND"), which cannot be had
 * here. The app's utils.iab.IabHelper talks to it with the service's own requests and bundles.
 *
 * It answers "unpaid": billing is supported, the products are the app's three (IabHelper.SKUS) with plain prices,
 * the user owns no purchase, and a purchase flow ends without a purchase (BILLING_RESPONSE_RESULT_USER_CANCELED).
 * Only tests may set it to paid (setPaid): then a purchase flow's buy intent carries a completed purchase, as the
 * purchase screen would return it, and the bought product is owned. Nothing in the app calls setPaid.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService {

    public static final String ACTION_PURCHASE_RESULT = "com.android.vending.billing.PURCHASE_RESULT";

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_UNAVAILABLE = 4;
    private static final int RESULT_DEVELOPER_ERROR = 5;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final String INAPP = "inapp";
    private static final String SUBS = "subs";

    // the app's products: sku -> {type, title, description, price, price in micros}
    private static final String[][] PRODUCTS = {
            {"2st2", SUBS, "Monthly subscription", "One month of Dorvono", "$4.99", "4990000"},
            {"tfv6", SUBS, "Annual subscription", "One year of Dorvono", "$49.99", "49990000"},
            {"d83h", INAPP, "Lifetime", "Dorvono for life", "$149.99", "149990000"},
    };

    private static boolean paid;
    // the user's purchases: sku -> purchase data
    private static final Map<String, String> ownedPurchases = new LinkedHashMap<>();

    private final Context context;

    private InAppBillingService(Context context) {
        this.context = context;
    }

    /**
     * The connection to the billing service.
     */
    public static InAppBillingService bind(Context context) {
        return new InAppBillingService(context.getApplicationContext());
    }

    /**
     * For tests only: paid, purchase flows complete; unpaid (the default), they end without a purchase and the
     * user owns nothing.
     */
    public static synchronized void setPaid(boolean paid) {
        InAppBillingService.paid = paid;
        if (!paid) {
            ownedPurchases.clear();
        }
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

    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> purchaseData = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, String> purchase : ownedPurchases.entrySet()) {
            if (type.equals(typeOf(purchase.getKey()))) {
                skus.add(purchase.getKey());
                purchaseData.add(purchase.getValue());
                signatures.add("");
            }
        }
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchaseData);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return buy(packageName, sku, type, null, developerPayload);
    }

    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
                                            String type, String developerPayload) {
        return buy(packageName, newSku, type, oldSkus, developerPayload);
    }

    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, String> purchase : ownedPurchases.entrySet()) {
            if (INAPP.equals(typeOf(purchase.getKey())) && purchase.getValue().contains("\"" + purchaseToken + "\"")) {
                ownedPurchases.remove(purchase.getKey());
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    private synchronized Bundle buy(String packageName, String sku, String type, List<String> oldSkus, String developerPayload) {
        if (typeOf(sku) == null || !typeOf(sku).equals(type)) {
            return response(RESULT_ITEM_UNAVAILABLE);
        }
        if (ownedPurchases.containsKey(sku)) {
            return response(RESULT_ITEM_ALREADY_OWNED);
        }
        if (!paid) {
            // the user leaves the purchase screen without paying
            return response(RESULT_USER_CANCELED);
        }

        String purchaseData = toJson("orderId", "GPA.STANDIN-" + (ownedPurchases.size() + 1), "packageName", packageName,
                "productId", sku, "purchaseTime", System.currentTimeMillis(), "purchaseState", 0,
                "developerPayload", developerPayload == null ? "" : developerPayload,
                "purchaseToken", "standin-" + UUID.randomUUID(), "autoRenewing", SUBS.equals(type));
        if (oldSkus != null) {
            for (String oldSku : oldSkus) {
                ownedPurchases.remove(oldSku);
            }
        }
        ownedPurchases.put(sku, purchaseData);

        // what the purchase screen returns to onActivityResult
        Intent result = new Intent(ACTION_PURCHASE_RESULT).setPackage(packageName);
        result.putExtra("RESPONSE_CODE", RESULT_OK);
        result.putExtra("INAPP_PURCHASE_DATA", purchaseData);
        result.putExtra("INAPP_DATA_SIGNATURE", "");
        Bundle bundle = response(RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, result,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return bundle;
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
