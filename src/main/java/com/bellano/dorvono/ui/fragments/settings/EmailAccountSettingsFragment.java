/*
 * Shows and edits the server settings of one email account. The account comes from the fragment
 * arguments. Its stored settings are fetched by account id, or by provider domain if that lookup
 * fails, and are filled into the incoming/outgoing form. Saving sends the form values through the
 * inherited update call, then either leaves the screen or shows a dialog with the authentication
 * problem. The options menu makes the account primary, toggles it enabled, or removes it, each
 * through a UserApi call, and updateMenuActions re-syncs the menu afterwards. The methods share
 * emailAccount, currentEmailSettings and mMenu, and isDirty compares the form against
 * currentEmailSettings.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.AddEmailActivity;
import com.bellano.dorvono.ui.activities.AdvancedEmailSettingsActivity;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.fragments.Editable;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.iab.IabResult;
import com.bellano.dorvono.utils.iab.Purchase;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

public class EmailAccountSettingsFragment extends BaseEmailAccountSettingsFragment implements Editable {

    /**
     * Wraps the account with Parceler under "arg_email_account", the same key onCreateView reads
     * back; with a different key the fragment would edit a blank new account instead.
     */
    public static EmailAccountSettingsFragment newInstance(EmailAccount account) {
        EmailAccountSettingsFragment fragment = new EmailAccountSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_email_account", Parcels.wrap(EmailAccount.class, account));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty Bundle rather than no arguments matters: onCreateView only creates a blank
     * EmailAccount when arguments exist, so with null arguments emailAccount would stay null and
     * onViewCreated would fail on it.
     */
    public static EmailAccountSettingsFragment newInstance() {
        EmailAccountSettingsFragment fragment = new EmailAccountSettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() { return R.layout.fragment_email_account_settings; }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    /**
     * Assigned only on the first successful stored-settings load in refreshData and never
     * replaced, so it keeps the first settings fetched while later reloads update
     * currentEmailSettings.
     */
    protected EmailSettings originalEmailSettings;

    @Inject protected UserApi userApi;

    /**
     * The account being edited. setPrimaryEmail replaces it with the server's returned account,
     * and the menu, save and dialogs all read this field.
     */
    protected EmailAccount emailAccount;
    @BindView(R.id.primaryEmailInfo) protected View primaryEmailInfo;

    @BindView(R.id.oauth_note_textview) protected TextView oauthNoteTextView;

    @BindView(R.id.settings_manual_incoming) protected LinearLayout settings_manual_incoming;
    @BindView(R.id.settings_manual_outgoing) protected LinearLayout settings_manual_outgoing;
    @BindView(R.id.settings_manual_tabLayout) protected TabLayout manual_tabLayout;

    @BindView(R.id.authenticate_button) protected Button authenticateButton;

    /**
     * Only a true flag leads to a save; false changes nothing here.
     */
    @Override
    public void saveSettingsUsingOauth(boolean enabled) {
        if(enabled) {
            saveEmailAccountSettings();
        }
    }

    /**
     * Records the OAuth switch state in the shared flag before saving. Both callbacks of
     * saveEmailAccountSettings reset it to false once the save finishes.
     */
    @Override
    public void initiateOauth() {
        isOauthSetupOngoing = useOAuthSwitch.isChecked();
        saveEmailAccountSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs right after super so userApi is set before any view or menu code can call
        // it. setHasOptionsMenu is what makes onCreateOptionsMenu and onOptionsItemSelected run
        // for this fragment.
        super.onCreate(savedInstanceState);

        ((SecureMyEmailApplication) getActivity().getApplication())
                .getDaggerMainComponent()
                .inject(this);
        getActivity().setTitle(R.string.email_account);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // emailAccount is set here, before the base view is created, because onViewCreated
        // dereferences it immediately.
        Bundle args = getArguments();
        if(args != null) {
            if (args.containsKey("arg_email_account")) {
                emailAccount = Parcels.unwrap(args.getParcelable("arg_email_account"));
            } else {
                emailAccount = new EmailAccount();
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Each phrase is bolded by finding its first occurrence with indexOf and spanning from
        // that index to index plus phrase length. For example, a phrase of 9 characters found at
        // index 10 gets the span [10, 19). Only the first occurrence is bolded, and the string
        // resource must contain each phrase exactly.
        String notes = getString(R.string.oauth_note_text);
        Spannable spannable = new SpannableString(notes);

        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                notes.indexOf("IMPORTANT"),
                notes.indexOf("IMPORTANT") + "IMPORTANT".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                notes.indexOf("Google"),
                notes.indexOf("Google") + "Google".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                notes.indexOf("Microsoft"),
                notes.indexOf("Microsoft") + "Microsoft".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                notes.indexOf("Yahoo Mail"),
                notes.indexOf("Yahoo Mail") + "Yahoo Mail".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                notes.indexOf("slide OAuth slider below to ON"),
                notes.indexOf("slide OAuth slider below to ON") + "slide OAuth slider below to ON".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        oauthNoteTextView.setText(spannable);

        // The name field is overwritten only when a display name exists; otherwise it keeps
        // whatever it already holds.
        if(!StringUtils.isEmpty(emailAccount.getDisplayName())) {
            emailFullNameView.setText(emailAccount.getDisplayName());
        }

        // Settings are usually not loaded yet at this point, so currentEmailSettings may be null
        // and the label starts as "authenticate". refreshData calls this again after each load.
        setAuthenticateButton();

        // Tab position 0 shows the incoming server section and position 1 shows the outgoing one.
        manual_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCorrespondingTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                showCorrespondingTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The base onViewCreated runs only after the note, name and tab listener are set up.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_email_account_settings, menu);
        mMenu = menu;
        updateMenuActions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_make_primary:
                showMakePrimaryConfirmationDialog();
                break;
            case R.id.action_enable:
                // Passing the inverted flag picks the branch: an enabled account produces false,
                // which goes through the confirmation dialog in setEmailAccountEnabled. A disabled
                // account is re-enabled at once.
                EmailAccount emailAccount = this.emailAccount;
                setEmailAccountEnabled(emailAccount, !emailAccount.getEnabled());
                break;
            case R.id.action_remove:
                showRemoveConfirmationDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Positions other than 0 and 1 leave both sections as they are.
     */
    private void showCorrespondingTab(int position){
        switch (position){
            case 0:
                settings_manual_incoming.setVisibility(View.VISIBLE);
                settings_manual_outgoing.setVisibility(View.GONE);
                break;
            case 1:
                settings_manual_incoming.setVisibility(View.GONE);
                settings_manual_outgoing.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * A disabled account stops here with a dialog and nothing is sent. Otherwise the base reads
     * the form and reports the server's result to the callback below.
     */
    public void saveEmailAccountSettings() {
        if(!emailAccount.getEnabled()) {
            DialogUtil.showDialog(getContext(), R.string.disabled_email_account_title, R.string.disabled_email_account_message);
            return;
        }

        updateMailSettingsWithUIValues(new DataApi.Callback<EmailSettings>() {

            @Override
            public void onSuccess(EmailSettings emailSettings) {
                // The OAuth flag is cleared first, and the returned settings are handed to the
                // MailUtil singleton before the authentication result is checked.
                isOauthSetupOngoing = false;
                MailUtil.getInstance().setEmailSettings(emailSettings);

                if (emailSettings.getIsAuthenticated()) {
                    // When the edited account is the app's current account, it is registered as
                    // current again before leaving. Both success and error still go back, so a
                    // failure there does not trap the user on this screen.
                    if(
                        userUtil.getCurrentEmailAccount().getId() == emailAccount.getId()
                    ) {
                        userApi.setCurrentEmailAccount(getActivity(), emailAccount, new DataApi.Callback<Void>() {
                            @Override
                            public void onSuccess(Void resultEntity) {
                                hideProgress();
                                // The callback can arrive after the fragment has been detached,
                                // when getActivity returns null; the check avoids calling
                                // onBackPressed on nothing.
                                if(getActivity() != null) getActivity().onBackPressed();
                            }

                            @Override
                            public void onError(SmeException error) {
                                super.onError(error);
                                hideProgress();
                                if(getActivity() != null) getActivity().onBackPressed();
                            }
                        });
                    } else {
                        hideProgress();
                        if(getActivity() != null) getActivity().onBackPressed();
                    }
                } else {
                    // The server's own auth error is shown when present; otherwise a generic
                    // settings message is shown. Web URLs in the text are linkified, and
                    // LinkMovementMethod is set on the dialog's message view so those links
                    // respond to taps.
                    hideProgress();
                    if ((emailSettings.getAuthError() != null)) {
                        Spannable spannedMessage = new SpannableString(emailSettings.getAuthError());
                        Linkify.addLinks(spannedMessage, Linkify.WEB_URLS);
                        TextView message = (TextView) DialogUtil.showDialog(getActivity(), getString(R.string.unable_to_verify_title), spannedMessage).findViewById(android.R.id.message);
                        message.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        Spannable spannedMessage = new SpannableString(getString(R.string.problem_with_mail_settings_message));
                        Linkify.addLinks(spannedMessage, Linkify.WEB_URLS);
                        TextView message = (TextView) DialogUtil.showDialog(getActivity(), getString(R.string.problem_with_mail_settings_title), spannedMessage).findViewById(android.R.id.message);
                        message.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }

            @Override
            public void onError(SmeException error) {
                // A failed request shows the same generic dialog as an unauthenticated result with
                // no auth error text.
                isOauthSetupOngoing = false;
                hideProgress();
                Spannable spannedMessage = new SpannableString(getString(R.string.problem_with_mail_settings_message));
                Linkify.addLinks(spannedMessage, Linkify.WEB_URLS);
                TextView message = (TextView) DialogUtil.showDialog(getActivity(), getString(R.string.problem_with_mail_settings_title), spannedMessage).findViewById(android.R.id.message);
                message.setMovementMethod(LinkMovementMethod.getInstance());
            }

        });
    }



    @OnClick(R.id.button_advanced_settings)
    public void showAdvancedSettings() {
        // The latest loaded settings are copied into the account before it is parcelled, so the
        // advanced screen receives them under the same argument key.
        emailAccount.setEmailSettings(currentEmailSettings);
        Intent intent = new Intent(getActivity(), AdvancedEmailSettingsActivity.class);
        intent.putExtra("arg_email_account", Parcels.wrap(EmailAccount.class, emailAccount));
        startActivity(intent);
    }

    @OnClick(R.id.button_oauth_info)
    public void showOauthInfoImageButton() {
        DialogUtil.showDialog(getContext(), R.string.oauth_info_title, R.string.oauth_info_message);
    }

    @Override
    protected ArrayList<ContentProviderSettings> initializeObservedLoaderIds() {
        ArrayList<ContentProviderSettings> providerSettingsArrayList = new ArrayList<ContentProviderSettings>();
        ContentProviderSettings emailSettingsProviderSettings = new ContentProviderSettings();
        emailSettingsProviderSettings.setUri(EmailSettingsColumns.CONTENT_URI);
        providerSettingsArrayList.add(emailSettingsProviderSettings);
        return providerSettingsArrayList;
    }

    @Override
    protected void dataDidChange(ContentProviderSettings providerSettings) {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Does nothing while emailAccount is null. The stored settings for the account id are
        // tried first. On error, the settings are looked up by the account's provider domain
        // instead. That fallback updates currentEmailSettings and the form, but not emailAccount
        // or originalEmailSettings.
        if(emailAccount != null) {

            emailAddressTextView.setText(emailAccount.getEmail());
            emailSettingsApi.getSettingsForAccountId(emailAccount.getId(), new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings emailSettings) {
                    Timber.d("email: " + emailSettings.getEmailAddress());
                    if(originalEmailSettings == null) originalEmailSettings = emailSettings;
                    emailAccount.setEmailSettings(emailSettings);
                    currentEmailSettings = emailSettings;
                    fillInUIWithEmailSettings(emailSettings);
                    setAuthenticateButton();
                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    emailSettingsApi.getEmailSettingsByProviderDomain(emailAccount, new DataApi.Callback<EmailSettings>() {
                        @Override
                        public void onSuccess(EmailSettings emailSettings) {
                            currentEmailSettings = emailSettings;
                            fillInUIWithEmailSettings(emailSettings);
                            setAuthenticateButton();
                        }

                        @Override
                        public void onError(SmeException error) {
                            super.onError(error);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void fillInUIWithEmailSettings(EmailSettings emailSettings) {
        super.fillInUIWithEmailSettings(emailSettings);
    }

    /**
     * The isAdded guard covers calls from async callbacks after the fragment is gone. This relies
     * on mMenu having been set by onCreateOptionsMenu. For a primary account, the make-primary,
     * enable and remove items are hidden.
     */
    private void updateMenuActions() {
        if(isAdded()) {
            primaryEmailInfo.setVisibility((emailAccount.getIsPrimary() && false) ? View.VISIBLE : View.GONE);
            mMenu.findItem(R.id.action_make_primary).setVisible(!emailAccount.getIsPrimary());

            MenuItem enableMenuItem = mMenu.findItem(R.id.action_enable);
            enableMenuItem.setVisible(!emailAccount.getIsPrimary());

            mMenu.findItem(R.id.action_remove).setVisible(!emailAccount.getIsPrimary());
            // The enable item's title names the opposite action: an enabled account shows
            // "disable", a disabled one shows "enable".
            int title = (emailAccount.getEnabled()) ? R.string.disable : R.string.enable;
            enableMenuItem.setTitle(title);
        }
    }

    private void showMakePrimaryConfirmationDialog() {
        // The listener passed with the yes/no labels calls setPrimaryEmail with the edited
        // account's address.
        DialogUtil.showDialog(getActivity(), R.string.change_primary_email_account, R.string.change_primary_email_account_dialog, R.string.yes, R.string.no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPrimaryEmail(emailAccount.getEmail());
                    }
                });
    }

    private void showRemoveConfirmationDialog() {
        // The listener passed with the yes/no labels deletes the edited account.
        DialogUtil.showDialog(getActivity(), R.string.remove_email_account, R.string.remove_email_account_dialog, R.string.yes, R.string.no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEmailAccount(emailAccount);
                    }
                });
    }

    /**
     * The current user's primary address and email are updated locally before the server call. On
     * success, the returned account replaces emailAccount and the menu is rebuilt from it; on
     * error, only a message is shown.
     */
    private void setPrimaryEmail(String email) {
        showProgress("Setting primary email...");
        getCurrentUser().setPrimaryEmailAddress(email);
        getCurrentUser().setEmail(email);
        userApi.setPrimaryEmailAccount(getCurrentUser(), new DataApi.Callback<EmailAccount>() {
            @Override
            public void onSuccess(EmailAccount emailAccount) {
                hideProgress();
                Snackbar.make(getView(), "Primary Email Updated: " + emailAccount.getEmail(), Snackbar.LENGTH_LONG).show();
                EmailAccountSettingsFragment.this.emailAccount = emailAccount;
                updateMenuActions();

            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                hideProgress();
                Snackbar.make(getView(), "Sorry, an error occurred while setting primary email. Please try again.", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Deletion is keyed by getSmeEmailAccountId, not getId. On success the screen is closed with
     * onBackPressed.
     */
    private void deleteEmailAccount(final EmailAccount emailAccount) {
        showProgress("Deleting account...");
        userApi.deleteEmailAccount(getActivity(), emailAccount.getSmeEmailAccountId(), new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void resultEntity) {
                hideProgress();
                getActivity().onBackPressed();
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                hideProgress();
                Toast.makeText(getActivity(), "Sorry, an error occurred while deleting the account. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Disabling asks for confirmation first, and the account object is changed only when the
     * dialog listener runs. Enabling changes it immediately. Both paths call updateMenuActions
     * after the update so the enable item's title flips.
     */
    private void setEmailAccountEnabled(final EmailAccount emailAccount, final boolean enabled) {
        if(!enabled) {
            DialogUtil.showDialog(getActivity(), R.string.disable_email_account, R.string.disable_email_account_dialog, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    emailAccount.setEnabled(enabled);
                    userApi.updateEmailAccount(emailAccount.getId(), emailAccount, new DataApi.UpdateHandler() {
                        @Override
                        public void onUpdateFinished(int recordsUpdated) {
                            updateMenuActions();
                            Snackbar.make(getView(), String.format("Your account %s has been disabled.", emailAccount.getEmail()), Snackbar.LENGTH_LONG).show();
                        }
                    });
                }
            });
        } else {
            emailAccount.setEnabled(enabled);
            userApi.updateEmailAccount(emailAccount.getId(), emailAccount, new DataApi.UpdateHandler() {
                @Override
                public void onUpdateFinished(int recordsUpdated) {
                    updateMenuActions();
                    Snackbar.make(getView(), String.format("Your account %s has been enabled.", emailAccount.getEmail()), Snackbar.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The ten server fields are copied from currentEmailSettings and compared with a settings
     * object built from the form. Strings are compared with null-safe StringUtils.equals, where
     * two nulls count as equal; ports use equals and security types use ==. Any one difference
     * makes the form dirty, for example outgoing port 25 in the form against 26 saved.
     * currentEmailSettings must already be loaded.
     */
    @Override
    public boolean isDirty() {
        EmailSettings savedSettings = new EmailSettings();
        savedSettings.setIncomingUsername(currentEmailSettings.getIncomingUsername());
        savedSettings.setIncomingServerHost(currentEmailSettings.getIncomingServerHost());
        savedSettings.setIncomingServerPort(currentEmailSettings.getIncomingServerPort());
        savedSettings.setIncomingPassword(currentEmailSettings.getIncomingPassword());
        savedSettings.setIncomingSecurityType(currentEmailSettings.getIncomingSecurityType());
        savedSettings.setOutgoingUsername(currentEmailSettings.getOutgoingUsername());
        savedSettings.setOutgoingServerHost(currentEmailSettings.getOutgoingServerHost());
        savedSettings.setOutgoingServerPort(currentEmailSettings.getOutgoingServerPort());
        savedSettings.setOutgoingPassword(currentEmailSettings.getOutgoingPassword());
        savedSettings.setOutgoingSecurityType(currentEmailSettings.getOutgoingSecurityType());

        EmailSettings uiSettings = getEmailSettingsObjectFromUI();
        return (
                !StringUtils.equals(uiSettings.getIncomingUsername(), savedSettings.getIncomingUsername()) ||
                        !StringUtils.equals(uiSettings.getIncomingServerHost(), savedSettings.getIncomingServerHost()) ||
                        !uiSettings.getIncomingServerPort().equals(savedSettings.getIncomingServerPort()) ||
                        !StringUtils.equals(uiSettings.getIncomingPassword(), savedSettings.getIncomingPassword()) ||
                        !(uiSettings.getIncomingSecurityType() == savedSettings.getIncomingSecurityType()) ||
                        !StringUtils.equals(uiSettings.getOutgoingUsername(), savedSettings.getOutgoingUsername()) ||
                        !StringUtils.equals(uiSettings.getOutgoingServerHost(), savedSettings.getOutgoingServerHost()) ||
                        !uiSettings.getOutgoingServerPort().equals(savedSettings.getOutgoingServerPort()) ||
                        !StringUtils.equals(uiSettings.getOutgoingPassword(), savedSettings.getOutgoingPassword()) ||
                        !(uiSettings.getOutgoingSecurityType() == savedSettings.getOutgoingSecurityType())
        );
    }

    /**
     * Saving goes through saveEmailAccountSettings, whose dialogs and navigation report the
     * outcome.
     */
    @Override
    public void save(DataApi.Callback callback) {
        saveEmailAccountSettings();
    }

    /**
     * The purchase is verified on the server. The email is attached only when the inherited email
     * field is non-empty, and the current account id is stored in appSettings first. On success
     * the purchase is logged and account info refreshed. With an email and an unexpired
     * subscription the app goes to MainActivity; without an email it goes to AddEmailActivity.
     * With an email and an expired subscription it stays on this screen.
     */
    @Override
    public void onConsumeFinished(final Purchase purchase, IabResult result) {
        final IabPurchase iabPurchase = new IabPurchase(purchase);
        showProgress(R.string.verifying_purchase);

        if(StringUtils.isNotEmpty(email)) {
            iabPurchase.setEmail(email);
        }
        appSettings.setCurrentEmailAccountId(userUtil.getCurrentEmailAccount().getId());

        inAppBillingApi.verifyPurchase(iabPurchase, new DataApi.Callback<Object>() {
            @Override
            public void onSuccess(Object resultEntity) {
                // Mark this sku as purchased in the log
                logPurchaseEvent(true, purchase.getSku());
                hideProgress();
                userApi.getAccountInfo(null);

                if (iabPurchase.getEmail() != null) {
                    if (!userUtil.isSubscriptionExpired()) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        EmailAccountSettingsFragment.this.startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), AddEmailActivity.class);
                    EmailAccountSettingsFragment.this.startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);

                // Mark this sku as unverified in the log
                logPurchaseEvent(false, purchase.getSku());
                hideProgress();

                showError(error);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 11 acts only when the first requested permission is GET_ACCOUNTS and it was
        // granted. OAuth is then switched on in the loaded settings, the form is refilled so it
        // shows the change, and the settings are saved. If settings are not loaded yet, only the
        // flag is set.
        switch (requestCode) {
            case 11:
                if(permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.GET_ACCOUNTS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isOauthSetupOngoing = true;
                    if(currentEmailSettings != null) {
                        currentEmailSettings.setUseOAuth(true);
                        fillInUIWithEmailSettings(currentEmailSettings);
                        saveEmailAccountSettings();
                    }
                }
                break;
        }
    }

    @OnClick(R.id.authenticate_button)
    public void onAuthenticate() {
        initiateOauth();
    }

    /**
     * The label is "re-authenticate" only when loaded settings say the account is authenticated;
     * null settings give "authenticate".
     */
    void setAuthenticateButton() {
        if(currentEmailSettings != null && currentEmailSettings.getIsAuthenticated()) {
            authenticateButton.setText(getString(R.string.re_authenticate));
        } else {
            authenticateButton.setText(getString(R.string.authenticate));
        }
    }

    @Override
    public void setAuthenticateButtonVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        if(visible) {
            authenticateButton.setVisibility(View.VISIBLE);
        } else {
            authenticateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onCreateOptionsMenu and read by updateMenuActions to find the make-primary, enable
     * and remove items.
     */
    private Menu mMenu;
}
