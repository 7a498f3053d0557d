package com.bellano.dorvono.ui.fragments.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.SmePasswordChange;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.HashUtils;
import com.bellano.dorvono.utils.Keyboard;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseFragment {
    @BindView(R.id.old_password)
    protected EditText oldPasswordView;
    @BindView(R.id.new_password)
    protected EditText newPasswordView;
    @BindView(R.id.confirm_new_password)
    protected EditText confirmNewPasswordView;

    @Inject
    protected UserApi userApi;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);

        // The save item uses a custom action view, so clicks on it are handled here.
        MenuItem saveMenuItem = menu.findItem(R.id.action_save);
        saveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                changePassword();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void changePassword() {
        final String smeOldPasswordHash = HashUtils.sha256Hash(TextUtil.getText(oldPasswordView));
        final String smeNewPasswordHash = HashUtils.sha256Hash(TextUtil.getText(newPasswordView));
        final String smeConfirmNewPasswordHash = HashUtils.sha256Hash(TextUtil.getText(confirmNewPasswordView));
        Keyboard.dismiss(getView());

        try {
            SmePasswordChange passwordChangeData = new SmePasswordChange(
                    smeOldPasswordHash,
                    smeNewPasswordHash,
                    smeConfirmNewPasswordHash);

            showProgress("Updating password...");
            userApi.changePassword(passwordChangeData, new DataApi.Callback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // Update to the new password hash
                    getCurrentUser().setPassword(smeNewPasswordHash);
                    hideProgress();
                    DialogUtil.showDialog(getActivity(),
                            R.string.reset_password_success,
                            R.string.change_password_success_message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    getActivity().onBackPressed();
                                }
                            });
                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    hideProgress();
                    showError(error);
                }
            });
        } catch (IllegalArgumentException iae) {
            showError(iae);
        }
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_change_password;
    }
}
