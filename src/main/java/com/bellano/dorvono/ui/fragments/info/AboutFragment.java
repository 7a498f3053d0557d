/*
 * Shows the about screen: a version label plus buttons that open external web pages, this app's
 * store listing, or a prefilled email compose screen. The generated view binding fills versionView
 * and sends each button click to one of the handler methods here. Most handlers pass a URL string
 * resource to launchExternalWebsite from the base class. The suggestion button instead builds an
 * Email model and hands it to EmailComposeActivity.
 */
package com.bellano.dorvono.ui.fragments.info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.parceler.Parcels;

public class AboutFragment extends BaseFragment {
    @BindView(R.id.version)
    protected TextView versionView;

    public AboutFragment() {
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Set the version text (hard-coded)
        versionView.setText("Version 2.0.11 (67)");
    }

    @OnClick(R.id.smeButton)
    void secureMyEmailClicked() {
        launchExternalWebsite(R.string.securemyemail_url);
    }

    @OnClick(R.id.witopiaButton)
    void witopiaClicked() {
        launchExternalWebsite(R.string.witopia_url);
    }

    @OnClick(R.id.facebookButton)
    void ourFacebookClicked() {
        launchExternalWebsite(R.string.social_our_facebook_url);
    }

    @OnClick(R.id.twitterButton)
    void ourTwitterClicked() {
        launchExternalWebsite(R.string.social_our_twitter_url);
    }

    @OnClick(R.id.suggestionButton)
    void composeSuggestionEmail() {
        composeEmail(getString(R.string.suggestion_email), getString(R.string.suggestion_subject));
    }

    @OnClick(R.id.rate_us_button)
    void rateUsClicked() {
        // The package name makes the link point at this app's own listing; the market: scheme can
        // only be opened by an installed store app.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Fall back to the Play Store website if no market app is installed
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no app handles market: URIs, so the same listing is
            // opened as an http web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    @OnClick(R.id.termsButton)
    void tosClicked() {
        launchExternalWebsite(R.string.tos_url);
    }

    @OnClick(R.id.privacyButton)
    void privacyPolicyClicked() {
        launchExternalWebsite(R.string.privacy_url);
    }

    /**
     * Builds an Email with only one recipient address and a subject set, and wraps it with
     * Parceler under the extra key arg_email_send_to_recipient. The receiving activity has to read
     * that same key to get the email back.
     */
    private void composeEmail(String sendToEmailAddress, String subject) {
        Intent intent = new Intent(getActivity().getApplicationContext(), EmailComposeActivity.class);

        Email email = new Email();
        EmailUser emailUser = new EmailUser();
        emailUser.setEmailAddress(sendToEmailAddress);
        // Arrays.asList returns a fixed-size list, so the copy into a new ArrayList lets later
        // code add or remove recipients without an UnsupportedOperationException.
        email.setToRecipients(new ArrayList<>(Arrays.asList(emailUser)));
        email.setSubject(subject);
        intent.putExtra("arg_email_send_to_recipient", Parcels.wrap(email));
        startActivity(intent);
    }
}
