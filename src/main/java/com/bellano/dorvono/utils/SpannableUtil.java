/*
 * Builds SpannableStrings by finding fixed English phrases in a message and laying link, click and
 * color spans over them. Every search uses indexOf, so it is case-sensitive, only the first
 * occurrence is marked, and the message must contain each phrase. The phrases are instance fields,
 * so callers need a SpannableUtil instance. Link and click spans respond to taps only when the
 * TextView showing the result has a movement method such as LinkMovementMethod.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bellano.dorvono.R;
import com.bellano.dorvono.constants.Urls;

public class SpannableUtil {
  private String SUPPORT_WEBSITE_SUBSTRING = "support website";
  private String CONTACT_US_SUBSTRING = "contact us";
  private String CLICK_HERE_SUBSTRING = "Click Here";
  private String TERMS_OF_SERVICE_SUBSTRING = "Terms of Service";
  private String PRIVACY_POLICY_SUBSTRING = "Privacy Policy";

  /**
   * Each phrase gets a link span and an orange color span over the same end-exclusive range.
   * Example: for "Read our Terms of Service", tosIndex is 9 and the range runs from 9 to 25,
   * because the phrase is 16 characters long.
   */
  public SpannableString getUserConsentSpannableString(Context context, String message) {
    SpannableString spannableString = new SpannableString(message);

    int tosIndex = message.indexOf(TERMS_OF_SERVICE_SUBSTRING);
    int ppIndex = message.indexOf(PRIVACY_POLICY_SUBSTRING);

    spannableString.setSpan(new URLNoUnderLineSpan(Urls.TERMS_OF_SERVICES), tosIndex, tosIndex + TERMS_OF_SERVICE_SUBSTRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new URLNoUnderLineSpan(Urls.PRIVACY_POLICY), ppIndex, ppIndex + PRIVACY_POLICY_SUBSTRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sme_orange)), tosIndex, tosIndex + TERMS_OF_SERVICE_SUBSTRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.sme_orange)), ppIndex, ppIndex + PRIVACY_POLICY_SUBSTRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Links "support website" to the support site URL and "contact us" to the mail-to support
   * address.
   */
  public SpannableString getExchangeSpannableString(Context context, String message) {
    SpannableString spannableString = new SpannableString(message);

    URLSpan supportWebsiteLink = new URLSpan(Urls.SUPPORT_WEBSITE);
    URLSpan contactUsLink = new URLSpan(Urls.MAIL_TO_SUPPORT_EMAIL);

    spannableString.setSpan(supportWebsiteLink, message.indexOf(SUPPORT_WEBSITE_SUBSTRING), message.indexOf(SUPPORT_WEBSITE_SUBSTRING) + SUPPORT_WEBSITE_SUBSTRING.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(supportWebsiteLink, message.indexOf(SUPPORT_WEBSITE_SUBSTRING), message.indexOf(SUPPORT_WEBSITE_SUBSTRING) + SUPPORT_WEBSITE_SUBSTRING.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(contactUsLink, message.indexOf(CONTACT_US_SUBSTRING), message.indexOf(CONTACT_US_SUBSTRING) + CONTACT_US_SUBSTRING.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * The tap handler shows a fixed tips dialog through DialogUtil with the context captured here,
   * so that context must still be able to show a dialog when the user taps.
   */
  public SpannableString getImportantTipsSpannableString(Context context, String message) {
    SpannableString spannableString = new SpannableString(message);

    ClickableSpan fileTypeClickableSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View v) {
        DialogUtil.showDialog(context, "Important Tips", "\u25cf SecureMyEmail uses IMAP. We do not " +
                "support POP. You must enter your mail provider\u2019s IMAP settings as well as, " +
                "sometimes, enable IMAP with your email provider.\n\n" +
                "\u25cf If you have Two Factor Authentication (2FA) enabled with your mail provider, " +
                "this may interfere with operation.\n\n" +
                "\u25cf Your email provider (iCloud, FastMail, etc.) may require a separate \u201cApp-specific " +
                "Password\u201d for third party software like SecureMyEmail. If so, your regular email " +
                "password won\u2019t work. Check with your provider to be sure.");
      }
    };

    // The click span and the accent color share one end-exclusive range covering exactly the ten
    // characters of "Click Here".
    spannableString.setSpan(fileTypeClickableSpan, message.indexOf(CLICK_HERE_SUBSTRING), message.indexOf(CLICK_HERE_SUBSTRING) + CLICK_HERE_SUBSTRING.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), message.indexOf(CLICK_HERE_SUBSTRING), message.indexOf(CLICK_HERE_SUBSTRING) + CLICK_HERE_SUBSTRING.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableString;
  }
}
