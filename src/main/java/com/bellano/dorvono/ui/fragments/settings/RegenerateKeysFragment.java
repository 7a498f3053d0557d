/*
 * Lets the user replace their keys and then optionally upload the new secret key. A tap on the
 * regenerate button runs the base class's onGenerateKey; showContinueDialog supplies the
 * confirmation dialog the base class asks for. On success a non-cancelable dialog offers the
 * upload, and its upload button calls uploadActiveSecretKey, which ends in a success dialog or in
 * an error dialog chosen by showUploadError. Upload success, upload error and the later button
 * each pop the back stack when a FragmentManager is present. A generation error only shows its
 * message.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.account.AbstractGenerateKeyFragment;
import com.bellano.dorvono.utils.DeviceUtil;
import com.bellano.dorvono.utils.DialogUtil;

import java.io.IOException;

import javax.inject.Inject;

public class RegenerateKeysFragment extends AbstractGenerateKeyFragment {

    /**
     * Injected in onCreate through the application's Dagger component and used only by
     * uploadActiveSecretKey.
     */
    @Inject
    UserApi userApi;
    @BindView(R.id.regenerate_keys_warning_textview)
    protected TextView regenerateKeysWarningTextView;

    /**
     * Constructor
     */
    public RegenerateKeysFragment() {
    }

    /**
     * Creates and returns a new instance.
     *
     * @return a new instance
     */
    public static RegenerateKeysFragment newInstance() {
        return new RegenerateKeysFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows super.onCreate and needs getActivity() to be non-null, which holds
        // while the fragment is attached.
        super.onCreate(savedInstanceState);
        // Inject dependencies
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String rawText = getString(R.string.choose_new_passphrase);
        Spannable wordtoSpan = new SpannableString(rawText);
        // Bolds characters 0 through 8 of the localized text, because the end index 9 is
        // exclusive. The string must have at least nine characters, or setSpan throws
        // IndexOutOfBoundsException.
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        regenerateKeysWarningTextView.setText(wordtoSpan);
    }

    @OnClick(R.id.regenerate_keys_button)
    public void onRegenerateKeysClick() {
        // The success result is ignored; success only leads to the upload prompt.
        onGenerateKey(new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                showUploadNewSecretKeyDialog();
            }

            @Override
            public void onError(SmeException smeException) {
                // The outer fragment is named explicitly because this runs inside the anonymous
                // callback. The dialog body is the exception's own message.
                String title = RegenerateKeysFragment.this.getString(R.string.error_generic_title);
                DialogUtil.showDialog(RegenerateKeysFragment.this.getActivity(),
                        title,
                        smeException.getMessage());
            }
        });
    }


    /**
     * The info icon and the learn-more text both open the same explanation dialog.
     */
    @OnClick({R.id.regenerate_info_button, R.id.regenerate_keys_learn_more_textview})
    protected void learnMoreClicked() {
        DialogUtil.showDialog(getActivity(), R.string.regenerate_info_title, R.string.regenerate_info_text);

    }

    @Override
    protected void showContinueDialog(DialogInterface.OnClickListener onContinueClickListener) {
        // The caller's listener is passed straight through, so what confirming does is decided by
        // whoever calls this hook.
        DialogUtil.showDialog(getActivity(),
                R.string.regenerate,
                R.string.revoke_security_keys_confirmation,
                R.string.regenerate,
                R.string.cancel,
                onContinueClickListener);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_regenerate_keys;
    }

    /**
     * Shows a progress message, then starts the upload. Progress stays visible until one of the
     * two callbacks hides it.
     */
    public void uploadActiveSecretKey() {
        // Show a progress dialog
        showProgress(getString(R.string.message_uploading_secret_key));

        // Upload the key
        userApi.uploadSecretKey(631139040L, new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key key) {
                // Hide the progress dialog
                hideProgress();
                // Show finish dialog
                DialogUtil.showDialog(getActivity(),
                        R.string.title_uploading_secret_key_success,
                        R.string.message_uploading_secret_key_success,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getFragmentManager() returns null once the fragment is detached.
                                // The check avoids popping when the dialog outlives the fragment.
                                if (getFragmentManager() != null)
                                    getFragmentManager().popBackStack();
                            }
                        });
            }

            @Override
            public void onError(SmeException smeException) {
                // DataApi.Callback's own onError runs before the progress is hidden and the error
                // dialog is chosen.
                super.onError(smeException);
                // Hide the progress dialog and show error dialog
                hideProgress();
                RegenerateKeysFragment.this.showUploadError(smeException);

            }
        });
    }

    /**
     * Returns at once when detached, since the dialog needs an Activity. The message is chosen
     * from the exception's cause. Example: an SmeException wrapping an IOException shows
     * error_io_error, and one wrapping NoPrivateKeyFoundException shows the no-private-key text.
     * Any other cause, including none, gives error_pgp_generic, and a null exception gives
     * error_uploading_key.
     */
    protected void showUploadError(SmeException smeException) {
        if (getActivity() == null) {
            return;
        }

        // Determine what type of error exception we are handling
        hideProgress();
        int errorMessageId;
        if (smeException != null) {
            Throwable exCause = smeException.getCause();
            if (exCause instanceof IOException) {
                errorMessageId = R.string.error_io_error;
            } else if (exCause instanceof NoPrivateKeyFoundException) {
                errorMessageId = R.string.crypto_error_no_private_key_found;
            } else {
                errorMessageId = R.string.error_pgp_generic;
            }
        } else {
            errorMessageId = R.string.error_uploading_key;
        }

        // Show a dialog indicating the error
        DialogUtil.showDialog(getActivity(), R.string.error_generic_title, errorMessageId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getFragmentManager() != null)
                    getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * The dialog is non-cancelable, so back and outside taps do not close it; the user must press
     * upload or later.
     */
    public void showUploadNewSecretKeyDialog() {
        //Create dialog and inflate view
        final Dialog uploadDialog = new Dialog(getContext());
        uploadDialog.setContentView(R.layout.dialog_upload_secret_key);
        // The width is 16 less than DeviceUtil.getWidth for this context, and the height wraps the
        // content.
        uploadDialog.getWindow().setLayout(DeviceUtil.getWidth(getContext()) - 16, ViewGroup.LayoutParams.WRAP_CONTENT);
        uploadDialog.setCancelable(false);

        //Set description text and style
        TextView uploadKeyMessageView = uploadDialog.findViewById(R.id.upload_key_message_textview);
        String rawText = getString(R.string.dialog_message_upload_secret_key);
        // The bold range is found by searching the localized message for this exact sentence, so
        // the bold covers that sentence wherever it sits in the text.
        String wordtoSpan = "This will replace any older security keys we currently have on our servers.";
        Spannable spannable = new SpannableString(rawText);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), rawText.indexOf(wordtoSpan), rawText.indexOf(wordtoSpan) + wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        uploadKeyMessageView.setText(spannable);
        Button laterButton = uploadDialog.findViewById(R.id.later_button);
        Button uploadButton = uploadDialog.findViewById(R.id.upload_button);

        //Set onClickListeners
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog closes before the upload starts, so only the progress message stays
                // on screen.
                uploadDialog.dismiss();
                uploadActiveSecretKey();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later leaves the screen without uploading; the null check covers a fragment that
                // is already detached.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                uploadDialog.dismiss();
            }
        });
        uploadDialog.show();
    }

}
