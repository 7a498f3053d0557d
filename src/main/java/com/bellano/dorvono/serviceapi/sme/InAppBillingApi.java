package com.bellano.dorvono.serviceapi.sme;

import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.requests.VerifyPurchaseRequest;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.utils.AppSettings;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Handles app purchases using Google in-app billing.
 */

public class InAppBillingApi extends DataApi {

  @Inject AppSettings appSettings;

  private Context context;

  /**
   * Constructor.
   *
   * @param context Can be application context or any activity context.
   */
  public InAppBillingApi(Context context) {
    super(context);
    this.context = context;
    SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
  }

  /**
   * Verify a purchase from the server.<br>
   * Store the item bought in {@link com.bellano.dorvono.utils.AppSettings} in hope that
   * whether the request succeeds or not, app can attempt again later.
   *
   * @param purchase In app billing Purchase object.
   * @param callback Notified with the verification result or the error.
   */
  public void verifyPurchase(final IabPurchase purchase, final Callback<Object> callback) {
    Timber.d("Storing purchase information.");

    // First store purchase information
    appSettings.setHasPendingPurchaseInformation(true);
    String iabPurchaseJsonString = purchase.getIabPurchaseJsonString();
    appSettings.setPurchaseInformation(iabPurchaseJsonString);

    // Attempt purchase verification
    Timber.d("Error on verifying purchase! Order id: %s, Purchase token: %s",
            purchase.getOrderId(), purchase.getToken());
    VerifyPurchaseRequest vpr = new VerifyPurchaseRequest(purchase);

    vpr.verifyPurchase(new Callback<Object>() {
      @Override public void onSuccess(Object result) {
        // Verifying was a success! No longer need to store information.
        appSettings.clearHasPendingPurchaseInformation();
        appSettings.clearPurchaseInformation();

        if (callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override public void onError(SmeException error) {
        super.onError(error);
        if (callback != null) {
          callback.onError(error);
        }
      }
    });
  }
}
