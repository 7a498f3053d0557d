/*
 * Subscription UI helpers. They show expiry dialogs through DialogUtil, build colored status and
 * expiration labels, and map plan frequency or vendor to store product ids and URLs. Before
 * showing anything, both dialog methods take the dialog that DialogUtil.pop returns; if it is
 * still visible they hook its dismissal so the expiry dialog opens after it closes, and otherwise
 * they show it at once. Button taps go back to the caller through SubscriptionDialogListener. The
 * label builders color fixed character offsets of formatted string resources, so those resources
 * and the offsets must change together.
 */
package com.bellano.dorvono.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.bellano.dorvono.R;
import com.bellano.dorvono.constants.Urls;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SubscriptionUtils {
  
  /**
   * Title, message and button labels all come from string resources. The first button reports
   * okPressed, and the second, labelled with the log-out string, reports dismissPressed.
   */
  public static void showPrimarySubscriptionExpiredDialog(Activity activity, SubscriptionDialogListener subscriptionDialogListener) {
    Dialog popDialog = DialogUtil.pop();
    if (popDialog != null && popDialog.isShowing()) {
      // Dialog keeps a single dismiss listener, so this replaces any listener the popped dialog
      // already had.
      popDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          DialogUtil.showDialog(activity
                  , R.string.subscription_expired_primary_title
                  , R.string.subscription_expired_primary
                  , R.string.ok
                  , R.string.nav_log_out
                  , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      subscriptionDialogListener.okPressed();
                    }
                  }
                  , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      subscriptionDialogListener.dismissPressed();
                    }
                  });
        }
      });
    }
    else {
      DialogUtil.showDialog(activity
              , R.string.subscription_expired_primary_title
              , R.string.subscription_expired_primary
              , R.string.ok
              , R.string.nav_log_out
              , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                  subscriptionDialogListener.okPressed();
                }
              }
              , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                  subscriptionDialogListener.dismissPressed();
                }
              });
    }
  }

  /**
   * Fills the subscription_expired template with the main subscription's expiry date and the
   * account's email address. The date is parsed from its full form and reformatted as a short
   * date.
   */
  public static void showSubscriptionsExpiredDialog(Activity activity, Subscription mainUserSubscription, EmailAccount emailAccount,  SubscriptionDialogListener subscriptionDialogListener) {
    Dialog popDialog = DialogUtil.pop();
    String subscriptionExpiredMessage = "";
    // On a ParseException the stack trace is printed, and the dialog still opens without the
    // formatted message.
    try {
      subscriptionExpiredMessage = String.format(activity.getResources().getString(R.string.subscription_expired), DateUtil.formatShortDate( DateUtil.parseFullDate(mainUserSubscription.getExpiresAt())), emailAccount.getEmail());
    } catch (ParseException e) {
      e.printStackTrace();
    }
    
    if(popDialog != null && popDialog.isShowing()) {
      // The anonymous listener can capture only effectively final locals, and
      // subscriptionExpiredMessage is reassigned inside the try block, hence this final copy.
      final String finalSubscriptionExpiredMessage = subscriptionExpiredMessage;
      popDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          DialogUtil.showDialog(activity
                  , activity.getResources().getString(R.string.subscription_expired_title)
                  , finalSubscriptionExpiredMessage
                  , R.string.ok
                  , R.string.cancel
                  , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      subscriptionDialogListener.okPressed();
                    }
                  }
                  , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      subscriptionDialogListener.dismissPressed();
                    }
                  });
        }
      });
    }
    else {
      DialogUtil.showDialog(activity
              , activity.getResources().getString(R.string.subscription_expired_title)
              , subscriptionExpiredMessage
              , R.string.ok
              , R.string.cancel
              , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                  subscriptionDialogListener.okPressed();
                }
              }
              , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                  subscriptionDialogListener.dismissPressed();
                }
              });
    }
  }

  /**
   * Free trial and freemium get fixed labels. Purchased plans show their frequency, and any other
   * status shows itself, both with the first letter capitalized, so "monthly" becomes "Monthly".
   */
  public static Spannable getSubscriptionStatusText(Context context, Subscription subscription) {
    String status = "";
    if (subscription.getStatus().equals(Subscription.STATUS_FREE_TRIAL)) {
      status = "Free Trial";
    } else if (subscription.getStatus().equals(Subscription.STATUS_FREEMIUM)) {
      status = "Free Account";
    } else if (subscription.getStatus().equals(Subscription.STATUS_PURCHASED)) {
      status = StringUtils.capitalize(subscription.getFrequency());
    } else {
      status = StringUtils.capitalize(subscription.getStatus());
    }
    // The orange span runs from character 13 to the end, so it covers just the status only while
    // the template text before the placeholder stays 13 characters long.
    Integer colorStartIndex = 13;
    Spannable subscriptionTypeSpannable = new SpannableString(String.format(context.getResources().getString(R.string.subscription_status), status));
    subscriptionTypeSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sme_orange)),
            colorStartIndex,
            subscriptionTypeSpannable.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return subscriptionTypeSpannable;
  }

  /**
   * Returns an empty Spannable if the expiry date cannot be parsed. Active subscriptions show the
   * formatted date, or dashes for freemium or lifetime plans, in orange from character 11 to the
   * end. Expired ones use another template and split the color: orange from 11 up to the last 9
   * characters, then red for those 9. Example: a 40-character expired text is orange from 11 to 31
   * and red from 31 to 40.
   */
  public static Spannable getExpirationDateSpannableText(Context context, Subscription subscription) {
    Integer colorStartIndex = 11;
    Spannable expiringDateSpannable = new SpannableString("");
    try {
      Date expiringDate = DateUtil.parseFullDate(subscription.getExpiresAt());

      if (!subscription.isExpired()) {
        String expirationDateSubscription = String.format(context.getResources().getString(R.string.expiration_date), DateUtil.formatDate(expiringDate));
        Spannable subscriptionType = new SpannableString(expirationDateSubscription);

        // The freemium test comes first, so getFrequency is never consulted for freemium
        // subscriptions.
        if (subscription.getStatus().equals(Subscription.STATUS_FREEMIUM) || subscription.getFrequency().equals(Subscription.FREQUENCY_LIFETIME)) {
          expirationDateSubscription = String.format(context.getResources().getString(R.string.expiration_date), "----------------");
          subscriptionType = new SpannableString(expirationDateSubscription);
        }
        expiringDateSpannable = subscriptionType;
        expiringDateSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sme_orange)),
                colorStartIndex,
                expiringDateSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        Integer colorEndIndex = 9;
        String expirationDateSubscription = String.format(context.getResources().getString(R.string.expiration_date_expired), DateUtil.formatDate(expiringDate));
        Spannable subscriptionType = new SpannableString(expirationDateSubscription);
        expiringDateSpannable = subscriptionType;
        expiringDateSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sme_orange)),
                colorStartIndex,
                expiringDateSpannable.length() - colorEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        expiringDateSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_600)),
                expiringDateSpannable.length() - colorEndIndex,
                expiringDateSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return expiringDateSpannable;
  }

  /**
   * Maps a plan frequency to a fixed store product id. Any other frequency yields null, which
   * callers must handle.
   */
  public static String getSkuIdFromFrequency(String frequency) {
    if (frequency.equals(Subscription.FREQUENCY_MONTHLY)) {
      return "2st2";
    } else if (frequency.equals(Subscription.FREQUENCY_ANNUAL)) {
      return "tfv6";
    } else if (frequency.equals(Subscription.FREQUENCY_LIFETIME)) {
      return "d83h";
    } else {
      return null;
    }
  }

  /**
   * Treats amount as an annual price in millionths of the currency unit. It divides by 12 with
   * integer division, scales to whole units, and formats with at most two decimals rounded half
   * up, prefixed by the currency symbol and a space. Example: 23,880,000 in USD gives 1,990,000,
   * then 1.99, shown as "$ 1.99" in a US locale. Any exception, such as a null amount or an
   * unknown currency code, is logged and yields an empty string.
   */
  public static String getMonthlyFormattedPrice(Long amount, String code) {
    String monthlyPrice = "";
    try {
      Timber.d("Price: Price amount: %s, Code: %s ", amount, code);
      Long monthly = amount / 12;
      double dmonthly = monthly / 1000000.0;
      Timber.d("Price: Annual: %s, Monthly raw: %s", amount, monthly);
      NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
      nf.setCurrency(Currency.getInstance(code));
      nf.setMaximumFractionDigits(2);
      nf.setMinimumIntegerDigits(1);
      nf.setRoundingMode(RoundingMode.HALF_UP);
      Timber.d("Price: Monthly price: %s", dmonthly);
      String currencySymbol = Currency.getInstance(code).getSymbol();
      Timber.d("Price: Currency symbol: %s", currencySymbol);
      monthlyPrice = currencySymbol + " " + nf.format(dmonthly);
      Timber.d("Price: Formatted monthly price: %s", monthlyPrice);
    } catch (Exception e) {
      Timber.d("Price: Exception: %s", e.getMessage());
      e.printStackTrace();
    }
    return monthlyPrice;
  }

  /**
   * Capitalizes the first letter and appends a line break only for the lifetime frequency, which
   * is matched case-insensitively.
   */
  public static String formattedSubscriptionFrequency(String frequency) {
    String lowerCaseFrequency = frequency.toLowerCase();
    String formattedFrequency = StringUtils.capitalize(frequency);
    if(lowerCaseFrequency.equals(Subscription.FREQUENCY_LIFETIME.toLowerCase())) {
      formattedFrequency = formattedFrequency+"\n";
    }

    return formattedFrequency;
  }

  /**
   * Vendors are compared case-insensitively. VENDOR_STRIPE and any unrecognised vendor both lead
   * to SUBSCRIPTION_PORTAL.
   */
  public static String getVendorStoreUrl(String vendor) {
    if (vendor.toLowerCase().equals(Subscription.VENDOR_APPLE.toLowerCase())) {
      return Urls.SUBSCRIPTION_ITUNES_STORE;
    } else if (vendor.toLowerCase().equals(Subscription.VENDOR_STRIPE.toLowerCase())) {
      return Urls.SUBSCRIPTION_PORTAL;
    } else if (vendor.toLowerCase().equals(Subscription.VENDOR_GOOGLE.toLowerCase())) {
      return Urls.SUBSCRIPTION_GOOGLE_PLAY_STORE;
    } else {
      return Urls.SUBSCRIPTION_PORTAL;
    }
  }
  
  /**
   * Callback for the expiry dialogs: okPressed fires for the first button and dismissPressed for
   * the second.
   */
  public interface SubscriptionDialogListener {
    void okPressed();
    void dismissPressed();
  }
}
