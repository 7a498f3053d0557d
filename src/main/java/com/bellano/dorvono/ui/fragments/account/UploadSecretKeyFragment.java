/*
 * Offers to upload the user's secret key after key generation, or to skip the upload. Uploading
 * fetches the active private key from KeyApi, stamps it with a time-to-live and the upload date,
 * and uploads it. Success, failure and skipping all end in checkEmailSettingsAndNavigate, though
 * success and failure wait for their dialog's button. That method sends the user to
 * NewProfileFragment when the current email account has no email settings, and otherwise restarts
 * into MainActivity with a cleared task. uploadSecretKey shows the progress indicator, and every
 * callback path hides it before its dialog appears.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.bellano.dorvono.R;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;

import java.io.IOException;
import java.util.Date;

public class UploadSecretKeyFragment extends BaseFragment {

    @BindView(R.id.upload_secret_key_button)
    protected Button uploadSecretKeyButton;

    @BindView(R.id.do_not_upload_secret_key_button)
    protected Button doNotUploadSecretKeyButton;

    @BindView(R.id.footnotes)
    protected TextView footnotesTextView;

    protected KeyApi keyApi;

    /**
     * Create instance of fragment.
     */
    public static UploadSecretKeyFragment newInstance() {
        return new UploadSecretKeyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps setup state at 1 on this screen; only the MainActivity branch of
        // checkEmailSettingsAndNavigate resets it to 0.
        appSettings.setAccountSetupState(1);

        keyApi = new KeyApi(getActivity().getApplicationContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getActivity().getResources().getString(R.string.do_not_upload_secret_key));
        // Offsets 20–21 here and 0–1 below are fixed character positions in the resource strings,
        // each made a 0.75-size superscript; shorter text would make setSpan throw, and reworded
        // text would need the positions updated.
        spannableStringBuilder.setSpan(new SuperscriptSpan(), 20, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.75f), 20, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        doNotUploadSecretKeyButton.setText(spannableStringBuilder);

        spannableStringBuilder.clear();
        spannableStringBuilder = new SpannableStringBuilder(getActivity().getResources().getString(R.string.do_not_upload_secret_key_footnote));
        spannableStringBuilder.setSpan(new SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bolds characters 42 to 79 of the footnote, on top of the superscript marker at position
        // 0.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 42, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        footnotesTextView.setText(spannableStringBuilder);
    }

    /**
     * Both buttons share this handler and the switch picks the action by view id; any other id
     * does nothing.
     */
    @OnClick({R.id.upload_secret_key_button, R.id.do_not_upload_secret_key_button})
    public void onCLick(final Button button)
    {
        switch (button.getId())
        {
            case R.id.do_not_upload_secret_key_button:
                checkEmailSettingsAndNavigate();
                break;
            case R.id.upload_secret_key_button:
                // The fixed value 631139040 is passed through to Key.setTimeToLive unchanged.
                uploadSecretKey(631139040);
                break;
        }
    }

    private void checkEmailSettingsAndNavigate() {
        // An account with no email settings goes to NewProfileFragment titled with the
        // new-account-setup string; otherwise setup state is reset and MainActivity starts.
        if (userUtil.getCurrentEmailAccount().getEmailSettings() == null) {
            Fragment fragment = NewProfileFragment.newInstance();

            Resources resources = getResources();
            String title = resources.getString(R.string.activity_title_new_account_setup);

            Bundle args = new Bundle();
            // NewProfileFragment has to read the title under this same "arg_title" key.
            args.putString("arg_title", title);
            fragment.setArguments(args);

            showFragmentWithSlidingTransition(fragment, false);
        } else {
            appSettings.setAccountSetupState(0);
            Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes the task's existing activities, so back
            // from MainActivity does not return to the setup screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Tells MainActivity that the user has just been created.
            intent.putExtra("arg_is_new_user", true);
            startActivity(intent);
        }
    }

    protected void nextScreen(final Key key) {
        if (getActivity() == null) {
            // Activity doesn't exist anymore, nothing to do.
            return;
        }

        // The progress indicator is hidden before the success dialog, so the two are never on
        // screen together.
        hideProgress();

        // Navigation waits until the user taps the success dialog's button.
        DialogUtil.showDialog(getActivity(), R.string.upload_successful,
                R.string.secret_key_upload_success_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkEmailSettingsAndNavigate();
                    }
                });
    }

    protected void showUploadError(final SmeException error) {
        if (getActivity() == null) {
            // Activity doesn't exist anymore, nothing to do.
            return;
        }

        // As in SelectPassphraseFragment, this default is kept only for a null error, which
        // uploadSecretKey passes when no active private key is returned.
        int message = R.string.error_uploading_key;
        hideProgress();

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

        // Unlike the passphrase screen, a failed upload still continues to
        // checkEmailSettingsAndNavigate once the error dialog's button is tapped.
        DialogUtil.showDialog(getActivity(), R.string.error_generic_title, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkEmailSettingsAndNavigate();
                    }
                });
    }

    /**
     * The key is stamped with ttl and the current date before uploadAndUpdateKey, and the upload
     * callbacks hand it to nextScreen or showUploadError.
     */
    private void uploadSecretKey(final long ttl) {

        showProgress(getString(R.string.progress_uploading_key));

        keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(final Key key) {
                // A successful lookup can still return no key; that path goes to showUploadError
                // with null, which shows error_uploading_key.
                if (key != null) {

                    key.setTimeToLive(ttl);
                    key.setUploadedAt(new Date());

                    keyApi.uploadAndUpdateKey(key, new DataApi.Callback<Key>() {
                        @Override
                        public void onSuccess(final Key uploadedKey) {
                            nextScreen(uploadedKey);
                        }

                        @Override
                        public void onError(final SmeException error) {
                            // The progress indicator is hidden here and again inside
                            // showUploadError.
                            hideProgress();
                            showUploadError(error);
                        }
                    });
                } else {
                    showUploadError(null);
                }
            }

            @Override
            public void onError(final SmeException error) {
                hideProgress();
                showUploadError(error);
            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_upload_secret_key;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
