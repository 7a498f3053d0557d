/*
 * A screen that lets the user write the active private key to a file or upload it with a long or a
 * 1800-second time to live. It also shows when the key was last uploaded or exported. Each action
 * fetches the active key asynchronously through KeyApi, stamps it and hands it back to KeyApi to
 * write or upload. The status views are then redrawn from the resulting key by refreshKeyExports.
 * A storage permission check guards export, and a grant for request code 111 retries it.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.FragmentPermissionUtils;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class ExportSecretKeyFragment extends BaseFragment {

    /**
     * Set in onCreateView, so it is null before the view exists. exportPrivateKey refuses to run
     * without it or its SmeId.
     */
    private SmeUser currentUser;

    @Inject
    KeyApi keyApi;

    @BindView(R.id.exportLocation)
    protected TextView exportLocation;

    @BindView(R.id.uploadDateTime)
    protected TextView uploadDateTimeView;

    @BindView(R.id.lastExportDateTime)
    protected TextView lastExportDateTimeView;

    @BindView(R.id.upload30DateTime)
    protected TextView upload30DateTimeView;

    /**
     * The application's Dagger component fills keyApi and the inherited fields here, before
     * onCreateView reads userUtil.
     */
    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        currentUser = userUtil.getCurrentuser();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The first refresh waits until the bound views exist, because refreshKeyExports writes to
     * them when the key arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshKeyExports();
    }

    public static ExportSecretKeyFragment newInstance() {
        return new ExportSecretKeyFragment();
    }

    /**
     * Both learn-more ids show the same dialog. export_button and any id not listed fall through
     * to the export path.
     */
    @OnClick({R.id.export_button, R.id.upload_to_sme_button, R.id.upload_for_thrity_minutes_button, R.id.learn_more, R.id.faq_button, R.id.learn_more_button})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.learn_more:
            case R.id.learn_more_button:
                DialogUtil.showDialog(getActivity(), R.string.uploading, R.string.export_key_dialog);
            break;
            case R.id.faq_button:
                final String faqUrl = getString(R.string.secret_key_export_faq_url);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl)));
                break;
            case R.id.upload_to_sme_button:
                // Time to live in seconds (about 20 years)
                uploadPrivateKey(631139040L);
                break;
            case R.id.upload_for_thrity_minutes_button:
                // 1800 seconds is thirty minutes. uploadPrivateKey and refreshKeyExports test for
                // exactly this value when choosing the thirty-minute messages.
                uploadPrivateKey(1800L);
                break;
            case R.id.export_button:
            default:
                exportPrivateKey();
                break;
        }

    }

    /**
     * Returns silently when checkStoragePermissions is false. onRequestPermissionsResult calls
     * this method again once code 111 is granted.
     */
    private void exportPrivateKey() {
        if (!FragmentPermissionUtils.checkStoragePermissions(this)) {
            return;
        }
        // The progress dialog is shown before the user check and dismissed on each exit path:
        // missing user, key fetch error, write error or success.
        final ProgressDialog progressDialog = DialogUtil.createProgressDialog(getString(R.string.progress_exporting),
                getActivity());
        progressDialog.show();
        if (currentUser == null || currentUser.getSmeId() == null) {
            progressDialog.dismiss();
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_no_current_user);
            return;
        }
        keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(final Key privateKey) {
                // The export time is set on the same Key object that later reaches
                // refreshKeyExports, which shows it as the last export line.
                privateKey.setExportedAt(new Date());
                keyApi.exportPrivateKeyToFileAndUpdate(getActivity(), privateKey, new DataApi.Callback<String>() {
                    @Override
                    public void onSuccess(String dataResponse) {
                        progressDialog.dismiss();
                        Timber.d("Exported key to: " + dataResponse);
                        DialogUtil.showDialog(getActivity(), R.string.export_successful,
                                R.string.export_success_message);
                        // The path returned by the write is stored on the key so refreshKeyExports
                        // can show the export location.
                        privateKey.setExportedFile(dataResponse);

                        refreshKeyExports(privateKey);
                    }

                    @Override
                    public void onError(SmeException e) {
                        progressDialog.dismiss();
                        showErrorMessage(e);
                    }
                });
            }

            // Runs the Callback's own onError first, then closes the dialog and shows the
            // cause-based message.
            @Override
            public void onError(SmeException e) {
                super.onError(e);
                progressDialog.dismiss();
                showErrorMessage(e);
            }
        });
    }

    /**
     * timeToLive is in seconds. It and the upload time are set on the key before
     * uploadAndUpdateKey, and the status views are redrawn from the key that call returns rather
     * than the one sent.
     */
    private void uploadPrivateKey(final long timeToLive) {
        final ProgressDialog progressDialog = DialogUtil.createProgressDialog(getString(R.string.progress_uploading_key),
                getActivity());
        progressDialog.show();
        keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(final Key privateKey) {
                // A successful fetch that yields no key ends with the no-private-key dialog
                // instead of an upload.
                if (privateKey != null) {
                    privateKey.setTimeToLive(timeToLive);
                    privateKey.setUploadedAt(new Date());
                    keyApi.uploadAndUpdateKey(privateKey, new DataApi.Callback<Key>() {
                        @Override
                        public void onSuccess(Key dataResponse) {
                            progressDialog.dismiss();
                            // Only exactly 1800 selects the thirty-minute message; the long
                            // upload's 631139040 selects the general one.
                            final int messageId = (timeToLive == 1800L) ?
                                    R.string.secret_key_upload_thirty_success_message
                                    : R.string.secret_key_upload_success_message;
                            DialogUtil.makeDialog(getActivity(), R.string.upload_successful, messageId).show();
                            refreshKeyExports(dataResponse);
                        }

                        @Override
                        public void onError(SmeException e) {
                            progressDialog.dismiss();
                            showErrorMessage(e);
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.crypto_error_no_private_key_found);
                }
            }

            @Override
            public void onError(SmeException e) {
                progressDialog.dismiss();
                showErrorMessage(e);
            }
        });
    }

    /**
     * Fetches the active key and redraws the status views from it; used when the view is first
     * created.
     */
    private void refreshKeyExports() {
        keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key privateKey) {
                refreshKeyExports(privateKey);
            }
        });
    }

    /**
     * The upload line appears only when both uploadedAt and a server key id are set. A time to
     * live above 1800 shows the plain upload date and hides the thirty-minute line. A value from 1
     * to 1800 shows the destruction time instead and hides the plain line.
     */
    private void refreshKeyExports(Key dataResponse) {
        final Long timeToLive = dataResponse.getTimeToLive();
        Date uploadedAt = dataResponse.getUploadedAt();
        if (uploadedAt != null && dataResponse.getServerKeyId() != null) {
            if (uploadedAt == null) uploadedAt = new Date();
            if(timeToLive > 1800L) {
                final String uploadedOn = String.format("Uploaded on %s at %s", DateUtil.formatDate(uploadedAt),
                        DateUtil.formatTime(uploadedAt));
                uploadDateTimeView.setVisibility(View.VISIBLE);
                uploadDateTimeView.setText(uploadedOn);
                upload30DateTimeView.setVisibility(View.GONE);
            }
            else if (timeToLive > 0) {
                final Date now = new Date();
                // timeToLive is in seconds and getTime() is in milliseconds, hence the factor of
                // 1000. For example, an upload at 10:00 with 1800 gives 10:30, and the wording
                // turns to past tense once now is later.
                final Date destructionDateTime = new Date(uploadedAt.getTime() + (timeToLive * 1000));
                final boolean isBeforeDestructionTime = destructionDateTime.after(now);
                final String uploadedMessageFormat = isBeforeDestructionTime ?
                        "Uploaded - secret key will be destroyed at %s" : "Uploaded - secret key was destroyed at %s";
                final String uploadedMessage = String.format(uploadedMessageFormat, DateUtil.formatTime(destructionDateTime));
                upload30DateTimeView.setVisibility(View.VISIBLE);
                upload30DateTimeView.setText(uploadedMessage);
                uploadDateTimeView.setVisibility(View.GONE);
            }
        }
        // Each of the export location and last-export views becomes visible only when its value is
        // set; neither is hidden again here.
        if (dataResponse.getExportedFile() != null ) {
            exportLocation.setVisibility(View.VISIBLE);
            // From KitKat on this is the public Documents directory constant, before it the
            // literal "Documents". The stored path is split on that name, and the segment that
            // follows the first occurrence is shown after "/Documents". For example,
            // "/storage/emulated/0/Documents/key.asc" displays as "/Documents/key.asc".
            final String exportMethodString = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Environment.DIRECTORY_DOCUMENTS : "Documents";
            final String[] split = dataResponse.getExportedFile().split(exportMethodString);
            exportLocation.setText(this.getString(R.string.exported_to) + " /" + exportMethodString + split[1]);
        }
        if (dataResponse.getExportedAt() != null ) {
            final String exportedOn = String.format("Last exported on %s at %s", DateUtil.formatDate(dataResponse.getExportedAt()),
                    DateUtil.formatTime(dataResponse.getExportedAt()));
            lastExportDateTimeView.setVisibility(View.VISIBLE);
            lastExportDateTimeView.setText(exportedOn);
        }
    }

    /**
     * Opens a content picker on the given path only if some activity can handle ACTION_GET_CONTENT
     * for it; otherwise nothing happens.
     */
    public void openExportedKeyLocation(String exportPath) {
        Uri selectedUri = Uri.parse(exportPath);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(selectedUri, "*/*");

        PackageManager packageManager = getActivity().getPackageManager();
        if (intent.resolveActivityInfo(packageManager, 0) != null) {
            startActivity(intent);
        }
    }

    /**
     * Only the cause is examined, not the SmeException itself. A null cause or any cause type not
     * listed gets the generic PGP message.
     */
    private void showErrorMessage(SmeException e) {
        Throwable cause = e.getCause();

        int errorMessageId;
        if (cause instanceof IOException) {
            errorMessageId = R.string.error_io_error;
        } else if (cause instanceof NoPrivateKeyFoundException) {
            errorMessageId = R.string.crypto_error_no_private_key_found;
        } else {
            errorMessageId = R.string.error_pgp_generic;
        }

        // Pick a message matching the failure cause, falling back to a generic one
        DialogUtil.showDialog(getActivity(), R.string.error_generic_title, errorMessageId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries export only for request code 111 with the first result granted. An empty
        // grantResults, which Android delivers when the request is interrupted, does nothing.
        if (requestCode == 111 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            exportPrivateKey();
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_export_secret_key;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
