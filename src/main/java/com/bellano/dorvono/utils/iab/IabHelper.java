/*
 * Talks to the billing service through InAppBillingService in a fixed order. startSetup binds to
 * the service, and a task posted to the main thread checks billing and subscription support. Only
 * after that succeeds (setupDone) do purchase, inventory and consume calls proceed; before it,
 * each reports IABHELPER_NOT_SET_UP. launchPurchaseFlow stores the request code, item type and
 * listener so that handleActivityResult can turn the purchase screen's result into a Purchase.
 * Inventory queries and consumption run on background threads and post their results to the main
 * thread, and those results are dropped once dispose has run.
 */
package com.bellano.dorvono.utils.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * In-app billing through Google Play's billing service (API v3, v5 for subscription changes): setup, inventory and
 * product details queries, purchase and subscription flows, consumption. Purchases are verified by the backend
 * (InAppBillingApi), not here.
 * <p>
 * The app's products: {@link #SKUS} "2st2" monthly and "tfv6" annual subscriptions, "d83h" lifetime (one-time).
 */
public class IabHelper {

    public static final String SKU_MONTHLY = "2st2";
    public static final String SKU_ANNUAL = "tfv6";
    public static final String SKU_LIFETIME = "d83h";
    /**
     * The order matters: getSkus and getNextAvailableSku return products in this order.
     */
    public static final String[] SKUS = {SKU_MONTHLY, SKU_ANNUAL, SKU_LIFETIME};

    // billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    // the helper's own error codes
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;
    public static final int IABHELPER_SUBSCRIPTION_UPDATE_NOT_AVAILABLE = -1011;
    public static final int IABHELPER_NOT_SET_UP = -1012;

    // keys of the billing service's bundles
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    public static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * Version 3 serves most calls; version 5 is used only to check for and launch subscription
     * replacement.
     */
    private static final int API_VERSION = 3;
    private static final int API_VERSION_SUBSCRIPTION_UPDATE = 5;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Holds the application context, so the helper does not keep an activity alive.
     */
    private final Context context;
    /**
     * The main-thread handler. Setup runs on it, and background results are posted to it so their
     * listeners hear on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InAppBillingService service;
    /**
     * Set only by a successful setup and cleared by dispose; the purchase, inventory and consume
     * calls check it first.
     */
    private boolean setupDone;
    /**
     * Set by dispose and never reset, so a disposed helper cannot be set up again. Setup and async
     * results check it and stay silent once it is set.
     */
    private boolean disposed;
    private boolean subscriptionsSupported;
    private boolean subscriptionUpdateSupported;

    /**
     * State of the one pending purchase flow. Starting another flow replaces the listener, and
     * handleActivityResult clears it so each result is delivered once.
     */
    private int requestCode;
    private String purchasingItemType;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A helper connecting to the billing service; the listener hears when it is ready.
     */
    public static IabHelper initInAppBilling(Activity activity, OnIabSetupFinishedListener listener) {
        // Returns at once; the helper can be used only after the listener reports success.
        IabHelper helper = new IabHelper(activity);
        helper.startSetup(listener);
        return helper;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        Timber.d("Starting in-app billing setup.");
        service = InAppBillingService.bind(context);

        // the connection is reported asynchronously, like a service connection
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If dispose runs before this posted task, the setup listener is never called.
                if (disposed) {
                    return;
                }
                String packageName = context.getPackageName();
                // Without support for in-app items, setup fails with the service's code and
                // setupDone stays false.
                int response = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                    return;
                }
                // Subscription support (v3) and subscription replacement (v5) are optional;
                // lacking them only blocks the matching flows later.
                subscriptionsSupported = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                subscriptionUpdateSupported = service.isBillingSupported(API_VERSION_SUBSCRIPTION_UPDATE, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                setupDone = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    /**
     * Does not stop background queries that are already running; their results are dropped on the
     * main thread instead.
     */
    public void dispose() {
        Timber.d("Disposing in-app billing helper.");
        disposed = true;
        setupDone = false;
        service = null;
        purchaseListener = null;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(activity, sku, ITEM_TYPE_INAPP, null, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        launchSubscriptionPurchaseFlow(activity, sku, requestCode, listener, "");
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(activity, sku, ITEM_TYPE_SUBS, null, requestCode, listener, extraData);
    }

    /**
     * Replaces the subscription oldSku with newSku.
     */
    public void launchChangeSubscriptionFlow(Activity activity, String oldSku, String newSku, String itemType, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // The one-element oldSkus list is what routes the flow to the v5 replacement call below.
        launchPurchaseFlow(activity, newSku, itemType, Collections.singletonList(oldSku), requestCode, listener, extraData);
    }

    /**
     * Every early failure is reported synchronously to the listener with a null Purchase and
     * leaves the pending state untouched.
     */
    private void launchPurchaseFlow(Activity activity, String sku, String itemType, List<String> oldSkus, int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData) {
        if (!setupDone) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_NOT_SET_UP, "In-app billing is not set up."), null);
            return;
        }
        if (ITEM_TYPE_SUBS.equals(itemType) && !subscriptionsSupported) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available."), null);
            return;
        }
        if (oldSkus != null && !subscriptionUpdateSupported) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTION_UPDATE_NOT_AVAILABLE, "Subscription updates are not available."), null);
            return;
        }

        Timber.d("Constructing buy intent for %s, item type: %s", sku, itemType);
        String packageName = context.getPackageName();
        // Uses a plain buy intent, or the v5 replacement intent when old skus are given.
        Bundle buyIntentBundle = oldSkus == null
                ? service.getBuyIntent(API_VERSION, packageName, sku, itemType, extraData)
                : service.getBuyIntentToReplaceSkus(API_VERSION_SUBSCRIPTION_UPDATE, packageName, oldSkus, sku, itemType, extraData);
        int response = getResponseCodeFromBundle(buyIntentBundle);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            Timber.d("Unable to buy item, error response: %s", getResponseDesc(response));
            listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }

        PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
        // Stored before launching so handleActivityResult can match the result to this flow.
        this.requestCode = requestCode;
        this.purchasingItemType = itemType;
        this.purchaseListener = listener;
        try {
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Timber.e(e, "Failed to send the purchase intent.");
            // Cleared so that a later activity result with this request code is not taken for a
            // purchase that never started.
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * Hands the purchase screen's result to the purchase flow's listener.
     *
     * @return whether the result belonged to the purchase flow
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with no purchase pending (for example after
        // dispose), return false for the caller to handle.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // Cleared before notifying, so a listener that starts a new purchase keeps its new pending
        // state.
        purchaseListener = null;

        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }

        // A missing RESPONSE_CODE counts as OK; see getResponseCodeFromBundle.
        int responseCode = getResponseCodeFromBundle(data.getExtras());
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        // An OK result with an OK code and purchase data gives a parsed Purchase. An OK result
        // with any other code passes that code on. A cancelled screen gives
        // IABHELPER_USER_CANCELLED, and anything else gives IABHELPER_UNKNOWN_PURCHASE_RESPONSE.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData"), null);
                return true;
            }
            try {
                // The item type comes from the stored pending flow, not from the result.
                Purchase purchase = new Purchase(purchasingItemType, purchaseData);
                Timber.d("Purchase successful: %s", purchase.getSku());
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } catch (JSONException e) {
                Timber.e(e, "Failed to parse purchase data.");
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Queries, off the main thread, the user's purchases and (if querySkuDetails) the details of the given products;
     * the listener hears on the main thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus, final QueryInventoryFinishedListener listener) {
        if (!setupDone) {
            listener.onQueryInventoryFinished(new IabResult(IABHELPER_NOT_SET_UP, "In-app billing is not set up."), null);
            return;
        }
        // Captured before the thread starts, so dispose nulling the field does not affect the
        // running query.
        final InAppBillingService billingService = service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                final IabResult result = queryInventory(billingService, inventory, querySkuDetails, moreSkus);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!disposed) {
                            // On failure the listener gets null instead of a partly filled
                            // inventory.
                            listener.onQueryInventoryFinished(result, result.isSuccess() ? inventory : null);
                        }
                    }
                });
            }
        }, "IabHelper-queryInventory").start();
    }

    private IabResult queryInventory(InAppBillingService billingService, Inventory inventory, boolean querySkuDetails, List<String> moreSkus) {
        try {
            // Subscriptions are queried only when setup found them supported. The first failing
            // step ends the whole refresh.
            List<String> itemTypes = subscriptionsSupported ? Arrays.asList(ITEM_TYPE_INAPP, ITEM_TYPE_SUBS) : Collections.singletonList(ITEM_TYPE_INAPP);
            for (String itemType : itemTypes) {
                int response = queryPurchases(billingService, inventory, itemType);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    return new IabResult(response, "Error refreshing inventory (querying owned items).");
                }
                // Product details are queried for each item type using the same sku list.
                if (querySkuDetails && moreSkus != null && !moreSkus.isEmpty()) {
                    response = querySkuDetails(billingService, inventory, itemType, moreSkus);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        return new IabResult(response, "Error refreshing inventory (querying prices of items).");
                    }
                }
            }
            return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        } catch (JSONException e) {
            return new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
    }

    private int queryPurchases(InAppBillingService billingService, Inventory inventory, String itemType) throws JSONException {
        String continuationToken = null;
        // Pages through the owned items: each response may carry a continuation token, and the
        // loop ends on a null or empty token.
        do {
            Bundle ownedItems = billingService.getPurchases(API_VERSION, context.getPackageName(), itemType, continuationToken);
            int response = getResponseCodeFromBundle(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            if (purchaseDataList == null) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (String purchaseData : purchaseDataList) {
                // Purchase parsing may throw JSONException, which ends the whole query as
                // IABHELPER_BAD_RESPONSE in queryInventory.
                inventory.addPurchase(new Purchase(itemType, purchaseData));
            }
            continuationToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (continuationToken != null && continuationToken.length() > 0);

        return BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(InAppBillingService billingService, Inventory inventory, String itemType, List<String> skus) throws JSONException {
        Bundle querySkus = new Bundle();
        // Copied into an ArrayList because putStringArrayList accepts only that list type.
        querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<>(skus));
        Bundle skuDetails = billingService.getSkuDetails(API_VERSION, context.getPackageName(), itemType, querySkus);
        int response = getResponseCodeFromBundle(skuDetails);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            return response;
        }
        ArrayList<String> detailsList = skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);
        if (detailsList == null) {
            return IABHELPER_BAD_RESPONSE;
        }
        for (String details : detailsList) {
            inventory.addSkuDetails(new SkuDetails(itemType, details));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Consumes a one-time purchase, off the main thread; the listener hears on the main thread.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        if (!setupDone) {
            listener.onConsumeFinished(purchase, new IabResult(IABHELPER_NOT_SET_UP, "In-app billing is not set up."));
            return;
        }
        // Captured for the same reason as in queryInventoryAsync.
        final InAppBillingService billingService = service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final IabResult result = consume(billingService, purchase);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!disposed) {
                            listener.onConsumeFinished(purchase, result);
                        }
                    }
                });
            }
        }, "IabHelper-consume").start();
    }

    private IabResult consume(InAppBillingService billingService, Purchase purchase) {
        // Only one-time purchases can be consumed; a null purchase or a subscription is rejected
        // before the service is called.
        if (purchase == null || !ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
            return new IabResult(IABHELPER_INVALID_CONSUMPTION, "Items of this type can't be consumed.");
        }
        String token = purchase.getToken();
        if (token == null || token.length() == 0) {
            return new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        // Called on the background thread that consumeAsync starts.
        int response = billingService.consumePurchase(API_VERSION, context.getPackageName(), token);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            return new IabResult(response, "Error consuming sku " + purchase.getSku());
        }
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
    }

    /**
     * The details of the app's products the inventory knows, in the order of {@link #SKUS}.
     */
    public List<SkuDetails> getSkus(Inventory inventory) {
        // Products the service returned no details for are skipped, so the list can be shorter
        // than SKUS.
        List<SkuDetails> skuDetailsList = new ArrayList<>();
        for (String sku : SKUS) {
            SkuDetails skuDetails = inventory.getSkuDetails(sku);
            if (skuDetails != null) {
                skuDetailsList.add(skuDetails);
            }
        }
        return skuDetailsList;
    }

    /**
     * The first of the app's products (in the order of {@link #SKUS}) the user does not own yet; null if none.
     */
    public SkuDetails getNextAvailableSku(Inventory inventory) {
        // If all details are known and the monthly subscription is owned, the annual one is
        // returned; if all three are owned, the result is null.
        for (SkuDetails skuDetails : getSkus(inventory)) {
            if (!inventory.hasPurchase(skuDetails.getSku())) {
                return skuDetails;
            }
        }
        return null;
    }

    /**
     * The item type of one of the app's products: the lifetime product is a one-time purchase, the others are
     * subscriptions.
     */
    public static String getPurchaseTypeValueFromSku(String sku) {
        // An unknown sku gives null.
        if (SKU_LIFETIME.equals(sku)) {
            return ITEM_TYPE_INAPP;
        } else if (SKU_MONTHLY.equals(sku) || SKU_ANNUAL.equals(sku)) {
            return ITEM_TYPE_SUBS;
        }
        return null;
    }

    /**
     * Helper codes map by their distance from -1000, so -1004 gives index 4, which is "-1004:Send
     * intent failed". Billing codes 0 to 8 index the other table directly. Any other code gets an
     * Unknown text.
     */
    public static String getResponseDesc(int code) {
        String[] billingMessages = ("0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperMessages = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:(unused)/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt/"
                + "-1011:Subscription updates not available/-1012:Not set up").split("/");

        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < helperMessages.length) {
                return helperMessages[index];
            }
            return code + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= billingMessages.length) {
            return code + ":Unknown";
        }
        return billingMessages[code];
    }

    /**
     * Accepts the code stored as an Integer or as a Long narrowed to int, and treats a null bundle
     * like a missing code. Any other type is logged and reported as IABHELPER_UNKNOWN_ERROR.
     */
    private static int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get(RESPONSE_CODE);
        if (code == null) {
            // no code means OK
            return BILLING_RESPONSE_RESULT_OK;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        Timber.e("Unexpected type for bundle response code: %s", code.getClass().getName());
        return IABHELPER_UNKNOWN_ERROR;
    }
}
