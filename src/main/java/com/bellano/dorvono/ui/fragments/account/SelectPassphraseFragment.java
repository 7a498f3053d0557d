/*
 * Lets the user choose and confirm a secret passphrase during account setup, then generates and
 * uploads a key protected by it. The Next action reads both text fields, validates them and shows
 * a reminder dialog; only when the user continues there does KeyApi.generateAndUploadKey start,
 * under a non-cancelable progress dialog. The shared progressDialog field is created in that
 * continue handler and dismissed by whichever callback runs, nextScreen on success or
 * showUploadError on failure, so both rely on it existing first. Success moves on to
 * UploadSecretKeyFragment and failure moves to NewProfileFragment.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.bellano.dorvono.R;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.SmeProgressDialog;
import com.bellano.dorvono.utils.DialogUtil;

import java.io.IOException;

public class SelectPassphraseFragment extends BaseFragment {

    /**
     * Log tag.
     */
    public static final String TAG = SelectPassphraseFragment.class.getSimpleName();

    /**
     * Filled in by SelectPassphraseFragment_ViewBinding once the view exists, and set back to null
     * by its unbind.
     */
    @BindView(R.id.instructions_textview)
    protected TextView instructionsTextView;

    @BindView(R.id.secret_passphrase)
    protected EditText passphraseView;

    @BindView(R.id.confirm_secret_passphrase)
    protected EditText confirmPassphraseView;

    /**
     * Null until the user first continues past the reminder dialog; each attempt replaces it with
     * a new dialog.
     */
    SmeProgressDialog progressDialog;
    /**
     * Built in onCreate from the application context and used only when the user confirms key
     * generation.
     */
    protected KeyApi keyApi;

    /**
     * Create instance of fragment.
     */
    public static SelectPassphraseFragment newInstance() {
        return new SelectPassphraseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Records account-setup state 1; UploadSecretKeyFragment keeps the same value and sets it
        // to 0 only when it launches MainActivity.
        appSettings.setAccountSetupState(1);

        keyApi = new KeyApi(getActivity().getApplicationContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items already in the menu from appearing alongside the menu_next
        // items.
        menu.clear();
        inflater.inflate(R.menu.menu_next, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_next);
        // The Next item has an action view, which receives taps itself, so its listener forwards
        // them to onOptionsItemSelected to reach the same handling as a normal menu selection.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each prepare pass inflates a fresh Next item, so the forwarding listener has to be
        // attached again to the new action view.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_next, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_next);
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {

            // Both values are captured as finals, so the dialog listener below generates the key
            // from the text as it was when Next was tapped.
            final String secretPassphrase = passphraseView.getText().toString();
            final String confirmPassphrase = confirmPassphraseView.getText().toString();

            if (validateSecretPassphrase(secretPassphrase, confirmPassphrase)) {
                // Runs only if the user picks continue in the reminder dialog; go back closes it
                // without generating anything.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final SmeUser user = userUtil.getCurrentuser();

                        progressDialog = DialogUtil.showKeyProgressDialog(getActivity(),
                                                                            getString(R.string.generating_keys));
                        // The user cannot dismiss the progress dialog while generation runs; only
                        // the success or error callback dismisses it.
                        progressDialog.setCancelable(false);

                        // Generates a key for the current user with the passphrase and uploads it,
                        // handing the progress dialog's listener to KeyApi as the last argument.
                        keyApi.generateAndUploadKey(user, secretPassphrase, new DataApi.Callback<Key>() {
                            @Override
                            public void onSuccess(final Key key) {
                                nextScreen(key);
                            }

                            @Override
                            public void onError(final SmeException error) {
                                showUploadError(error);
                            }
                        }, progressDialog.listen());
                    }
                };

                DialogUtil.showDialog(getActivity(),
                        R.string.pleading_reminder,
                        R.string.pleading_reminder_details,
                        R.string.continu, R.string.go_back,
                        onClickListener);
            }
        }
        // Returns false in every case, whether or not Next was handled.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String instructionsString = getActivity().getResources().getString(R.string.best_security);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(instructionsString);
        // Bolds characters 0 to 80 of best_security at a fixed offset, so a string shorter than 81
        // characters makes setSpan throw, and any rewording needs this range adjusted.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        instructionsTextView.setText(spannableStringBuilder);
    }

    /**
     * Both the tips text and the tips button open the same tips dialog.
     */
    @OnClick({R.id.tips, R.id.tips_button})
    protected void onTipsClick() {
        DialogUtil.showDialog(getActivity(), R.string.secret_passphrase_tips, R.string.tips);
    }

    /**
     * Checks equality before length: "abcdefg" typed twice passes the match check but fails at 7
     * characters, while "abcdefgh" against "abcdefgX" fails on the match check first; returns true
     * only when both checks pass.
     */
    private boolean validateSecretPassphrase(final String secretPassphrase,
                                             final String confirmPassphrase) {

        if (!secretPassphrase.equals(confirmPassphrase)) {
            DialogUtil.showDialog(getActivity(), "Invalid", "Secret Passphrase values must match.");
            return false;
        }

        if (secretPassphrase.length() < 8) {
            DialogUtil.showDialog(getActivity(), "Invalid", "Secret Passphrase must be at least 8 characters.");
            return false;
        }

        return true;
    }

    protected void nextScreen(final Key key) {
        // The KeyApi callback can arrive after the fragment is detached, when dismissing, toasting
        // and navigating would all need an activity.
        if (getActivity() == null) {
            // Activity doesn't exist anymore, nothing to do.
            return;
        }

        progressDialog.dismiss();
        Toast.makeText(getActivity(), "Key Uploaded Successfully.", Toast.LENGTH_SHORT).show();
        // Stores the key returned by generation as the active public key before this fragment is
        // replaced.
        userUtil.setActivePublicKey(key);

        Fragment fragment = UploadSecretKeyFragment.newInstance();
        showFragmentWithSlidingTransition(fragment, false);
    }

    protected void showUploadError(final SmeException error) {
        if (getActivity() == null) {
            // Activity doesn't exist anymore, nothing to do.
            return;
        }

        // This default is kept only when error is null; any non-null error gets one of three
        // messages chosen by its cause, so a null cause falls through to error_pgp_generic.
        int message = R.string.error_uploading_key;
        progressDialog.dismiss();

        if (error != null) {
            final Throwable cause = error.getCause();
            if (cause instanceof IOException) {
                message = R.string.error_io_error;
            } else if (cause instanceof NoPrivateKeyFoundException) {
                message = R.string.crypto_error_no_private_key_found;
            } else {
                message = R.string.error_pgp_generic;
            }
        }

        DialogUtil.showDialog(getActivity(), R.string.error_generic_title, message);

        // After any failure the flow leaves this screen for NewProfileFragment, in addition to the
        // error dialog.
        Fragment fragment = NewProfileFragment.newInstance();
        showFragmentWithSlidingTransition(fragment, false);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_select_passphrase;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
