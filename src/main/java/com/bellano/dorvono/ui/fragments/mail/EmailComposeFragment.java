package com.bellano.dorvono.ui.fragments.mail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTouch;

import com.elralin.pgp.exceptions.KeyIsExpiredException;
import com.elralin.pgp.exceptions.KeyIsRevokedException;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.NoPublicKeyFoundException;
import com.elralin.pgp.exceptions.WrongPasswordException;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.EmailAddressDelayedTextWatcher;
import com.bellano.dorvono.constants.Domain;
import com.bellano.dorvono.constants.TimeUnits;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ComposeType;
import com.bellano.dorvono.model.pgp.DecryptedPgpMessage;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmail;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.recipientemail.RecipientEmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.TrustLevel;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskQueue;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailToDraftTask;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.ui.activities.AddEmailRecipientActivity;
import com.bellano.dorvono.ui.adapters.AutoCompleteArrayAdapter;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.ui.views.ExpandableContainer;
import com.bellano.dorvono.ui.views.ExpandableToggleView;
import com.bellano.dorvono.ui.views.IExpandableToggleView;
import com.bellano.dorvono.utils.AnimationUtils;
import com.bellano.dorvono.utils.AttachmentViewer;
import com.bellano.dorvono.utils.ChipManager;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.FragmentPermissionUtils;
import com.bellano.dorvono.utils.NoCommaTokenizer;
import com.bellano.dorvono.utils.TextUtil;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.pgp.KeyHelpers;
import com.bellano.dorvono.utils.pgp.MimeHelpers;
import com.shawnlin.numberpicker.NumberPicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

public class EmailComposeFragment extends ContentFragment {

    private static final String ARG_EMAIL_REPLY = "arg_email_reply";
    private static final String ARG_EMAIL_REPLY_ALL = "arg_email_reply_all";
    private static final String ARG_EMAIL_SEND_TO_RECIPIENT = "arg_email_send_to_recipient";
    private static final String ARG_FORWARD = "arg_forward";
    private static final String ARG_EMAIL_ACCOUNT = "arg_email_account";
    boolean isNonSmeReply = false;
    float totalAttachmentFileSize = 0;

    @Inject
    protected SaveEmailTaskQueue queue;

    @BindView(R.id.toEmailEditText)
    MultiAutoCompleteTextView toEmailEditText;

    @BindView(R.id.ccEmailEditText)
    MultiAutoCompleteTextView ccEmailEditText;

    @BindView(R.id.bccEmailEditText)
    MultiAutoCompleteTextView bccEmailEditText;

    @BindView(R.id.subjectEditText)
    EditText subjectEditText;

    @BindView(R.id.fromEditText)
    EditText fromEmailEditText;

    @BindView(R.id.fromTextView)
    TextView fromView;

    @BindView(R.id.messageEditText)
    EditText messageEditText;

    @BindView(R.id.coordinator_layout)
    protected CoordinatorLayout coordinatorLayout;

    @BindView(R.id.add_recipient_button)
    protected View addToButton;

    @BindView(R.id.add_cc_button)
    protected View addCcButton;

    @BindView(R.id.add_bcc_button)
    protected View addBccButton;

    @BindView(R.id.ccLayout)
    protected View ccView;

    @BindView(R.id.bccLayout)
    protected RelativeLayout bccLayout;

    @BindView(R.id.toLayout)
    protected RelativeLayout toLayout;

    @BindView(R.id.toggle_view)
    protected ExpandableToggleView toggleView;

    @BindView(R.id.expandable)
    protected ViewGroup expandable;

    @BindView(R.id.expandable_view)
    protected ExpandableContainer expandableContainer;

    @BindView(R.id.toChipGroup)
    protected ChipGroup toChipGroup;

    @BindView(R.id.ccChipGroup)
    protected ChipGroup ccChipGroup;

    @BindView(R.id.bccChipGroup)
    protected ChipGroup bccChipGroup;

    @BindView(R.id.signWrapper)
    View signWrapper;

    @BindView(R.id.encryptWrapper)
    View encryptWrapper;


    @BindView(R.id.encryptCheckbox)
    SwitchCompat encryptCheckbox;

    @BindView(R.id.encryptImage)
    ImageView encryptImage;

    @BindView(R.id.encryptText)
    TextView encryptText;

    @BindView(R.id.signCheckbox)
    SwitchCompat signCheckbox;

    @BindView(R.id.signText)
    TextView signText;

    @BindView(R.id.signImage)
    ImageView signImage;

    @BindView(R.id.unsecure_email_imagebutton)
    protected ImageButton unsecureEmailImageButton;

    public boolean isDraft;
    private String currentEmailAddress;
    private EmailSender emailSender;
    private boolean isEdited;
    private boolean isShowingDialog;
    private EmailSettings currentEmailSettings;
    private Key senderPublicKey;
    private Email pendingEmailToSend;
    private Email pendingEmailToAdd;
    private Email preSetEmail;
    private Set<SmeUser> toAddresses;
    private Set<SmeUser> ccAddresses;
    private Set<SmeUser> bccAddresses;
    private ChipManager chipManager;
    public String originalMessage;
    ArrayList<EmailUser> ccRecipientList;
    ArrayList<EmailUser> bccRecipientList;
    ArrayList<EmailUser> toRecipientList;
    private List<SmeUser> unsecureRecipients;
    private Uri attachmentUri;
    @BindView(R.id.attachmentsView)
    ViewGroup attachmentsView;
    boolean isSecure = true, isSigned = true, isEncrypted = true, haveToSend = false;
    int unsecureRecipientCounter = 0, unsecureRecipientCheckOngoingCounter = 0;
    boolean isOkayToSend = true, NonSmeSettingsSet = false;
    private List<EmailAttachment> emailAttachments = new ArrayList<>();

    EditText passwordEditText, confirmPasswordEditText, passwordHintEditText;
    int day = 30, hour = 23;
    boolean shouldSendEncrypted = true;
    private String expirationTime = "", passphrase = "", confirmPassphrase = "", passphraseHint = "";

    @Inject
    EmailApi emailApi;

    @Inject
    EncryptionApi encryptionApi;

    @Inject
    KeyApi keyApi;

    @Inject
    SignApi signApi;

    @Inject
    ContactsApi contactsApi;

    @Inject
    EmailSettingsApi emailSettingsApi;

    @Inject
    UserApi userApi;

    @Inject
    UnsecureEmailApi unsecureEmailApi;

    public static EmailComposeFragment newInstance() {
        return new EmailComposeFragment();
    }

    public static EmailComposeFragment newInstance(Email emailToSendToRecipient) {
        EmailComposeFragment fragment = new EmailComposeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_EMAIL_SEND_TO_RECIPIENT, Parcels.wrap(Email.class, emailToSendToRecipient));

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_message_compose;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
        toRecipientList = new ArrayList<>();
        ccRecipientList = new ArrayList<>();
        bccRecipientList = new ArrayList<>();
        toAddresses = new HashSet<>();
        ccAddresses = new HashSet<>();
        bccAddresses = new HashSet<>();
        getActivity().setTitle("");
        chipManager = new ChipManager(getContext());

        // Check if old signature is set and move it to the new field
        if (getAppSettings().getSignatureType() == null) {
            updateOldSignature();
        }
    }

    private void updateOldSignature() {
        userApi.queryEmailAccounts(userUtil.getCurrentuser().getId(), new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {

                SmeEmailAccountCursorCustom accountCursorCustom = new SmeEmailAccountCursorCustom(cursor);
                if (accountCursorCustom.getCount() == 0) {
                    accountCursorCustom.close();
                    cursor.close();
                    return;
                }
                while (accountCursorCustom.moveToNext()) {
                    EmailAccount account = new EmailAccount(accountCursorCustom);
                    if (account.getIsPrimary()) {
                        if (account.getEmailSignature() != null) {
                            getAppSettings().setSignatureType("global");
                            getAppSettings().setGlobalSignature(account.getEmailSignature());
                            break;
                        }
                    }
                }
                accountCursorCustom.close();
                cursor.close();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SecuritySettings securitySettings = appSettings.getSecuritySettings();
        signCheckbox.setChecked(securitySettings.isAlwaysSignMessages());
        encryptCheckbox.setChecked(securitySettings.isAlwaysEncryptMessages());

        checkAndSetSecureEmailStatus();

        onEncryptChanged(securitySettings.isAlwaysEncryptMessages());
        onSignChanged(securitySettings.isAlwaysSignMessages());

        refreshAutoCompleteSuggestions();

        toEmailEditText.addTextChangedListener(new EmailAddressDelayedTextWatcher() {
            @Override
            public void afterTextChangedInstant(Editable s, RecipientType recipientType) {
                if (isAdded()) {
                    extractEmailAddressByDelimiter(toChipGroup, toRecipientList, toEmailEditText, s);
                }
            }

            @Override
            public void afterTextChangedDelay(Editable editable) {

            }
        });
        ccEmailEditText.addTextChangedListener(new EmailAddressDelayedTextWatcher() {
            @Override
            public void afterTextChangedInstant(Editable s, RecipientType recipientType) {
                extractEmailAddressByDelimiter(ccChipGroup, ccRecipientList, ccEmailEditText, s);
            }

            @Override
            public void afterTextChangedDelay(Editable editable) {
                isAdded();
            }
        });
        bccEmailEditText.addTextChangedListener(new EmailAddressDelayedTextWatcher() {
            @Override
            public void afterTextChangedInstant(Editable s, RecipientType recipientType) {
                extractEmailAddressByDelimiter(bccChipGroup, bccRecipientList, bccEmailEditText, s);
            }

            @Override
            public void afterTextChangedDelay(Editable editable) {
                isAdded();
            }
        });

        isShowingDialog = false;

        updateEmailSettings();

        EmailAccount account = userUtil.getCurrentEmailAccount();
        if (account != null) {
            currentEmailAddress = account.getEmail();
        }

        try {
            if (getArguments() != null) {
                Email email = null;
                if (getArguments().getParcelable(ARG_EMAIL_REPLY) != null) {
                    Email replyEmail = (Email) Parcels.unwrap(getArguments().getParcelable(ARG_EMAIL_REPLY));
                    replyEmail.setComposeType(ComposeType.REPLY);
                    email = MimeHelpers.getReplyEmail(getActivity(), replyEmail, false);
                } else if (getArguments().getParcelable(ARG_EMAIL_REPLY_ALL) != null) {
                    Email replyAllEmail = (Email) Parcels.unwrap(getArguments().getParcelable(ARG_EMAIL_REPLY_ALL));
                    replyAllEmail.setComposeType(ComposeType.REPLY_ALL);
                    email = MimeHelpers.getReplyEmail(getActivity(), replyAllEmail, true);
                    // Remove current email from list to prevent from sending to self
                    int currentAddressIndexToRemove = EmailUtil.getIndexFromEmailUserListByAddress(email.getToRecipients(), currentEmailAddress);
                    if (currentAddressIndexToRemove < email.getToRecipients().size()) {
                        email.getToRecipients().remove(currentAddressIndexToRemove);
                    }
                } else if (getArguments().getParcelable(ARG_FORWARD) != null) {
                    Email forwardEmail = (Email) Parcels.unwrap(getArguments().getParcelable(ARG_FORWARD));
                    forwardEmail.setComposeType(ComposeType.FORWARD);
                    email = MimeHelpers.getForwardEmail(getActivity(), forwardEmail);
                } else if (getArguments().getParcelable(ARG_EMAIL_SEND_TO_RECIPIENT) != null) {
                    email = (Email) Parcels.unwrap(getArguments().getParcelable(ARG_EMAIL_SEND_TO_RECIPIENT));
                    email.setComposeType(ComposeType.NEW);
                }

                if (email != null) {
                    if (email.getSmeMessageId() != null) {
                        isNonSmeReply = true;
                    }

                    // Get attachements if any
                    if (email.getHasAttachments() && email.getAttachments() == null) {
                        getAttachmentsForEmail(email);
                    } else {
                        emailAttachments = email.getAttachments();
                    }

                    encryptCheckbox.setChecked(email.isEncrypted());

                    preSetEmail = email;
                    if (email.getFolder() != null) {
                        if (email.getFolder().getType() == FolderType.DRAFTS) {
                            isDraft = true;
                        }

                        Folder folder = email.getFolder();
                        emailApi.getJoinedEmailFromContentProvider(email.getUniqueidentifier(), email.getFolder(), new DataApi.QueryHandler() {
                            @Override
                            public void onQueryFinished(Cursor cursor) {
                                if (cursor != null && cursor.moveToFirst()) {
                                    preSetEmail = new Email(new RecipientEmailCursorCustom(cursor));
                                    preSetEmail.setFolder(folder);
                                }
                                if (cursor != null)
                                    cursor.close();

                                try {
                                    setUIFromEmail(preSetEmail);
                                } catch (IOException e) {
                                    Timber.d("I/O Exception!");
                                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                                }
                            }
                        });
                    } else {
                        setUIFromEmail(email);
                    }

                }
            } else {
                setUIFromEmail(new Email());
            }
        } catch (IOException e) {
            Timber.d("I/O Exception!");
            DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
        }

        fromView.setText(currentEmailAddress);
        fromEmailEditText.setText(currentEmailAddress);

        expandableContainer.setExpandableToggleView(toggleView);
        expandableContainer.setExpandableView(expandable);

        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            if (!isAdded()) {
                return;
            }

            switch (v.getId()) {
                case R.id.bccEmailEditText: {
                    if (hasFocus) {
                        AnimationUtils.fadeIn(addBccButton);
                    } else {
                        AnimationUtils.fadeOut(addBccButton);
                        extractEmailAddress(bccChipGroup, bccRecipientList, bccEmailEditText);
                        bccEmailEditText.setVisibility((bccRecipientList.size() != 0 && bccEmailEditText.length() == 0) ? View.GONE : View.VISIBLE);
                    }
                    break;
                }
                case R.id.ccEmailEditText: {
                    if (hasFocus) {
                        AnimationUtils.fadeIn(addCcButton);
                    } else {
                        AnimationUtils.fadeOut(addCcButton);
                        extractEmailAddress(ccChipGroup, ccRecipientList, ccEmailEditText);
                        ccEmailEditText.setVisibility((ccRecipientList.size() != 0 && ccEmailEditText.length() == 0) ? View.GONE : View.VISIBLE);
                    }
                    break;
                }
                case R.id.toEmailEditText: {
                    if (hasFocus) {
                        AnimationUtils.fadeIn(addToButton);
                    } else {
                        AnimationUtils.fadeOut(addToButton);
                        extractEmailAddress(toChipGroup, toRecipientList, toEmailEditText);
                        toEmailEditText.setVisibility((toRecipientList.size() != 0 && toEmailEditText.length() == 0) ? View.GONE : View.VISIBLE);
                    }
                    break;
                }
                default: {
                    AnimationUtils.fadeOut(addBccButton);
                    AnimationUtils.fadeOut(addCcButton);
                    AnimationUtils.fadeOut(addToButton);
                }
            }

            if (!ccEmailEditText.hasFocus() && !bccEmailEditText.hasFocus() && !fromEmailEditText.hasFocus() && isCcFieldsEmpty()) {
                addCcButton.setVisibility(View.GONE);
                addBccButton.setVisibility(View.GONE);

                expandableContainer.collapse();
            }
        };

        toEmailEditText.setOnFocusChangeListener(focusChangeListener);
        ccEmailEditText.setOnFocusChangeListener(focusChangeListener);
        bccEmailEditText.setOnFocusChangeListener(focusChangeListener);
        fromEmailEditText.setOnFocusChangeListener(focusChangeListener);

        expandableContainer.setAnimationDuration(150);

        final AlphaAnimation toggleViewFadeOut = new AlphaAnimation(1.0f, 0.0f);
        final AlphaAnimation ccViewFadeIn = new AlphaAnimation(0.0f, 1.0f);

        toggleViewFadeOut.setDuration(75L);
        toggleViewFadeOut.setStartOffset(0L);

        ccViewFadeIn.setDuration(75L);
        ccViewFadeIn.setStartOffset(0L);

        expandableContainer.setToggleListener(new IExpandableToggleView.OnToggleListener() {
            @Override
            public void onToggle() {
            }

            @Override
            public void onExpand() {
                ccViewFadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toggleView.setVisibility(View.GONE);
                        ccView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                toggleView.startAnimation(toggleViewFadeOut);
                ccView.startAnimation(ccViewFadeIn);
                expandable.clearFocus();
                ccEmailEditText.requestFocus();
            }

            @Override
            public void onCollapse() {
                ccViewFadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toggleView.setVisibility(View.VISIBLE);
                        ccView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                toggleView.startAnimation(ccViewFadeIn);
                ccView.startAnimation(toggleViewFadeOut);
                ccEmailEditText.clearFocus();
                bccEmailEditText.clearFocus();
                fromEmailEditText.clearFocus();
            }
        });

        if (ccRecipientList.size() > 0) {
            expandableContainer.expand();
            toEmailEditText.requestFocus();
        }
    }

    private void refreshAutoCompleteSuggestions() {
        DataApi.Callback<EmailAccount.EmailAccountList> callback = new DataApi.Callback<EmailAccount.EmailAccountList>() {
            @Override
            public void onSuccess(EmailAccount.EmailAccountList emailAccounts) {

                toEmailEditText.setTokenizer(new NoCommaTokenizer());
                ccEmailEditText.setTokenizer(new NoCommaTokenizer());
                bccEmailEditText.setTokenizer(new NoCommaTokenizer());

                Set<String> emailAddresses = new HashSet<>();

                for (EmailAccount account : emailAccounts) {
                    if (StringUtils.isNotEmpty(account.getEmail()))
                        emailAddresses.add(account.getEmail());
                }

                AutoCompleteArrayAdapter emailAdapter = new AutoCompleteArrayAdapter(getActivity(), R.layout.popup_menu_list_item, new ArrayList<>(emailAddresses));
                // Create the adapter and set it
                toEmailEditText.setThreshold(1);
                toEmailEditText.setAdapter(emailAdapter);
                toEmailEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        extractEmailAddress(toChipGroup, toRecipientList, toEmailEditText);
                    }
                });

                emailAdapter = new AutoCompleteArrayAdapter(getActivity(), R.layout.popup_menu_list_item, new ArrayList<>(emailAddresses));
                // Create the adapter and set it
                ccEmailEditText.setThreshold(1);
                ccEmailEditText.setAdapter(emailAdapter);
                ccEmailEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        extractEmailAddress(ccChipGroup, ccRecipientList, ccEmailEditText);
                    }
                });

                emailAdapter = new AutoCompleteArrayAdapter(getActivity(), R.layout.popup_menu_list_item, new ArrayList<>(emailAddresses));
                // Create the adapter and set it
                bccEmailEditText.setThreshold(1);
                bccEmailEditText.setAdapter(emailAdapter);
                bccEmailEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        extractEmailAddress(bccChipGroup, bccRecipientList, bccEmailEditText);
                    }
                });
            }
        };

        SmeUser currentUser = userUtil.getCurrentuser();
        if (encryptCheckbox.isChecked()) {
            if (currentUser != null) {
                contactsApi.getEmailRecipients(currentUser.getId(), ContactStatus.FRIEND, callback);
            }
        } else {
            if (currentUser != null) {
                contactsApi.getEmailRecipients(currentUser.getId(), callback);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_send, menu);

        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        if (deleteItem != null) {
            deleteItem.setVisible(isDraft);
        }

        MenuItem sendItem = menu.findItem(R.id.action_send);

        sendItem.getActionView().setOnClickListener(v -> EmailComposeFragment.this.onOptionsItemSelected(sendItem));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_attachment:
                chooseAttachment();
                break;
            case R.id.action_send:
                if (isOkayToSend) {
                    sendButtonClicked();
                } else {
                    DialogUtil.showDialog(getActivity(), "Please wait", "Checking for secure user ongoing, try to send again in a few moments.");
                }
                break;
            case R.id.action_delete:
                confirmDelete();
                break;
            case R.id.action_info:
                showInfoDialog();
                break;
        }
        return false;
    }

    private void confirmDelete() {
        DialogUtil.showDialog(getActivity(), "Delete Draft", "Are you sure you want to delete this draft?", (dialog, which) -> EmailComposeFragment.this.showMessageList(true, preSetEmail), null);
    }

    private void showInfoDialog() {
        AlertDialog.Builder builder = DialogUtil.newBuilder(getActivity());
        builder.setView(R.layout.dialog_compose_explanation);
        builder.setTitle(getString(R.string.email_compose_info_dialog_title));
        builder.setPositiveButton(R.string.ok, (dialog1, which) -> dialog1.dismiss());
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        toEmailEditText.setOnFocusChangeListener(null);
        ccEmailEditText.setOnFocusChangeListener(null);
        bccEmailEditText.setOnFocusChangeListener(null);
        fromEmailEditText.setOnFocusChangeListener(null);
        super.onDestroyView();
    }

    @OnTouch(R.id.messageEditText)
    public boolean onMessageContentFocus(View v) {
        return messageEditText.requestFocus();
    }

    @Override
    protected ArrayList<ContentProviderSettings> initializeObservedLoaderIds() {
        ArrayList<ContentProviderSettings> settingsList = new ArrayList<>();

        ContentProviderSettings settings = new ContentProviderSettings();
        settings.setUri(EmailSettingsColumns.CONTENT_URI);
        settingsList.add(settings);

        return settingsList;
    }

    @Override
    protected void dataDidChange(ContentProviderSettings changedLoader) {
        updateEmailSettings();
    }

    private void updateEmailSettings() {
        try {
            long accountId = userUtil.getCurrentEmailAccount().getId();
            userUtil.getCurrentEmailAccount().getEmail();
            emailSettingsApi.getSettingsForAccountId(accountId, new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings settings) {
                    currentEmailSettings = settings;
                    emailSender = new EmailSender(currentEmailSettings);
                    if (pendingEmailToAdd != null) {
                        addEmailByMailClient(pendingEmailToAdd);
                    } else if (pendingEmailToSend != null) {
                        sendEmailByMailClient(pendingEmailToSend);
                    }
                }
            });
        } catch (NullPointerException e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (Installation.getCurrentInstallation(getContext()) != null)
                crashlytics.setUserId(Installation.getCurrentInstallation(getContext()).getDeviceId());

            crashlytics.recordException(e);
        }
    }

    @OnClick({R.id.add_recipient_button, R.id.add_cc_button, R.id.add_bcc_button})
    protected void addRecipientClicked(View view) {
        int requestCode = 1;
        switch (view.getId()) {
            case R.id.add_cc_button:
                requestCode = 2;
                break;
            case R.id.add_bcc_button:
                requestCode = 3;
                break;
        }

        startActivityForResult(new Intent(getActivity().getApplicationContext(), AddEmailRecipientActivity.class), requestCode);
    }

    @OnClick({R.id.toLayout, R.id.ccLayout, R.id.bccLayout})
    protected void emailAddressLayoutClicked(View view) {
        switch (view.getId()) {
            case R.id.toLayout: {
                toEmailEditText.setVisibility(View.VISIBLE);
                toEmailEditText.requestFocus();
                break;
            }
            case R.id.ccLayout: {
                ccEmailEditText.setVisibility(View.VISIBLE);
                ccEmailEditText.requestFocus();
                break;
            }
            case R.id.bccLayout: {
                bccEmailEditText.setVisibility(View.VISIBLE);
                bccEmailEditText.requestFocus();
                break;
            }
        }
    }

    @OnEditorAction({R.id.toEmailEditText, R.id.ccEmailEditText, R.id.bccEmailEditText})
    boolean onEditorAction(TextView textView, final int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            String emailAddress = textView.getText().toString();
            if (EmailUtil.isEmailValid(emailAddress)) {
                final EmailUser newRecipient = new EmailUser(emailAddress);
                switch (textView.getId()) {
                    case R.id.toEmailEditText: {
                        chipManager.addChip(toChipGroup, toRecipientList, toEmailEditText, newRecipient, new ChipManager.InputCallback() {
                            @Override
                            public void added(EmailUser recipient) {
                                checkPublicKeyAndUpdateRecipient(toRecipientList, newRecipient);
                            }

                            @Override
                            public void removed(int index) {
                                removeRecipientFromList(toRecipientList, index);
                            }
                        });
                        break;
                    }
                    case R.id.ccEmailEditText: {
                        chipManager.addChip(ccChipGroup, ccRecipientList, ccEmailEditText, newRecipient, new ChipManager.InputCallback() {
                            @Override
                            public void added(EmailUser recipient) {
                                checkPublicKeyAndUpdateRecipient(ccRecipientList, recipient);
                            }

                            @Override
                            public void removed(int index) {
                                removeRecipientFromList(ccRecipientList, index);
                            }
                        });
                        break;
                    }
                    case R.id.bccEmailEditText: {
                        chipManager.addChip(bccChipGroup, bccRecipientList, bccEmailEditText, newRecipient, new ChipManager.InputCallback() {
                            @Override
                            public void added(EmailUser recipient) {
                                checkPublicKeyAndUpdateRecipient(bccRecipientList, recipient);
                            }

                            @Override
                            public void removed(int index) {
                                removeRecipientFromList(bccRecipientList, index);
                            }
                        });
                        break;
                    }
                }
            } else {
                DialogUtil.showDialog(getContext(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
            }
        }
        return false;
    }

    protected void handleCryptoAndSend(Email emailToSend) {
        isSigned = signCheckbox.isChecked();
        isEncrypted = encryptCheckbox.isChecked();
        emailToSend.setSmeUser(userUtil.getCurrentuser());
        try {
            if (!isSigned && isEncrypted) {
                getEncryptionKeys(emailToSend, new DataApi.Callback<List<Key>>() {
                    @Override
                    public void onSuccess(List<Key> encryptionKeys) {

                        emailToSend.setEncryptionKeys(encryptionKeys);

                        showProgress("Encrypting...");
                        if (emailToSend.getAllRecipients().size() <= encryptionKeys.size()) {
                            // All SME users case
                            encryptionApi.doEncryptEmail(emailToSend, new EncryptionApi.EncryptionHandler() {
                                @Override
                                public void encryptionComplete(String encryptedData) {
                                    try {
                                        emailToSend.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                                        sendEmailByMailClient(emailToSend);

                                    } catch (IOException e) {
                                        Timber.d("I/O Exception!");
                                        DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                                    }

                                }

                                @Override
                                public void encryptionFailed(Throwable t) {
                                    hideProgress();
                                    showErrorMessageForCryptoError(t, R.string.encrypt_error_generic);
                                }
                            });
                        } else {
                            // Mixed case
                            if (isUnsecureCredentialsEmpty() && !NonSmeSettingsSet) {
                                Toaster.toast(getContext(), getString(R.string.empty_credentials_for_unsecure_email)).show();
                                hideProgress();
                                return;
                            }
                            handleAndSendUnsecureEmail(emailToSend);
                        }
                    }

                    @Override
                    public void onError(SmeException e) {
                        super.onError(e);
                        showErrorMessageForCryptoError(e.getCause(), R.string.encrypt_error_generic);
                    }
                });
            } else if (isSigned && !isEncrypted) {
                senderPublicKey = emailToSend.getSmeUser().getActivePublicKey();
                if (senderPublicKey == null) {
                    showErrorMessageForCryptoError(new NoPrivateKeyFoundException(getString(R.string.sign_error_no_key_found)), R.string.sign_error_no_key_found);
                } else {
                    String passphrase = appSettings.getPassphraseForKeyId(senderPublicKey.getKeyId());
                    if (StringUtils.isEmpty(passphrase)) {
                        PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
                        DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), (dialog, which) -> {
                            String inputText = TextUtil.getText(input.getInput());
                            appSettings.updatePassphraseForKeyId(EmailComposeFragment.this.senderPublicKey.getKeyId(), inputText);
                            EmailComposeFragment.this.pendingEmailToSend = emailToSend;
                            signEmail(emailToSend, inputText);
                        });
                    } else {
                        pendingEmailToSend = emailToSend;
                        signEmail(emailToSend, passphrase);
                    }
                }
            } else if (isSigned && isEncrypted) {
                showProgress("Signing & Encrypting ...");
                senderPublicKey = emailToSend.getSmeUser().getActivePublicKey();
                if (senderPublicKey == null) {
                    showErrorMessageForCryptoError(new NoPrivateKeyFoundException(getString(R.string.sign_error_no_key_found)), R.string.sign_error_no_key_found);
                } else {
                    getEncryptionKeys(emailToSend, new DataApi.Callback<List<Key>>() {
                        @Override
                        public void onSuccess(List<Key> encryptionKeys) {

                            emailToSend.setEncryptionKeys(encryptionKeys);

                            final String passphrase = appSettings.getPassphraseForKeyId(senderPublicKey.getKeyId());
                            if (emailToSend.getAllRecipients().size() <= encryptionKeys.size()) {
                                if (StringUtils.isEmpty(passphrase)) {
                                    final PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
                                    DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String inputText = TextUtil.getText(input.getInput());
                                            pendingEmailToSend = emailToSend;
                                            signAndEncryptEmail(emailToSend, inputText);
                                        }
                                    });
                                } else {
                                    pendingEmailToSend = emailToSend;
                                    signAndEncryptEmail(emailToSend, passphrase);
                                }
                            } else {
                                if (isUnsecureCredentialsEmpty() && !NonSmeSettingsSet) {
                                    Toaster.toast(EmailComposeFragment.this.getContext(), getString(R.string.empty_credentials_for_unsecure_email)).show();
                                    return;
                                }
                                handleAndSendUnsecureEmail(emailToSend);
                            }
                        }

                        @Override
                        public void onError(SmeException e) {
                            super.onError(e);
                            showErrorMessageForCryptoError(e.getCause(), R.string.encrypt_error_generic);
                        }
                    });
                }
            } else {
                sendEmailByMailClient(emailToSend);
            }
        } catch (NoPublicKeyFoundException e) {
            showErrorMessageForCryptoError(e, R.string.encrypt_error_generic);
        }
    }

    protected void sendButtonClicked() {
        haveToSend = true;
        if (userUtil.isSubscriptionExpired()) {
            DialogUtil.showDialog(getContext(), "Error!", "Your subscription has expired.");
            return;
        }

        if (userUtil.getCurrentEmailAccount() == null) {
            Toast.makeText(getContext(), R.string.active_email_account_not_found, Toast.LENGTH_LONG).show();
            return;
        }

        String toAddress = toEmailEditText.getText().toString();
        String ccAddress = ccEmailEditText.getText().toString();
        String bccAddress = bccEmailEditText.getText().toString();

        if (TextUtils.isEmpty(toAddress) && TextUtils.isEmpty(ccAddress) && TextUtils.isEmpty(bccAddress)) {

            if (!toRecipientList.isEmpty() || !ccRecipientList.isEmpty() || !bccRecipientList.isEmpty()) {
                isEncrypted = encryptCheckbox.isChecked();
                try {
                    Email email = getEmailFromUI();
                    if (emailAttachments != null) {
                        email.setAttachments(new ArrayList<>(emailAttachments));
                    }
                    if (isEncrypted) {
                        if (isSecure) {
                            sendEmail(email);
                        } else if (isUnsecureCredentialsEmpty() && !NonSmeSettingsSet) {
                            showUnsecureDialog(email);
                        } else {
                            sendEmail(email);
                        }
                    } else {
                        sendEmail(email);
                    }

                } catch (AddressException e) {
                    Timber.d("Got address exception!");
                    hideProgress();
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_error_bad_recipient);
                } catch (IOException e) {
                    Timber.d("Got I/O exception!");
                    hideProgress();
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                }
            } else {
                DialogUtil.showDialog(getContext(), R.string.email_compose_generic_error_title, R.string.email_compose_error_recipient_fields_empty);
            }
        } else {
            HashMap<String, EmailUser> recipients = new HashMap<>();

            if (!TextUtils.isEmpty(toAddress)) {
                EmailUser recipient = new EmailUser(toAddress);
                recipient.setRecipientType(RecipientType.To);
                recipients.put(toAddress, recipient);
            }

            if (!TextUtils.isEmpty(ccAddress)) {
                EmailUser recipient = new EmailUser(ccAddress);
                recipient.setRecipientType(RecipientType.CC);
                recipients.put(ccAddress, recipient);
            }

            if (!TextUtils.isEmpty(bccAddress)) {
                EmailUser recipient = new EmailUser(bccAddress);
                recipient.setRecipientType(RecipientType.BCC);
                recipients.put(bccAddress, recipient);
            }

            checkPublicKeysAndUpdateRecipients(recipients);
            Snackbar.make(requireView(), getString(R.string.snack_text_checking_unsecure_recipients), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void sendEmail(Email email) {
        if (totalAttachmentFileSize > 25) {
            DialogUtil.showDialog(getContext(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_attchment_limit_message);
            return;
        }

        isSigned = signCheckbox.isChecked();
        isEncrypted = encryptCheckbox.isChecked();
        email.setSmeUser(userUtil.getCurrentuser());

        ArrayList<Key> encryptionKeys = (ArrayList<Key>) getEncryptionKeys(email.getAllRecipients());
        encryptionKeys.add(getCurrentUser().getActivePublicKey());

        if (!isSigned && isEncrypted) {
            showProgress(getString(R.string.progress_message_encrypting));
            if (isSecure) {
                if (encryptionKeys.size() == email.getAllRecipients().size() + 1) {
                    // All SME users case
                    if (!isNonSmeReply)
                        encryptEmailAndSend(email, encryptionKeys);
                    else
                        encryptUnsecureReply(email, encryptionKeys);
                } else {
                    // Mixed case
                    encryptUnsecureEmail(email, encryptionKeys);
                }
            } else {
                // Mixed case
                encryptUnsecureEmail(email, encryptionKeys);
            }
        } else if (isSigned && !isEncrypted) {
            showProgress(getString(R.string.progress_message_signing));
            senderPublicKey = email.getSmeUser().getActivePublicKey();
            if (senderPublicKey == null) {
                showErrorMessageForCryptoError(new NoPrivateKeyFoundException(getString(R.string.sign_error_no_key_found)), R.string.sign_error_no_key_found);
            } else {
                String passphrase = appSettings.getPassphraseForKeyId(senderPublicKey.getKeyId());
                if (StringUtils.isEmpty(passphrase)) {
                    PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
                    hideProgress();
                    DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), (dialog, which) -> {
                        showProgress(getString(R.string.progress_message_signing));
                        String inputText = TextUtil.getText(input.getInput());
                        appSettings.updatePassphraseForKeyId(EmailComposeFragment.this.senderPublicKey.getKeyId(), inputText);
                        EmailComposeFragment.this.pendingEmailToSend = email;
                        signEmail(email, inputText);
                    }, (dialog, which) -> hideProgress());
                } else {
                    pendingEmailToSend = email;
                    signEmail(email, passphrase);
                }
            }
        } else if (isSigned && isEncrypted) {
            showProgress(getString(R.string.progress_message_signing_encrypting));
            senderPublicKey = email.getSmeUser().getActivePublicKey();
            if (senderPublicKey == null) {
                showErrorMessageForCryptoError(new NoPrivateKeyFoundException(getString(R.string.sign_error_no_key_found)), R.string.sign_error_no_key_found);
            } else {
                String passphrase = appSettings.getPassphraseForKeyId(senderPublicKey.getKeyId());

                email.setEncryptionKeys(encryptionKeys);

                if (StringUtils.isEmpty(passphrase)) {
                    PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
                    hideProgress();
                    DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), (dialogInterface, which) -> {
                        showProgress(getString(R.string.progress_message_signing_encrypting));
                        String inputText = TextUtil.getText(input.getInput());
                        appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), inputText);
                        pendingEmailToSend = email;
                        manageSignedEmail(email, inputText);
                    }, (dialogInterface, which) -> hideProgress());
                } else {
                    pendingEmailToSend = email;
                    manageSignedEmail(email, passphrase);
                }
            }
        } else {
            sendEmailByMailClient(email);
        }
    }

    private void manageSignedEmail(Email email, String passphrase) {
        ArrayList<Key> encryptionKeys = (ArrayList<Key>) email.getEncryptionKeys();
        if (isSecure) {
            if (encryptionKeys.size() == email.getAllRecipients().size() + 1) {
                // All SME users case
                if (!isNonSmeReply)
                    signAndEncryptEmail(email, passphrase);
                else
                    signAndEncryptUnsecureReply(email, passphrase, encryptionKeys);
            } else {
                // Mixed case
                signAndEncryptUnsecureEmail(email, passphrase);
            }
        } else {
            // Mixed case
            signAndEncryptUnsecureEmail(email, passphrase);
        }
    }

    private void encryptEmailAndSend(Email emailToSend, ArrayList<Key> encryptionKeys) {
        emailToSend.setEncryptionKeys(encryptionKeys);
        encryptionApi.doEncryptEmail(emailToSend, new EncryptionApi.EncryptionHandler() {
            @Override
            public void encryptionComplete(String encryptedData) {
                if (FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(encryptedData.length())) < 25) {
                    try {
                        emailToSend.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                        sendEmailByMailClient(emailToSend);
                    } catch (IOException e) {
                        Timber.d("I/O Exception!");
                        DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                    }
                } else {
                    hideProgress();
                    DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
                }
            }

            @Override
            public void encryptionFailed(Throwable t) {
                hideProgress();
                showErrorMessageForCryptoError(t, R.string.encrypt_error_generic);
            }
        });
    }

    private void signAndEncryptEmail(final Email emailToSend, final String passphrase) {
        showProgress("Signing and Encrypting...");
        encryptionApi.doSignAndEncryptEmail(emailToSend, passphrase, new DataApi.Callback<String>() {
            @Override
            public void onSuccess(String encryptedData) {
                if (FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(encryptedData.length())) < 25) {
                    appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), passphrase);

                    try {
                        emailToSend.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                        emailToSend.setSigned(true);
                        emailToSend.setVerified(true);

                        sendEmailByMailClient(emailToSend);
                    } catch (IOException e) {
                        hideProgress();
                        Timber.d("I/O Exception!");
                        DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                    }
                } else {
                    hideProgress();
                    DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
                }
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                showErrorMessageForCryptoError(e.getCause(), R.string.encrypt_error_generic);
            }
        });
    }

    private void signEmail(final Email emailToSend, final String passphrase) {
        showProgress("Signing...");
        signApi.doSignEmail(emailToSend, passphrase, new SignApi.SignHandler() {
            @Override
            public void signComplete(String signatureData) {
                try {
                    emailToSend.setSignatureDataInTemporaryFile(getActivity(), signatureData);
                    emailToSend.setSigned(true);
                    emailToSend.setVerified(true);

                    sendEmailByMailClient(emailToSend);
                } catch (IOException e) {
                    hideProgress();
                    Timber.d("I/O Exception!");
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                }
            }

            @Override
            public void signFailed(Throwable t) {
                hideProgress();
                showErrorMessageForCryptoError(t, R.string.sign_error_generic);
            }
        });
    }

    private void encryptUnsecureEmail(final Email emailToSend, ArrayList<Key> encryptionKeys) {
        emailToSend.setEncryptionKeys(encryptionKeys);
        encryptionApi.doEncryptEmail(emailToSend, encryptionKeys, new EncryptionApi.EncryptionHandler() {
            @Override
            public void encryptionComplete(String encryptedData) {
                if (FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(encryptedData.length())) < 25) {
                    try {
                        emailToSend.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                        verifyAndSendUnsecureEmail(emailToSend);
                    } catch (IOException e) {
                        Timber.d("I/O Exception!");
                        DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                    }
                } else {
                    hideProgress();
                    DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
                }
            }

            @Override
            public void encryptionFailed(Throwable t) {
                hideProgress();
                showErrorMessageForCryptoError(t, R.string.encrypt_error_generic);
            }
        });
    }

    private void signAndEncryptUnsecureEmail(final Email emailToSend, final String passphrase) {
        showProgress("Signing and Encrypting...");
        encryptionApi.doSignAndEncryptEmail(emailToSend, passphrase, new DataApi.Callback<String>() {
            @Override
            public void onSuccess(String encryptedData) {
                if (FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(encryptedData.length())) < 25) {
                    appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), passphrase);
                    try {
                        emailToSend.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                        emailToSend.setSigned(true);
                        emailToSend.setVerified(true);
                        verifyAndSendUnsecureEmail(emailToSend);
                    } catch (IOException e) {
                        hideProgress();
                        Timber.d("I/O Exception!");
                        DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                    }
                } else {
                    hideProgress();
                    DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
                }
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                showErrorMessageForCryptoError(e.getCause(), R.string.encrypt_error_generic);
            }
        });
    }

    void encryptUnsecureReply(Email nonSmeReply, ArrayList<Key> encryptionKeys) {
        encryptionApi.doEncryptEmail(nonSmeReply, encryptionKeys, new EncryptionApi.EncryptionHandler() {
            @Override
            public void encryptionComplete(String encryptedData) {
                if (FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(encryptedData.length())) < 25) {
                    try {
                        nonSmeReply.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                        verifyAndSendUnsecureReply(nonSmeReply);
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideProgress();
                        showError(e);
                    }
                } else {
                    hideProgress();
                    DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
                }
            }

            @Override
            public void encryptionFailed(Throwable t) {
                t.printStackTrace();
                hideProgress();
                showError(new SmeException(t.getCause()));
            }
        });
    }

    private void signAndEncryptUnsecureReply(final Email emailToSend, final String passphrase, ArrayList<Key> encryptionKeys) {
        showProgress("Signing and Encrypting...");

        emailToSend.setEncryptionKeys(encryptionKeys);
        encryptionApi.doSignAndEncryptEmail(emailToSend, passphrase, encryptionKeys, new DataApi.Callback<String>() {
            @Override
            public void onSuccess(String encryptedData) {
                if (FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(encryptedData.length())) < 25) {
                    appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), passphrase);
                    try {
                        emailToSend.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                        emailToSend.setSigned(true);
                        emailToSend.setVerified(true);
                        verifyAndSendUnsecureReply(emailToSend);
                    } catch (IOException e) {
                        hideProgress();
                        Timber.d("I/O Exception!");
                        DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                    }
                } else {
                    hideProgress();
                    DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
                }
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                showErrorMessageForCryptoError(e, R.string.encrypt_error_generic);
            }
        });
    }

    private void showErrorMessageForCryptoError(Throwable t, int messageId) {
        int titleId = R.string.error_generic_title;

        if (t instanceof NoPublicKeyFoundException) {
            titleId = R.string.encrypt_error_no_public_key_title;
            messageId = R.string.encrypt_error_no_public_key;
        } else if (t instanceof KeyIsExpiredException) {
            messageId = R.string.encrypt_error_key_expired;
        } else if (t instanceof KeyIsRevokedException) {
            messageId = R.string.encrypt_error_key_revoke;
        } else if (t instanceof NoPrivateKeyFoundException) {
            messageId = R.string.sign_error_no_key_found;
        } else if (t instanceof WrongPasswordException) {
            if (senderPublicKey != null) appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), null);
            messageId = R.string.crypto_error_wrong_password;
        } else if (t instanceof IOException) {
            DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
        }

        if (messageId == R.string.crypto_error_wrong_password) {
            handleIncorrectPassphrase(titleId, messageId);
        } else if (messageId == R.string.sign_error_generic) {
            handleIncorrectPassphrase(titleId, messageId);
        } else {
            DialogUtil.showDialog(getActivity(), titleId, messageId);
        }
    }

    private void handleIncorrectPassphrase(int titleId, int messageId) {
        DialogUtil.showDialog(getActivity(), titleId, messageId, R.string.re_enter, R.string.cancel,
                (dialog, which) -> {
                    PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
                    DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String inputText = TextUtil.getText(input.getInput());
                            appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), inputText);
                            sendEmail(pendingEmailToSend);
                        }
                    });
                });
    }

    private void sendEmailByMailClient(final Email pendingEmailToSend) {
        EmailAccount account = userUtil.getCurrentEmailAccount();
        if (account != null) {
            String fromEmailAddress = account.getEmail();
            String fromPersonalString = account.getPersonalString();

            pendingEmailToSend.setSmeUser(userUtil.getCurrentuser());
            pendingEmailToSend.setFromemailaddress(fromEmailAddress);
            pendingEmailToSend.setFrompersonalstring(fromPersonalString);

            if (currentEmailSettings != null && currentEmailSettings.getOutgoingPassword() != null) {
                doSendEmail(pendingEmailToSend);
            } else {
                this.pendingEmailToSend = pendingEmailToSend;
                promptForEmailPassword();
            }
        } else {
            Toast.makeText(getContext(), "Select an email account to send from or add a new one", Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void addEmailByMailClient(final Email pendingEmailToSend) {
        EmailAccount account = userUtil.getCurrentEmailAccount();
        if (account != null) {
            String fromEmailAddress = account.getEmail();
            String fromPersonalString = account.getPersonalString();

            pendingEmailToSend.setSmeUser(userUtil.getCurrentuser());
            pendingEmailToSend.setFromemailaddress(fromEmailAddress);
            pendingEmailToSend.setFrompersonalstring(fromPersonalString);

            pendingEmailToSend.setToRecipients(pendingEmailToSend.getToRecipientsUnsecure());
            pendingEmailToSend.setCcRecipients(pendingEmailToSend.getCcRecipientsUnsecure());
            pendingEmailToSend.setBccRecipientsUnsecure(pendingEmailToSend.getBccRecipientsUnsecure());

            if (currentEmailSettings != null && currentEmailSettings.getOutgoingPassword() != null) {
                doAddEmail(pendingEmailToSend);
            } else {
                this.pendingEmailToAdd = pendingEmailToSend;
                hideProgress();
                promptForEmailPassword();
            }
        } else {
            Toast.makeText(getContext(), "Select an email account to send from or add a new one", Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void promptForEmailPassword() {
        hideProgress();
        final long emailAccountId = currentEmailSettings != null ? currentEmailSettings.getEmailAccountId() : userUtil.getCurrentEmailAccount().getId();
        final PasswordInputView passwordInput = DialogUtil.getPasswordInputView(getActivity());
        if (!isShowingDialog) {
            isShowingDialog = true;
            DialogUtil.showInputDialog(getActivity(), R.string.email_outgoing_password_prompt, passwordInput.getRoot(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    isShowingDialog = false;
                    String password = TextUtil.getText(passwordInput.getInput());
                    emailSettingsApi.setOutgoingPasswordForEmailAddress(password, emailAccountId);
                }
            });
        }

    }

    private void doSendEmail(Email emailToSend) {
        showProgress("Sending...");
        emailApi.sendEmail(getActivity(), emailToSend, emailSender, new EmailApi.SendEmailHandler() {
            @Override
            public void sendEmailSuccess() {
                pendingEmailToSend = null;
                isEdited=false;
                Timber.d("Send email success!");
                hideProgress();
                if (isDraft) {
                    showMessageList(true, emailToSend);
                } else {
                    showMessageList();
                }
            }

            @Override
            public void sendEmailFailure(String errorMessage) {
                pendingEmailToSend = null;
                Timber.d("Send email failure");
                hideProgress();

                String title = getString(R.string.email_compose_generic_error_title);
                String fromEmailAddress = emailToSend.getFromemailaddress();

                if (StringUtils.isNotEmpty(errorMessage) && errorMessage.contains("delivery result banner") &&
                        (fromEmailAddress.contains(Domain.Outlook.OUTLOOK)
                                || fromEmailAddress.contains(Domain.Outlook.HOTMAIL)
                                || fromEmailAddress.contains(Domain.Outlook.LIVE)
                                || fromEmailAddress.contains(Domain.Outlook.MSN)
                                || fromEmailAddress.contains(Domain.Outlook.PASSPORT))) {
                    errorMessage = "An error occurred while sending your email. To continue sending messages, please sign in and validate your Outlook.com account.";
                }

                DialogUtil.showDialog(getActivity(), title, errorMessage);
            }
        });
    }

    private void doAddEmail(Email emailToSend) {
        emailApi.addToSentBox(getContext(), emailSender, emailToSend, new DataApi.Callback<Message>() {
            @Override
            public void onSuccess(Message message) {
                pendingEmailToAdd = null;
                hideProgress();
                showMessageList();
            }

            @Override
            public void onError(SmeException e) {
                pendingEmailToAdd = null;
                hideProgress();
                super.onError(e);
            }
        });
    }

    private ArrayList<EmailUser> getRecipientList(String recipientText, List<EmailUser> list) throws AddressException {

        Set<EmailUser> recipients = new HashSet<>();

        if (list != null) {
            for (EmailUser emailUser : list) {
                String emailAddress = emailUser.getDisplayName();
                if (recipientText.contains(emailAddress)) {
                    recipientText = recipientText.replace(emailAddress, "");

                    recipients.add(emailUser);
                }
            }
        }

        Address[] addresses = InternetAddress.parse(recipientText, false);
        recipients.addAll(EmailUtil.getRecipientListFromAddressList(addresses));
        return new ArrayList<>(recipients);
    }

    private ArrayList<EmailUser> getRecipientList(List<EmailUser> list, List<EmailUser> chipList) throws AddressException {
        Set<EmailUser> recipients = new HashSet<>();

        if (chipList != null) {
            for (EmailUser emailUser : chipList) {
                list.remove(emailUser);
                recipients.add(emailUser);
            }
        }

        StringBuilder recipientList = new StringBuilder();

        // Append recipient address list and ignore chip added ones
        if (list.size() > 0) {
            recipientList.append(list.get(0).getEmailAddress());

            for (int i = 1; i < list.size(); i++) {
                recipientList.append(",");
                recipientList.append(list.get(i).getEmailAddress());
            }
        }

        Address[] addresses = InternetAddress.parse(recipientList.toString(), false);

        recipients.addAll(EmailUtil.getRecipientListFromAddressList(addresses));

        return new ArrayList<>(recipients);
    }

    private ArrayList<EmailUser> getRecipientList(List<EmailUser> list) throws AddressException {

        Set<EmailUser> recipients = new HashSet<>();

        for (EmailUser emailUser : list) {
            // to remove 'Name'<e@m.a> types
            emailUser.setAddress(InternetAddress.parse(emailUser.getEmailAddress())[0]);
            recipients.add(emailUser);
        }

        return new ArrayList<>(recipients);
    }

    private Email getEmailFromUI() throws AddressException, IOException {
        Email email = new Email();
        if (preSetEmail != null) {
            email = preSetEmail.clone();
        }

        String messageContent = messageEditText.getText().toString().replaceAll("<font color=\"#ed6d23\">SecureMyEmail - Powered by WiTopia</font>", "SecureMyEmail - Powered by WiTopia");
        email.setPlainTextDataInTemporaryFile(getActivity(), messageContent);

        email.setSubject(subjectEditText.getText().toString());

        ArrayList<EmailUser> toList = getRecipientList(toRecipientList);
        ArrayList<EmailUser> ccList = getRecipientList(ccRecipientList);
        ArrayList<EmailUser> bccList = getRecipientList(bccRecipientList);

        email.setToRecipients(toList);
        email.setCcRecipients(ccList);
        email.setBccRecipients(bccList);

        email.setEmailAccountId(appSettings.getCurrentEmailAccountId());

        EmailAccount account = userUtil.getCurrentEmailAccount();
        EmailUser from = new EmailUser();
        from.setEmailAddress(account.getEmail());
        from.setPersonalString(account.getPersonalString());

        email.setFromEmailUser(from);
        email.setFromemailaddress((from.getEmailAddress()));
        email.setFrompersonalstring(from.getPersonalString());
        email.setTimesent(new Date());

        return email;
    }

    private Email getDraftEmailFromUI() {
        Email email = new Email();
        if (preSetEmail != null) {
            email = preSetEmail;
        }

        email.clearCryptoValues();
        email.setSmeUser(userUtil.getCurrentuser());
        String fromEmailAddress = userUtil.getCurrentEmailAccount().getEmail();
        String fromPersonalString = userUtil.getCurrentEmailAccount().getPersonalString();
        email.setFromemailaddress(fromEmailAddress);
        email.setFrompersonalstring(fromPersonalString);

        String messageContent = messageEditText.getText().toString().replaceAll("<font color=\"#ed6d23\">SecureMyEmail - Powered by WiTopia</font>", "SecureMyEmail - Powered by WiTopia");
        try {
            email.setPlainTextDataInTemporaryFile(getActivity(), messageContent);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        email.setSubject(subjectEditText.getText().toString());

        ArrayList<EmailUser> toList;
        try {
            toList = getRecipientList(toRecipientList);
        } catch (AddressException e) {
            toList = new ArrayList<>();
        }
        ArrayList<EmailUser> ccList;
        try {
            ccList = getRecipientList(ccRecipientList);
        } catch (AddressException e) {
            ccList = new ArrayList<>();
        }
        ArrayList<EmailUser> bccList;
        try {
            bccList = getRecipientList(bccRecipientList);
        } catch (AddressException e) {
            bccList = new ArrayList<>();
        }

        email.setToRecipients(toList);
        email.setCcRecipients(ccList);
        email.setBccRecipients(bccList);

        email.setEmailAccountId(appSettings.getCurrentEmailAccountId());
        email.setEncryptionKeys(new ArrayList<>());

        if (emailAttachments != null) {
            email.setAttachments(new ArrayList<>(emailAttachments));
        }

        return email;
    }

    private void setUIFromEmail(Email email) throws IOException {
        String plainText = email.getPlainTextBodyDataString();

        if (email.getFolder() == null || email.getFolder().getType() != FolderType.DRAFTS) {
            EmailAccount account = userUtil.getCurrentEmailAccount();

            if (account != null) {
                String signature = "";
                if ((getAppSettings().getSignatureType() != null) && (getAppSettings().getSignatureType().equals("global"))) {
                    signature = "\n\n\n" + getAppSettings().getGlobalSignature();
                } else if (!TextUtils.isEmpty(account.getEmailSignature())) {
                    signature = "\n\n\n" + account.getEmailSignature();
                }

                if ((preSetEmail == null) && !StringUtils.isEmpty(signature)) {
                    plainText += "<br />";

                    plainText += signature;
                } else {
                    plainText = "";
                    plainText += "<br />";

                    plainText += signature; // Signature first, then the original text

                    plainText += "<br />";
                    plainText += email.getPlainTextBodyDataString();
                }
            }
        }

        final String preparedMessageBody = plainText;

        if (email.isEncrypted() && StringUtils.isEmpty(email.getPlainTextBodyDataString())) {

            String userSignature = getCurrentUser().getPrimaryUserIdSignature();
            final long keyId = KeyHelpers.getEncryptionKeyId(getActivity(), email.getEncrypteddatafilename(), userSignature);
            String passphrase = appSettings.getPassphraseForKeyId(keyId);
            if (StringUtils.isEmpty(passphrase)) {
                final PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
                DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), (dialog, which) -> {
                    String inputText = TextUtil.getText(input.getInput());
                    appSettings.updatePassphraseForKeyId(keyId, inputText);
                    decryptEmailAndDisplay(email, preparedMessageBody, inputText);
                });
            } else {
                decryptEmailAndDisplay(email, preparedMessageBody, passphrase);
            }
        } else {
            Spanned displayHtml = TextUtil.fromHtml(preparedMessageBody.replaceAll("SecureMyEmail - Powered by WiTopia", "<font color=\"#ed6d23\">SecureMyEmail - Powered by WiTopia</font>"));
            originalMessage = displayHtml.toString();
            messageEditText.setText(displayHtml);
        }

        // Add recipients and get keys
        HashMap<String, EmailUser> recipients = new HashMap<>();
        ArrayList<EmailUser> toRecipient = email.getToRecipients();
        ArrayList<EmailUser> ccRecipient = email.getCcRecipients();

        if (toRecipient != null || ccRecipient != null) {

            if (toRecipient != null) {
                for (EmailUser recipient : toRecipient) {
                    recipient.setRecipientType(RecipientType.To);
                    recipients.put(recipient.getEmailAddress(), recipient);
                }
            }

            if (ccRecipient != null) {
                for (EmailUser recipient : ccRecipient) {
                    recipient.setRecipientType(RecipientType.CC);
                    recipients.put(recipient.getEmailAddress(), recipient);
                }
            }

            checkPublicKeysAndUpdateRecipients(recipients);
        }

        subjectEditText.setText(email.getSubject());

        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEdited();
            }
        };

        toEmailEditText.addTextChangedListener(contentWatcher);
        ccEmailEditText.addTextChangedListener(contentWatcher);
        bccEmailEditText.addTextChangedListener(contentWatcher);
        subjectEditText.addTextChangedListener(contentWatcher);
        messageEditText.addTextChangedListener(contentWatcher);

        if (emailAttachments != null) {
            addAttachmentsToView();
        }

        if (email.getComposeType() == ComposeType.FORWARD) {
            toEmailEditText.requestFocus();
        }

    }

    private void decryptEmailAndDisplay(final Email email, final String preparedMessageBody, String passphrase) {
        encryptionApi.doDecryptAndVerifyData(email.getEncrypteddatafilename(), passphrase, new EncryptionApi.DecryptionHandler() {
            @Override
            public void decryptionComplete(DecryptedPgpMessage decryptedPgpMessage) {
                String displayText = preparedMessageBody;

                try {
                    File decryptedFile = null;
                    if (decryptedPgpMessage.getHtmlFileName() != null) {
                        Timber.d("Setting decrypted html file: " + decryptedPgpMessage.getHtmlFileName());
                        preSetEmail.setHtmlMessageFilename(decryptedPgpMessage.getHtmlFileName());
                        decryptedFile = new File(decryptedPgpMessage.getHtmlFileName());
                    } else if (decryptedPgpMessage.getPlainTextFileName() != null) {
                        Timber.d("Setting decrypted file: " + decryptedPgpMessage.getPlainTextFileName());
                        preSetEmail.setPlaintextmessagefilename(decryptedPgpMessage.getPlainTextFileName());
                        decryptedFile = new File(decryptedPgpMessage.getPlainTextFileName());
                    }

                    if (decryptedFile != null) {
                        displayText += FileUtils.readFileToString(decryptedFile).replaceAll("SecureMyEmail - Powered by WiTopia", "<font color=\"#ed6d23\">SecureMyEmail - Powered by WiTopia</font>");
                    }

                    Spanned displayHtml = TextUtil.fromHtml(displayText);
                    originalMessage = displayHtml.toString();
                    messageEditText.setText(displayHtml);
                    isEdited = false;

                    if (decryptedPgpMessage.getAttachments().size() > 0) {
                        Timber.d("Found decrypted attachments!");
                        preSetEmail.setAttachments(decryptedPgpMessage.getAttachments());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), "Unable to decrypt email");
                }

            }

            @Override
            public void decryptionFailed(Throwable t) {
                DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), "Unable to decrypt email");
            }
        });
    }

    private void getEncryptionKeys(Email emailToSend, final DataApi.Callback<List<Key>> callback) throws NoPublicKeyFoundException {

        final List<Key> keys = new ArrayList<>();
        userApi.getSmeUsersForEmailUsers(emailToSend.getAllRecipients(), new DataApi.Callback<Collection<SmeUser>>() {
            @Override
            public void onSuccess(Collection<SmeUser> recipients) {
                try {
                    keys.addAll(getEncryptionKeys(recipients));
                    callback.onSuccess(keys);
                } catch (NoPublicKeyFoundException e) {
                    if (callback != null) {
                        callback.onError(new SmeException(e));
                    }
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    private Collection<Key> getEncryptionKeys(Collection<SmeUser> recipients) throws NoPublicKeyFoundException {
        List<Key> keys = new ArrayList<>();

        StringBuilder message = new StringBuilder("No public key found for user with email: ");

        int count = 0;
        for (SmeUser recipient : recipients) {
            if (recipient.getActivePublicKey() != null) {
                keys.add(recipient.getActivePublicKey());
            } else {

                if (count > 0) {
                    message.append(", ");
                }
                message.append(recipient.getPrimaryEmailAddress());
                count++;
            }
        }

        if (count > 0) {
            throw new NoPublicKeyFoundException(message.toString());
        }

        return keys;
    }

    private List<Key> getEncryptionKeys(List<EmailUser> recipients) {
        List<Key> keys = new ArrayList<>();
        for (EmailUser recipient : recipients) {
            if(recipient.isSecure()) {
                keys.add(recipient.getKey());
            }
        }

        return keys;
    }

    private void showMessageList(boolean delete, Email preSetEmail) {
        isEdited =false;
        Intent intent = new Intent();
        if (delete) {
            intent.putExtra("messageUId", preSetEmail.getUniqueidentifier());
            getActivity().setResult(Activity.RESULT_OK, intent);

        }
        getActivity().finish();
    }

    private void showMessageList() {
        isEdited =false;
        getActivity().finish();
    }

    private boolean isCcFieldsEmpty() {
        return StringUtils.isEmpty(TextUtil.getText(ccEmailEditText)) &&
                ccRecipientList.size() == 0 &&
                StringUtils.isEmpty(TextUtil.getText(bccEmailEditText)) &&
                bccRecipientList.size() == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        EmailUser newRecipient;
        switch (requestCode) {
            case 1: {
                newRecipient = getNewRecipientFromData(data);
                if (newRecipient != null) {
                    chipManager.addChip(toChipGroup, toRecipientList, toEmailEditText, newRecipient, new ChipManager.InputCallback() {
                        @Override
                        public void added(EmailUser recipient) {
                            checkPublicKeyAndUpdateRecipient(toRecipientList, recipient);
                        }

                        @Override
                        public void removed(int index) {
                            removeRecipientFromList(toRecipientList, index);
                        }
                    });
                } else {
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
                }
                break;
            }
            case 2: {
                newRecipient = getNewRecipientFromData(data);
                if (newRecipient != null) {
                    chipManager.addChip(ccChipGroup, ccRecipientList, ccEmailEditText, newRecipient, new ChipManager.InputCallback() {
                        @Override
                        public void added(EmailUser recipient) {
                            checkPublicKeyAndUpdateRecipient(ccRecipientList, recipient);
                        }

                        @Override
                        public void removed(int index) {
                            removeRecipientFromList(ccRecipientList, index);
                        }
                    });
                } else {
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
                }
                break;
            }
            case 3: {
                newRecipient = getNewRecipientFromData(data);
                if (newRecipient != null) {
                    chipManager.addChip(bccChipGroup, bccRecipientList, bccEmailEditText, newRecipient, new ChipManager.InputCallback() {
                        @Override
                        public void added(EmailUser recipient) {
                            checkPublicKeyAndUpdateRecipient(bccRecipientList, recipient);
                        }

                        @Override
                        public void removed(int index) {
                            removeRecipientFromList(bccRecipientList, index);
                        }
                    });
                } else {
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
                }
                break;
            }
            case 8: {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    File f = FileUtil.getFile(getActivity(), uri);
                    if (f != null) {
                        addAttachment(f);
                    } else {
                        DialogUtil.showDialog(getActivity(), "", getString(R.string.email_compose_error_add_attachment_message));
                    }
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        hideProgress();

        if (requestCode == 1110) {
            // Results may be empty when the request was interrupted
            if (grantResults.length > 0 && permissions.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                chooseAttachment();
            }
        }
    }

    public EmailUser getNewRecipientFromData(Intent data) {
        EmailAccount emailAccount = (EmailAccount) Parcels.unwrap(data.getParcelableExtra(ARG_EMAIL_ACCOUNT));

        EmailUser newRecipient = null;

        if (emailAccount != null) {
            newRecipient = new EmailUser(emailAccount.getEmail());
        }
        return newRecipient;
    }

    public void trimText(EditText targetView) {
        String text = TextUtil.getText(targetView).trim();
        if (text.endsWith(",")) {
            String newText = text.substring(0, text.length() - 1);
            targetView.setText(newText);
        }
    }

    void checkPublicKeyAndUpdateRecipient(final ArrayList<EmailUser> recipientList, EmailUser recipient) {
        unsecureRecipientCheckOngoingCounter++;
        recipientList.add(recipient);
        keyApi.getPublicKeyByEmailAddress(recipient.getEmailAddress(), new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key key) {
                int indexVal = recipientList.indexOf(recipient);
                if (indexVal >= 0 && indexVal < recipientList.size()) {
                    // This recipient exists already so, set the key
                    recipientList.get(indexVal).setKey(key);
                    recipientList.get(indexVal).setSmeUser(true);
                } else {
                    // This recipient doesn't exist, so take care of our counters
                    updateUnsecureRecipientCounter(recipient);
                }
                unsecureRecipientCheckOngoingCounter--;
                checkAndSetSecureEmailStatus();
            }

            @Override
            public void onError(SmeException e) {
                // Failed with key server check
                EmailUser nonSmeUser = userApi.getEmailUserFromEmailAddress(requireContext(), recipient.getEmailAddress());
                Key nonSmePublicKey = keyApi.checkAndGetNonSmePublicKeyFromDatabase(requireContext(), preSetEmail, nonSmeUser);
                if (nonSmePublicKey != null && nonSmePublicKey.getContent() != null) {
                    int indexVal = 0;
                    boolean hasThisRecipient = false;
                    for (int i = 0; i < recipientList.size(); i++) {
                        if (recipientList.get(i).getEmailAddress().equals(recipient.getEmailAddress())) {
                            indexVal = i;
                            hasThisRecipient = true;
                            break;
                        }
                    }

                    if (hasThisRecipient && indexVal < recipientList.size()) {
                        recipientList.get(indexVal).setKey(nonSmePublicKey);
                        recipientList.get(indexVal).setSmeUser(false);
                    } else {
                        updateUnsecureRecipientCounter(recipient);
                    }
                } else {
                    // This recipient doesn't exist, so take care of our counters
                    updateUnsecureRecipientCounter(recipient);
                }
                unsecureRecipientCheckOngoingCounter--;
                checkAndSetSecureEmailStatus();
            }
        });
    }

    void checkPublicKeysAndUpdateRecipients(final HashMap<String, EmailUser> recipientsHashMap) {
        showProgress(getString(R.string.progress_message_checking_secure_recipients));
        unsecureRecipientCheckOngoingCounter++;
        ArrayList<String> recipientList = new ArrayList<>(recipientsHashMap.keySet());
        keyApi.getPublicKeysByEmailAddressList(recipientList, new DataApi.Callback<HashMap<String, Key>>() {
            @Override
            public void onSuccess(HashMap<String, Key> keys) {
                for (String emailAddress : recipientsHashMap.keySet()) {
                    EmailUser recipient = recipientsHashMap.get(emailAddress);
                    if (keys.containsKey(emailAddress) && recipient != null) {
                        recipient.setKey(keys.get(emailAddress));
                        recipient.setSmeUser(true);
                    } else {
                        Key nonSmePublicKey = keyApi.checkAndGetNonSmePublicKeyFromDatabase(requireContext(), preSetEmail, recipient);
                        if (nonSmePublicKey != null && recipient != null) {
                            recipient.setKey(nonSmePublicKey);
                            recipient.setSmeUser(false);
                        } else {
                            // This key doesn't exists, so take care of our unsecure counter
                            unsecureRecipientCounter++;
                        }
                    }
                    setupRecipient(recipient);
                }
                unsecureRecipientCheckOngoingCounter--;
                hideProgress();
                checkAndSetSecureEmailStatus();
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                for (String emailAddress : recipientsHashMap.keySet()) {
                    EmailUser recipient = recipientsHashMap.get(emailAddress);
                    Key nonSmePublicKey = keyApi.checkAndGetNonSmePublicKeyFromDatabase(requireContext(), preSetEmail, recipient);
                    if (nonSmePublicKey != null && recipient != null) {
                        recipient.setKey(nonSmePublicKey);
                        recipient.setSmeUser(false);
                    } else {
                        // This key doesn't exists, so take care of our unsecure counter
                        unsecureRecipientCounter++;
                    }
                    setupRecipient(recipient);
                }
                unsecureRecipientCheckOngoingCounter--;
                hideProgress();
                checkAndSetSecureEmailStatus();
            }
        });
    }

    public void updateUnsecureRecipientCounter(EmailUser recipient) {
        unsecureRecipientCounter++;
        checkAndShowWarningForContactsKeyFetchFailed(recipient);
    }

    public void checkAndShowWarningForContactsKeyFetchFailed(EmailUser recipient) {
        contactsApi.getFriendshipFromContentProvider(recipient.getEmailAddress(), new DataApi.Callback<Friendship>() {
            @Override
            public void onSuccess(Friendship friendship) {
                TrustLevel trustLevel = friendship.getTrustLevel();
                if (trustLevel.equals(TrustLevel.FULL) || trustLevel.equals(TrustLevel.PARTIAL)) {
                    DialogUtil.showDialog(getContext(), "", String.format("Sorry, your friend %s is not secure.", recipient.getEmailAddress()));
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
            }
        });
    }

    public Spanned getEmailSignature(EmailAccount currentEmailAccount) {
        Spanned spannedString = new SpannableString("");
        if (!TextUtils.isEmpty(currentEmailAccount.getEmailSignature())) {
            spannedString = TextUtil.fromHtml("\n\n\n<br />" + userUtil.getCurrentEmailAccount().getEmailSignature());
        }

        return spannedString;
    }

    public void checkEdited() {
        String message = messageEditText.getText().toString();

        if (TextUtil.getText(toEmailEditText).isEmpty() && TextUtil.getText(ccEmailEditText).isEmpty() && TextUtil.getText(bccEmailEditText).isEmpty() && TextUtil.getText(subjectEditText).isEmpty() && toRecipientList.size() <= 0 && ccRecipientList.size() <= 0 && bccRecipientList.size() <= 0 && (message.isEmpty() || message.equals(originalMessage))) {
            isEdited = false;
        } else {
            isEdited = true;
        }
    }

    public boolean isEdited() {
        if(!isEdited && (emailAttachments==null || emailAttachments.size()<=0)) {
            return false;
        }

        return true;
    }

    public void handleBackPress() {
        if (isDraft) {
            isEdited = false;
            saveToDrafts();
        } else {
            if (isEdited()) {
                promptSaveToDrafts();
            }
        }
    }

    public void promptSaveToDrafts() {
        DialogUtil.showDialog(getActivity(), R.string.drafts, R.string.save_message_to_drafts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveToDrafts();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isEdited = false;
                showMessageList();
            }
        }, true);
    }

    public void saveToDrafts() {
        Email email = getDraftEmailFromUI();
        if (email == null) {
            DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
            return;
        }

        if (encryptCheckbox.isChecked()) {

            final Email encryptedEmail = email.getDraftEmailForEncryption();
            encryptedEmail.setSmeUser(userUtil.getCurrentuser());

            try {
                getEncryptionKeys(encryptedEmail, new DataApi.Callback<List<Key>>() {
                    @Override
                    public void onSuccess(List<Key> encryptionKeys) {

                        encryptedEmail.setEncryptionKeys(encryptionKeys);

                        encryptionApi.doEncryptEmail(encryptedEmail, new EncryptionApi.EncryptionHandler() {
                            @Override
                            public void encryptionComplete(String encryptedData) {
                                try {
                                    email.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                                    saveToDrafts(email);
                                } catch (IOException e) {
                                    Timber.d("I/O Exception!");
                                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                                }
                                isEdited =false;
                                showMessageList();
                            }

                            @Override
                            public void encryptionFailed(Throwable t) {
                                hideProgress();
                                showErrorMessageForCryptoError(t, R.string.encrypt_error_generic);
                            }
                        });
                    }
                });
            } catch (NoPublicKeyFoundException e) {
                showErrorMessageForCryptoError(e, R.string.encrypt_error_generic);
            }
        } else {
            if (currentEmailSettings != null) {
                saveToDrafts(email);
                isEdited =false;
                showMessageList();
            } else {
                DialogUtil.showDialog(getActivity(), getActivity().getResources().getString(R.string.email_compose_generic_error_title), getActivity().getResources().getString(R.string.email_compose_generic_error_title));
            }
        }

        Toast.makeText(getActivity(), "Saving message to drafts", Toast.LENGTH_SHORT).show();
    }

    public void saveToDrafts(Email email) {

        emailApi.saveEmailToDrafts(emailSender, email, new DataApi.Callback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                queue.add(new SaveEmailToDraftTask(currentEmailSettings, email));
            }
        });

    }

    @OnClick(R.id.encryptWrapper)
    public void onEncryptWrapperClicked(View v) {
        encryptCheckbox.performClick();
    }

    @OnClick(R.id.signWrapper)
    public void onSignWrapperClicked(View v) {
        signCheckbox.performClick();
    }

    @OnClick(R.id.encryptCheckbox)
    public void onEncryptClicked(View v) {
        refreshAutoCompleteSuggestions();
    }

    @OnCheckedChanged(R.id.encryptCheckbox)
    public void onEncryptChanged(boolean checked) {
        if (checked) {
            encryptImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_orange));
            encryptText.setTextColor(getResources().getColor(R.color.white));
        } else {
            encryptImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_dark_grey));
            encryptText.setTextColor(getResources().getColor(R.color.sme_dark_grey));
        }

        checkAndSetSecureEmailStatus();
    }

    @OnCheckedChanged(R.id.signCheckbox)
    public void onSignChanged(boolean checked) {
        if (checked) {
            signImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_green));
            signText.setTextColor(getResources().getColor(R.color.white));
        } else {
            signImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_dark_grey));
            signText.setTextColor(getResources().getColor(R.color.sme_dark_grey));
        }
    }

    private void chooseAttachment() {
        hideProgress();

        if (!FragmentPermissionUtils.checkStoragePermissions(this, 1110)) {
            return;
        }

        setAttachmentUri(null);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Add Attachment"), 8);
    }

    public Uri getAttachmentUri() {
        return attachmentUri;
    }

    public void setAttachmentUri(Uri attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    private void addAttachment(File attachment) {
        if (emailAttachments == null) {
            emailAttachments = new ArrayList<>();
        }

        EmailAttachment emailAttachment = new EmailAttachment();
        emailAttachment.setFileName(attachment.getAbsolutePath());

        emailAttachment.setSize(FileUtil.getFileSizeInMb(FileUtil.getFileSizeInKb(attachment.length())));

        totalAttachmentFileSize += emailAttachment.getSize();
        if (totalAttachmentFileSize > 25) {
            DialogUtil.showDialog(getContext(), R.string.email_compose_error_attchment_limit_title, R.string.email_compose_error_attchment_limit_message);
            totalAttachmentFileSize -= emailAttachment.getSize();
        } else {
            emailAttachments.add(emailAttachment);

            addAttachmentsToView();
        }
    }

    private void getAttachmentsForEmail(Email email) {
        if (email != null) {
            emailApi.getAttachmentsFroEmail(email.getId(), new DataApi.QueryHandler() {
                @Override
                public void onQueryFinished(Cursor cursor) {
                    EmailAttachmentCursor emailAttachmentCursor = new EmailAttachmentCursor(cursor);
                    email.setAttachments(emailAttachmentCursor);
                    emailAttachmentCursor.close();

                    emailAttachments = email.getAttachments();
                    addAttachmentsToView();
                }
            });
        }
    }

    private void addAttachmentsToView() {
        attachmentsView.removeAllViews();

        for (EmailAttachment attachment : emailAttachments) {
            AttachmentViewer attachmentViewer = AttachmentViewer.build(attachment, getActivity());
            attachmentViewer.setOnRemoveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    totalAttachmentFileSize -= attachmentViewer.getAttachment().getSize();
                    emailAttachments.remove(attachmentViewer.getAttachment());
                }

            });

            attachmentsView.addView(attachmentViewer.getView());
        }

        if (emailAttachments.size() > 0) {
            final ScrollView scroll = (ScrollView) getView();
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    void removeRecipientFromList(ArrayList<EmailUser> recipientList, int index) {
        if (!recipientList.get(index).isSecure() && this.unsecureRecipientCounter > 0) {
            this.unsecureRecipientCounter--;
        }
        recipientList.remove(index);
        checkAndSetSecureEmailStatus();
    }

    public String getRecipientsAsString(ArrayList<EmailUser> recipientList) {
        StringBuilder recipientString = new StringBuilder();

        // Join recipient addresses with commas
        if (recipientList.size() > 0) {
            recipientString.append(recipientList.get(0).getEmailAddress());

            for (int i = 1; i < recipientList.size(); i++) {
                recipientString.append(",");
                recipientString.append(recipientList.get(i).getEmailAddress());
            }
        }

        return recipientString.toString();

    }

    public void addRecipient(ChipGroup view, final ArrayList<EmailUser> recipientList, MultiAutoCompleteTextView destinationView, final EmailUser recipientEmailUser) {
        chipManager.addChip(view, recipientList, destinationView, recipientEmailUser, new ChipManager.InputCallback() {
            @Override
            public void added(EmailUser recipient) {
                recipientList.add(recipientEmailUser);
            }

            @Override
            public void removed(int index) {
                removeRecipientFromList(recipientList, index);
            }
        });
    }

    public void setupRecipient(EmailUser recipient) {
        switch (recipient.getRecipientType()) {
            case To: {
                addRecipient(toChipGroup, toRecipientList, toEmailEditText, recipient);
                break;
            }
            case CC: {
                addRecipient(ccChipGroup, ccRecipientList, ccEmailEditText, recipient);
                break;
            }
            case BCC: {
                addRecipient(bccChipGroup, bccRecipientList, bccEmailEditText, recipient);
                break;
            }
        }
    }

    public void extractEmailAddressByDelimiter(ChipGroup view, final ArrayList<EmailUser> recipientList, MultiAutoCompleteTextView destinationView, CharSequence charSequence) {
        final int length = charSequence.length();
        if (length > 0 && EmailUtil.isEmailAddressDelimiter(charSequence.charAt(length - 1))) {
            String email = EmailUtil.removeEmailAddressDelimiter(charSequence.toString());
            if (EmailUtil.isEmailValid(email)) {
                final EmailUser recipientEmailUser = new EmailUser(email);

                chipManager.addChip(view, recipientList, destinationView, recipientEmailUser, new ChipManager.InputCallback() {
                    @Override
                    public void added(EmailUser recipient) {
                        checkPublicKeyAndUpdateRecipient(recipientList, recipient);
                    }

                    @Override
                    public void removed(int index) {
                        removeRecipientFromList(recipientList, index);
                    }
                });

            } else {
                destinationView.setText(email);
                destinationView.setSelection(destinationView.getText().length());
                DialogUtil.showDialog(getContext(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
            }
        }
    }

    public void extractEmailAddress(ChipGroup view, final ArrayList<EmailUser> recipientList, MultiAutoCompleteTextView destinationView) {
        Editable emailAddressEditable = destinationView.getText();
        if (emailAddressEditable.length() > 0) {
            String emailAddress = emailAddressEditable.toString();

            if (EmailUtil.isEmailValid(emailAddress)) {
                final EmailUser recipientEmailUser = new EmailUser(emailAddress);

                chipManager.addChip(view, recipientList, destinationView, recipientEmailUser, new ChipManager.InputCallback() {
                    @Override
                    public void added(EmailUser recipient) {
                        checkPublicKeyAndUpdateRecipient(recipientList, recipient);
                    }

                    @Override
                    public void removed(int index) {
                        removeRecipientFromList(recipientList, index);
                    }
                });

            } else {
                destinationView.setText(emailAddress);
                destinationView.setSelection(destinationView.getText().length());
                DialogUtil.showDialog(getContext(), R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
            }
        }
    }

    @OnClick(R.id.unsecure_email_imagebutton)
    void showUnsecureDialogButtonClicked() {
        showUnsecureDialog(null);
    }

    void showUnsecureDialog(Email email) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_unsecure_email_send_encrypted_options);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CardView cardviewEncrypted, cardviewEncryptedPlus;
        TextView textviewSendEncryptedDesc, textviewSendEncryptedInfo, textviewSendEncryptedPlusDesc, textviewSendEncryptedPlusInfo;
        ImageButton sendEncryptedInfoButton, sendEncryptedPlusInfoButton;

        cardviewEncrypted       = dialog.findViewById(R.id.card_view_encrypted);
        textviewSendEncryptedDesc = dialog.findViewById(R.id.textview_send_encrypted_desc);
        textviewSendEncryptedInfo = dialog.findViewById(R.id.textview_send_encrypted_info);
        sendEncryptedInfoButton = dialog.findViewById(R.id.imagebutton_send_encrypted_info);

        cardviewEncryptedPlus                   = dialog.findViewById(R.id.card_view_encrypted_plus);
        textviewSendEncryptedPlusDesc           = dialog.findViewById(R.id.textview_send_encrypted_plus_desc);
        textviewSendEncryptedPlusInfo           = dialog.findViewById(R.id.textview_send_encrypted_plus_info);
        sendEncryptedPlusInfoButton             = dialog.findViewById(R.id.imagebutton_send_encrypted_plus_info);

        if (shouldSendEncrypted) {
            // Send Encrypted is selected
            cardviewEncrypted.setCardBackgroundColor(getResources().getColor(R.color.send_encrypted_selected_color));
            cardviewEncrypted.setForeground(null);
            textviewSendEncryptedDesc.setTextColor(getResources().getColor(R.color.white));
            textviewSendEncryptedInfo.setTextColor(getResources().getColor(R.color.white));

            // Send Encrypted Plus is not selected
            cardviewEncryptedPlus.setCardBackgroundColor(getResources().getColor(R.color.white));
            cardviewEncryptedPlus.setForeground(getResources().getDrawable(R.drawable.card_view_border));
            textviewSendEncryptedPlusDesc.setTextColor(getResources().getColor(R.color.black));
            textviewSendEncryptedPlusInfo.setTextColor(getResources().getColor(R.color.send_encrypted_blue));
        } else {
            // Send Encrypted is not selected.
            cardviewEncrypted.setCardBackgroundColor(getResources().getColor(R.color.white));
            cardviewEncrypted.setForeground(getResources().getDrawable(R.drawable.card_view_border));
            textviewSendEncryptedDesc.setTextColor(getResources().getColor(R.color.black));
            textviewSendEncryptedInfo.setTextColor(getResources().getColor(R.color.send_encrypted_blue));

            // Send Encrypted Plus is selected
            cardviewEncryptedPlus.setCardBackgroundColor(getResources().getColor(R.color.send_encrypted_selected_color));
            textviewSendEncryptedPlusDesc.setTextColor(getResources().getColor(R.color.white));
            textviewSendEncryptedPlusInfo.setTextColor(getResources().getColor(R.color.white));
        }

        cardviewEncrypted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldSendEncrypted = true;
                // Send Encrypted is Selected
                cardviewEncrypted.setCardBackgroundColor(getResources().getColor(R.color.send_encrypted_selected_color));
                cardviewEncrypted.setForeground(null);
                textviewSendEncryptedDesc.setTextColor(getResources().getColor(R.color.white));
                textviewSendEncryptedInfo.setTextColor(getResources().getColor(R.color.white));

                // Send Encrypted Plus is not selected
                cardviewEncryptedPlus.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardviewEncryptedPlus.setForeground(getResources().getDrawable(R.drawable.card_view_border));
                textviewSendEncryptedPlusDesc.setTextColor(getResources().getColor(R.color.black));
                textviewSendEncryptedPlusInfo.setTextColor(getResources().getColor(R.color.send_encrypted_blue));
            }
        });


        cardviewEncryptedPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldSendEncrypted = false;
                // Send Encrypted is not selected
                cardviewEncrypted.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardviewEncrypted.setForeground(getResources().getDrawable(R.drawable.card_view_border));
                textviewSendEncryptedDesc.setTextColor(getResources().getColor(R.color.black));
                textviewSendEncryptedInfo.setTextColor(getResources().getColor(R.color.send_encrypted_blue));

                // Send Encrypted Plus is selected
                cardviewEncryptedPlus.setCardBackgroundColor(getResources().getColor(R.color.send_encrypted_selected_color));
                cardviewEncryptedPlus.setForeground(null);
                textviewSendEncryptedPlusDesc.setTextColor(getResources().getColor(R.color.white));
                textviewSendEncryptedPlusInfo.setTextColor(getResources().getColor(R.color.white));
            }
        });

        sendEncryptedInfoButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showSendEncryptedInfoDialog();
            }
        });

        textviewSendEncryptedInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendEncryptedInfoDialog();
            }
        });

        sendEncryptedPlusInfoButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showSendEncryptedPlusInfoDialog();
            }
        });

        textviewSendEncryptedPlusInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendEncryptedPlusInfoDialog();
            }
        });


        Button buttonNext   = dialog.findViewById(R.id.button_next);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldSendEncrypted) {
                    showUnsecureExpirationTimeDialog(email);
                } else {
                    showUnsecureDialogEmailSettings(email);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void showUnsecureDialogEmailSettings(Email email) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_unsecure_email_settings);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        passwordEditText            = dialog.findViewById(R.id.message_password_edittext);
        confirmPasswordEditText     = dialog.findViewById(R.id.confirm_password_edittext);
        passwordHintEditText        = dialog.findViewById(R.id.password_hint_edittext);

        passwordEditText.setText(passphrase);
        confirmPasswordEditText.setText(confirmPassphrase);
        passwordHintEditText.setText(passphraseHint);

        Button showExpirationTimeDialogButton   = dialog.findViewById(R.id.show_expiration_time_dialog_button);
        Button buttonBack                       = dialog.findViewById(R.id.button_back);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnsecureDialog(email);
                dialog.dismiss();
            }
        });

        showExpirationTimeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passphrase              = passwordEditText.getText().toString();
                confirmPassphrase       = confirmPasswordEditText.getText().toString();
                passphraseHint          = passwordHintEditText.getText().toString();

                if (passphrase.isEmpty()) {
                    Toaster.toast(getContext(), "Please enter a password.").show();
                } else if (!passphrase.equals(confirmPassphrase)) {
                    Toaster.toast(getContext(), "Please enter same password.").show();
                } else {
                    showUnsecureExpirationTimeDialog(email);
                    dialog.dismiss();
                }
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.show();

    }

    void showUnsecureExpirationTimeDialog(Email email) {
        if (day == 30 && hour > 0) {
            hour = 0;
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_unsecure_email_expiration_time);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button showDurationPickerButton = dialog.findViewById(R.id.expire_duration_button);
        showDurationPickerButton.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.non_sme_user_email_expiration_duration), day, hour));

        showDurationPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    showExpirationDurationPicker(email);
                }
            }
        });

        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        Button buttonApply  = dialog.findViewById(R.id.button_apply);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (haveToSend) {
            buttonApply.setText(getText(R.string.button_title_apply_and_send));
        } else {
            buttonApply.setText(getString(R.string.button_title_apply));
        }

        buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expirationTime = DateUtil.getExpirationTime(day, hour);
                NonSmeSettingsSet = true;

                if (haveToSend && email != null) {
                    sendEmail(email);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void showExpirationDurationPicker(Email email) {
        AlertDialog.Builder builder = DialogUtil.newBuilder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_duration_picker, null);

        NumberPicker dayPicker = v.findViewById(R.id.day_picker);
        NumberPicker hourPicker = v.findViewById(R.id.hour_picker);

        dayPicker.setDisplayedValues(TimeUnits.getDaysInMonth());
        hourPicker.setDisplayedValues(TimeUnits.getHoursInDay());

        dayPicker.setValue(30);
        hourPicker.setValue(0);

        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Zero days needs at least one hour
                if (newVal == 0 && hourPicker.getValue() == 0) {
                    hourPicker.setValue(1);
                } else {
                    // If new value is 30 then hourPicker.getValue() should be 0 ;
                    if (newVal == 30 && hourPicker.getValue() > 0)
                        hourPicker.setValue(0);
                }
            }
        });

        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Zero days needs at least one hour
                if (dayPicker.getValue() == 0 && newVal == 0) {
                    hourPicker.setValue(1);
                } else {
                    // If dayPicker.getValue() is 30 then new Value should be zero for Hour.
                    if (dayPicker.getValue() == 30 && newVal > 0) {
                        hourPicker.setValue(0);
                    }
                }
            }
        });

        builder.setView(v);

        builder.setTitle(getString(R.string.title_non_sme_expiration));
        builder.setPositiveButton(getString(R.string.button_title_apply), (dialog1, which) -> {
            day = dayPicker.getValue();
            hour = hourPicker.getValue();
            showUnsecureExpirationTimeDialog(email);
            dialog1.dismiss();
        });
        builder.setNegativeButton(getString(R.string.button_title_cancel), (dialog12, which) -> {
            showUnsecureExpirationTimeDialog(email);
            dialog12.dismiss();
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    void showSendEncryptedInfoDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_unsecure_send_encrypted_info);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonOk = dialog.findViewById(R.id.button_ok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void showSendEncryptedPlusInfoDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_unsecure_send_encrypted_plus_info);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonOk = dialog.findViewById(R.id.button_ok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    boolean isUnsecureCredentialsEmpty() {
        boolean isEmpty = TextUtils.isEmpty(passphrase);

        return TextUtils.isEmpty(passphraseHint) || isEmpty;
    }

    /**
     * @return true if body and attachments are empty else false;
     */
    boolean hasEmptyBody(Email email) {
        boolean isEmpty = true;
        try {
            if (TextUtils.isEmpty(email.getPlainTextBodyDataString()) && email.getAttachments().size() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        } catch (IOException e) {
            isEmpty = true;
        }
        return isEmpty;
    }

    void checkAndSetSecureEmailStatus() {
        boolean encryptEmail = encryptCheckbox.isChecked();

        if (encryptEmail) {
            isSecure = unsecureRecipientCounter == 0;
            isOkayToSend = unsecureRecipientCheckOngoingCounter == 0;
            unsecureEmailImageButton.setEnabled(!isSecure);
            if (isSecure) {
                unsecureEmailImageButton.setImageResource(R.drawable.ic_secure_disabled_36);
            } else {
                unsecureEmailImageButton.setImageResource(R.drawable.ic_secure_enabled_36);
            }
        } else {
            unsecureEmailImageButton.setEnabled(false);
            unsecureEmailImageButton.setImageResource(R.drawable.ic_secure_disabled_36);
        }
    }

    ArrayList<EmailUser> getSecureRecipients(ArrayList<EmailUser> recipients) {
        ArrayList<EmailUser> secureRecipients = new ArrayList<>();
        for (EmailUser recipient : recipients) {
            if (recipient.isSecure()) {
                secureRecipients.add(recipient);
            }
        }

        return secureRecipients;
    }

    ArrayList<EmailUser> getUnsecureRecipients(ArrayList<EmailUser> recipients) {
        ArrayList<EmailUser> unsecureRecipients = new ArrayList<>();
        for (EmailUser recipient : recipients) {
            if (!recipient.isSecure()) {
                unsecureRecipients.add(recipient);
            }
        }

        return unsecureRecipients;
    }

    ArrayList<EmailUser> getSmeRecipientsForReply(ArrayList<EmailUser> recipients) {
        ArrayList<EmailUser> smeRecipients = new ArrayList<>();
        for (EmailUser recipient : recipients) {
            if (recipient.isSmeUser()) {
                smeRecipients.add(recipient);
            }
        }

        return smeRecipients;
    }

    ArrayList<EmailUser> getNonSmeRecipientsForReply(ArrayList<EmailUser> recipients) {
        ArrayList<EmailUser> nonSmeRecipients = new ArrayList<>();
        for (EmailUser recipient : recipients) {
            if (!recipient.isSmeUser()) {
                nonSmeRecipients.add(recipient);
            }
        }

        return nonSmeRecipients;
    }

    void handleAndSendUnsecureEmail(Email email) {

        Email secureEmail = email.clone();

        Email unsecureEmail = email.clone();

        // To Recipients
        ArrayList<EmailUser> secureToRecipients = getSecureRecipients(email.getToRecipients());
        ArrayList<EmailUser> unsecureToRecipients = getUnsecureRecipients(email.getToRecipients());
        secureEmail.setToRecipients(secureToRecipients);
        unsecureEmail.setToRecipients(secureToRecipients);
        unsecureEmail.setToRecipientsUnsecure(unsecureToRecipients);

        // CcRecipients
        ArrayList<EmailUser> secureCcRecipients = getSecureRecipients(email.getCcRecipients());
        ArrayList<EmailUser> unsecureCcRecipients = getUnsecureRecipients(email.getCcRecipients());
        secureEmail.setCcRecipients(secureCcRecipients);
        unsecureEmail.setCcRecipients(secureCcRecipients);
        unsecureEmail.setCcRecipientsUnsecure(unsecureCcRecipients);

        // BCc Recipients
        ArrayList<EmailUser> secureBccRecipients = getSecureRecipients(email.getBccRecipients());
        ArrayList<EmailUser> unsecureBccRecipients = getUnsecureRecipients(email.getBccRecipients());
        secureEmail.setBccRecipients(secureBccRecipients);
        unsecureEmail.setBccRecipients(secureBccRecipients);
        unsecureEmail.setBccRecipientsUnsecure(unsecureBccRecipients);

        sendEncryptedEmailToMixedRecipients(secureEmail, unsecureEmail);
    }

    void sendEncryptedEmailToMixedRecipients(final Email secureEmail, Email unsecureEmail) {
        UnsecureEmail unsecureEmailData = null;
        try {
            unsecureEmailData = unsecureEmailApi.buildUnsecureEmail(unsecureEmail, passphrase, passphraseHint, expirationTime, shouldSendEncrypted);

            unsecureEmailApi.sendEmail(unsecureEmailData, new DataApi.Callback<LinkedTreeMap>() {
                @Override
                public void onSuccess(LinkedTreeMap data) {
                    // Store serial_num, unsecureEmail
                    String serialNumber = (String) data.get("serial_num");

                    if (secureEmail.getAllRecipients().size() > 0) {
                        isSecure = true;
                        unsecureRecipientCounter = 0;
                        secureEmail.setSmeMessageId(serialNumber);
                        sendEmailByMailClient(secureEmail);
                    } else {
                        showProgress("Sending encrypted email...");
                        unsecureEmail.setSmeMessageId(serialNumber);
                        unsecureEmail.setToRecipients(unsecureEmail.getToRecipientsUnsecure());
                        unsecureEmail.setCcRecipients(unsecureEmail.getCcRecipientsUnsecure());
                        unsecureEmail.setBccRecipients(unsecureEmail.getBccRecipientsUnsecure());
                        addEmailByMailClient(unsecureEmail);
                    }
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    hideProgress();
                    DialogUtil.showDialog(getContext(), getString(R.string.failed_to_send_title), getString(R.string.failed_to_send_description));
                }
            });
        } catch (IOException e) {
            hideProgress();
            e.printStackTrace();
            DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
        }
    }

    void handleAndSendUnsecureReply(Email email) {
        Email smeEmail = email.clone();
        Email unsecureEmail = email.clone();

        // To Recipients
        ArrayList<EmailUser> smeRecipients = getSmeRecipientsForReply(email.getToRecipients());
        ArrayList<EmailUser> nonSmeRecipients = getNonSmeRecipientsForReply(email.getToRecipients());
        smeEmail.setToRecipients(smeRecipients);
        unsecureEmail.setToRecipients(smeRecipients);
        unsecureEmail.setToRecipientsUnsecure(nonSmeRecipients);

        // CcRecipients
        ArrayList<EmailUser> smeCcRecipients = getSmeRecipientsForReply(email.getCcRecipients());
        ArrayList<EmailUser> nonSmeCcRecipients = getNonSmeRecipientsForReply(email.getCcRecipients());
        smeEmail.setCcRecipients(smeCcRecipients);
        unsecureEmail.setCcRecipients(smeCcRecipients);
        unsecureEmail.setCcRecipientsUnsecure(nonSmeCcRecipients);

        // BCc Recipients
        ArrayList<EmailUser> smeBccRecipients = getSmeRecipientsForReply(email.getBccRecipients());
        ArrayList<EmailUser> nonSmeBccRecipients = getNonSmeRecipientsForReply(email.getBccRecipients());

        smeEmail.setBccRecipients(smeBccRecipients);
        unsecureEmail.setBccRecipients(smeBccRecipients);
        unsecureEmail.setBccRecipientsUnsecure(nonSmeBccRecipients);

        sendEncryptedReplyToMixedRecipients(smeEmail, unsecureEmail);
    }

    void sendEncryptedReplyToMixedRecipients(final Email smeMessageReply, Email unsecureMessageReply) {
        UnsecureEmail unsecureEmailData = null;
        try {
            unsecureEmailData = unsecureEmailApi.buildUnsecureReplyl(unsecureMessageReply);
            unsecureEmailApi.sendReply(unsecureEmailData, new DataApi.Callback<LinkedTreeMap>() {
                @Override
                public void onSuccess(LinkedTreeMap data) {
                    String serialNumber = (String) data.get("serial_num");
                    smeMessageReply.setSmeMessageId(serialNumber);
                    if (smeMessageReply.getAllRecipients().size() > 0) {
                        sendEmailByMailClient(smeMessageReply);
                    } else {
                        showProgress("Sending encrypted email...");
                        smeMessageReply.setToRecipients(unsecureMessageReply.getToRecipientsUnsecure());
                        smeMessageReply.setCcRecipients(unsecureMessageReply.getCcRecipientsUnsecure());
                        smeMessageReply.setBccRecipients(unsecureMessageReply.getBccRecipientsUnsecure());
                        addEmailByMailClient(smeMessageReply);
                    }
                }

                @Override
                public void onError(SmeException e) {
                    super.onError(e);
                    hideProgress();
                    DialogUtil.showDialog(getContext(), getString(R.string.failed_to_send_title), getString(R.string.failed_to_send_description));
                }
            });
        } catch (IOException e) {
            hideProgress();
            e.printStackTrace();
            showErrorMessageForCryptoError(e, R.string.error_generic_title);
        }
    }

    void encryptUnsecureReply(Email nonSmeReply, final DataApi.Callback<Email> callback) {
        ArrayList<Key> encryptionKeys = (ArrayList<Key>) getEncryptionKeys(nonSmeReply.getAllRecipientsUnsecure());
        encryptionApi.doEncryptEmail(nonSmeReply, encryptionKeys, new EncryptionApi.EncryptionHandler() {
            @Override
            public void encryptionComplete(String encryptedData) {
                try {
                    nonSmeReply.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                    if (callback != null) {
                        callback.onSuccess(nonSmeReply);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(new SmeException(e));
                    }
                }
            }

            @Override
            public void encryptionFailed(Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    callback.onError(new SmeException(t.getCause()));
                }
            }
        });
    }

    void encryptAndAddUnsecureEmail(final Email unsecureEmail) {
        ArrayList<Key> encryptionKeys = new ArrayList<>();
        encryptionKeys.add(getCurrentUser().getActivePublicKey());
        unsecureEmail.setEncryptionKeys(encryptionKeys);
        encryptionApi.doEncryptUnsecureEmail(unsecureEmail, new EncryptionApi.EncryptionHandler() {
            @Override
            public void encryptionComplete(String encryptedData) {
                try {
                    unsecureEmail.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                    // Add mail to box
                    emailApi.addToSentBox(getContext(), emailSender, unsecureEmail, new DataApi.Callback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            hideProgress();
                            showMessageList();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    hideProgress();
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                }
            }

            @Override
            public void encryptionFailed(Throwable t) {
                hideProgress();
                showErrorMessageForCryptoError(t, R.string.encrypt_error_generic);
            }
        });
    }

    void signEncryptAndAddUnsecureEmail(final Email unsecureEmail, final String passphrase) {
        encryptionApi.doSignAndEncryptUnsecureEmail(unsecureEmail, passphrase, new DataApi.Callback<String>() {
            @Override
            public void onSuccess(String encryptedData) {
                appSettings.updatePassphraseForKeyId(senderPublicKey.getKeyId(), passphrase);
                try {
                    unsecureEmail.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                    // Add mail to the box
                    emailApi.addToSentBox(getContext(), emailSender, unsecureEmail, new DataApi.Callback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            if (message != null) {
                                hideProgress();
                                showMessageList();
                            }
                        }
                    });
                } catch (IOException e) {
                    hideProgress();
                    Timber.d("I/O Exception!");
                    DialogUtil.showDialog(getActivity(), R.string.email_compose_generic_error_title, R.string.email_compose_io_error);
                }
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                showErrorMessageForCryptoError(e, R.string.encrypt_error_generic);
            }
        });
    }

    public void verifyAndSendUnsecureEmail(final Email emailToSend) {
        emailSettingsApi.verifyEmailAddress(getActivity(), emailSender.getEmailSettings(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings data) {
                handleAndSendUnsecureEmail(emailToSend);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                DialogUtil.showDialog(getContext(), getString(R.string.invalid_email_settings_error_title), getString(R.string.invalid_email_settings_error_message));
            }

        });
    }

    public void verifyAndSendUnsecureReply(final Email emailToSend) {
        emailSettingsApi.verifyEmailAddress(getActivity(), emailSender.getEmailSettings(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings data) {
                handleAndSendUnsecureReply(emailToSend);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                DialogUtil.showDialog(getContext(), getString(R.string.invalid_email_settings_error_title), getString(R.string.invalid_email_settings_error_message));
            }
        });
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
