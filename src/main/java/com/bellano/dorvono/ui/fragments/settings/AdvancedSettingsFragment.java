/*
 * Shows the advanced security-key settings screen and routes its four buttons. Three buttons open
 * a child screen and pass its title in the arguments. The fourth, after confirmation, deletes the
 * active private key on the server. The deletion is a chain of asynchronous KeyApi callbacks:
 * fetch the active private key from the server, delete it by server key id, then clear that id in
 * the local key row through the content resolver. A progress dialog covers the whole chain and is
 * dismissed on each ending branch, and result dialogs appear only while the fragment still has an
 * activity.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;

import javax.inject.Inject;

/**
 * Settings fragment to show advanced settings .
 */
public class AdvancedSettingsFragment extends BaseFragment {

    /**
     * Key Service API.
     */
    @Inject
    protected KeyApi keyApi;

    /**
     * Creates an instance of the fragment.
     *
     * @return fragment
     */
    public static AdvancedSettingsFragment newInstance() {
        return new AdvancedSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call runs first, then keyApi is filled from the application's Dagger
        // component. getActivity() must be attached at this point, and the delete flow depends on
        // keyApi having been set here.
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    /**
     * Shared handler for all four buttons. The switch picks a child fragment and its title, and
     * only a non-null fragment is pushed. The delete button sets no fragment, so for it the
     * handler ends once its dialog is opened.
     */
    @OnClick({R.id.regenerate_keys, R.id.delete_secret_key, R.id.share_key, R.id.manage_keys})
    public void onClick(View view) {
        Fragment fragment = null;
        // Fallback title in case a fragment is set without a title; each shown case that sets a
        // fragment also sets its own title.
        int titleResId = R.string.app_name;

        switch (view.getId()) {
            case R.id.regenerate_keys:
                fragment = RegenerateKeysFragment.newInstance();
                titleResId = R.string.regenerate_security_keys;
                break;

            case R.id.delete_secret_key:
                showDeleteSecretKeyDialog();
                break;

            case R.id.share_key:
                fragment = ShareFingerprintFragment.newInstance();
                titleResId = R.string.fingerprint_public_key;
                break;

            case R.id.manage_keys:
                fragment = ManageInactiveKeysFragment.newInstance();
                titleResId = R.string.inactive_secret_keys;
                break;
        }

        if (fragment != null) {
            Bundle fragmentBundle = new Bundle();
            // The title string is resolved here and passed under the "arg_title" key. For example,
            // the share button gives its child screen the text of R.string.fingerprint_public_key.
            fragmentBundle.putString("arg_title", getString(titleResId));
            fragment.setArguments(fragmentBundle);
            showFragmentWithSlidingTransition(fragment, true);
        }
    }

    /**
     * Asks for confirmation first, and only the positive button's listener runs the delete chain.
     */
    private void showDeleteSecretKeyDialog() {
        DialogUtil.showDialog(getActivity(), R.string.delete_secret_key_title, R.string.delete_secret_key_message,
                R.string.delete, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ProgressDialog progressDialog =
                                DialogUtil.createProgressDialog(R.string.delete_secret_key_progress_message,
                                        getActivity());

                        // Shown before the first network call and dismissed by whichever of the
                        // four ending branches runs: delete success, delete error, no key found,
                        // or lookup error.
                        progressDialog.show();

                        // Captured while the fragment is still attached. The local update in the
                        // nested callback then does not need getActivity(), which may return null
                        // by that time.
                        final ContentResolver contentResolver = getActivity().getContentResolver();

                        keyApi.getActivePrivateKeyFromServer(new DataApi.Callback<Key>() {
                            @Override
                            public void onSuccess(final Key key) {
                                // A null key means the server reported no active private key. The
                                // flow then ends with the no-key message instead of a delete.
                                if (key != null) {
                                    keyApi.deleteKey(key.getServerKeyId(), new DataApi.Callback<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            progressDialog.dismiss();

                                            // The selection is built from the server key id before
                                            // that id is cleared on the key, so it still matches
                                            // the stored row. Building it after the clear would
                                            // select by null.
                                            PgpKeySelection keySelection = new PgpKeySelection();
                                            keySelection.serverKeyId(key.getServerKeyId());

                                            // Clear the server key id locally after deleting the key from the server.
                                            key.setServerKeyId(null);

                                            // Writes the key's values, which now hold a null
                                            // server key id, into the rows matched by the old id.
                                            key.getContentValues().update(contentResolver,
                                                    keySelection);

                                            // The delete can finish after the fragment has left
                                            // its activity. In that case the local update still
                                            // happens, but no dialog is shown.
                                            if (getActivity() != null) {
                                                DialogUtil.showDialog(getActivity(),
                                                        R.string.delete_secret_key_title,
                                                        R.string.delete_secret_key_success_message);
                                            }
                                        }

                                        @Override
                                        public void onError(SmeException exception) {
                                            progressDialog.dismiss();
                                            if (getActivity() != null) {
                                                DialogUtil.showDialog(getActivity(), R.string.delete_secret_key_title,
                                                        R.string.delete_secret_key_error_message);
                                            }
                                        }
                                    });
                                } else {
                                    progressDialog.dismiss();
                                    if (getActivity() != null) {
                                        DialogUtil.showDialog(getActivity(), R.string.delete_secret_key_title,
                                                R.string.delete_secret_key_error_no_key_found);
                                    }
                                }
                            }

                            @Override
                            public void onError(SmeException exception) {
                                progressDialog.dismiss();
                                if (getActivity() != null) {
                                    DialogUtil.showDialog(getActivity(), R.string.delete_secret_key_title,
                                            R.string.delete_secret_key_error_message);
                                }
                                // After the error dialog is shown, the exception is also passed to
                                // the callback's inherited onError.
                                super.onError(exception);
                            }
                        });

                    }
                });
    }

    @Override
    protected int getFragmentLayoutId() {
        // This layout holds the four button ids that onClick switches on.
        return R.layout.fragment_advanced_settings;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
