/*
 * Reads an e-mail address and a password, hashes the password with SHA-256 and logs in through the
 * user API. onViewCreated wires three buttons: log in, the inherited forgotten-password handler
 * and the inherited create-account handler. After a successful login, resumeLoggedInSession takes
 * over without the progress being hidden here. A failure here, or one the base class reports
 * through onLoginError, shows the same error dialog if the fragment is still attached.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.HashUtils;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

/**
 * Log in with the account's e-mail address and password; on success the session goes on as for a
 * returning user (account info, mail settings, then the main or the setup screen).
 */
public class LoginFragment extends AbstractLoginFragment {

    @Inject
    protected UserApi userApi;

    @Inject
    protected EmailSettingsApi emailSettingsApi;

    @Inject
    protected EmailApi emailApi;

    private EditText emailView;
    private EditText passwordView;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailView = view.findViewById(R.id.email_address);
        passwordView = view.findViewById(R.id.password);
        view.findViewById(R.id.logInButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        view.findViewById(R.id.forgotPasswordButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForgotPasswordClicked();
            }
        });
        view.findViewById(R.id.createAccountButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateAccounClick();
            }
        });
    }

    private void login() {
        String emailAddress = TextUtil.getTrimmedText(emailView);
        // The password is read untrimmed, so leading or trailing spaces are part of it; only its
        // SHA-256 hash is passed to loginUser.
        String password = HashUtils.sha256Hash(TextUtil.getText(passwordView));
        // An invalid address stops here with a dialog, before any network check or request.
        if (!TextUtil.isValidEmail(emailAddress)) {
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_invalid_email);
            return;
        }
        if (!checkNetwork()) {
            return;
        }

        showProgress("Logging in...");
        userApi.loginUser(emailAddress, password, new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser smeUser) {
                // The progress dialog is not hidden here, so it stays up while the session
                // resumes.
                resumeLoggedInSession();
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                hideProgress();
                showLoginError();
            }
        });
    }

    @Override
    public void onLoginError(SmeException e) {
        // Errors the base class reports through this hook show the same dialog as a rejected
        // login.
        showLoginError();
    }

    private void showLoginError() {
        // Skipped once the fragment is detached, since getActivity and getString need an attached
        // fragment.
        if (isAdded()) {
            DialogUtil.showDialog(getActivity(), getString(R.string.login_dialog_error), getString(R.string.login_dialog_error_message));
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_login;
    }
}
