/*
 * Runs the sign-up screen: the Next action checks that the email field is well formed and matches
 * its confirmation, then asks the server whether the address can take a free account. The answer
 * picks one of two dialogs, and each dialog button starts account creation with a subscription
 * status. Account creation validates every field, sends a SHA-256 hash of the password, then logs
 * in with the same hash and opens NewAccountSetupActivity. The shared flag
 * isNewUserCreationProcessOngoing and the progress indicator are set when a request starts and
 * cleared on every outcome. A granted or denied contacts permission also ends in the setup
 * activity.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.CheckEmailAddressResponse;
import com.bellano.dorvono.network.responses.Contacts;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.FirebaseUtils;
import com.bellano.dorvono.utils.FragmentPermissionUtils;
import com.bellano.dorvono.utils.HashUtils;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class CreateAccountFragment extends BaseFragment {

    public static CreateAccountFragment newInstance() {
        return new CreateAccountFragment();
    }

    /**
     * Package-private so that CreateAccountFragment_MembersInjector, in the same package, can
     * assign it directly.
     */
    @Inject
    UserApi userApi;

    @Inject
    ContactsApi contactsApi;

    @BindView(R.id.first_name)
    protected EditText firstNameView;

    @BindView(R.id.last_name)
    protected EditText lastNameView;

    @BindView(R.id.email_address)
    protected EditText emailView;

    @BindView(R.id.confirm_email_address)
    protected EditText confirmEmailView;

    @BindView(R.id.password)
    protected EditText passwordView;

    @BindView(R.id.confirm_password)
    protected EditText confirmPasswordView;

    /**
     * True while a create-and-login request is in flight, so checkAndCreateNewUser drops further
     * taps. resetNewUserCreationProcess is the only place that clears it.
     */
    boolean isNewUserCreationProcessOngoing = false;
    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_create_account;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Dagger component fills userApi, contactsApi and the BaseFragment fields here, before
        // any view or menu code reads them.
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        // Without this call the fragment never receives onCreateOptionsMenu, and the Next action
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Logs the sign-up event again each time the view is recreated, for example after a
        // back-stack return.
        FirebaseUtils.sendSignUpEvent(mFirebaseAnalytics, "BASIC");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items already added by the host activity or other fragments, so only the
        // menu_next items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_next, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_next);
        View actionView = menuItem.getActionView();
        // A custom action view handles the tap itself, so onOptionsItemSelected would not fire on
        // its own. This listener sends the tap back through it.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only action_next is acted on. Every item, including that one, still reaches super.
        switch (menuItem.getItemId()) {
            case R.id.action_next:
                checkEmailAddressAndContinue();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void checkAndCreateNewUser(String subscriptionType) {
        // Ignores a second dialog tap while an earlier request is still pending.
        if (!isNewUserCreationProcessOngoing) {
            createNewUser(subscriptionType);
        }
    }

    private void createNewUser(String subscriptionType) {
        // The flag and progress are set before validation, so a failed check must go through
        // resetNewUserCreationProcess to clear both.
        isNewUserCreationProcessOngoing = true;
        showProgress(getString(R.string.please_wait));
        // Checks the email again along with the password, because the earlier step validated only
        // the email.
        if (!isInputValid()) {
            resetNewUserCreationProcess();
            return;
        }
        // Only this hash leaves the device. It is also what loginUser receives below, so signup
        // and login send the same value.
        final String passwordHash = HashUtils.sha256Hash(getText(passwordView));
        // The referrer comes from appSettings, which BaseFragment_MembersInjector injects into the
        // base class.
        final ShortUser user = ShortUser.newBuilder()
                .email(getText(emailView))
                .firstName(getText(firstNameView))
                .lastName(getText(lastNameView))
                .password(passwordHash)
                .referrer(appSettings.getInstallReferrer())
                .subscriptionType(subscriptionType)
                .build();
        userApi.createNewUser(user, new DataApi.Callback<SmeUser>() {

            @Override
            public void onSuccess(SmeUser loginData) {
                // Logs in with the email the server returned and the hashed password held in user.
                // A login failure shows the same "unable to create account" dialog as a creation
                // failure.
                userApi.loginUser(loginData.getPrimaryEmailAddress(), user.getPassword(), new DataApi.Callback<SmeUser>() {

                    @Override
                    public void onSuccess(SmeUser loginData) {
                        // The flag is reset before leaving, so returning to this screen allows
                        // another attempt.
                        resetNewUserCreationProcess();
                        Intent intent = new Intent(getActivity(), NewAccountSetupActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(SmeException smeException) {
                        resetNewUserCreationProcess();
                        DialogUtil.showDialog(getActivity(),
                                getString(R.string.unable_to_create_account),
                                smeException.getMessage());
                    }
                });
            }

            @Override
            public void onError(SmeException smeException) {
                // Creation failed: the flag is cleared so the user can correct the input and tap a
                // dialog button again.
                resetNewUserCreationProcess();
                DialogUtil.showDialog(getActivity(),
                        getString(R.string.unable_to_create_account),
                        smeException.getMessage());
            }
        });
    }

    private void resetNewUserCreationProcess() {
        isNewUserCreationProcessOngoing = false;
        hideProgress();
    }

    private void getDeviceContacts() {
        // Returns without reading contacts when the permission check reports false.
        if (!FragmentPermissionUtils.checkReadContactsPermission(this)) {
            return;
        }
        // Every outcome, whether read failure, upload failure or upload success, hides progress
        // and opens NewAccountSetupActivity, so a contacts error never blocks setup.
        contactsApi.getDeviceContacts(new DataApi.Callback<Contacts>() {
            @Override
            public void onSuccess(Contacts contacts) {
                contactsApi.submitDeviceContacts(contacts, new DataApi.Callback<LinkedTreeMap>() {
                    @Override
                    public void onError(SmeException smeException) {
                        hideProgress();
                        ErrorUtils2.getSmeException(smeException.getCause());
                        Intent i = new Intent(getActivity(), NewAccountSetupActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void onSuccess(LinkedTreeMap data) {
                        hideProgress();
                        Intent i = new Intent(getActivity(), NewAccountSetupActivity.class);
                        startActivity(i);
                    }
                });
            }

            @Override
            public void onError(SmeException smeException) {
                hideProgress();
                Intent i = new Intent(getActivity(), NewAccountSetupActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Both bound views share one handler and show the same existing-keys dialog.
     */
    @OnClick({R.id.next_steps_view, R.id.view_next_steps_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_steps_view:
            case R.id.view_next_steps_button:
                DialogInterface.OnClickListener clickListener;
                clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passed as the last listener to DialogUtil. It triggers the host
                        // activity's back navigation.
                        getActivity().onBackPressed();
                    }
                };
                DialogUtil.showDialog(getActivity(),
                        R.string.existing_pgp_keys,
                        R.string.existing_pgp_keys_desc,
                        R.string.continu,
                        R.string.return_to_login,
                        null, clickListener);
                break;
        }
    }

    /**
     * The && short-circuits, so only the first failing check shows its dialog. An invalid email
     * hides any password problem.
     */
    private boolean isInputValid() {
        return isEmailValid() && isPasswordValid();
    }

    private boolean isEmailValid() {
        final String email = getText(emailView);
        // On failure the dialog is shown and false returned, so callers only stop and show nothing
        // themselves.
        if (!TextUtil.isValidEmail(email)) {
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_invalid_email);
            return false;
        } else if (!email.equals(getText(confirmEmailView))) {
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_emails_must_match);
            return false;
        }
        return true;
    }

    private boolean isPasswordValid() {
        // Counts characters in the field. Seven characters fails, eight passes. Length is checked
        // before the match, so a short mismatched pair reports "too short".
        if (passwordView.length() < 8) {
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_password_too_short);
            return false;
        } else if (!getText(passwordView).equals(getText(confirmPasswordView))) {
            DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.error_passwords_must_match);
            return false;
        }
        return true;
    }

    /**
     * Only the email is checked here. The password waits until createNewUser runs after a dialog
     * choice.
     */
    private void checkEmailAddressAndContinue() {
        if (!isEmailValid()) {
            return;
        }
        showProgress(getString(R.string.authenticating_email_account));
        String email = getText(emailView);
        userApi.checkEmailAddress(email, new DataApi.Callback<CheckEmailAddressResponse>() {
            @Override
            public void onSuccess(CheckEmailAddressResponse checkEmailAddressResponse) {
                Timber.d("Check email address. Is free: %s", checkEmailAddressResponse.isFree());
                hideProgress();
                // A free address gets the dialog offering both a freemium account and a trial. Any
                // other answer gets the trial-only dialog.
                if (checkEmailAddressResponse.isFree()) {
                    showFreeAccountDialog();
                } else {
                    showFreeTrialDialog();
                }
            }

            @Override
            public void onError(SmeException e) {
                // Runs the callback's default error handling first, then clears this screen's
                // progress.
                super.onError(e);
                Timber.d("Error occurred during email address check. Error: %s", e.getMessage());
                hideProgress();
            }
        });
    }

    private void showFreeAccountDialog() {
        // requireContext throws if the fragment is no longer attached when the server answer
        // arrives.
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_free_account);
        Window dialogWindow = dialog.getWindow();

        // Called after setContentView so the dialog spans the screen width and sizes its height to
        // the content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView freeAccountDescriptionTextView = dialog.findViewById(R.id.free_account_description_textview);
        Button freeAccountButton = dialog.findViewById(R.id.free_account_button);
        Button freeTrialButton = dialog.findViewById(R.id.free_trial_button);

        freeAccountDescriptionTextView.setText(getFreeAccountDescriptionText());
        freeAccountButton.setText(getFreeAccountButtonLabel());
        freeTrialButton.setText(getFreeTrialForFreeAccountButtonLabel());

        // Dismisses first, then starts creation with the freemium status. Validation problems
        // appear as separate dialogs.
        freeAccountButton.setOnClickListener(view -> {
            dialog.dismiss();
            checkAndCreateNewUser(Subscription.STATUS_FREEMIUM);
        });

        freeTrialButton.setOnClickListener(view -> {
            dialog.dismiss();
            checkAndCreateNewUser(Subscription.STATUS_FREE_TRIAL);
        });

        dialog.show();
    }

    private void showFreeTrialDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_free_trial);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView freeAccountDescriptionTextView = dialog.findViewById(R.id.free_trial_description_textview);
        Button freeTrialButton = dialog.findViewById(R.id.free_trial_button);
        Button goBackButton = dialog.findViewById(R.id.go_back_button);

        freeAccountDescriptionTextView.setText(getFreeTrialDescriptionText());

        // The trial is the only account option in this dialog. goBackButton just closes it and
        // leaves the form as it was.
        freeTrialButton.setOnClickListener(view -> {
            dialog.dismiss();
            checkAndCreateNewUser(Subscription.STATUS_FREE_TRIAL);
        });

        goBackButton.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11: read contacts permission request
        if (requestCode == 11) {
            // grantResults is empty when the permission request is interrupted, so that case falls
            // to the denied branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//user granted permission
                getDeviceContacts();
            } else {//assume they denied it
                // A denied permission skips the contacts upload but still continues to setup.
                hideProgress();
                Intent intent = new Intent(getActivity(), NewAccountSetupActivity.class);
                startActivity(intent);
            }
        }
    }

    private String getText(EditText editText) {
        return editText.getText().toString();
    }

    private SpannableString getFreeAccountDescriptionText() {
        String text = getString(R.string.free_account_description_text);
        SpannableString spannableString = new SpannableString(text);

        String firstBoldText = getString(R.string.free_account_spannable_text_0);
        // indexOf finds the first occurrence only. The bold phrase must occur inside the
        // description, or indexOf gives -1 and setSpan rejects the negative start.
        int boldStart = text.indexOf(firstBoldText);
        int boldEnd = boldStart + firstBoldText.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // next boldText
        String secondBoldText = getString(R.string.free_account_spannable_text_1);
        boldStart = text.indexOf(secondBoldText);
        boldEnd = boldStart + secondBoldText.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getFreeAccountButtonLabel() {
        String text = getString(R.string.free_account_text);
        SpannableString spannableString = new SpannableString(text);

        String sizedSpanForText = getString(R.string.free_account_spannable_text_3);
        int start = text.indexOf(sizedSpanForText);
        int end = start + sizedSpanForText.length();
        // The matched text is drawn at 0.8 times the button's text size. For example, 20sp becomes
        // 16sp for that part only.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private SpannableString getFreeTrialForFreeAccountButtonLabel() {
        String text = getString(R.string.free_trail_for_free_account_text);
        SpannableString spannableString = new SpannableString(text);

        String sizedSpanForText = getString(R.string.free_account_spannable_text_2);
        // The same rule applies: the phrase must appear in the label, or the span start is -1.
        int start = text.indexOf(sizedSpanForText);
        int end = start + sizedSpanForText.length();
        spannableString.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private SpannableString getFreeTrialDescriptionText() {
        String text = getString(R.string.free_trial_description_text);
        SpannableString spannableString = new SpannableString(text);

        String firstBoldText = getString(R.string.free_trial_spannable_text_0);
        // Works like getFreeAccountDescriptionText: two phrases are found by indexOf and set bold,
        // each needing to appear in the trial description.
        int boldStart = text.indexOf(firstBoldText);
        int boldEnd = boldStart + firstBoldText.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // next boldText
        String secondBoldText = getString(R.string.free_trial_spannable_text_1);
        boldStart = text.indexOf(secondBoldText);
        boldEnd = boldStart + secondBoldText.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
