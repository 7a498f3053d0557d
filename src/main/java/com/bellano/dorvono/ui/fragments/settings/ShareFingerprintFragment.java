package com.bellano.dorvono.ui.fragments.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralin.pgp.exceptions.NoPublicKeyFoundException;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.ExpandableContainer;
import com.bellano.dorvono.ui.views.ExpandableToggleView;
import com.bellano.dorvono.ui.views.IExpandableToggleView;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.TextUtil;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Fragment that displays the public key fingerprint of the current user and lets it be shared by email.
 */
public class ShareFingerprintFragment extends BaseFragment {
    @BindView(R.id.fingerprint_view)
    protected TextView fingerprintView;

    @BindView(R.id.key_content)
    protected TextView keyContentView;

    @BindView(R.id.key_id_str)
    protected TextView keyIdStrView;

    @BindView(R.id.expandable_view)
    protected ExpandableContainer expandableContainer;

    @BindView(R.id.expandable_toggle_view)
    protected ExpandableToggleView expandableToggleView;

    @BindView(R.id.toggle_image)
    protected ImageView toggleImageView;

    @Inject
    protected KeyApi keyApi;

    protected String publicKeyContent;

    public static ShareFingerprintFragment newInstance() {
        return new ShareFingerprintFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        // We have a menu item to show in action bar.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_share_fingerprint;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_email, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_email);
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_email) {
            Intent emailComposeIntent = new Intent(getActivity().getApplicationContext(), EmailComposeActivity.class);

            Email email = new Email();
            email.setSubject("SecureMyEmail Public Key");
            String fingerprint = TextUtil.getText(fingerprintView);

            String content = "Fingerprint\n" + "\n"
                    + fingerprint;

            try {
           	    email.setPlainTextDataInTemporaryFile(getActivity(), content);
            } catch (IOException ex) {
                Timber.d(ex.getMessage());
            }

            SmeUser user = userUtil.getCurrentuser();
            String emailAddress = user.getPrimaryEmailAddress();
            if (!TextUtils.isEmpty(emailAddress) && !TextUtils.isEmpty(publicKeyContent)) {
                File temp = KeyHelpers.getShareablePublicKeyFileFromContent(getContext(), publicKeyContent, emailAddress);
                ArrayList<Uri> uris  = new ArrayList<Uri>();
                if (temp != null) uris.add(Uri.fromFile(temp));
                email.addAttachments(uris);
            }

            emailComposeIntent.putExtra("arg_email_send_to_recipient", Parcels.wrap(email));
            startActivity(emailComposeIntent);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SmeUser currentUser = userUtil.getCurrentuser();

        if (currentUser != null) {
            getKeyInfoForUser(currentUser);
        } else {
            Timber.d("Error getting user for key fingerprint");
        }
    }

    // Gets the key information for the specified user
    private void getKeyInfoForUser(SmeUser smeUser) {
        String progressDialogMessage = getString(R.string.share_fingerprint_progress_dialog_text);
        final ProgressDialog progressDialog =
                DialogUtil.showProgressDialog(getActivity(), progressDialogMessage);
        progressDialog.show();

        keyApi.getActivePublicKey(smeUser, new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(final Key publicKey) {
                publicKeyContent = publicKey.getContent();

                keyApi.getKeyContent(publicKey, new DataApi.Callback<String>() {
                    @Override
                    public void onSuccess(String keyContent) {
                        try {
                            progressDialog.dismiss();

                            // Extract fingerprint
                            String fingerprint = publicKey.getFingerprint();

                            // Extract key id
                            String keyIdStr = publicKey.getKeyIdStr();

                            if (keyContent == null) {
                                throw new NoPublicKeyFoundException("No public key found");
                            }

                            if (ShareFingerprintFragment.this.publicKeyContent == null) {
                                ShareFingerprintFragment.this.publicKeyContent = keyContent;
                            }

                            setupUI(fingerprint, keyIdStr, ShareFingerprintFragment.this.publicKeyContent);
                        } catch (Exception e) {
                            if (isAdded()) {
                                String errorTitle = getString(R.string.error_generic_title);
                                DialogUtil.showDialog(getActivity(), errorTitle, "Error retrieving key");
                            }
                        }
                    }

                    @Override
                    public void onError(final SmeException e) {
                        progressDialog.dismiss();

                        if (!isAdded()) {
                            return;
                        }
                        String errorTitle = getString(R.string.error_generic_title);
                        String errorMessage = e.getCause().getMessage();
                        DialogUtil.showDialog(getActivity(), errorTitle, errorMessage);
                    }
                });
            }

            @Override
            public void onError(SmeException e) {
                progressDialog.dismiss();

                if (!isAdded()) {
                    return;
                }
                String errorTitle = getString(R.string.error_generic_title);
                String errorMessage = e.getMessage();
                DialogUtil.showDialog(getActivity(), errorTitle, errorMessage);
            }
        });
    }

    private void setupUI(String fingerprint, String keyIdStr, String publicKey) {
        fingerprint = KeyHelpers.formatKeyFingerprint(fingerprint);
        fingerprintView.setText(fingerprint);
        String keyId = KeyHelpers.formatKeyIdStr(keyIdStr);
        keyIdStrView.setText(keyId);
        keyContentView.setText(publicKey);

        expandableContainer.setExpandableView(R.id.key_content);

        // Allow the toggle view to control expanding and collapsing of the container
        expandableContainer.setExpandableToggleView(expandableToggleView);

        // Hook up the image, too.
        expandableContainer.setToggleListener(new IExpandableToggleView.OnToggleListener() {
            @Override
            public void onExpand() {
                toggleImageView.setRotation(90);
            }

            @Override
            public void onCollapse() {
                toggleImageView.setRotation(0);
            }

            @Override
            public void onToggle() {
                // Do nothing.
            }
        });
    }

    @OnClick(R.id.learn_more_button)
    void showMore() {
        DialogUtil.showDialog(getActivity(), R.string.fingerprint_public_key, R.string.fingerprint_learn_more);
    }
}
