/*
 * Lets the user choose between one global email signature and a separate signature per email
 * account, and edit either. onCreate pairs the option labels with their type codes. onViewCreated
 * reads the saved signature type from app settings into currentSignatureType and oldSignatureType,
 * then calls updateUI, which rebuilds the option rows and asynchronously loads the user's email
 * accounts before showing either the global text field or the per-account list. Per-account edits
 * arrive through onCall as a map keyed by account id. isDirty compares the edits with stored
 * values, and save writes them to app settings or through UserApi, then triggers back navigation.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.BackPressCallback;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.adapters.EmailSignatureRecyclerAdapter;
import com.bellano.dorvono.ui.fragments.Editable;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.SignatureSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditSignatureFragment extends BaseFragment implements Editable, BackPressCallback {

    /**
     * Selected option as the code uses it: 0 means global and 1 means per account. It is compared
     * against the values in emailSignatureType to decide which row is checked.
     */
    int currentSignatureType = 0;
    /**
     * Option loaded from app settings. isDirty treats any difference from currentSignatureType as
     * a change, and save copies the current value here before leaving.
     */
    int oldSignatureType = 0;

    @BindView(R.id.signature_settings_view)
    protected LinearLayout signatureSettingsView;

     @BindView(R.id.edit_global_signature_text)
    protected AppCompatEditText globalSignatureEditText;

    private EmailSignatureRecyclerAdapter adapter;

    @BindView(R.id.per_email_signature_recyclerview)
    protected RecyclerView perEmailSignature;

    /**
     * Labels and type codes come from parallel resource arrays, and onCreate pairs entry i of one
     * with entry i of the other.
     */
    private String[] emailSignatureSettings;
    private int[] emailSignatureType;

    private SmeUser currentUser;
    private EmailAccount currentEmailAccount;

    /**
     * Accounts of the current user. The list is rebuilt on every updateSignatureSettingsUI call
     * and filled only when the asynchronous query returns.
     */
    private ArrayList<EmailAccount> emailAccountsList;

    /**
     * Edited per-account signatures keyed by account id, replaced wholesale by onCall. It stays
     * null until the first call, and isDirty and save treat that as every signature being empty.
     */
    private HashMap<Long, String> updatedEmailAccountsList;

    /**
     * Maps each type code to its label; if a code appears twice in the array, the later label
     * wins.
     */
    Map<Integer, String> signatureSettingsMap;

    @Inject
    UserApi userApi;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edit_signature;
    }

    public static EditSignatureFragment newInstance() {
        return new EditSignatureFragment();
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        getActivity().setTitle(R.string.signature);
        emailSignatureSettings = getResources().getStringArray(R.array.email_signature_text);
        emailSignatureType = getResources().getIntArray(R.array.email_signature_type);
        signatureSettingsMap = new HashMap<>();
        // The text array must have at least as many entries as the type array, otherwise indexing
        // it throws.
        for (int i=0;i< emailSignatureType.length; i++) {
            signatureSettingsMap.put(emailSignatureType[i], emailSignatureSettings[i]);
        }
        currentUser = userUtil.getCurrentuser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any saved value other than "global" selects per-account mode, so "individual" gives 1;
        // with nothing saved, the global option is the default.
        if (getAppSettings().getSignatureType() != null) {
            if (getAppSettings().getSignatureType().equals("global")) {
                currentSignatureType = 0;
                oldSignatureType = 0;
            } else {
                currentSignatureType = 1;
                oldSignatureType = 1;
            }
        } else {
            currentSignatureType = 0;
            oldSignatureType = 0;
        }
        // updateUI needs the type fields set first, since it marks the checked row and chooses
        // which input to show from currentSignatureType.
        updateUI();
        currentEmailAccount = userUtil.getCurrentEmailAccount();
    }

    /**
     * Rebuilds the option rows and marks the one whose code equals currentSignatureType, then
     * reloads the accounts before revealing an input. Every option click routes back here through
     * updateEmailSignatureSetting.
     */
    private void updateSignatureSettingsUI() {
        signatureSettingsView.removeAllViews();
        int i = 0;
        for (int signatureType : emailSignatureType) {
            SignatureSettingView view = (SignatureSettingView) signatureSettingsView.getChildAt(i);
            if (view == null) {
                view = new SignatureSettingView(getActivity().getApplicationContext());
                signatureSettingsView.addView(view);
            }
            view.setSetting(signatureSettingsMap.get(signatureType));
            if(signatureType == currentSignatureType) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
            // Each listener captures its own type code, so tapping a row selects that code and
            // redraws everything.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateEmailSignatureSetting(signatureType);
                }
            });
            i++;
        }
        // A new list is assigned before the query, so repeated calls don't accumulate duplicate
        // accounts.
        emailAccountsList = new ArrayList<>();
        userApi.queryEmailAccounts(userUtil.getCurrentuser().getId(), new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor c) {
                SmeEmailAccountCursorCustom emailAccounts = new SmeEmailAccountCursorCustom(c);
                // With no accounts, both cursors are closed and neither input is made visible, so
                // visibility stays as the layout or an earlier call left it.
                if(emailAccounts.getCount() == 0) {
                    emailAccounts.close();
                    c.close();
                    return;
                }
                while (emailAccounts.moveToNext()) {
                    EmailAccount emailAccount = new EmailAccount(emailAccounts);
                    emailAccountsList.add(emailAccount);
                }
                emailAccounts.close();
                c.close();
                // The choice is read when the query returns, so a selection changed while the
                // query was pending is the one shown.
                if (currentSignatureType == 0) {
                    showGlobalSignatureInputField();
                } else {
                    showPerEmailSignatureInputFields();
                }
            }
        });
    }

    /**
     * Keeps the choice in memory only; nothing is persisted until save.
     */
    private void updateEmailSignatureSetting(int signatureType) {
        currentSignatureType = signatureType;
        updateUI();
    }

    /**
     * A fresh adapter is built each time over the loaded accounts, with this fragment passed in.
     */
    private void showPerEmailSignatureInputFields() {
        perEmailSignature.setVisibility(View.VISIBLE);
        globalSignatureEditText.setVisibility(View.GONE);
        adapter = new EmailSignatureRecyclerAdapter(this);
        adapter.setItems(emailAccountsList);
        perEmailSignature.setLayoutManager(new LinearLayoutManager(getContext()));
        perEmailSignature.setAdapter(adapter);
    }

    /**
     * Shows the saved global signature. If no signature type has ever been saved, it seeds the
     * field from the first primary account that has a signature. If a type is saved but no global
     * text exists, the field is left unchanged.
     */
    private void showGlobalSignatureInputField() {
        globalSignatureEditText.setVisibility(View.VISIBLE);
        perEmailSignature.setVisibility(View.GONE);

        if (getAppSettings().getSignatureType() != null && getAppSettings().getGlobalSignature() != null) {
            globalSignatureEditText.setText(getAppSettings().getGlobalSignature());
        } else if (getAppSettings().getSignatureType() == null) {
            // Non-primary accounts are skipped, and a primary one without a signature lets the
            // loop continue, so only a primary account with a non-null signature stops it.
            for (EmailAccount emailAccount : emailAccountsList) {
                if (!emailAccount.getIsPrimary()) {
                    continue;
                } else if (emailAccount.getEmailSignature() != null) {
                    globalSignatureEditText.setText(emailAccount.getEmailSignature());
                    break;
                }
            }
        }
    }

    private void updateUI() {
        updateSignatureSettingsUI();
    }

    /**
     * Hides the keyboard, then reports a change when the option differs from the saved one or the
     * visible inputs differ from the stored values.
     */
    @Override
    public boolean isDirty() {
        hideKeyboard(requireActivity());
        // Starts true, so a changed option, or global mode with no stored signature, counts as
        // modified without further checks.
        boolean isModified = true;
        if (oldSignatureType == currentSignatureType) {
            if (currentSignatureType == 0) {
                String signature = getAppSettings().getGlobalSignature();
                String newSignature = globalSignatureEditText.getText().toString().trim();
                // The entered text is trimmed before comparing, so trailing spaces alone don't
                // count as an edit.
                if (signature != null) {
                    isModified = !signature.equals(newSignature);
                }
            } else {
                // Compares each account's stored signature with its edited value, treating an
                // absent map or a missing id as "". For example, stored "Regards" with no entry
                // for that id gives "Regards" versus "", which is modified, and the loop stops
                // there.
                isModified = false;
                for (int i = 0; i < emailAccountsList.size(); i++) {
                    String emailSignature;
                    String newEmailSignature = emailAccountsList.get(i).getEmailSignature() == null ? ""
                            : emailAccountsList.get(i).getEmailSignature().toString().trim();
                    Long emailId = emailAccountsList.get(i).getId();
                    if (updatedEmailAccountsList == null || updatedEmailAccountsList.size() <= 0) {
                        emailSignature = "";
                    } else {
                        if (updatedEmailAccountsList.containsKey(emailId)) {
                            emailSignature = updatedEmailAccountsList.get(emailId);
                        } else {
                            emailSignature = "";
                        }
                    }
                    // Only the stored side is trimmed; the map value is compared as given.
                    isModified = !newEmailSignature.equals(emailSignature);
                    if (isModified)
                        break;
                }
            }
        }
        return isModified;
    }

    /**
     * Global mode writes the type and the trimmed text to app settings and goes back at once.
     * Per-account mode stores "individual" and sends one update per account.
     */
    @Override
    public void save(DataApi.Callback callback) {
        if (currentSignatureType == 0) {
            getAppSettings().setSignatureType("global");
            String globalSignature = globalSignatureEditText.getText().toString().trim();
            getAppSettings().setGlobalSignature(globalSignature);
            oldSignatureType = currentSignatureType;
            requireActivity().onBackPressed();
        } else {
            getAppSettings().setSignatureType("individual");
            for (int i = 0; i < emailAccountsList.size(); i++) {
                EmailAccount emailAccount = emailAccountsList.get(i);
                Long emailId = emailAccount.getId();
                String emailSignature;
                // Same lookup as isDirty: an account missing from the edit map, or an absent map,
                // is saved with an empty signature.
                if (updatedEmailAccountsList == null || updatedEmailAccountsList.size() <= 0) {
                    emailSignature = "";
                } else {
                    if (updatedEmailAccountsList.containsKey(emailId)) {
                        emailSignature = updatedEmailAccountsList.get(emailId);
                    } else {
                        emailSignature = "";
                    }
                }
                emailAccount.setEmailSignature(emailSignature);
                // The loop index is copied to an effectively final local so the callback can tell
                // which update it belongs to.
                int count = i;
                userApi.updateEmailAccount(emailId, emailAccount, new DataApi.UpdateHandler() {
                    @Override
                    public void onUpdateFinished(int result) {
                        // Only the callback for the last-indexed account commits oldSignatureType
                        // and navigates back, whatever order the callbacks arrive in, and the
                        // result value is not examined. With an empty account list, no update is
                        // sent and the screen stays open.
                        if (count == emailAccountsList.size() - 1) {
                            oldSignatureType = currentSignatureType;
                            requireActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Takes the edit map by reference; the empty map created first is replaced immediately.
     */
    @Override
    public void onCall(HashMap<Long, String> updatedEmailAccountsList) {
        this.updatedEmailAccountsList = new HashMap<>();
        this.updatedEmailAccountsList = updatedEmailAccountsList;
    }

    /**
     * Dismisses the soft keyboard using the focused view's window token. Without focus it uses a
     * new View, whose window token is null because it is attached to no window.
     */
    public void hideKeyboard(FragmentActivity activity){
        //Hide Keyboard
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

}
