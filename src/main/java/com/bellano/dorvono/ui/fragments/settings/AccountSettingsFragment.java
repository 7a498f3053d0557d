/*
 * Account settings screen that sends taps to sub-screens for exporting the secret key, changing
 * the passphrase or password, and managing the subscription. It also runs a device sync through
 * UserApi. The fragment injects itself in onCreate, so userApi, appSettings and userUtil are set
 * before any click handler or syncDevice call runs. A sync starts either from the sync button or
 * on its own when newInstance(true) put the auto_sync flag in the arguments. Subscription
 * management uses the subscription cached in userUtil and asks the server for account info only
 * when that cache is null.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.Toaster;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Sub-screens opened from onClick get their title as an arg_title string argument. The
 * subscription screen instead gets the subscription object.
 */
public class AccountSettingsFragment extends BaseFragment {

    /**
     * Set by the Dagger component in onCreate and used for both the sync request and the
     * account-info request.
     */
    @Inject
    UserApi userApi;

    public AccountSettingsFragment() { }

    public static AccountSettingsFragment newInstance() {
        return new AccountSettingsFragment();
    }

    /**
     * The flag is stored under auto_sync, and onCreate reads it with a default of false, so
     * newInstance() and newInstance(false) behave the same.
     */
    public static AccountSettingsFragment newInstance(boolean isSyncNeeded) {
        AccountSettingsFragment accountSettingsFragment = new AccountSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(
                "auto_sync",
                isSyncNeeded);
        accountSettingsFragment.setArguments(bundle);
        return accountSettingsFragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_account_settings;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before the auto-sync check below, because syncDevice uses
        // userApi and appSettings.
        SecureMyEmailApplication app = (SecureMyEmailApplication) getActivity().getApplication();
        app.getDaggerMainComponent().inject(this);

        getActivity().setTitle(R.string.account);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("auto_sync", false)) {
            syncDevice();
        }
    }

    @OnClick(
            {
                    R.id.user_on_other_device,
                    R.id.sync_device,
                    R.id.change_passphrase,
                    R.id.change_password,
                    R.id.manage_account
            })
    public void onClick(View view) {
        // fragment stays null for the sync button and for any id without a case, so only branches
        // that assign it push a new screen. titleRes is read only when fragment is set.
        Fragment fragment = null;
        int titleRes = R.string.app_name;

        switch (view.getId()) {
            case R.id.user_on_other_device:
                fragment = ExportSecretKeyFragment.newInstance();
                titleRes = R.string.user_on_other_device;
                break;
            case R.id.sync_device:
                syncDevice();
                break;
            case R.id.change_passphrase:
                fragment = ChangePassphraseFragment.newInstance();
                titleRes = R.string.change_passphrase;
                break;
            case R.id.change_password:
                fragment = ChangePasswordFragment.newInstance();
                titleRes = R.string.change_password;
                break;
            default:
                break;
        }

        if (fragment != null) {
            // The chosen title text goes in as arg_title; for example, tapping change_password
            // gives the new screen the text of R.string.change_password.
            Bundle bundle = new Bundle();
            bundle.putString(
                    "arg_title",
                    getString(titleRes));
            fragment.setArguments(bundle);
            showFragmentWithSlidingTransition(fragment, true);
        }
    }

    /**
     * Sets the sync-needed flag before the request and clears it only in onSuccess, so a failed
     * sync leaves the flag true in appSettings. On success this screen is also popped. On error
     * the exception message is shown if it is non-empty, and the generic device_synced_error text
     * otherwise.
     */
    private void syncDevice() {
        showProgress(R.string.syncing_device);
        appSettings.setSyncNeeded(true);
        userApi.syncDevice(
                new DataApi.Callback<Key>() {

                    @Override
                    public void onSuccess(Key key) {
                        hideProgress();
                        Toaster.toast(getActivity(), R.string.device_synced).show();
                        appSettings.setSyncNeeded(false);
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onError(SmeException e) {
                        hideProgress();
                        Timber.e("Error syncing device");
                        if(e.getMessage() != null && !e.getMessage().isEmpty()) {
                            Toaster.toast(getActivity(), e.getMessage()).show();
                        } else {
                            Toaster.toast(getActivity(), R.string.device_synced_error).show();
                        }
                    }
                },
                getProgressDialog().listen());
    }

    /**
     * With a cached subscription the screen opens at once. Otherwise the account is fetched and
     * its subscription is used, and a failed fetch shows an error dialog instead.
     */
    @OnClick(R.id.manage_subscription)
    public void manageSubscription() {
        if(userUtil.getSubscription() != null) {
            startManagingSubscription(userUtil.getSubscription());
        } else {
            userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
                @Override
                public void onSuccess(SmeUser user){
                    startManagingSubscription(user.getSubscription());
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    DialogUtil.showDialog(
                            getContext(),
                            R.string.dialog_title_manage_subscription,
                            R.string.dialog_error_message_manage_subscription);
                }
            });
        }
    }

    /**
     * The subscription is wrapped with Parceler so it fits in the Bundle. This fragment is set as
     * the target with request code 15 so the new screen can send a result back to it.
     */
    private void startManagingSubscription(Subscription userSubscription) {
        Fragment manageSubscriptionFragment = ManageSubscriptionFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable(
                "arg_subscription",
                Parcels.wrap(
                        userSubscription));
        manageSubscriptionFragment.setArguments(bundle);
        manageSubscriptionFragment.setTargetFragment(
                AccountSettingsFragment.this,
                15);
        replaceFragment(
                R.id.content,
                manageSubscriptionFragment,
                true);
    }
}
