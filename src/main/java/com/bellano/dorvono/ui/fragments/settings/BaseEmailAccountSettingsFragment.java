/*
 * Provides a base screen for editing an email account's incoming and outgoing server settings,
 * where the account authenticates either with passwords typed in or with OAuth.
 * fillInUIWithEmailSettings writes an EmailSettings object into the views, and
 * getEmailSettingsObjectFromUI reads the views back into one. updateMailSettingsWithUIValues picks
 * an authentication path by provider: the Yahoo or Microsoft sign-in page in OAuthActivity, the
 * Google account picker, or plain verification. Each path that succeeds reaches
 * verifyAndUpdateEmailSettings, which verifies the settings and then saves them through
 * updateEmailSettings. Results that come back through activity results reach the caller through
 * the shared authCallback field. An OAuth code is held in oauthCode, with isYahooOAuth naming its
 * provider, until onResume exchanges it for tokens.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.DelayCallback;
import com.bellano.dorvono.exception.GmailAuthException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.exception.YahooRecoverableAuthException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.emailproviders.EmailProviderInstruction;
import com.bellano.dorvono.network.email.GmailAuth;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.DelayTask;
import com.bellano.dorvono.ui.activities.OAuthActivity;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.FragmentPermissionUtils;
import com.bellano.dorvono.utils.PermissionUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Subclasses supply the three abstract hooks at the bottom. onViewCreated registers listeners on
 * the bound switches, so the views must be bound by the time it runs.
 */
public abstract class BaseEmailAccountSettingsFragment extends ContentFragment {

    /**
     * Filled by the Dagger inject call in onCreate, together with the other injected APIs below,
     * so none of them can be used before that call.
     */
    @Inject
    protected MailAuthApi mailAuthApi;

    @Inject
    protected UserApi userApi;

    @Inject
    protected EmailSettingsApi emailSettingsApi;
    /**
     * Holds the settings being edited. getEmailSettingsObjectFromUI writes the view values into
     * this same instance when it is non-null. verifyAndUpdateEmailSettings reads its account,
     * incoming and outgoing ids and refuses to proceed when any of them is null.
     */
    protected EmailSettings currentEmailSettings;
    /**
     * Set from the account picker result. After the authorization screen returns, it is used again
     * to preselect the same account.
     */
    protected String emailAccountName;

    /**
     * When true, fillInUIWithEmailSettings keeps the OAuth layout showing and checks the switch,
     * even if the settings do not use OAuth. It is cleared when the switch is turned off.
     */
    protected boolean isOauthSetupOngoing = false;
    /**
     * Holds the code returned by OAuthActivity until onResume exchanges it. Both token exchanges
     * set it back to null on success and on error, so the exchange is not repeated on the next
     * resume.
     */
    private String oauthCode;
    /**
     * Null until an OAuth request starts. It is true for Yahoo and false for Microsoft, and it
     * decides which token exchange onResume runs. It is kept in the saved state so it survives
     * recreation while OAuthActivity is on top.
     */
    private Boolean isYahooOAuth;
    /**
     * Saved by updateMailSettingsWithUIValues so that results arriving later, through activity
     * results or token exchanges, still reach the caller that started the update.
     */
    private DataApi.Callback<EmailSettings> authCallback;
    /**
     * Assigned only on the Gmail OAuth path of updateMailSettingsWithUIValues.
     */
    private GoogleAccountCredential credential;

    @BindView(R.id.emailFullNameView)
    protected TextView emailFullNameView;
    @BindView(R.id.emailView)
    protected TextView emailAddressTextView;
    @BindView(R.id.incomingUserView)
    protected View incomingUserView;
    @BindView(R.id.incomingUserEditText)
    protected EditText incomingUserEditText;
    @BindView(R.id.incomingPasswordView)
    protected View incomingPasswordView;
    @BindView(R.id.incomingPasswordEditText)
    protected EditText incomingPasswordEditText;
    @BindView(R.id.samePasswordEditText)
    protected EditText samePasswordEditText;
    @BindView(R.id.samePasswordView)
    protected View samePasswordView;
    @BindView(R.id.incomingHostEditText)
    protected EditText incomingHostEditText;
    @BindView(R.id.incomingServerPortEditText)
    protected EditText incomingServerPortEditText;
    @BindView(R.id.incoming_security_type)
    protected Spinner incomingSecurityType;
    @BindView(R.id.incoming_server_instruction_imagebutton)
    protected ImageButton incomingServerInstructionImageButton;
    @BindView(R.id.outgoingUserView)
    protected View outgoingUserView;
    @BindView(R.id.outgoingUserEditText)
    protected EditText outgoingUserEditText;
    @BindView(R.id.outgoingPasswordView)
    protected View outgoingPasswordView;
    @BindView(R.id.outgoingPasswordEditText)
    protected EditText outgoingPasswordEditText;
    @BindView(R.id.outgoingServerHostEditText)
    protected EditText outgoingServerHostEditText;
    @BindView(R.id.outgoingServerPortEditText)
    protected EditText outgoingServerPortEditText;
    @BindView(R.id.outgoing_security_type)
    protected Spinner outgoingSecurityType;
    @BindView(R.id.use_oauth)
    protected Switch useOAuthSwitch;
    @BindView(R.id.use_same_password)
    protected Switch useSamePassword;
    @BindView(R.id.settings_manual)
    protected LinearLayout settingsManualLayout;
    @BindView(R.id.settings_oauth)
    protected RelativeLayout settingsOauthLayout;
    @BindView(R.id.logo_provider)
    protected ImageButton providerImageButton;
    @BindView(R.id.oauth_note_textview)
    protected TextView oauthNoteTextView;

    /**
     * Injects dependencies and restores the OAuth provider flag. The flag is read only when the
     * key exists, so it stays null if no request had started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        if (savedInstanceState != null && savedInstanceState.containsKey("is_yahoo_oauth")) {
            isYahooOAuth = savedInstanceState.getBoolean("is_yahoo_oauth");
        }
    }

    /**
     * Writes the flag only when it has been set, which matches the containsKey check in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isYahooOAuth != null) {
            outState.putBoolean("is_yahoo_oauth", isYahooOAuth);
        }
    }

    private GoogleApiClient mGoogleApiClient;
    /**
     * Request codes that onActivityResult switches on. Each value must differ from the others so
     * that results are not sent down the wrong path.
     */
    private static final int RC_SIGN_IN = 10003;
    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;
    private static final int REQUEST_OAUTH_CODE = 14;

    /**
     * Opens the Google account chooser with the given address preselected as a Google account. It
     * passes false for alwaysPromptForAccount, whereas the no-argument overload passes true.
     */
    private void pickUserAccount(String email) {
        hideProgress();
        String[] accountTypes = new String[]{"com.google"};
        Intent intent = AccountPicker.newChooseAccountIntent(new Account(email,accountTypes[0])
                , null, accountTypes, false, null, null, null, null);
        startActivityForResult(intent, REQUEST_ACCOUNT_PICKER);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isPressed tells a tap by the user apart from setChecked calls made in code, such as
        // those in fillInUIWithEmailSettings. Only a tap starts OAuth.
        useOAuthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                manageOauthSwitchCheckedChange(isChecked, checkBox.isPressed());
            }
        });
        useSamePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                manageSamePasswordSwitchCheckedChange(isChecked, checkBox.isPressed());
            }
        });
    }

    /**
     * When checked, hides the separate username and password rows for both directions, disables
     * the two password fields and shows the single shared password row.
     * getEmailSettingsObjectFromUI then reads samePasswordEditText for both passwords.
     */
    private void manageSamePasswordSwitchCheckedChange(boolean isChecked, boolean isPressed) {
        if (isChecked) {
            //Visibility Logic
            incomingUserView.setVisibility(View.GONE);
            outgoingUserView.setVisibility(View.GONE);
            incomingPasswordView.setVisibility(View.GONE);
            outgoingPasswordView.setVisibility(View.GONE);
            incomingUserEditText.setVisibility(View.GONE);
            outgoingUserEditText.setVisibility(View.GONE);
            // The password fields are disabled rather than hidden; their container rows are hidden
            // above.
            incomingPasswordEditText.setEnabled(false);
            outgoingPasswordEditText.setEnabled(false);
            samePasswordView.setVisibility(View.VISIBLE);
        } else {
            //Visibility Logic
            incomingUserView.setVisibility(View.VISIBLE);
            outgoingUserView.setVisibility(View.VISIBLE);
            incomingPasswordView.setVisibility(View.VISIBLE);
            outgoingPasswordView.setVisibility(View.VISIBLE);
            incomingUserEditText.setVisibility(View.VISIBLE);
            outgoingUserEditText.setVisibility(View.VISIBLE);
            samePasswordView.setVisibility(View.GONE);
            incomingPasswordEditText.setEnabled(true);
            outgoingPasswordEditText.setEnabled(true);
        }
    }

    /**
     * Tells the subclass first whether to show its authenticate button. Then it swaps the manual
     * layout for the OAuth layout, or back, and disables or enables the password fields to match.
     */
    private void manageOauthSwitchCheckedChange(boolean isChecked, boolean isPressed) {
        setAuthenticateButtonVisibility(isChecked);
        if (isChecked) {
            //Visibility Logic
            incomingPasswordView.setVisibility(View.GONE);
            outgoingPasswordView.setVisibility(View.GONE);
            incomingPasswordEditText.setEnabled(false);
            outgoingPasswordEditText.setEnabled(false);
            settingsOauthLayout.setVisibility(View.VISIBLE);
            settingsManualLayout.setVisibility(View.GONE);

            // Only start OAuth when the user toggled the switch.
            if (isPressed) {
                initiateOauth();
            }
        } else {
            //Visibility Logic
            incomingPasswordView.setVisibility(View.VISIBLE);
            outgoingPasswordView.setVisibility(View.VISIBLE);
            incomingPasswordEditText.setEnabled(true);
            outgoingPasswordEditText.setEnabled(true);
            settingsManualLayout.setVisibility(View.VISIBLE);
            settingsOauthLayout.setVisibility(View.GONE);
            // Turning OAuth off ends any setup in progress, so the next fillInUIWithEmailSettings
            // shows the manual layout.
            isOauthSetupOngoing = false;
        }
    }

    /**
     * True when there are no settings yet, or when the provider is none of Gmail, Yahoo or
     * Outlook.
     */
    private boolean shouldShowChooseAccount() {
        return currentEmailSettings == null || (!currentEmailSettings.isGmail() && !currentEmailSettings.isYahoo() && !currentEmailSettings.isOutlook());
    }

    /**
     * Launches the chooser only when the accounts permission check passes. It preselects the
     * current address when that address is non-empty and otherwise passes null, so no account is
     * preselected.
     */
    private void pickUserAccount() {
        hideProgress();
        if (PermissionUtils.checkGetAccountsPermission(getActivity())) {
            String[] accountTypes = new String[]{"com.google"};
            Intent intent = AccountPicker.newChooseAccountIntent(
                    currentEmailSettings != null && currentEmailSettings.getEmailAddress() != null && !currentEmailSettings.getEmailAddress().isEmpty() ? new Account(currentEmailSettings.getEmailAddress(), accountTypes[0]) : null,
                    null, accountTypes, true, null, null, null, null);
            startActivityForResult(intent, REQUEST_ACCOUNT_PICKER);
        }
    }

    /**
     * Writes the settings into the views. It does nothing with the settings when the fragment is
     * not added or the settings are null. A null field leaves the view's existing text unchanged.
     * The freemium block at the end runs in every case.
     */
    protected void fillInUIWithEmailSettings(EmailSettings emailSettings) {

        if (isAdded() && emailSettings != null) {
            if (emailSettings.getEmailAddress() != null) {
                emailAddressTextView.setText(emailSettings.getEmailAddress());
            }

            // Incoming Info
            if (emailSettings.getIncomingSecurityType() != null) {
                // Both spinners are positioned by index through getSpinnerIndexForSecurityType.
                int spinner6Index = getSpinnerIndexForSecurityType(emailSettings.getIncomingSecurityTypeString());
                incomingSecurityType.setSelection(spinner6Index);
            }

            if (emailSettings.getIncomingUsername() != null) {
                incomingUserEditText.setText(emailSettings.getIncomingUsername());
            }

            if (emailSettings.getIncomingServerHost() != null) {
                incomingHostEditText.setText(emailSettings.getIncomingServerHost());
            }

            // Ports are written even when they are unset: a port of 993 becomes the text "993",
            // and 0 becomes "0".
            incomingServerPortEditText.setText(Integer.toString(emailSettings.getIncomingServerPort()));

            // Outgoing Info
            if (emailSettings.getOutgoingUsername() != null) {
                outgoingUserEditText.setText(emailSettings.getOutgoingUsername());
            }


            String incomingPwd = emailSettings.getIncomingPassword();
            String outgoingPwd = emailSettings.getOutgoingPassword();

            // The same-password switch is checked only when both passwords are non-null and equal.
            // For example, "abc" and "abc" check it, which fires its listener with isPressed false
            // and collapses the fields into the shared row.
            if (incomingPwd != null) {
                incomingPasswordEditText.setText(incomingPwd);
                if (outgoingPwd != null) {
                    outgoingPasswordEditText.setText(outgoingPwd);

                    if (incomingPwd.equals(outgoingPwd)) {
                        samePasswordEditText.setText(incomingPwd);
                        useSamePassword.setChecked(true);
                    }
                }
            }

            if (emailSettings.getOutgoingServerHost() != null) {
                outgoingServerHostEditText.setText(emailSettings.getOutgoingServerHost());
            }

            if (emailSettings.getOutgoingSecurityType() != null) {
                int spinner6Index = getSpinnerIndexForSecurityType(emailSettings.getOutoingSecurityTypeString());
                outgoingSecurityType.setSelection(spinner6Index);
            }

            outgoingServerPortEditText.setText(Integer.toString(emailSettings.getOutgoingServerPort()));
            // Checks for the status of Authentication
            if (emailSettings.isUseOauthNull()) {
                // Default Condition
                useOAuthSwitch.setVisibility(View.VISIBLE);
                useOAuthSwitch.setChecked(false);
                setOauthProviderLogo();
            } else {
                if (emailSettings.getUseOauth()) {
                    incomingPasswordEditText.setEnabled(false);
                    // Clearing these is safe for saving, because getEmailSettingsObjectFromUI does
                    // not read passwords while OAuth is on.
                    incomingPasswordEditText.setText("");
                    outgoingPasswordEditText.setEnabled(false);
                    outgoingPasswordEditText.setText("");
                    useOAuthSwitch.setVisibility(View.VISIBLE);
                    useOAuthSwitch.setChecked(true);
                    setOauthProviderLogo();
                } else {
                    if (emailSettings.hasOauthSupport()) {
                        useOAuthSwitch.setVisibility(View.VISIBLE);
                        useOAuthSwitch.setChecked(false);
                        setOauthProviderLogo();
                    } else {
                        useOAuthSwitch.setVisibility(View.GONE);
                        useOAuthSwitch.setChecked(false);
                    }
                }
            }

            // Settles which layout is showing. A setup in progress forces the switch on, which in
            // turn fires its listener.
            if (!useOAuthSwitch.isChecked() && !isOauthSetupOngoing) {
                settingsOauthLayout.setVisibility(View.GONE);
                settingsManualLayout.setVisibility(View.VISIBLE);
            } else {
                if (!useOAuthSwitch.isChecked()) {
                    useOAuthSwitch.setChecked(true);
                }
                settingsOauthLayout.setVisibility(View.VISIBLE);
                settingsManualLayout.setVisibility(View.GONE);
            }
        }

        // Freemium subscriptions are limited to OAuth: the switch is forced on and made
        // non-clickable, overriding whatever the block above chose.
        if (userUtil.getSubscription() != null && userUtil.getSubscription().getStatus() != null && userUtil.getSubscription().getStatus().equals(Subscription.STATUS_FREEMIUM)) {
            Timber.d("Freemium: After onViewCreated!");
            useOAuthSwitch.setChecked(true);
            useOAuthSwitch.setClickable(false);
            settingsOauthLayout.setVisibility(View.VISIBLE);
            settingsManualLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the provider logo.
     */
    private void setOauthProviderLogo() {
        if (currentEmailSettings != null) {
            if (currentEmailSettings.isGmail()) {
                providerImageButton.setImageResource(R.drawable.ic_email_provider_gmail);
            } else if (currentEmailSettings.isYahoo()) {
                providerImageButton.setImageResource(R.drawable.ic_email_provider_yahoo);
            } else if (currentEmailSettings.isOutlook()) {
                providerImageButton.setImageResource(R.drawable.ic_email_provider_outlook);
            }
        }
    }

    // Returns the index of spinner
    private int getSpinnerIndexForSecurityType(String securityType) {
        if (securityType != null) {
            return EmailSettings.getSecurityTypeFromString(securityType).ordinal();
        }
        return 0;
    }

    /**
     * Reads the views back into currentEmailSettings when it exists, so the same instance is
     * returned and changed, or else into a new object. Passwords are written only while OAuth is
     * off, so stored passwords or tokens survive under OAuth. Port text that does not parse
     * becomes 0: "" and "587x" give 0, while "587" gives 587.
     */
    protected EmailSettings getEmailSettingsObjectFromUI() {
        EmailSettings emailSettings = currentEmailSettings != null ? currentEmailSettings : new EmailSettings();

        emailSettings.setUseOAuth(useOAuthSwitch.isChecked());
        // Gets the values form UI to EmailSettings Object.
        emailSettings.setEmailAddress(emailAddressTextView.getText().toString());
        // Incoming configurations
        emailSettings.setIncomingUsername(incomingUserEditText.getText().toString());
        if (!emailSettings.getUseOauth()) {
            if (useSamePassword.isChecked()) {
                emailSettings.setIncomingPassword(samePasswordEditText.getText().toString());
            } else {
                emailSettings.setIncomingPassword(incomingPasswordEditText.getText().toString());
            }
        }

        emailSettings.setIncomingServerHost(incomingHostEditText.getText().toString());
        // The cast requires the spinner adapters to hold String items.
        emailSettings.setIncomingSecurityTypeString((String) incomingSecurityType.getSelectedItem());

        String incomingPort = incomingServerPortEditText.getText().toString();
        int portNumber = 0;
        try {
            portNumber = Integer.parseInt(incomingPort);
        } catch (NumberFormatException nfe) {
            //Keep port 0 if nfe
        }

        emailSettings.setIncomingServerPort(portNumber);
        // Outgoing configurations.
        emailSettings.setOutgoingUsername(outgoingUserEditText.getText().toString());
        if (!emailSettings.getUseOauth()) {
            if (useSamePassword.isChecked()) {
                emailSettings.setOutgoingPassword(samePasswordEditText.getText().toString());
            } else {
                emailSettings.setOutgoingPassword(outgoingPasswordEditText.getText().toString());
            }
        }
        emailSettings.setOutgoingServerHost(outgoingServerHostEditText.getText().toString());
        emailSettings.setOutgoingSecurityTypeString((String) outgoingSecurityType.getSelectedItem());

        String outgoingPort = outgoingServerPortEditText.getText().toString();
        int outgoingPortNumber = 0;
        try {
            outgoingPortNumber = Integer.parseInt(outgoingPort);
        } catch (NumberFormatException nfe) {
            //Keep port 0 if nfe
        }
        emailSettings.setOutgoingServerPort(outgoingPortNumber);

        return emailSettings;
    }

    /**
     * Chooses the authentication path. A Yahoo account with no refresh token and an empty incoming
     * password opens the Yahoo sign-in page. Outlook with OAuth opens the Microsoft page. Other
     * providers go to the account picker when they use OAuth, and are verified directly when they
     * do not. The remaining Yahoo and Outlook cases are verified directly. The OAuth paths finish
     * later, in onActivityResult or onResume.
     */
    protected void updateMailSettingsWithUIValues(final DataApi.Callback<EmailSettings> callback) {
        final EmailSettings emailSettings = getEmailSettingsObjectFromUI();

        if (emailSettings.isUseOauthNull()) {
            currentEmailSettings = emailSettings;
            authCallback = callback;
            verifyAndUpdateEmailSettings(emailSettings, callback);
        } else {
            // If it's Yahoo Oauth ...
            if (emailSettings.isYahoo() && !emailSettings.hasRefreshToken() && StringUtils.isEmpty(emailSettings.getIncomingPassword())) {
                String url = mailAuthApi.getYahooOAuthRequestUrl();
                authCallback = callback;
                startYahooOauthRequest(url);
            } else if (emailSettings.isOutlook() && emailSettings.getUseOauth()) {
                authCallback = callback;
                if (emailSettings.hasRefreshToken()) {
                    // The progress message is shown only when a refresh token already exists;
                    // otherwise any progress is hidden before the page opens.
                    showProgress("Authenticating...");
                } else {
                    hideProgress();
                }

                String url = mailAuthApi.getMicrosoftOAuthRequestUrl();
                authCallback = callback;
                startMicrosoftOauthRequest(url);
            } else if (!emailSettings.isOutlook() && !emailSettings.isYahoo()) {
                if (emailSettings.isGmail() && emailSettings.getUseOauth()) {
                    // Without the accounts permission the method returns here: nothing is launched
                    // and the callback is not called.
                    if (!FragmentPermissionUtils.checkGetAccountsPermission(this)) {
                        return;
                    }

                    // Builds a credential for the address. When one is returned, its selected
                    // account name is attached to the settings as the personal string of a new
                    // EmailAccount.
                    credential = GmailAuth.authorize(getActivity().getApplicationContext(), emailSettings.getEmailAddress());

                    if (credential != null) {
                        EmailAccount emailAccount = new EmailAccount();
                        emailAccount.setPersonalString(credential.getSelectedAccountName());
                        emailSettings.setEmailAccount(emailAccount);
                    }
                }

                // Stored so that verifyAndUpdateEmailSettings can find the ids later, and so that
                // the picker result knows which callback to report to.
                currentEmailSettings = emailSettings;
                authCallback = callback;
                if (emailSettings.getUseOauth()) {
                    pickUserAccount();
                } else {
                    verifyAndUpdateEmailSettings(emailSettings, callback);
                }
            } else {
                authCallback = callback;
                verifyAndUpdateEmailSettings(emailSettings, callback);
            }
        }
    }

    /**
     * Sets the flag to true so that onResume runs the Yahoo exchange once the code comes back
     * under REQUEST_OAUTH_CODE.
     */
    private void startYahooOauthRequest(String url) {
        isYahooOAuth = true;
        Intent intent = new Intent(getActivity(), OAuthActivity.class);
        // OAuthActivity receives the authorization URL, a redirect URI and a title as extras.
        intent.putExtra("arg_auth_url", url);
        intent.putExtra("arg_auth_redirect_uri", "https://mail-app.example/callback");
        intent.putExtra("oauth_activity_title", getResources().getString(R.string.authorize_yahoo));
        startActivityForResult(intent, REQUEST_OAUTH_CODE);
    }

    /**
     * Works the same way as the Yahoo request but sets the flag to false, so onResume runs the
     * Microsoft exchange.
     */
    private void startMicrosoftOauthRequest(String url) {
        isYahooOAuth = false;
        Intent intent = new Intent(getActivity(), OAuthActivity.class);
        intent.putExtra("arg_auth_url", url);
        intent.putExtra("arg_auth_redirect_uri", "https://login.microsoftonline.com/common/oauth2/v2.0/authorize");
        intent.putExtra("oauth_activity_title", getResources().getString(R.string.authorize_microsoft));
        startActivityForResult(intent, REQUEST_OAUTH_CODE);
    }

    /**
     * Exchanges the code for tokens. On success it rebuilds the settings from the views, stores
     * the refresh token, uses the access token as both passwords, forces OAuth on and verifies
     * with the saved authCallback. On error it only hides progress, and the caller is not
     * notified.
     */
    private void getYahooOauthTokenWithCode(String oauthCode) {
        Timber.d("Getting Yahoo OAuth token...");
        showProgress(getString(R.string.oauth_progress_message));
        mailAuthApi.getYahooOAuthToken(oauthCode, new DataApi.Callback<YahooOAuthResponse>() {
            @Override
            public void onSuccess(YahooOAuthResponse result) {
                BaseEmailAccountSettingsFragment.this.oauthCode = null;
                hideProgress();
                EmailSettings emailSettings = getEmailSettingsObjectFromUI();
                emailSettings.setRefreshToken(result.getRefreshToken());
                emailSettings.setBothPasswords(result.getAccessToken());
                emailSettings.setUseOAuth(true);
                BaseEmailAccountSettingsFragment.this.verifyAndUpdateEmailSettings(emailSettings, BaseEmailAccountSettingsFragment.this.authCallback);
            }

            @Override
            public void onError(SmeException e) {
                BaseEmailAccountSettingsFragment.this.oauthCode = null;
                hideProgress();
            }
        });
    }

    /**
     * Works the same way as the Yahoo exchange, but calls the Microsoft token endpoint of
     * mailAuthApi.
     */
    private void getMicrosoftOauthTokenWithCode(String oauthCode) {
        Timber.d("Getting Microsoft OAuth Token...");
        showProgress(getString(R.string.oauth_progress_message));
        mailAuthApi.getMicrosoftOAuthToken(oauthCode, new DataApi.Callback<MicrosoftOAuthResponse>() {
            @Override
            public void onSuccess(MicrosoftOAuthResponse result) {
                BaseEmailAccountSettingsFragment.this.oauthCode = null;
                hideProgress();
                EmailSettings emailSettings = getEmailSettingsObjectFromUI();
                emailSettings.setRefreshToken(result.getRefreshToken());
                emailSettings.setBothPasswords(result.getAccessToken());
                emailSettings.setUseOAuth(true);
                BaseEmailAccountSettingsFragment.this.verifyAndUpdateEmailSettings(emailSettings, BaseEmailAccountSettingsFragment.this.authCallback);
            }

            @Override
            public void onError(SmeException e) {
                BaseEmailAccountSettingsFragment.this.oauthCode = null;
                hideProgress();
            }
        });
    }

    /**
     * The sign-in result comes back under RC_SIGN_IN and is handled by handleSignInResult.
     */
    private void signInWithGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Needs currentEmailSettings with account, incoming and outgoing ids; without them it reports
     * a bare SmeException at once. The ids are copied onto the given object, which may be a fresh
     * one from getGmailSettings, before it is verified and saved. A failed verification is handled
     * by its cause: a recoverable Google error opens consent, a Gmail error reopens the picker,
     * and a Yahoo error restarts Yahoo OAuth. Any other error marks the settings unauthenticated
     * and saves them anyway.
     */
    public void verifyAndUpdateEmailSettings(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        // The credential is built from the incoming username, using the application instance as
        // its context.
        GoogleAccountCredential credential = GmailAuth.authorize(SecureMyEmailApplication.getInstance(), emailSettings.getIncomingUsername());

        // Check if the EmailSettings object of the origin has id.
        if (currentEmailSettings != null && currentEmailSettings.getEmailAccountId() != null
                && currentEmailSettings.getSmeIncomingId() != null && currentEmailSettings.getSmeOutgoingId() != null) {


            if (credential != null) {
                EmailAccount emailAccount = new EmailAccount();
                emailAccount.setPersonalString(credential.getSelectedAccountName());
                emailSettings.setEmailAccount(emailAccount);
            }

            emailSettings.setEmailAccountId(currentEmailSettings.getEmailAccountId());
            emailSettings.setSmeIncomingId(currentEmailSettings.getSmeIncomingId());
            emailSettings.setSmeOutgoingId(currentEmailSettings.getSmeOutgoingId());
            showProgress("Verifying and updating ...");
            verifyEmail(emailSettings, new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings result) {
                    showProgress("Updating …");
                    updateEmailSettings(result, callback);
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    hideProgress();

                    // The first three cases do not call the callback here; they continue through
                    // activity results, which later report to authCallback.
                    if (e.getCause() instanceof UserRecoverableAuthException) {
                        // User recoverable auth
                        startActivityForResult(((UserRecoverableAuthException) e.getCause()).getIntent(), REQUEST_AUTHORIZATION);
                    } else if (e.getCause() instanceof GmailAuthException) {
                        // new Gmail account show account picker and update
                        pickUserAccount();
                    } else if (e.getCause() instanceof YahooRecoverableAuthException) {
                        String url = mailAuthApi.getYahooOAuthRequestUrl();
                        startYahooOauthRequest(url);
                    } else {
                        // The error message is kept on the settings, so the saved record shows why
                        // authentication failed.
                        emailSettings.setAuthError(e.getMessage());
                        emailSettings.setIsAuthenticated(false);
                        // failed authorize - just save changes
                        showProgress("Updating …");
                        updateEmailSettings(emailSettings, callback);
                    }
                }
            });
        } else {
            // ERROR
            callback.onError(new SmeException());
        }
    }

    /**
     * When the settings belong to the current account, for example account id 42 while the current
     * account's id is also 42, the saved result is set on the current account in memory and stored
     * through userApi before the callback runs. Otherwise the callback goes straight to the API. A
     * non-null id requires the current email account to be non-null.
     */
    public void updateEmailSettings(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        // For the current account, also store the updated settings on it
        if (emailSettings.getEmailAccountId() != null && emailSettings.getEmailAccountId().equals(userUtil.getCurrentEmailAccount().getId())) {
            emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(final EmailSettings result) {
                    userUtil.getCurrentEmailAccount().setEmailSettings(result);
                    userApi.setCurrentEmailAccount(getActivity(), userUtil.getCurrentEmailAccount(), new DataApi.Callback<Void>() {
                        @Override
                        public void onSuccess(Void result2) {
                            hideProgress();
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onError(SmeException e) {
                            super.onError(e);
                            hideProgress();
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    });
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    hideProgress();
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } else {
            // just update settings
            emailSettingsApi.updateEmailSettings(emailSettings, callback);
        }
    }


    /**
     * Shows progress and hands the callback to the API, which reports the verified settings or the
     * error.
     */
    private void verifyEmail(EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        showProgress("Verifying …");
        emailSettingsApi.verifyEmailAddresses(getActivity(), callback, emailSettings);
    }

    /**
     * Android delivers onActivityResult before onResume when OAuthActivity returns, so a code
     * stored there is exchanged here. The provider is decided by isYahooOAuth.
     */
    @Override
    public void onResume() {
        super.onResume();

        // If an oauth code was received while the fragment was not visible, exchange it now
        if (oauthCode != null) {
            if (isYahooOAuth) {
                getYahooOauthTokenWithCode(oauthCode);
            } else {
                getMicrosoftOauthTokenWithCode(oauthCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is hidden for every request code before dispatching.
        hideProgress();
        switch (requestCode) {
            case RC_SIGN_IN:
                Log.e("RC_SIGN_IN", "RC_SIGN_IN");
                handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
                break;
            case REQUEST_OAUTH_CODE:
                // Received oauth code response back from the OAuth activity
                Log.e("REQUEST_OAUTH_CODE", "REQUEST_OAUTH_CODE");
                // Only stores the code; the exchange is left to onResume.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    oauthCode = data.getStringExtra("arg_auth_code");
                    Timber.d("got oauth code from activity");
                }
                break;
            case REQUEST_ACCOUNT_PICKER:
                // Reads the chosen account name. After a 100 ms DelayTask it shows progress and
                // verifies that Gmail account.
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    emailAccountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    Log.e("REQUEST_ACCOUNT_PICKER", " :" + emailAccountName);

                    hideProgress();
                    if (emailAccountName != null) {
                        // Captures the callback saved at this moment for use inside the delayed
                        // task.
                        final DataApi.Callback<EmailSettings> callback = authCallback;
                        new DelayTask(100, new DelayCallback() {
                            @Override
                            public void onFinish() {
                                showProgress("Verifying …");
                                verifyGmailAccount(emailAccountName, callback);
                            }
                        }).start();
                    } else {
                        Log.e("REQUEST_ACCOUNT_PICKER", " :email null");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Log.e("REQUEST_ACCOUNT_PICKER", "::result not ok");
                }
                break;

            // After the consent screen succeeds, the picker reopens with the remembered account
            // name, else the incoming username, else no preselection. When consent is not granted,
            // the picker reopens with no preselection.
            case REQUEST_AUTHORIZATION:
                Log.e("REQUEST_AUTHORIZATION", "REQUEST_AUTHORIZATION");
                if (resultCode == Activity.RESULT_OK) {
                    if (emailAccountName != null) {
                        pickUserAccount(emailAccountName);
                    } else if (currentEmailSettings != null && currentEmailSettings.getIncomingUsername() != null) {
                        pickUserAccount(currentEmailSettings.getIncomingUsername());
                    } else {
                        pickUserAccount();
                    }
                } else {
                    pickUserAccount();
                }
                break;
        }
    }

    /**
     * Fetches provider settings for the account name, then verifies and saves them. Both outcomes
     * report through the authCallback field.
     */
    protected void verifyGmailAccount(String accountName, final DataApi.Callback<EmailSettings> callback) {
        getGmailSettings(accountName, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings settings) {
                verifyAndUpdateEmailSettings(settings, authCallback);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                if (authCallback != null) {
                    authCallback.onError(e);
                }
            }
        });
    }

    /**
     * Looks up server settings by the domain of the account's address, with no password sent. The
     * result always has OAuth forced on, and a null callback is tolerated.
     */
    protected void getGmailSettings(String accountName, final DataApi.Callback<EmailSettings> emailSettingsCallback) {
        EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(accountName);
        // Clear email password for this step.
        emailAccount.setPassword(null);

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings settings) {
                settings.setUseOAuth(true);
                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onSuccess(settings);
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onError(e);
                }
            }
        });
    }

    /**
     * Opens the picker with the signed-in address only when sign-in succeeded and an ID token is
     * present; otherwise nothing happens.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct.getIdToken() != null) {
                pickUserAccount(acct.getEmail());
            }
        }
    }

    @OnClick(R.id.incoming_server_instruction_imagebutton)
    @Optional
    public void showEmailProviderInstructionDialog(View view) {
        String serverType = EmailProviderInstruction.SERVER_TYPE_BOTH;
        if (view.getId() == R.id.incoming_server_instruction_imagebutton) {
            serverType = EmailProviderInstruction.SERVER_TYPE_INCOMING;
        }
        emailSettingsApi.getEmailProviderInstructionFromProvider(currentEmailSettings.getEmailAddress(), serverType, new DataApi.Callback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogUtil.showDialog(getContext(), "", result);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                DialogUtil.showDialog(getContext(), "", getString(R.string.message_no_instruction_available));
            }
        });
    }

    /**
     * Tapping the OAuth note starts OAuth through the subclass's initiateOauth.
     */
    @OnClick(R.id.oauth_note_textview)
    public void initiateOauthProcedure() {
        initiateOauth();
    }

    /**
     * initiateOauth runs when the user taps the switch on or taps the note.
     * setAuthenticateButtonVisibility runs on every change of the OAuth switch.
     */
    public abstract void saveSettingsUsingOauth(boolean useOauth);
    public abstract void initiateOauth();
    public abstract void setAuthenticateButtonVisibility(boolean visibility);

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
