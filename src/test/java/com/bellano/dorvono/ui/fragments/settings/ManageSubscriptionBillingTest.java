package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.bellano.dorvono.R;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.iab.IabHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The subscription screen against the billing stand-in (Google Play billing answering "unpaid"): the products
 * arrive, none owned, and a purchase started there ends without a purchase, through the billing helper's failure
 * result, so nothing goes to the backend for verification.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionBillingTest {

    @Test
    public void unpaidAccount_ownsNoProduct_andAPurchaseEndsUnpaid() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // the account's subscription as GET account reports an unpaid account
        Subscription subscription = new Gson().fromJson(
                "{\"status\":\"expired\",\"frequency\":\"unspecified\",\"vendor\":\"N/A\",\"max_emails\":1}", Subscription.class);
        ManageSubscriptionFragment fragment = ManageSubscriptionFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("arg_subscription", Parcels.wrap(subscription));
        fragment.setArguments(args);
        // as AccountSettingsFragment opens it
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();

        for (int i = 0; i < 500 && fragment.skuDetailsList == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no products from the billing service", fragment.skuDetailsList);
        assertEquals(3, fragment.skuDetailsList.size());
        for (String sku : IabHelper.SKUS) {
            assertFalse(sku, fragment.hasPurchase(sku));
        }
        assertEquals(View.GONE, fragment.subscriptionStatusGroup.getVisibility());
        assertTrue(fragment.monthlySubscriptionCostTextView.getText().toString().startsWith("$4.99"));

        fragment.monthlySubscribeButton.performClick();
        assertTrue(fragment.subscribeButton.isEnabled());
        fragment.subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Play's purchase screen never opened and no purchase was handed to the backend
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertFalse(new AppSettings(activity).hasPendingPurchaseInformation());
    }
}
