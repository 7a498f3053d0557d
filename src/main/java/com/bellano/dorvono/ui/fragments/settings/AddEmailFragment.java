/*
 * Screen for adding an email account, either from a typed address and password or after an OAuth
 * sign-in with Yahoo or Microsoft. Each path builds an EmailAccount, asks emailSettingsApi for
 * server settings that match the address's provider domain, and passes them to verifyEmail. On
 * success the account is saved with the settings the verification returned. On failure it is saved
 * with a candidate setting and this screen is replaced by AlternateEmailSetupSettingsFragment. The
 * provider type taken from the arguments changes only the banner, the description text and whether
 * the tips text is shown.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.enums.ProviderType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.account.AlternateEmailSetupSettingsFragment;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.SpannableUtil;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class AddEmailFragment extends AbstractAddEmailFragment {

    /**
     * Reused across save taps by tryEmailSetup. The OAuth paths build their own local account
     * instead.
     */
    private EmailAccount emailAccount;
    private String oauthCode;
    /**
     * Stays OTHER unless the arguments contain a provider entry.
     */
    protected ProviderType providerType = ProviderType.OTHER;

    @Inject
    UserApi userApi;
    @Inject
    KeyApi keyApi;
    @Inject
    EmailSettingsApi emailSettingsApi;
    @Inject
    protected MailAuthApi mailAuthApi;
    @Inject
    protected SpannableUtil spannableUtil;

    @BindView(R.id.email_address)
    EditText emailView;
    @BindView(R.id.password)
    EditText passwordView;
    @BindView(R.id.first_name)
    EditText firstNameView;
    @BindView(R.id.last_name)
    EditText lastNameView;
    @BindView(R.id.banner_provider_imageview)
    ImageView bannerProviderView;
    @BindView(R.id.important_tips_textview)
    TextView importantTipsView;
    @BindView(R.id.provider_description_textview)
    TextView providerDescriptionView;

    public AddEmailFragment() {
    }

    public static AddEmailFragment newInstance() {
        return new AddEmailFragment();
    }

    /**
     * The type is stored as a Serializable under the key provider and read back in onCreate.
     */
    public static AddEmailFragment newInstance(ProviderType providerType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("provider", providerType);
        AddEmailFragment fragment = new AddEmailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("On create.");
        // Injection runs before the view exists, so spannableUtil and the APIs are ready when
        // onViewCreated runs.
        SecureMyEmailApplication app = (SecureMyEmailApplication) getActivity().getApplication();
        app.getDaggerMainComponent().inject(this);

        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("provider")) {
            providerType = (ProviderType) bundle.getSerializable("provider");
            Timber.d("Found argument.");
        }
        Timber.d("Provider type: %s.", providerType.name());
        emailAccount = new EmailAccount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // prefill the name fields from the current user
        firstNameView.setText(getCurrentUser().getFirstName());
        lastNameView.setText(getCurrentUser().getLastName());
        // LinkMovementMethod makes link spans in the description respond to taps.
        providerDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        // EXCHANGE hides the tips text. Every other provider type takes the default branch, which
        // shows the tips with clickable links.
        switch(this.providerType) {
            case EXCHANGE:
                bannerProviderView.setImageResource(R.drawable.banner_provider_exchange);
                SpannableString exchangeString = spannableUtil.getExchangeSpannableString(requireContext(), getString(R.string.provider_exchange_description));
                providerDescriptionView.setText(exchangeString);
                importantTipsView.setVisibility(View.GONE);
                break;
            default:
                SpannableString otherString = spannableUtil.getExchangeSpannableString(requireContext(), getString(R.string.provider_other_description));
                providerDescriptionView.setText(otherString);
                bannerProviderView.setImageResource(R.drawable.banner_provider_other);
                importantTipsView.setVisibility(View.VISIBLE);
                SpannableString importantTipsString = spannableUtil.getImportantTipsSpannableString(requireContext(), getString(R.string.provider_important_tips));
                importantTipsView.setText(importantTipsString);
                importantTipsView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }
    }

    /**
     * The menu is cleared before menu_save is inflated, so only the save action appears. The
     * listener covers taps on the item's action view, and onOptionsItemSelected covers the plain
     * item. Both lead to tryEmailSetup.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.action_save);
        View view = item.getActionView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryEmailSetup();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                tryEmailSetup();
                break;
        }

        // Returns false even after handling save, so the selection is not reported as consumed.
        return false;
    }

    /**
     * Reads the form on every call, so a second tap overwrites the account's personal string,
     * password and email with the current field values. The personal string joins first and last
     * name with one space; for example, fields A and B give "A B". If no settings match the
     * domain, default settings built by MailUtil from the typed email and password are verified
     * instead.
     */
    private void tryEmailSetup() {
        final String email = TextUtil.getText(emailView);
        final String password = TextUtil.getText(passwordView);

        if (emailAccount == null) {
            emailAccount = new EmailAccount();
        }

        emailAccount.setPersonalString(
                TextUtil
                        .getText(firstNameView) + " " + TextUtil.getText(lastNameView));
        emailAccount.setPassword(password);
        emailAccount.setEmail(email);
        // Each attempt sets an empty signature, replacing any earlier value.
        emailAccount.setEmailSignature("");

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                verifyEmail(emailAccount, emailSettings);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                verifyEmail(emailAccount, MailUtil.getDefaultEmailSettings(email, password));
            }});
    }

    /**
     * The Yahoo access token goes into the password slot. The refresh token and the OAuth flag go
     * onto the settings found for the domain. If no settings are found, only the default error
     * handling runs and no verification is tried.
     */
    @Override
    protected void onOAuthSuccess(YahooOAuthResponse yahooOAuthResponse) {
        final String email = TextUtil.getText(emailView);
        final EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(email);
        emailAccount.setPassword(yahooOAuthResponse.getAccessToken());

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                emailSettings.setRefreshToken(yahooOAuthResponse.getRefreshToken());
                emailSettings.setUseOAuth(true);
                verifyEmail(emailAccount, emailSettings);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Same flow as the Yahoo overload, but using the Microsoft access and refresh tokens.
     */
    @Override
    protected void onOAuthSuccess(MicrosoftOAuthResponse microsoftOAuthResponse) {
        Timber.d("MicrosoftOAuthResponse: " + microsoftOAuthResponse);
        final String email = TextUtil.getText(emailView);
        final EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(email);
        emailAccount.setPassword(microsoftOAuthResponse.getAccessToken());

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                emailSettings.setRefreshToken(microsoftOAuthResponse.getRefreshToken());
                emailSettings.setUseOAuth(true);
                verifyEmail(emailAccount, emailSettings);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Takes one or more candidate settings and passes all of them to verifyEmailAddresses. Callers
     * must pass at least one, because the error path reads index 0. In the success callback the
     * parameter emailSettings hides the array, so the account gets the settings the API returned
     * rather than a candidate.
     */
    private void verifyEmail(final EmailAccount emailAccount, EmailSettings... emailSettings) {
        showProgress("Verifying …");
        emailSettingsApi.verifyEmailAddresses(
                getActivity(),
                new DataApi.Callback<EmailSettings>() {

                    @Override
                    public void onSuccess(EmailSettings emailSettings) {
                        hideProgress();
                        Toast.makeText(getActivity(), "Email verified successfully", Toast.LENGTH_SHORT).show();
                        emailAccount.setEmailSettings(emailSettings);
                        // Saved with no callback, so success stays on this screen after the toast.
                        updateEmailAccount(emailAccount);
                    }

                    @Override
                    public void onError(SmeException e) {
                        hideProgress();
                        Toast.makeText(getActivity(), "Error verifying email", Toast.LENGTH_SHORT).show();
                        // with two candidate settings the second one is used
                        if (emailSettings.length == 2) {
                            emailAccount.setEmailSettings(emailSettings[1]);
                        } else {
                            emailAccount.setEmailSettings(emailSettings[0]);
                        }
                        updateEmailAccount(emailAccount, new DataApi.Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                // Runs once the fallback account is saved. It replaces this screen
                                // with the alternate setup screen and passes it the candidate
                                // settings just stored on the account.
                                hideProgress();
                                replaceFragment(
                                        R.id.content,
                                        AlternateEmailSetupSettingsFragment.newInstance(emailAccount.getEmailSettings()),
                                        false);

                            }

                            // If saving the fallback account fails, the error is shown and the
                            // user stays on this screen.
                            @Override
                            public void onError(SmeException e) {
                                super.onError(e);
                                hideProgress();
                                showError(e);
                            }
                        });
                    }
                },
                emailSettings);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_setup;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
