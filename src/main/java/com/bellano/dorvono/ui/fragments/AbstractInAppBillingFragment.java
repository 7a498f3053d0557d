/*
 * Base fragment for in-app billing and server-side purchase checks. Once billing setup finishes,
 * it queries the inventory for the SKUs in IabHelper.SKUS, keeps the Inventory, and passes the SKU
 * details to the updateSkuDetails hook. New purchases, finished consumes, re-checks of owned
 * subscriptions and retries all follow one chain: wrap the Purchase in an IabPurchase, tag it with
 * email when set, and send it to inAppBillingApi.verifyPurchase. On success the chain fetches the
 * account through userApi and calls purchaseCompleted; on failure it calls purchaseFailed and
 * shows the error. A subclass must call an initInAppBilling variant before buying, and onDestroy
 * disposes the helper.
 */
package com.bellano.dorvono.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.AnalyticsUtil;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.iab.IabHelper;
import com.bellano.dorvono.utils.iab.IabResult;
import com.bellano.dorvono.utils.iab.Inventory;
import com.bellano.dorvono.utils.iab.Purchase;
import com.bellano.dorvono.utils.iab.SkuDetails;
import com.bellano.dorvono.utils.pgp.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public abstract class AbstractInAppBillingFragment extends BaseFragment implements IabHelper.QueryInventoryFinishedListener
        , IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnIabSetupFinishedListener, IabHelper.OnConsumeFinishedListener {

    /**
     * Request code passed to each launch flow, so the purchase screen's result comes back through
     * onActivityResult with this value.
     */
    protected static final int RC_REQUEST = 10001;

    /**
     * Filled in onCreate through the Dagger component, so it is null before onCreate has run.
     */
    @Inject
    protected InAppBillingApi inAppBillingApi;

    @Inject
    protected UserApi userApi;

    protected Subscription subscription;

    /**
     * Null until initInAppBilling runs and again after onDestroy; the billing callbacks test for
     * null so they stop once the fragment is gone.
     */
    protected IabHelper mHelper;
    /**
     * Set only by a successful inventory query, so it stays null if setup or the query fails;
     * consume and updateSubscription need it to be loaded.
     */
    protected Inventory inventory;
    /**
     * Set only by the one-argument initInAppBilling; when non-empty it is attached to every
     * IabPurchase sent for verification.
     */
    protected String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes after super.onCreate, so inAppBillingApi and userApi can be used from
        // this point on.
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication)getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    protected void initInAppBilling(){
        mHelper = IabHelper.initInAppBilling(getActivity(), this);
    }

    /**
     * Same as the no-argument variant, but it also records the email sent with later verification
     * requests.
     */
    protected void initInAppBilling(String email){
        mHelper = IabHelper.initInAppBilling(getActivity(), this);
        this.email = email;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("Destroying helper.");
        // Nulling the helper makes callbacks that are still pending return early instead of using
        // a disposed helper.
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Without a helper the result is neither handled for billing nor passed to the superclass.
        if (mHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Timber.d("onActivityResult handled by IABUtil.");
        }
    }

      boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();
        return true;
    }

    protected void complain(int idResource) {
        DialogUtil.showDialog(getActivity(), R.string.error_generic_title, idResource);
    }

    protected void complain(String message) {

        // getString needs an attached fragment, so a detached fragment shows no dialog.
        if (isAdded()) {
            DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), message);
        }
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Timber.d( "Setup finished.");

        // On a setup failure the inventory query is skipped, so inventory stays null, hasPurchase
        // returns false and subscribe always goes to newSubscription.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            complain("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (mHelper == null) return;

        // Copies the fixed SKU list into a mutable list for the query; the result arrives in
        // onQueryInventoryFinished because this fragment is the listener.
        List<String> additionalSkuList = new ArrayList<>();
        additionalSkuList.addAll(Arrays.asList(IabHelper.SKUS));
        mHelper.queryInventoryAsync(true, additionalSkuList, this);
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
        Timber.d("Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (mHelper == null) return;

        // Only a successful result moves on to server verification; a failed or cancelled flow
        // gets no progress, no analytics and no purchaseFailed call.
        if (result.isSuccess()) {
            showProgress(R.string.verifying_purchase);
            final IabPurchase iabPurchase = new IabPurchase(purchase);
            showProgress(R.string.verifying_purchase);
            if (StringUtils.isNotEmpty(email)) {
                iabPurchase.setEmail(email);
            }

            Timber.d("Purchased sku: %s", iabPurchase.getSku());
            Timber.d("Purchase verification started.");
            // The account is fetched only after the server accepts the purchase, so
            // purchaseCompleted gets the refreshed user, for example with the new subscription
            // state.
            inAppBillingApi.verifyPurchase(iabPurchase, new DataApi.Callback<Object>() {

                @Override
                public void onSuccess(Object result) {
                    Timber.d("Purchase verification finished. Success.");
                    logPurchaseEvent(true, iabPurchase.getSku());
                    // Progress is hidden as soon as verification succeeds, so the following
                    // account fetch runs with no progress shown.
                    hideProgress();
                    userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {

                        @Override
                        public void onSuccess(SmeUser user) {
                            Timber.d("Purchase get account info finished. Success");
                            purchaseCompleted(user);
                        }

                        @Override
                        public void onError(SmeException exception) {
                            super.onError(exception);
                            Timber.d("Purchase get account info finished. Error.");
                            purchaseFailed();
                            showError(exception);
                        }
                    });
                }

                @Override
                public void onError(SmeException exception) {
                    super.onError(exception);
                    Timber.d("Purchase verification finished. Error.");
                    // The failure is logged to analytics with the SKU before the subclass hook and
                    // the error display run.
                    logPurchaseEvent(false, iabPurchase.getSku());
                    purchaseFailed();
                    hideProgress();
                    showError(exception);
                }
            });
            Timber.d("Purchase verification end.");
        }
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        // Runs the same verify-then-fetch-account chain as onIabPurchaseFinished, without debug
        // logging and whatever the consume result was.
        final IabPurchase iabPurchase = new IabPurchase(purchase);
        showProgress(R.string.verifying_purchase);
        if (StringUtils.isNotEmpty(email)) {
            iabPurchase.setEmail(email);
        }
        inAppBillingApi.verifyPurchase(iabPurchase, new DataApi.Callback<Object>() {

            @Override
            public void onSuccess(Object result) {
                logPurchaseEvent(true, iabPurchase.getSku());
                hideProgress();
                userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {

                    @Override
                    public void onSuccess(SmeUser user) {
                        purchaseCompleted(user);
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        purchaseFailed();
                        showError(exception);
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                logPurchaseEvent(false, iabPurchase.getSku());
                purchaseFailed();
                hideProgress();
                showError(exception);
            }
        });
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        Activity currentActivity = getActivity();
        // The query can finish after the fragment has detached; in that case it returns without
        // changing the state.
        if (currentActivity == null || !isAdded()) {
            return;
        }
        // A failed query keeps any earlier inventory in place.
        if (result.isFailure()) {
            return;
        }
        this.inventory = inv;
        // The helper turns the inventory into SkuDetails for the subclass hook, for example to
        // show prices.
        updateSkuDetails(mHelper.getSkus(inv));
    }

    /**
     * Does nothing by default; subclasses override it to use the queried SKU details.
     */
    public void updateSkuDetails(List<SkuDetails> skuDetails) {

    }

    public boolean hasPurchase(String sku) {
        // Returns false while no inventory is loaded, not only when the SKU is absent from it.
        return inventory != null ? inventory.hasPurchase(sku) : false;
    }

    public void purchase(String sku) {
        // The service id from the application object goes with the purchase flow as its extra
        // data.
        String extraData = SecureMyEmailApplication.get(getActivity()).getServiceId();
        mHelper.launchPurchaseFlow(getActivity(), sku, RC_REQUEST, this, extraData);
    }

    public void consume(String sku) {
        // Needs a loaded inventory that holds this SKU.
        Purchase purchase = inventory.getPurchase(sku);
        mHelper.consumeAsync(purchase, (purchase1, result) -> {

        });
    }

    /**
     * Verifies a subscription the user already owns with the server, without launching a store
     * flow, then refreshes the account like a new purchase.
     */
    public void updateSubscription(String sku) {
        Purchase purchase = inventory.getPurchase(sku);
        final IabPurchase iabPurchase = new IabPurchase(purchase);
        showProgress(R.string.verifying_purchase);
        if (StringUtils.isNotEmpty(email)) {
            iabPurchase.setEmail(email);
        }
        inAppBillingApi.verifyPurchase(iabPurchase, new DataApi.Callback<Object>() {

            @Override
            public void onSuccess(Object result) {
                logPurchaseEvent(true, iabPurchase.getSku());
                hideProgress();
                userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {

                    @Override
                    public void onSuccess(SmeUser user) {
                        purchaseCompleted(user);
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        purchaseFailed();
                        showError(exception);
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                logPurchaseEvent(false, iabPurchase.getSku());
                purchaseFailed();
                hideProgress();
                showError(exception);
            }
        });
    }

    public void newSubscription(String sku) {
        String extraData = SecureMyEmailApplication.get(getActivity()).getServiceId();

        mHelper.launchSubscriptionPurchaseFlow(getActivity(), sku, RC_REQUEST, this, extraData);
    }

    public void subscribe(String sku) {
        // Example: if the inventory holds the SKU, the existing purchase is sent for verification
        // again; if not, or if no inventory is loaded, a new subscription flow starts.
        if (hasPurchase(sku)) {
            updateSubscription(sku);
        } else {
            newSubscription(sku);
        }
    }

    public void changeSubscription(String oldSku, String newSku) {
        // A null target SKU fails at once with a toast and calls purchaseFailed, without starting
        // any store flow.
        if (newSku != null) {
            String extraData = SecureMyEmailApplication.get(getActivity()).getServiceId();
            // The "subs" item type makes this a subscription change from oldSku to newSku, with
            // the result going to onIabPurchaseFinished.
            mHelper.launchChangeSubscriptionFlow(getActivity(), oldSku, newSku, "subs", RC_REQUEST, this, extraData);
        } else {
            purchaseFailed();
            Toaster.toast(requireContext(), getString(R.string.toast_text_error_change_subscription)).show();
        }
    }

    public void cancelSubscription(String packageName) {
        // A null package name gets the failure hook and a toast instead of opening subscription
        // management.
        if (packageName != null) {
            AppUtils.openManageSubscription(requireContext(), "com.witopia.securemyemail", packageName);
        } else {
            purchaseFailed();
            Toaster.toast(requireContext(), getString(R.string.toast_text_error_subscription_cancel)).show();
        }
    }

    public void logPurchaseEvent(Boolean success, String sku){
        Bundle bundle = new Bundle();
        // Success is stored as a long converted by AnalyticsUtil, with the SKU as the item id,
        // under the standard Firebase purchase event.
        bundle.putLong(FirebaseAnalytics.Param.SUCCESS, AnalyticsUtil.getLongFromBoolean(success));
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sku);
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    /*Retry server verification of an existing purchase*/
    public void retryPurchaseVerification(final IabPurchase iabPurchase){
        // Does not show progress itself but hides it on either outcome, so a caller would normally
        // show progress before calling it.
        inAppBillingApi.verifyPurchase(iabPurchase, new DataApi.Callback<Object>() {

            @Override
            public void onSuccess(Object result) {
                Timber.d("Purchase verification finished. Success.");
                logPurchaseEvent(true, iabPurchase.getSku());
                hideProgress();
                userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {

                    @Override
                    public void onSuccess(SmeUser user) {
                        Timber.d("Purchase get account info finished. Success");
                        purchaseCompleted(user);
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        Timber.d("Purchase get account info finished. Error.");
                        purchaseFailed();
                        showError(exception);
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Purchase verification finished. Error.");
                logPurchaseEvent(false, iabPurchase.getSku());
                purchaseFailed();
                hideProgress();
                showError(exception);
            }
        });
    }

    /**
     * Does nothing by default; called only after the server has verified the purchase and the
     * account fetch has succeeded.
     */
    public void purchaseCompleted(SmeUser user) {

    }

    /**
     * Does nothing by default; called on any failed verification or account fetch, and on a null
     * SKU or package in the change and cancel paths.
     */
    public void purchaseFailed() {

    }

}
