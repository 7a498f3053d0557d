/*
 * Collects the user's name, email address and, unless OAuth is in use, password, then finds and
 * checks mail server settings before ending account setup. Arguments read in onCreate choose OAuth
 * mode and provider type, and setupUI fills the form from the current user and picks the banner
 * and description text. The Next menu action runs tryEmailSetup, and the two onOAuthSuccess
 * overloads take Yahoo or Microsoft tokens instead. All three look up settings by provider domain,
 * fall back to MailUtil defaults on error, and pass the result to verifyEmail. verifyEmail and
 * then updateEmailSettings chain server calls that end either in finishAccountSetup or in a dialog
 * that opens EmailSetupSettingsFragment.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.content.Intent;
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

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ProviderType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddOAuthEmailFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.SpannableUtil;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Relies on inherited userUtil, appSettings, progress, replaceFragment and OAuth hooks from the
 * base fragments; currentUser is set only in setupUI, so the menu action and OAuth callbacks need
 * the view to have been created first.
 */
public class EmailSetupFragment extends AbstractAddOAuthEmailFragment {

    @Inject
    EmailApi emailApi;

    @Inject
    EmailSettingsApi emailSettingsApi;

    @Inject
    UserApi userApi;

    @Inject
    protected MailAuthApi mailAuthApi;

    @Inject
    protected SpannableUtil spannableUtil;

    /**
     * When true the password field is hidden; it is set only from the "arg_use_oauth" argument.
     */
    protected boolean useOAuth = false;

    @BindView(R.id.banner_provider_imageview)
    ImageView bannerProviderView;

    @BindView(R.id.provider_description_textview)
    TextView providerDescriptionView;

    @BindView(R.id.last_name)
    EditText lastNameView;

    @BindView(R.id.first_name)
    EditText firstNameView;

    @BindView(R.id.email_address)
    EditText emailView;

    @BindView(R.id.password)
    EditText passwordView;

    @BindView(R.id.important_tips_textview)
    TextView importantTipsView;

    private SmeUser currentUser;

    /**
     * Stays OTHER unless a "provider" argument is given; EXCHANGE swaps the banner and hides the
     * tips.
     */
    protected ProviderType providerType = ProviderType.OTHER;

    public static EmailSetupFragment newInstance() {
        return new EmailSetupFragment();
    }

    /**
     * Only "arg_use_oauth" goes into the bundle, so providerType keeps its OTHER default.
     */
    public static EmailSetupFragment newInstance(boolean useOAuth) {
        Bundle args = new Bundle();
        args.putBoolean("arg_use_oauth", useOAuth);
        EmailSetupFragment fragment = new EmailSetupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The provider is stored as a Serializable under "provider"; useOAuth stays false because that
     * key is absent.
     */
    public static EmailSetupFragment newInstance(ProviderType providerType) {
        Bundle args = new Bundle();
        args.putSerializable("provider", providerType);
        EmailSetupFragment fragment = new EmailSetupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String oauthCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
        // The no-argument newInstance sets no bundle, so both field defaults remain in that case.
        Bundle args = getArguments();
        if (args != null) {
            // Each key is checked on its own so a bundle with only one of them leaves the other
            // field at its default.
            if (args.containsKey("arg_use_oauth")) {
                this.useOAuth = args.getBoolean("arg_use_oauth", false);
            }
            if (args.containsKey("provider")) {
                this.providerType = (ProviderType) args.getSerializable("provider");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items already in the shared menu, so only this fragment's Next
        // action is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_email_next, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_email_next) {
            // The email field text becomes the account username; the password comes from the
            // password field even when it is hidden.
            tryEmailSetup(emailView.getText().toString(), passwordView.getText().toString());
        }
        // False is returned even after handling the item, so normal menu processing carries on.
        return false;
    }

    private void setupUI() {
        // currentUser is later dereferenced by tryEmailSetup and both onOAuthSuccess handlers, so
        // they depend on this having run.
        currentUser = userUtil.getCurrentuser();

        if (currentUser.getFirstName() != null) {
            firstNameView.setText(currentUser.getFirstName());
        }

        if (currentUser.getLastName() != null) {
            lastNameView.setText(currentUser.getLastName());
        }
        if (currentUser.getPrimaryEmail() != null) {
            emailView.setText(currentUser.getPrimaryEmail().getEmail());
        }

        if (this.useOAuth) {
            passwordView.setVisibility(View.GONE);
        }

        SpannableString description;
        // EXCHANGE gets its own banner and description with the tips hidden; every other provider
        // type takes the default branch, with the generic description and visible tips.
        switch (this.providerType) {
            case EXCHANGE:
                bannerProviderView.setImageResource(R.drawable.banner_provider_exchange);
                description = spannableUtil.getExchangeSpannableString(requireContext(), getString(R.string.provider_exchange_description));
                providerDescriptionView.setText(description);
                importantTipsView.setVisibility(View.GONE);
                break;
            default:
                description = spannableUtil.getExchangeSpannableString(requireContext(), getString(R.string.provider_other_description));
                providerDescriptionView.setText(description);
                bannerProviderView.setImageResource(R.drawable.banner_provider_other);
                importantTipsView.setVisibility(View.VISIBLE);

                SpannableString importantTips = spannableUtil
                        .getImportantTipsSpannableString(requireContext(), getString(R.string.provider_important_tips));
                importantTipsView.setText(importantTips);
                // LinkMovementMethod makes link spans in the tips text respond to taps.
                importantTipsView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Stores the entered credentials as the user's primary initial account, saves the password,
     * then asks the server for settings matching the address's domain. On success the returned
     * settings get the user's primary address; on failure MailUtil defaults built from username
     * and password are used, and either result goes to verifyEmail.
     */
    private void tryEmailSetup(String username, String password) {
        // Read before the refresh below, so the settings carry the primary address as it was when
        // Next was pressed.
        final String emailAddress = currentUser.getPrimaryEmailAddress();

        EmailAccount initialEmailAccount = new EmailAccount();
        initialEmailAccount.setPassword(password);
        initialEmailAccount.setEmail(username);
        initialEmailAccount.setEmailSignature("");
        initialEmailAccount.setIsPrimary(true);
        currentUser.setInitialEmailAccount(initialEmailAccount);
        // refresh replaces currentUser, and the next call reads getPrimaryEmailId from the
        // refreshed object.
        currentUser = userUtil.refresh();

        emailSettingsApi.setBothPasswordsForEmailAddress(initialEmailAccount.getPassword(), currentUser.getPrimaryEmailId(), null);

        emailSettingsApi.getEmailSettingsByProviderDomain(initialEmailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings response) {
                response.setEmailAddress(emailAddress);
                verifyEmail(response);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                // getDefaultEmailSettings returns an array, passed whole to verifyEmail's varargs.
                verifyEmail(MailUtil.getDefaultEmailSettings(emailAddress, username, password));
            }
        });

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_setup;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    /**
     * The Yahoo access token is put in the account's password slot for the domain lookup; both
     * branches mark the settings as OAuth and attach the refresh token before verifying.
     */
    @Override
    protected void onOAuthSuccess(YahooOAuthResponse response) {
        final String emailAddress = currentUser.getPrimaryEmailAddress();
        final String emailAddressUsername = emailView.getText().toString();
        final String accessToken = response.getAccessToken();
        final String refreshToken = response.getRefreshToken();

        final EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(emailAddressUsername);
        emailAccount.setPassword(response.getAccessToken());

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings response) {
                response.setEmailAddress(emailAddress);
                response.setUseOAuth(true);
                response.setRefreshToken(refreshToken);
                verifyEmail(response);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                EmailSettings[] emailSettings = MailUtil.getDefaultEmailSettings(emailAddress, emailAddressUsername, accessToken);
                // response here is the outer YahooOAuthResponse, since this callback's own
                // parameter is e.
                emailSettings[0].setRefreshToken(response.getRefreshToken());
                emailSettings[0].setUseOAuth(true);
                verifyEmail(emailSettings);
            }
        });
    }

    /**
     * Same flow as the Yahoo handler, using the Microsoft response's tokens and logging receipt
     * first.
     */
    @Override
    protected void onOAuthSuccess(MicrosoftOAuthResponse response) {
        Timber.d("MicrosoftOAuthResponse received");
        final String emailAddress = currentUser.getPrimaryEmailAddress();
        final String emailAddressUsername = emailView.getText().toString();
        final String accessToken = response.getAccessToken();
        final String refreshToken = response.getRefreshToken();

        final EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(emailAddressUsername);
        emailAccount.setPassword(response.getAccessToken());

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings response) {
                response.setEmailAddress(emailAddress);
                response.setUseOAuth(true);
                response.setRefreshToken(refreshToken);
                verifyEmail(response);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                EmailSettings[] emailSettings = MailUtil.getDefaultEmailSettings(emailAddress, emailAddressUsername, accessToken);
                // response is the outer MicrosoftOAuthResponse, not a callback parameter.
                emailSettings[0].setRefreshToken(response.getRefreshToken());
                emailSettings[0].setUseOAuth(true);
                verifyEmail(emailSettings);
            }
        });
    }

    /**
     * Shows progress and has the server verify the given settings; progress stays up on success
     * because updateEmailSettings hides it. On failure the manual settings screen gets response[1]
     * when there are two entries, response[0] when there is one, and no settings for zero or three
     * or more.
     */
    private void verifyEmail(final EmailSettings... response) {
        showProgress("Verifying …");
        emailSettingsApi.verifyEmailAddresses(getActivity(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings settings) {
                updateEmailSettings(settings, response);
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                final EmailSetupSettingsFragment emailSetupSettingsFragment;
                if (response.length == 2) {
                    emailSetupSettingsFragment = EmailSetupSettingsFragment.newInstance(response[1]);
                } else if (response.length == 1) {
                    emailSetupSettingsFragment = EmailSetupSettingsFragment.newInstance(response[0]);
                } else {
                    emailSetupSettingsFragment = EmailSetupSettingsFragment.newInstance();
                }
                DialogUtil.showDialog(getActivity(), R.string.unable_to_configure_title, R.string.unable_to_configure_message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The fragment is swapped only after the dialog button is pressed.
                                replaceFragment(R.id.content, emailSetupSettingsFragment, false);
                            }
                        });
            }
        }, response);
    }

    /**
     * Saves the verified settings. If the emailSettings argument is non-null, it then sets the
     * primary email as current and finishes setup whether that call succeeds or fails; if null, it
     * shows the same dialog and settings screen choice as verifyEmail, picked by response length.
     */
    public void updateEmailSettings(EmailSettings emailSettings, final EmailSettings... response) {
        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings settings) {
                if (emailSettings != null) {
                    userApi.setCurrentEmailAccount(getActivity(), currentUser.getPrimaryEmail(), new DataApi.Callback<Void>() {
                        @Override
                        public void onSuccess(Void response) {
                            hideProgress();
                            finishAccountSetup();
                        }

                        @Override
                        public void onError(SmeException e) {
                            // Failing to set the current account still finishes setup.
                            super.onError(e);
                            hideProgress();
                            finishAccountSetup();
                        }
                    });
                } else {
                    hideProgress();
                    final EmailSetupSettingsFragment emailSetupSettingsFragment;
                    if (response.length == 2) {
                        emailSetupSettingsFragment = EmailSetupSettingsFragment.newInstance(response[1]);
                    } else if (response.length == 1) {
                        emailSetupSettingsFragment = EmailSetupSettingsFragment.newInstance(response[0]);
                    } else {
                        emailSetupSettingsFragment = EmailSetupSettingsFragment.newInstance();
                    }
                    DialogUtil
                            .showDialog(getActivity(), R.string.unable_to_configure_title, R.string.unable_to_configure_message,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            replaceFragment(R.id.content, emailSetupSettingsFragment, false);
                                        }
                                    });
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                hideProgress();
                // The exception message becomes the dialog body.
                DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), e.getMessage());
            }
        });
    }

    /**
     * Sets the setup state to 0 and starts MainActivity with true under "arg_is_new_user".
     */
    public void finishAccountSetup() {
        appSettings.setAccountSetupState(0);
        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so Back cannot return
        // to the setup screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_is_new_user", true);
        startActivity(intent);
    }
}
