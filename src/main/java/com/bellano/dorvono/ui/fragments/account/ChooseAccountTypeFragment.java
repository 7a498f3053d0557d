/*
 * Lets the user pick an email provider and connects that mailbox, mostly through OAuth, leaving
 * the final success and error handling to subclasses. Google goes through a Play Services check
 * and the system account picker (request code 1000). The picked name is checked by the subclass's
 * verifyGmailAccount, and recoverable auth errors come back as request code 1001. Yahoo and
 * Microsoft tokens arrive through the onOAuthSuccess overloads. The profile email is read,
 * provider settings are looked up by domain, and the tokens are stored before setupEmailAccount is
 * called. The flows share emailAddress, emailAccountName, the emailAccount field and one progress
 * indicator, which each step shows and hides.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.gson.Gson;
import com.microsoft.live.LiveAuthClient;
import com.microsoft.live.LiveAuthException;
import com.microsoft.live.LiveAuthListener;
import com.microsoft.live.LiveConnectClient;
import com.microsoft.live.LiveConnectSession;
import com.microsoft.live.LiveOperation;
import com.microsoft.live.LiveOperationException;
import com.microsoft.live.LiveOperationListener;
import com.microsoft.live.LiveStatus;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.DelayCallback;
import com.bellano.dorvono.constants.LiveConfig;
import com.bellano.dorvono.exception.GmailAuthException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.enums.ProviderType;
import com.bellano.dorvono.network.email.GmailAuth;
import com.bellano.dorvono.network.requests.GetYahooDetailsRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftProfile;
import com.bellano.dorvono.network.responses.oauth.outlook.User;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooProfile;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.DataApi.Callback;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.DelayTask;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddEmailFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.EncodingUtils;
import com.bellano.dorvono.utils.FragmentPermissionUtils;
import com.bellano.dorvono.utils.UserUtil;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Subclasses supply the Gmail check, the OAuth callbacks and the final account setup. This class
 * routes button clicks, activity results and permission results into those hooks.
 */
public abstract class ChooseAccountTypeFragment extends AbstractAddEmailFragment {

    /**
     * checkFreeAccountConditions sets the visibility of the five provider buttons, and every click
     * goes to onAccountTypeClicked.
     */
    @BindView(R.id.typeOther)
    protected ImageButton typeOtherImageButton;

    @BindView(R.id.typeGoogle)
    protected ImageButton typeGoogleImageButton;

    @BindView(R.id.typeExchange)
    protected ImageButton typeExchangeImageButton;

    @BindView(R.id.typeOutlook)
    protected ImageButton typeOutlookImageButton;

    @BindView(R.id.typeYahoo)
    protected ImageButton typeYahooImageButton;

    /**
     * Filled by the Dagger inject call in onCreate, so these must not be read before onCreate has
     * run.
     */
    @Inject
    protected UserApi userApi;
    @Inject
    protected UserUtil userUtil;
    @Inject
    protected EmailSettingsApi emailSettingsApi;
    /**
     * Account name returned by the Google account picker. The 1001 result branch reuses it to
     * reopen the picker on the same account.
     */
    protected String emailAccountName;
    /**
     * Starts as the optional "arg_email" argument and may be null. The Yahoo and Microsoft flows
     * overwrite it with the email found in the provider profile.
     */
    protected String emailAddress;

    private String oauthCode;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_choose_account_type;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        getActivity().setTitle(R.string.choose_email_provider);

        // With no arguments emailAddress stays null. The freemium lookup is then skipped and the
        // Google picker opens without a preselected account.
        if (getArguments() != null) {
            emailAddress = getArguments().getString("arg_email");
        }

        // Needed for onCreateOptionsMenu to be called, which adds the info menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is created, so the bound ImageButtons exist when their visibility is
        // set.
        checkFreeAccountConditions();
    }


    /**
     * Method to hide & show account type images depending
     * on whether the user is free or paid
     */
    private void checkFreeAccountConditions() {
        //TODO: Show correct images for free user according to chosen email

        if (userUtil.getSubscription().getStatus() != null) {
            // A null status leaves every button at the visibility set in the layout. A freemium
            // user gets at most one provider button, and a paid user gets all five.
            if (userUtil.getSubscription().getStatus().equals(Subscription.STATUS_FREEMIUM)) {

                // emailAddress only gates the lookup. The settings are fetched for the current
                // user's primary email, not for emailAddress.
                if (emailAddress != null) {
                    EmailAccount emailAccount = userUtil.getCurrentuser().getPrimaryEmail();
                    emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new Callback<EmailSettings>() {
                        @Override
                        public void onSuccess(EmailSettings emailSetting) {
                            // The checks run in order and the first match wins. If none match, no
                            // button becomes visible, and the Other button is never shown to
                            // freemium users.
                            if (emailSetting.isGmail()) {
                                typeGoogleImageButton.setVisibility(View.VISIBLE);
                            } else if (emailSetting.isYahoo()) {
                                typeYahooImageButton.setVisibility(View.VISIBLE);
                            } else if (emailSetting.isExchange()) {
                                typeExchangeImageButton.setVisibility(View.VISIBLE);
                            } else if (emailSetting.isOutlook()) {
                                typeOutlookImageButton.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(SmeException exception) {
                            super.onError(exception);
                            // A failed lookup only hides the progress, so the buttons keep their
                            // layout visibility.
                            hideProgress();
                        }
                    });

                }

            } else {

                // Any non-freemium status shows every provider, including Other.
                typeGoogleImageButton.setVisibility(View.VISIBLE);
                typeYahooImageButton.setVisibility(View.VISIBLE);
                typeOutlookImageButton.setVisibility(View.VISIBLE);
                typeExchangeImageButton.setVisibility(View.VISIBLE);
                typeOtherImageButton.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_info, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info dialog is shown, but the result still comes from super, so the item is not
        // reported as consumed here.
        if (item.getItemId() == R.id.action_info) {
            DialogUtil.showDialog(getActivity(), R.string.choose_email_provider, R.string.choose_email_provider_info);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.typeGoogle, R.id.typeOutlook, R.id.typeYahoo, R.id.typeExchange, R.id.typeOther})
    public void onAccountTypeClicked(View view) {
        // Outlook and Exchange share the Microsoft OAuth flow. The Other button, and any id not
        // listed, falls through to username/password sign-in with ProviderType.OTHER.
        switch (view.getId()) {
            case R.id.typeOutlook:
            case R.id.typeExchange:
                startMicrosoftOauthRequest();
                break;
            case R.id.typeGoogle:
                signInWithGoogle();
                break;
            case R.id.typeYahoo:
                startYahooOauthRequest();
                break;
            default:
                signInWithUsernameAndPassword(ProviderType.OTHER);
                break;
        }
    }


    /**
     * Starts Google sign-in, which ends in the account picker. Each exit path leaves the progress
     * hidden or hands it on to the picker result.
     */
    private void signInWithGoogle(){

        // If the contacts permission check fails, the flow stops here. onRequestPermissionsResult
        // calls this method again when request code 11 is granted for WRITE_CONTACTS.
        if (!FragmentPermissionUtils.checkReadContactsPermission(this)) {
            hideProgress();
            return;
        }

        showProgress(R.string.please_wait);

        // On failure checkPlayServices has already hidden the progress, so nothing more is needed
        // here.
        if(checkPlayServices()) {
            // The known address is preselected only when GmailAuth returns a credential with a
            // selected account. For example, an emailAddress whose credential has no selected
            // account opens the full, unfiltered picker instead.
            if (emailAddress != null) {
                GoogleAccountCredential gmailCredential = GmailAuth.authorize(SecureMyEmailApplication.getInstance(), emailAddress);
                if (gmailCredential == null || gmailCredential.getSelectedAccount() == null) {
                    pickUserAccount();
                } else {
                    pickUserAccount(emailAddress);
                }
            } else {
                pickUserAccount();
            }
        }

    }


    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable error shows the Play
     * Services dialog with request code 0, which onActivityResult has no branch for. Any other
     * error just returns false.
     */
    private boolean checkPlayServices(){
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (connectionStatusCode != ConnectionResult.SUCCESS) {
            hideProgress();

            if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
                Dialog dialog = apiAvailability.getErrorDialog(getActivity(), connectionStatusCode, 0);
                dialog.show();
            }

            return false;
        }
        return true;
    }


    /**
     * Confirming the warning switches to username/password sign-in as ProviderType.OTHER, and
     * cancelling only dismisses the dialog.
     */
    private void showYahooWarningDialog() {
        TextView messageText = (TextView) DialogUtil.showDialogWithLayout(getActivity(),
                R.layout.dialog_yahoo_warning,
                R.string.yahoo_warning_title,
                R.string.yahoo_warning_text,
                R.string.yahoo_warning_ok_button_text,
                R.string.yahoo_warning_cancel_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signInWithUsernameAndPassword(ProviderType.OTHER);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        ).findViewById(android.R.id.message);

        // The message TextView is taken from the shown dialog's standard android.R.id.message
        // view. It needs a movement method for links in its text to respond to taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance()); // makes links clickable

    }

    /**
     * Implemented by subclasses. signInWithUsernameAndPassword is the non-OAuth path used for the
     * Other button and the Yahoo warning.
     */
    protected abstract void signInWithOAuth();
    protected abstract void signInWithUsernameAndPassword(ProviderType providerType);
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is hidden before any branch runs. Branches that keep working call showProgress
        // again.
        hideProgress();
        switch (requestCode) {
            //region Google
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result without extras ends silently with the progress already hidden.
                    if (data == null || data.getExtras() == null) {
                        return;
                    }
                    showProgress("Verifying …");
                    emailAccountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (emailAccountName != null) {
                        // Verification starts from a DelayTask after 100 ms rather than directly
                        // inside this result callback.
                        DelayTask task = new DelayTask(100, new DelayCallback() {
                            @Override
                            public void onFinish() {
                                verifyGmailAccount(emailAccountName, new Callback<EmailSettings>() {
                                    @Override
                                    public void onSuccess(EmailSettings emailSettings) {
                                        onOAuthFinished(emailSettings);
                                    }

                                    @Override
                                    public void onError(SmeException exception) {
                                        super.onError(exception);

                                        hideProgress();
                                        // Error routing order: a recoverable auth error launches
                                        // its resolution intent as 1001. With no known address,
                                        // the full picker opens. A GmailAuthException reopens the
                                        // picker preselected on emailAddress. Anything else goes
                                        // to onOAuthError through onOAuthFinished.
                                        if (exception.getCause() instanceof UserRecoverableAuthException) {
                                            Intent intent = ((UserRecoverableAuthException) exception.getCause()).getIntent();
                                            startActivityForResult(intent, 1001);
                                        } else if (emailAddress == null) {
                                            pickUserAccount();
                                        } else if(exception.getCause() instanceof GmailAuthException) {
                                            pickUserAccount(emailAddress);
                                        } else {
                                            onOAuthFinished(exception);
                                        }
                                    }
                                });
                            }
                        });
                        task.start();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    hideProgress();
                }
                break;

            // Returning from the recovery screen: OK reopens the picker on the picked name,
            // falling back to emailAddress. Any other result opens the unfiltered picker.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    if (emailAccountName != null) {
                        pickUserAccount(emailAccountName);
                    } else {
                        pickUserAccount(emailAddress);
                    }
                } else {
                    // User does not have app permission so pick an account
                    pickUserAccount();
                }
                break;

            // Google Sign-In result. handleSignInResult turns a successful sign-in into another
            // picker launch, which comes back as 1000.
            case 10003:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
                break;

            //endregion
        }
    }

    /**
     * Receives verified settings through onOAuthFinished, which sets the OAuth flag first.
     */
    protected abstract void onOAuthSuccess(EmailSettings emailSettings);

    @Override
    protected abstract void onOAuthError(SmeException exception);

    /**
     * Yahoo tokens continue into the profile lookup in fetchOAuthDetails.
     */
    @Override
    protected void onOAuthSuccess(YahooOAuthResponse response) {
        fetchOAuthDetails(ProviderType.YAHOO, response);
    }

    /**
     * Microsoft tokens are decoded locally from the id token, with no profile request.
     */
    @Override
    protected void onOAuthSuccess(MicrosoftOAuthResponse response) {
        Timber.d("MicrosoftOAuthResponse: " + response);

        setupMicrosoftAccount(response);

    }

    /**
     * Only ProviderType.YAHOO starts the profile request. It fetches the profile, fills
     * emailAccount with the email, names and access token, then resolves provider settings for
     * that domain before setupEmailAccount.
     */
    private void fetchOAuthDetails(final ProviderType providerType, final YahooOAuthResponse yahooOAuthResponse) {
        showProgress(getResources().getString(R.string.please_wait));

        if (providerType.equals(ProviderType.YAHOO)) {
            GetYahooDetailsRequest yahooDetailsRequest = new GetYahooDetailsRequest(yahooOAuthResponse);
            yahooDetailsRequest.getYahooDetails(new Callback<YahooProfile>() {
                @Override
                public void onSuccess(YahooProfile data) {
                    showProgress(getResources().getString(R.string.please_wait));
                    String yahooEmail = data.getEmail();
                    Timber.d("Yahoo email: %s", yahooEmail);
                    // A profile without an email reports a generic SmeException through
                    // onOAuthError.
                    if (yahooEmail != null) {
                        emailAddress = yahooEmail;
                        // The OAuth access token is stored as the account password, and the
                        // signature is set to empty.
                        emailAccount.setPersonalString(data.getGivenName(), data.getFamilyName());
                        emailAccount.setEmail(emailAddress);
                        emailAccount.setPassword(yahooOAuthResponse.getAccessToken());
                        emailAccount.setEmailSignature("");

                        if (emailAccount != null) {
                            emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
                                @Override
                                public void onSuccess(EmailSettings emailSettings) {
                                    // The access token goes into both password slots of the
                                    // settings. The refresh token is kept and OAuth is flagged.
                                    // Account and settings are then linked in both directions
                                    // before the subclass finishes setup.
                                    emailSettings.setBothPasswords(yahooOAuthResponse.getAccessToken());
                                    emailSettings.setRefreshToken(yahooOAuthResponse.getRefreshToken());
                                    emailSettings.setUseOAuth(true);
                                    emailSettings.setEmailAccount(emailAccount);
                                    emailAccount.setEmailSettings(emailSettings);
                                    setupEmailAccount(emailAccount);

                                }

                                @Override
                                public void onError(SmeException exception) {
                                    super.onError(exception);
                                    hideProgress();
                                    // The lookup error is replaced by a new, empty SmeException
                                    // before reaching onOAuthError.
                                    onOAuthError(new SmeException());
                                }
                            });
                        } else {
                            hideProgress();
                            onOAuthError(new SmeException());
                        }
                    } else {
                        hideProgress();
                        onOAuthError(new SmeException());
                    }
                }

                @Override
                public void onError(SmeException exception) {
                    super.onError(exception);
                    hideProgress();
                    // A failed profile request shows a dialog with the exception message instead
                    // of calling onOAuthError.
                    DialogUtil.showDialog(getContext(),  "Authentication failed!", exception.getMessage());
                }
            });
        }

    }

    /**
     * Reads the profile from the id token's payload, the second dot-separated part. For example, a
     * token "h.p.s" splits into ["h","p","s"] and "p" is used. The token must be non-null and
     * contain at least one dot, or indexing the part fails. The payload goes through
     * EncodingUtils.updatedBase64String and EncodingUtils.decode, and Gson parses the resulting
     * JSON into MicrosoftProfile.
     */
    private void setupMicrosoftAccount(MicrosoftOAuthResponse response) {
        showProgress(getResources().getString(R.string.please_wait));

        String microsoftIdToken = response.getIdToken();
        String[] idTokenParts = microsoftIdToken.split("\\.");
        String base64String = idTokenParts[1];       //0: header, 1: payload, 2: signature
        Timber.d("Microsoft Profile Info (base64String): %s", base64String);
        String updatedBase64String = EncodingUtils.updatedBase64String(base64String);
        Timber.d("Microsoft Profile Info (updatedBase64String): %s", updatedBase64String);
        String jsonEncodedString = EncodingUtils.decode(updatedBase64String);
        Timber.d("Microsoft Profile Info (decodedString): %s", jsonEncodedString);
        Gson gson = new Gson();
        MicrosoftProfile microsoftProfile = gson.fromJson(jsonEncodedString, MicrosoftProfile.class);
        // The profile is serialized back to JSON only so it can be logged.
        String jsonString = gson.toJson(microsoftProfile).toString();
        Timber.d("Microsoft Profile Info: %s", jsonString);


        String username = microsoftProfile.getName();
        String email =  microsoftProfile.getEmail();
        Timber.d("Microsoft Username: %s -- Email: %s", username, email);

        // Without an email in the payload the flow stops with a generic SmeException. Otherwise
        // the access token becomes the password, as in the Yahoo flow.
        if (email != null) {
            emailAddress = email;
            emailAccount.setPersonalString(username);
            emailAccount.setEmail(emailAddress);
            emailAccount.setPassword(response.getAccessToken());
            emailAccount.setEmailSignature(""); // TODO: Do we want EmailAddress? 
            
            if (emailAccount != null) {
                emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
                    @Override
                    public void onSuccess(EmailSettings emailSettings) {
                        // Same linking as the Yahoo flow: access token in both password slots,
                        // refresh token stored, OAuth flagged, and account and settings pointing
                        // at each other.
                        emailSettings.setBothPasswords(response.getAccessToken());
                        emailSettings.setRefreshToken(response.getRefreshToken());
                        emailSettings.setUseOAuth(true);
                        emailSettings.setEmailAccount(emailAccount);
                        emailAccount.setEmailSettings(emailSettings);
                        setupEmailAccount(emailAccount);

                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        hideProgress();
                        // The lookup error is replaced by an empty SmeException before reaching
                        // onOAuthError.
                        onOAuthError(new SmeException());
                    }
                });
            } else {
                hideProgress();
                onOAuthError(new SmeException());
            }
        } else {
            Timber.d("Failed to fetch any Microsoft email address.");
            hideProgress();
            onOAuthError(new SmeException());
        }

    }

    /**
     * Runs the same decode steps as setupMicrosoftAccount on a local string. It only logs each
     * stage and returns nothing.
     */
    private void testMicrosoftIDToken() {
        String microsoftIDToken = "";
        Timber.d("Microsoft ID Token: %s", microsoftIDToken);
        String base64String = microsoftIDToken.split("\\.")[1];       //0: header, 1: payload, 2: signature
        Timber.d("Microsoft Profile Info (base64String): %s", base64String);
        String updatedBase64String = EncodingUtils.updatedBase64String(base64String);
        Timber.d("Microsoft Profile Info (updatedBase64String): %s", updatedBase64String);
        String jsonEncodedString = EncodingUtils.decode(updatedBase64String);
        Timber.d("Microsoft Profile Info (decodedString): %s", jsonEncodedString);
        Gson gson = new Gson();
        MicrosoftProfile microsoftProfile = gson.fromJson(jsonEncodedString, MicrosoftProfile.class);
        String jsonString = gson.toJson(microsoftProfile).toString();
        Timber.d("Microsoft Profile Info: %s", jsonString);

    }


    /**
     * Implemented by subclasses. onActivityResult routes the callback's success and error cases
     * for request code 1000.
     */
    protected abstract void verifyGmailAccount(String emailAccountName, Callback<EmailSettings> callCallback);

    /**
     * Final step of the Yahoo, Microsoft and Outlook flows, called once emailAccount carries its
     * linked settings.
     */
    public abstract void setupEmailAccount(EmailAccount emailAccount);

    /**
     * After updateEmailAccount succeeds, the settings of the passed account are verified. If the
     * passed account is null, the settings of an EmailAccount returned by the update are verified
     * instead. Any other case reports an error.
     */
    public void addEmailAccount(final EmailAccount emailAccount) {
        updateEmailAccount(emailAccount, new DataApi.Callback() {
            @Override
            public void onSuccess(Object data) {
                showProgress("Verifying …");
                if (emailAccount != null) {
                    verifyEmail(emailAccount.getEmailSettings());
                } else if (data instanceof EmailAccount) {
                    EmailSettings emailSettings = ((EmailAccount) data).getEmailSettings();
                    verifyEmail(emailSettings);
                } else {
                    hideProgress();
                    // This is the anonymous callback's own onError, not onOAuthError.
                    onError(new SmeException());
                }
            }
        });
    }

    /**
     * First step of the chain verify, then updateEmailSettings, then onOAuthFinished. A failure at
     * any step hides the progress and passes the exception unchanged to onOAuthError.
     */
    public void verifyEmail(EmailSettings emailSettings) {
        verifyEmail(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings data) {
                updateEmailSettings(data);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                hideProgress();
                onOAuthError(exception);
            }
        });
    }

    /**
     * Saves verified settings through the two-argument updateEmailSettings. Success ends the flow
     * through onOAuthFinished.
     */
    public void updateEmailSettings(EmailSettings emailSettings) {
        showProgress("Updating …");
        updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings data) {
                onOAuthFinished(data);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                hideProgress();
                onOAuthError(exception);
            }
        });
    }

    /**
     * Opens the picker limited to the "com.google" account type, with this address preselected and
     * no forced prompt. The result arrives as request code 1000.
     */
    private void pickUserAccount(String emailAddress) {
        String[] accountTypes = new String[]{"com.google"};
        Intent intent = AccountPicker.newChooseAccountIntent(new Account(emailAddress, accountTypes[0]),
                null, accountTypes, false, null, null, null, null);
        startActivityForResult(intent, 1000);
    }

    /**
     * Same picker, but nothing is preselected and the prompt is always shown.
     */
    private void pickUserAccount() {
        String[] accountTypes = new String[]{"com.google"};
        Intent intent = AccountPicker.newChooseAccountIntent(null, null, accountTypes,
                true, null, null, null, null);
        startActivityForResult(intent, 1000);
    }

    /**
     * Acts only on a successful sign-in that carries an id token, by reopening the picker on its
     * email. Any other result does nothing more, since the progress is already hidden.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String personEmail = acct.getEmail();
            if (acct.getIdToken() != null){
                pickUserAccount(personEmail);
            }

        }
    }

    /**
     * Shows progress, then hands the settings and the caller's callback to verifyEmailAddresses.
     */
    protected void verifyEmail(EmailSettings emailSettings, Callback<EmailSettings> callback) {
        showProgress("Verifying …");
        emailSettingsApi.verifyEmailAddresses(getActivity(), callback, emailSettings);
    }

    /**
     * Looks up provider settings from the account name alone, with a null password, and marks the
     * result as OAuth. A null callback is allowed and simply drops the outcome.
     */
    protected void getGmailSettings(String accountName, final Callback<EmailSettings> emailSettingsCallback){
        EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(accountName);
        emailAccount.setPassword(null);
        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                emailSettings.setUseOAuth(true);

                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onSuccess(emailSettings);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onError(exception);
                }
            }
        });
    }

    /**
     * Every Google and update success path ends here, so the OAuth flag is always set before the
     * subclass sees the settings.
     */
    private void onOAuthFinished(EmailSettings emailSettings) {
        emailSettings.setUseOAuth(true);
        hideProgress();
        onOAuthSuccess(emailSettings);
    }

    /**
     * Ends a failed path by hiding the progress and passing the exception to onOAuthError.
     */
    private void onOAuthFinished(SmeException exception) {
        hideProgress();
        onOAuthError(exception);
    }



    /**
     * Connects an Outlook account with the Live SDK: log out, log in, fetch "me", then
     * setupOutlookAccount. Auth errors at either step only hide the progress and do not call
     * onOAuthError.
     */
    public void startOutlookOAuth() {
        LiveAuthClient auth = new LiveAuthClient(getActivity(), "YOUR_LIVE_CLIENT_ID");
        // Requested permissions come from LiveConfig.SCOPES.
        final Iterable<String> scopes = Arrays.asList(LiveConfig.SCOPES);

        // Logging out first clears any stored Live session, so the login that follows starts
        // signed out.
        auth.logout(new LiveAuthListener() {
            @Override
            public void onAuthComplete(LiveStatus status, LiveConnectSession session, Object userState) {
                auth.login(getActivity(), scopes, new LiveAuthListener() {

                    @Override
                    public void onAuthComplete(LiveStatus status, final LiveConnectSession session, Object userState) {
                        // Login completion does not inspect status before the profile request
                        // starts.
                        showProgress(getString(R.string.please_wait));
                        LiveConnectClient liveConnectClient = new LiveConnectClient(session);

                        liveConnectClient.getAsync("me", new LiveOperationListener() {
                            @Override
                            public void onComplete(LiveOperation operation) {
                                // Builds a User from the "me" result. Progress is hidden before
                                // setupOutlookAccount, which does not show it again.
                                User user = new User(operation.getResult());
                                hideProgress();
                                setupOutlookAccount(user, session);
                            }

                            @Override
                            public void onError(LiveOperationException exception, LiveOperation operation) {
                                hideProgress();
                                Timber.d("Live error: %s", exception.getMessage());
                                onOAuthError(new SmeException());
                            }
                        });
                    }

                    @Override
                    public void onAuthError(LiveAuthException exception, Object userState) {
                        hideProgress();
                    }
                });
            }

            @Override
            public void onAuthError(LiveAuthException exception, Object userState) {
                hideProgress();
            }
        });
    }

    /**
     * Fills emailAccount from the Live profile, with the session access token as the password.
     * Unlike the Microsoft id-token path, only the refresh token and OAuth flag are set on the
     * found settings, and no back link from settings to account is made.
     */
    void setupOutlookAccount(User user, final LiveConnectSession session) {

        emailAccount.setEmail(user.getEmailAddress());
        emailAccount.setPersonalString(user.getFirstName(), user.getLastName());
        emailAccount.setPassword(session.getAccessToken());

        emailAccount.setEmailSignature(""); // TODO: Do we want EmailAddress?

        emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                emailSettings.setRefreshToken(session.getRefreshToken());
                emailSettings.setUseOAuth(true);
                emailAccount.setEmailSettings(emailSettings);
                if (emailAccount != null) {
                    setupEmailAccount(emailAccount);
                } else {
                    hideProgress();
                    onOAuthError(new SmeException());
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Failed to setup outlook account");
                hideProgress();
                // Lookup failures become a generic SmeException for onOAuthError.
                onOAuthError(new SmeException());
            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries Google sign-in only for request code 11 when the first result is granted and the
        // first permission is WRITE_CONTACTS.
        if (requestCode == 11
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].equals(android.Manifest.permission.WRITE_CONTACTS)) {
                signInWithGoogle();
            }
        }
    }
}
