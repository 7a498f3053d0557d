/*
 * Fragment that adds an extra email account through ChooseAccountTypeFragment's account-type flow,
 * changing where each path ends. A successful OAuth sign-in closes the screen with a back press.
 * Password and OAuth sign-ins replace the content area with an add-email fragment.
 * verifyGmailAccount chains four async steps: get the Gmail settings, update the account, verify
 * the settings, then update them. Any error along the way goes to the caller's callback.
 */
package com.bellano.dorvono.ui.fragments;

import com.bellano.dorvono.R;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.enums.ProviderType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.fragments.account.ChooseAccountTypeFragment;
import com.bellano.dorvono.ui.fragments.settings.AddEmailFragment;
import com.bellano.dorvono.ui.fragments.settings.AddOAuthEmailFragment;

/**
 * Fragment used for creating an alternate email account.
 */
public class AlternateEmailAccountFragment extends ChooseAccountTypeFragment {

    public static AlternateEmailAccountFragment newInstance(){
        return new AlternateEmailAccountFragment();
    }

    @Override
    protected void onOAuthSuccess(EmailSettings emailSettings) {
        hideProgress();
        // After OAuth succeeds, the back press takes the user back to the previous screen.
        getActivity().onBackPressed();
    }

    @Override
    protected void onOAuthError(SmeException exception) {
        hideProgress();
        showError(exception);
    }

    @Override
    protected void signInWithUsernameAndPassword(ProviderType providerType) {
        hideProgress();
        // Replaces what is shown in R.id.content, so the add-email form takes this fragment's
        // place for the chosen provider.
        replaceFragment(R.id.content, AddEmailFragment.newInstance(providerType));
    }

    @Override
    protected void signInWithOAuth() {
        hideProgress();
        replaceFragment(R.id.content, AddOAuthEmailFragment.newInstance());
    }

    @Override
    protected void verifyGmailAccount(final String email, final DataApi.Callback<EmailSettings> callback) {
        // The new account gets only the email here; the fetched settings are added once
        // getGmailSettings succeeds.
        final EmailAccount emailAccount = new EmailAccount();
        emailAccount.setEmail(email);

        getGmailSettings(email, new DataApi.Callback<EmailSettings>(){
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                emailAccount.setEmailSettings(emailSettings);
                updateEmailAccount(emailAccount, new DataApi.Callback(){
                    @Override
                    public void onSuccess(Object o) {
                        showProgress("Verifying …");
                        // Verifies the settings fetched from getGmailSettings that were just
                        // stored on the account.
                        verifyEmail(emailSettings, new DataApi.Callback<EmailSettings>(){
                            @Override
                            public void onSuccess(EmailSettings emailSettings) {
                                showProgress("Updating …");
                                // The caller's callback goes to this last step, so the caller
                                // learns of success only after the settings update has finished.
                                updateEmailSettings(emailSettings, callback);
                            }

                            @Override
                            public void onError(SmeException exception) {
                                super.onError(exception);

                                // The callback may be null; then the error reaches only the base
                                // onError, and the later steps do not run.
                                if(callback != null) {
                                    callback.onError(exception);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);

                        if(callback != null) {
                            callback.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);

                if(callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    @Override
    public void setupEmailAccount(EmailAccount emailAccount) {
        // Adds the account through addEmailAccount.
        addEmailAccount(emailAccount);
    }

}
