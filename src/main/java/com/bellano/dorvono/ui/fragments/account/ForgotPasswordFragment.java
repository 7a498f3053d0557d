/*
 * Takes an e-mail address, checks its form and the network, then asks the user API to send a
 * password reset. A progress dialog covers the request. Success shows a confirmation whose button
 * closes the hosting activity, and failure shows the error carried by the exception. Both
 * callbacks check isAdded before touching the UI, because the answer may arrive after the fragment
 * has gone. The Done menu item is the only trigger.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.Response;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

/**
 * Asks the backend to mail a password reset to the account's e-mail address (POST /users/password).
 */
public class ForgotPasswordFragment extends BaseFragment {

    @Inject
    UserApi userApi;

    private EditText emailView;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailView = view.findViewById(R.id.email_address);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves Done as the only action, whatever the activity or base class
        // added.
        menu.clear();
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            requestPasswordReset();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestPasswordReset() {
        // The text is trimmed, so surrounding spaces neither fail validation nor reach the
        // backend.
        String emailAddress = TextUtil.getTrimmedText(emailView);
        if (!TextUtil.isValidEmail(emailAddress)) {
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_invalid_email);
            return;
        }
        // Nothing is sent when checkNetwork reports false.
        if (!checkNetwork()) {
            return;
        }

        showProgress(R.string.please_wait);
        userApi.forgotPassword(emailAddress, new DataApi.Callback<Response>() {
            @Override
            public void onSuccess(Response response) {
                // hideProgress runs before the isAdded check in both callbacks, so the progress is
                // dismissed on every outcome.
                hideProgress();
                if (isAdded()) {
                    DialogUtil.showDialog(getActivity(), getString(R.string.reset_password_success),
                            "Check your e-mail for the link to reset your password.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismissing the confirmation closes the whole hosting
                                    // activity, not just this fragment.
                                    getActivity().finish();
                                }
                            });
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                hideProgress();
                if (isAdded()) {
                    showError(e);
                }
            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
