/*
 * Shows the manual incoming and outgoing mail server settings of the account being set up, with a
 * tab bar switching between the two panels. The check starts when Next or the authenticate button
 * is pressed. onCreate picks the settings to show: a settings argument first, then an account
 * argument's settings, then defaults for the current user's primary address. saveSettings either
 * passes the screen's values to the OAuth path or verifies them against the servers. An
 * authenticated result is stored in MailUtil, next() makes the primary address the current
 * account, and finishAccountSetup restarts MainActivity as a new task. Failures show a dialog and
 * leave the user on this screen.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.fragments.settings.BaseEmailAccountSettingsFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;

import org.parceler.Parcels;

/**
 * Manual IMAP/SMTP settings of the account being set up (shown when the automatic setup could not
 * configure it, or as account setup state 4). Next saves and verifies them; once they work, next()
 * ends the account setup.
 */
public class EmailSetupSettingsFragment extends BaseEmailAccountSettingsFragment {

    private View authenticateButton;
    private View incomingSettingsView;
    private View outgoingSettingsView;

    public static EmailSetupSettingsFragment newInstance() {
        EmailSetupSettingsFragment fragment = new EmailSetupSettingsFragment();
        // An empty bundle holds neither key, so onCreate falls back to the current user's default
        // settings.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static EmailSetupSettingsFragment newInstance(EmailSettings emailSettings) {
        EmailSetupSettingsFragment fragment = new EmailSetupSettingsFragment();
        Bundle args = new Bundle();
        // The settings are wrapped with Parceler under the key that onCreate unwraps them from.
        args.putParcelable("arg_email_settings", Parcels.wrap(EmailSettings.class, emailSettings));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null && args.containsKey("arg_email_settings")) {
            currentEmailSettings = Parcels.unwrap(args.getParcelable("arg_email_settings"));
        } else if (args != null && args.containsKey("arg_email_account")) {
            EmailAccount emailAccount = Parcels.unwrap(args.getParcelable("arg_email_account"));
            currentEmailSettings = emailAccount.getEmailSettings();
        }
        SmeUser currentUser = userUtil.getCurrentuser();
        if (currentEmailSettings == null && currentUser != null) {
            // Only the first of the default settings for the primary address is used; with no
            // arguments and no current user, the settings stay null.
            currentEmailSettings = MailUtil.getDefaultEmailSettings(currentUser.getPrimaryEmailAddress(), null)[0];
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before the base setup runs, so setAuthenticateButtonVisibility finds the button
        // if it is called during that setup.
        authenticateButton = view.findViewById(R.id.authenticate_button);
        super.onViewCreated(view, savedInstanceState);
        authenticateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateOauth();
            }
        });

        incomingSettingsView = view.findViewById(R.id.settings_manual_incoming);
        outgoingSettingsView = view.findViewById(R.id.settings_manual_outgoing);
        TabLayout tabLayout = view.findViewById(R.id.settings_manual_tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the incoming panel and tab 1 the outgoing one; any other position
                // would hide both.
                incomingSettingsView.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                outgoingSettingsView.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (userUtil.getCurrentuser() != null) {
            emailFullNameView.setText(userUtil.getCurrentuser().getDisplayName());
        }
        // currentEmailSettings can be null here when onCreate found neither arguments nor a
        // current user.
        fillInUIWithEmailSettings(currentEmailSettings);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items added by the activity or the base class, leaving Next as
        // the only action.
        menu.clear();
        inflater.inflate(R.menu.menu_next, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_next);
        // A menu item with an action view does not deliver its clicks to onOptionsItemSelected by
        // itself, so the click is forwarded.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            saveSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initiateOauth() {
        // Records whether the OAuth switch is on before saving; the callbacks in saveSettings set
        // the flag back to false on every outcome.
        isOauthSetupOngoing = useOAuthSwitch.isChecked();
        saveSettings();
    }

    @Override
    public void saveSettingsUsingOauth(boolean useOauth) {
        // With OAuth off this does nothing; the username and password path then runs only from
        // Next.
        if (useOauth) {
            saveSettings();
        }
    }

    @Override
    public void setAuthenticateButtonVisibility(boolean visible) {
        if (visible) {
            authenticateButton.setVisibility(View.VISIBLE);
        } else {
            authenticateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Verifies and stores the settings on the screen: OAuth providers go through their sign-in,
     * username/password settings are verified against the mail servers and saved as the account's servers.
     */
    protected void saveSettings() {
        // One callback serves both paths. It clears the ongoing flag and the progress before
        // checking isAdded, so both are reset even after the fragment has left.
        DataApi.Callback<EmailSettings> callback = new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                isOauthSetupOngoing = false;
                hideProgress();
                if (!isAdded()) {
                    return;
                }
                // Only settings the servers accepted are stored and finish the setup; otherwise
                // the server's error text, or a generic message, is shown with web addresses made
                // into links.
                if (emailSettings.getIsAuthenticated()) {
                    MailUtil.getInstance().setEmailSettings(emailSettings);
                    next();
                } else {
                    String message = emailSettings.getAuthError() != null
                            ? emailSettings.getAuthError() : getString(R.string.problem_with_mail_settings_message);
                    Spannable spannedMessage = new SpannableString(message);
                    Linkify.addLinks(spannedMessage, Linkify.WEB_URLS);
                    TextView messageView = (TextView) DialogUtil.showDialog(getActivity(), getString(R.string.unable_to_verify_title), spannedMessage)
                            .findViewById(android.R.id.message);
                    // LinkMovementMethod makes the linked spans in the dialog's message respond to
                    // taps.
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                isOauthSetupOngoing = false;
                hideProgress();
                if (isAdded()) {
                    DialogUtil.showDialog(getActivity(), getString(R.string.problem_with_mail_settings_title),
                            getString(R.string.problem_with_mail_settings_message));
                }
            }
        };

        // With OAuth on, the values go to updateMailSettingsWithUIValues and no progress is shown
        // here; otherwise a progress dialog covers the verification round trip.
        if (useOAuthSwitch.isChecked()) {
            updateMailSettingsWithUIValues(callback);
        } else {
            showProgress("Verifying …");
            emailSettingsApi.verifyAndUpdateEmailSettings(getActivity(), getEmailSettingsObjectFromUI(), callback);
        }
    }

    /**
     * The settings work: make the primary address the current account and end the account setup.
     */
    protected void next() {
        // The setup finishes whether or not the backend accepted the current account, so an error
        // here never keeps the user on this screen.
        userApi.setCurrentEmailAccount(getActivity(), userUtil.getCurrentuser().getPrimaryEmail(), new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                finishAccountSetup();
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                finishAccountSetup();
            }
        });
    }

    private void finishAccountSetup() {
        appSettings.setAccountSetupState(0);
        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK ends the current task, setup screens included, so Back cannot
        // return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_is_new_user", true);
        startActivity(intent);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_account_settings;
    }
}
