/*
 * Shows one email and handles the actions taken on it. onCreateView reads the email, folder and
 * ids from the arguments and queries the content provider. A row that cannot be used falls back to
 * a network fetch by unique id. loadEmail then resolves the sender and either decrypts the body
 * with a cached or prompted passphrase, verifies a detached signature, or renders the email
 * directly. setupUIFromEmail fills the header, the body web view and the attachment bottom sheet,
 * and mark-read, move, delete, reply and forward actions act on the shared currentEmail and folder
 * fields. The flags markAsUnread, showingDialog and decryptInProgress coordinate asynchronous
 * callbacks so that reloads do not re-mark, re-prompt or re-decrypt.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.WrongPasswordException;
import com.elralin.pgp.exceptions.WrongPrivateKeyException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.model.pgp.DecryptedPgpMessage;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.recipientemail.RecipientEmailCursorCustom;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentCursor;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.db.UpdateEmailAttachmentStatusInDatabaseCallable;
import com.bellano.dorvono.tasks.db.UpdateEmailSignedVerifiedInDatbaseCallable;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.MoveEmailActivity;
import com.bellano.dorvono.ui.adapters.RecipientDetailsListAdapter;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.ui.views.emailviewer.MessageWebView;
import com.bellano.dorvono.utils.AttachmentViewer;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.PxUtil;
import com.bellano.dorvono.utils.TextUtil;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.pgp.KeyHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.mail.Message;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Plugs into ContentFragment through getFragmentLayoutId, shouldInject,
 * initializeObservedLoaderIds and dataDidChange, so changes at emailUri trigger a fresh query for
 * the displayed email.
 */
public class EmailViewerFragment extends ContentFragment {
    @BindView(R.id.attachments_view)
    LinearLayout attachmentLayout;
    @BindView(R.id.viewLayout)
    protected View emailView;
    @BindView(R.id.headerView)
    protected View headerView;
    @BindView(R.id.flagButton)
    ImageView flagButton;
    @BindView(R.id.deleteButton)
    ImageView deleteButton;
    @BindView(R.id.messageWebView)
    MessageWebView messageWebView;
    @BindView(R.id.replyButton)
    ImageView replyButton;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Header views live inside headerView and are looked up by hand in onViewCreated, so they stay
     * null until that has run.
     */
    ImageView verifiedImageView;
    ImageView encryptedImageView;
    TextView fromTextView;
    TextView dateView;
    View topSeparator;

    TextView toRecipientsTextView;
    LinearLayout ccRecipientsLayout;
    TextView ccRecipientsTextView;
    TextView subjectTextView;

    /**
     * True when the arguments carried a secure message id, which selects the unsecure-email query
     * path in onCreateView.
     */
    boolean hasSmeMessageId = false;

    /**
     * Replaced on every successful load; menu, click and callback handlers dereference it without
     * null checks, so they rely on a load having finished first.
     */
    private Email currentEmail;
    private Folder folder;
    private Uri emailUri;

    /**
     * Set by markAsUnread and cleared by markAsRead; setupUIFromEmail checks it so that
     * re-rendering an email the user just marked unread does not immediately mark it read again.
     */
    private boolean markAsUnread;

    /**
     * Only created in addAttachmentButtons, and the listeners that use it are only installed there
     * as well.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Prevents a second decryptAndVerifyData call from starting while one is still running, for
     * example when a data change reloads the email mid-decrypt.
     */
    boolean decryptInProgress;
    /**
     * True while the passphrase prompt is open, so loadEmail skips the decrypt branch instead of
     * starting another key lookup and prompt.
     */
    private boolean showingDialog;
    /**
     * Kept so promptForDecryptionPassphrase can tell whether a prompt is already on screen and
     * avoid stacking a second one.
     */
    private AlertDialog inputDialog;

    @Inject protected SignApi signApi;
    @Inject protected EncryptionApi encryptionApi;
    @Inject protected ContactsApi contactsApi;
    @Inject protected UserApi userApi;
    @Inject protected EmailApi emailApi;
    @Inject protected KeyApi keyApi;

    private SecureMyEmailApplication app;

    public EmailViewerFragment(){
    }

    public static EmailViewerFragment newInstance() {
        return new EmailViewerFragment();
    }


    //region CONFIG
//==============================================================================
// Lifecycle
//==============================================================================

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
        showingDialog = false;
        app = SecureMyEmailApplication.getInstance();
        // Observed through initializeObservedLoaderIds, which must see this value already set.
        emailUri = getArguments().getParcelable("EMAIL_URI");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The reply button opens this context menu; showReplyMenu turns a normal tap into a long
        // click to show it.
        registerForContextMenu(replyButton);

        if(getArguments() != null){
            currentEmail = Parcels.unwrap(getArguments().getParcelable("arg_email"));
            folder = Parcels.unwrap(getArguments().getParcelable("folder"));
            String uid = getArguments().getString("EMAIL_UNIQUE_ID");
            String smeMessageId = getArguments().getString("EMAIL_SME_MESSAGE_ID");
            // Chooses the query below: a null secure message id looks the email up by unique id,
            // otherwise by the secure message id.
            hasSmeMessageId = smeMessageId != null;

            // folder must be present in the arguments, because its display name is read here
            // unconditionally.
            getActivity().setTitle(folder.getDisplayName());

            if(smeMessageId == null){
                // The query is asynchronous; everything after it happens inside onQueryFinished.
                emailApi.getJoinedEmailFromContentProvider(uid, MailUtil.getInstance().getSmeFolder(), new DataApi.QueryHandler() {
                    @Override
                    public void onQueryFinished(Cursor cursor) {
                        try{
                            // attempt to load
                           boolean successfulLoad =  loadEmailFromQuery(cursor);
                           if(!successfulLoad){
                               loadEmailFromNetwork(uid);
                           }
                        }catch (Exception e){
                            // load from network
                            loadEmailFromNetwork(uid);
                        }finally{
                            // The finally block closes the cursor whether loading succeeded, fell
                            // back or threw.
                            cursor.close();
                        }
                    }
                });
            }else{
                // Same load-then-fallback sequence, but keyed by the secure message id; the
                // network fallback still uses the unique id from the arguments.
                emailApi.getJoinedUnsecureEmailFromContentProvider(smeMessageId, MailUtil.getInstance().getSmeFolder(), new DataApi.QueryHandler() {
                    @Override public void onQueryFinished(Cursor cursor) {

                        try{
                            // attempt to load
                            boolean successfulLoad =  loadEmailFromQuery(cursor);
                            if(!successfulLoad){
                                loadEmailFromNetwork(uid);
                            }
                        }catch (Exception e){
                            // load from network
                            loadEmailFromNetwork(uid);
                        }finally{
                            cursor.close();
                        }
                    }});
            }
        }

        return v;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_viewer;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageWebView.configure();
        // Every link the user taps is handed to an external ACTION_VIEW activity. Returning true
        // keeps the message web view from navigating away from the email itself.
        messageWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Having no app to handle the link is only logged, so the tap silently does
                    // nothing.
                    Timber.d("No app found to open link");
                }
                return true;
            }
        });
        encryptedImageView = headerView.findViewById(R.id.encrypted_icon);
        verifiedImageView = headerView.findViewById(R.id.verified_icon);

        topSeparator = headerView.findViewById(R.id.topSeparator);
        fromTextView = headerView.findViewById(R.id.fromTextView);

        toRecipientsTextView = headerView.findViewById(R.id.toRecipientsTextView);
        ccRecipientsTextView = headerView.findViewById(R.id.ccRecipientsTextView);
        ccRecipientsLayout = headerView.findViewById(R.id.ccRecipientsLayout);

        subjectTextView = headerView.findViewById(R.id.subjectTextView);
        dateView = headerView.findViewById(R.id.dateView);

    }

    @Override protected ArrayList<ContentProviderSettings> initializeObservedLoaderIds() {
        // A single observed entry for the email URI passed in the arguments; any change reported
        // there arrives in dataDidChange.
        ArrayList<ContentProviderSettings> array = new ArrayList<>();

        ContentProviderSettings settings = new ContentProviderSettings();
        settings.setUri(emailUri);

        array.add(settings);
        return array;
    }

    /**
     * Re-queries by the current unique id whenever the observed URI changes, which is how content
     * written after a network fetch can reach the screen.
     */
    @Override protected void dataDidChange(ContentProviderSettings settings) {
        if(currentEmail != null){
            emailApi.getJoinedEmailFromContentProvider(currentEmail.getUniqueidentifier(), MailUtil.getInstance().getSmeFolder(), new DataApi.QueryHandler() {
                @Override
                public void onQueryFinished(Cursor cursor) {
                    // only reload if the email hasn't been loaded with encrypted or signed data already
                    if(currentEmail == null || (currentEmail != null &&
                            (currentEmail.getEncrypteddatafilename()  == null && currentEmail.getSignaturedatafilename() == null))){
                        loadEmailFromQuery(cursor);
                    }
                    cursor.close();
                }
            });
        }
    }


    //region MENU
//==============================================================================
// TOOLBAR
//==============================================================================


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_email_viewer, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to super after handling, so the returned value comes from the
        // superclass.
        switch (item.getItemId()){
            case R.id.action_info:
                showInfoDialog();
                break;
            case R.id.action_mark_as_unread:
                markAsUnread(currentEmail.getUniqueidentifier());
                break;
            case R.id.action_mark_as_read:
                markAsRead(currentEmail.getUniqueidentifier());
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The indexes are positional, so they depend on the item order in the menu resource. A
        // read email hides index 1 and shows index 2; an unread email does the reverse.
        if(currentEmail.getIsread() ) {
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setVisible(true);
        }else{
            menu.getItem(1).setVisible(true);
            menu.getItem(2).setVisible(false);
        }
    }

    //endregion

//==============================================================================


    //region CONTEXT MENU
//==============================================================================
// CONTEXT MENUS
//==============================================================================

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();

        // Chooses the menu by which view was long-pressed: the reply button gets reply options,
        // and the flag button gets the viewer menu with its read or unread item toggled.
        switch (v.getId()) {
            case R.id.replyButton:
                inflater.inflate(R.menu.menu_reply_button, menu);
                break;

            case R.id.flagButton:
                inflater.inflate(R.menu.menu_email_viewer, menu);
                // Uses positions 0 and 1 here, unlike positions 1 and 2 in onPrepareOptionsMenu,
                // so a change to the menu resource affects both.
                if(currentEmail.getIsread() ) {
                    menu.getItem(0).setVisible(false);
                    menu.getItem(1).setVisible(true);
                }else{
                    menu.getItem(0).setVisible(true);
                    menu.getItem(1).setVisible(false);
                }
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Handled items return true to consume the event; anything else goes to the superclass.
        switch (item.getItemId()){
            case R.id.forwardMenuItem:
                Timber.d("Clicked forward!");
                onForwardButtonClick();
                return true;
            case R.id.replyMenuItem:
                Timber.d("Clicked reply!");
                onReplyButtonClick();
                return true;
            case R.id.replyAllMenuItem:
                Timber.d("Clicked reply all");
                onReplyAllButtonClick();
                return true;

            case R.id.action_mark_as_unread:
                markAsUnread(currentEmail.getUniqueidentifier());
                return true;
            case R.id.action_mark_as_read:
                markAsRead(currentEmail.getUniqueidentifier());
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    //endregion
//==============================================================================

//endregion

//region PREPARE EMAIL
//==============================================================================
// EMAIL LOADING
//==============================================================================

    private void loadEmailFromNetwork(final String uid){
        // The account id is read before the asynchronous call so the callback does not depend on
        // the current account staying the same.
        final long emailAccountId = userUtil.getCurrentEmailAccount().getId();
        emailApi.getMessageById(uid, folder, new DataApi.Callback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // Content is requested only while a folder is known; otherwise the fetched message
                // is dropped.
                if (folder != null) {
                    // The result is only logged here, so the view is refreshed by this path only
                    // if a change later arrives through dataDidChange.
                    emailApi.getEmailContent(message, currentEmail, folder, emailAccountId, new DataApi.Callback<Email>() {
                        @Override
                        public void onSuccess(Email result) {
                            Timber.d("Got email content: Uid: %s", result.getUniqueidentifier());
                        }

                        @Override
                        public void onError(SmeException error) {
                            super.onError(error);
                            Timber.d("Failed to get email content for: %s", uid);
                        }
                    });
                }
            }

        });
    }

    /**
     * Returns true only when the cursor has a row and that row is not a signed email missing its
     * data-to-verify file. Example: signature file set and data file null returns false, so the
     * caller fetches from the network; both files set returns true. In both cases the row is still
     * loaded into the view.
     */
    private boolean loadEmailFromQuery(Cursor cursor){
        boolean loadFromNetwork = false;
        // A null or empty cursor loads nothing and returns false.
        if(cursor != null && cursor.moveToFirst()){
            RecipientEmailCursorCustom emailCursor = new RecipientEmailCursorCustom(cursor);
            Email emailFromQuery = new Email(emailCursor);

            // check if we don't have the attachments, don't want to make network call unless necessary
            if(emailFromQuery.getSignaturedatafilename() != null && emailFromQuery.getDatatoverifyfilename() == null){
                loadEmail(emailFromQuery);
            }else{
                loadFromNetwork = true;
                loadEmail(emailFromQuery);
            }
        }
        return loadFromNetwork;
    }

    private void loadEmail(Email emailFromQuery){
        // The verification status is reset before anything else, so an unsigned email ends up grey
        // unless decryption or verification later sets a real status.
        currentEmail = emailFromQuery;
        currentEmail.setVerificationStatus(VerificationStatus.VERIFICATION_STATUS_NOT_SIGNED);
        // Invalidating the options menu makes onPrepareOptionsMenu pick the read or unread item
        // for the newly loaded email.
        getActivity().supportInvalidateOptionsMenu();
        // The sender lookup is asynchronous. Decryption, verification, rendering and the
        // attachment query all start inside its callback.
        userApi.queryUserById(currentEmail.getFromUserId(), new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                // The callback can arrive after the fragment is detached, and everything below
                // needs the activity and views, so it is skipped in that case. The cursor is still
                // closed afterwards.
                if(isAdded()) {
                    EmailUserCursorCustom userCursor = new EmailUserCursorCustom(cursor);
                    if (userCursor.moveToFirst()) {
                        currentEmail.setFromUser(userCursor);
                    }

                    // Encrypted emails take the decrypt path unless a passphrase prompt is already
                    // open. Signed-only emails with both files take the verify path, and
                    // everything else is rendered as is.
                    if(currentEmail.getEncrypteddatafilename()   != null && !showingDialog){
                        SmeUser user = userUtil.getCurrentuser();
                        String userKeySignature = user.getPrimaryUserIdSignature();

                        // The key id comes from the encrypted file and the user's primary id
                        // signature, and it selects the passphrase cached for that key.
                        long keyId = KeyHelpers.getEncryptionKeyId(getActivity(), currentEmail.getEncrypteddatafilename(), userKeySignature);
                        final String passphrase = appSettings.getPassphraseForKeyId(keyId);

                        // The active private key is fetched only to confirm that one exists. On
                        // success, an empty cached passphrase leads to a prompt and a non-empty
                        // one starts decryption directly.
                        keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
                            @Override
                            public void onSuccess(Key result) {

                                if (StringUtils.isEmpty(passphrase)) {
                                    promptForDecryptionPassphrase();
                                } else {
                                    decryptAndVerifyData(passphrase);
                                }
                            }

                            @Override
                            public void onError(SmeException error) {
                                super.onError(error);
                                // Having no key shows a dialog, and the email is not rendered in
                                // this branch.
                                DialogUtil.showNoKeyFoundDialog(getActivity(), null, null);
                            }
                        });
                    }else if(currentEmail.getSignaturedatafilename() != null && currentEmail.getDatatoverifyfilename() != null){
                        //handle verify
                        userApi.getSmeUserByEmailAccount(currentEmail.getFromemailaddress(), new DataApi.Callback<SmeUser>() {
                            @Override
                            public void onSuccess(SmeUser result) {
                                currentEmail.setSmeUser(result);
                                // Success and failure both render the email. A verifier error is
                                // recorded as a failed verification rather than being dropped.
                                signApi.doVerifyEmail(currentEmail, new SignApi.VerifyHandler() {
                                    @Override
                                    public void verifyComplete(VerificationStatus verificationStatus) {
                                        currentEmail.setVerificationStatus(verificationStatus);
                                        setupUIFromEmail(currentEmail);
                                    }

                                    @Override
                                    public void verifyFailed(Throwable error) {
                                        Timber.d("verify error: " + error.getMessage());
                                        currentEmail.setVerificationStatus(VerificationStatus.VERIFICATION_STATUS_VERIFICATION_FAILED);
                                        setupUIFromEmail(currentEmail);
                                    }
                                });
                            }

                            @Override
                            public void onError(SmeException error) {
                                super.onError(error);
                                // Failing to find the sender skips verification entirely, so the
                                // email renders with the not-signed status set at the start of
                                // loadEmail.
                                setupUIFromEmail(currentEmail);
                            }
                        });
                    }else{
                        setupUIFromEmail(currentEmail);
                    }
                    // Attachments are queried for every branch. Decryption may later replace them
                    // with the decrypted attachments.
                    showAttachmentsForEmail(currentEmail.getId());
                }
                cursor.close();
            }
        });
    }

    private void showAttachmentsForEmail(Long emailId){
       // The stored attachments are read asynchronously, and the buttons are rebuilt once they
       // arrive.
       emailApi.getAttachmentsFroEmail(emailId, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                EmailAttachmentCursor attachments = new EmailAttachmentCursor(cursor);
                currentEmail.setAttachments(attachments);
                // The cursor is closed right after being handed to setAttachments, so whatever
                // getAttachments returns must not depend on the cursor staying open.
                attachments.close();
                if (currentEmail.getAttachments() != null) {
                    addAttachmentButtons(currentEmail.getAttachments());
                } else {
                    Timber.d("No attachments found!");
                }

            }
        });
    }

    /**
     * Callable several times for the same email, from verification, decryption, failure paths and
     * reloads, so each step overwrites or rebuilds views instead of appending to them.
     */
    private void setupUIFromEmail(final Email email){
        // Returns early when detached, because the views and the getString calls below need an
        // attached fragment.
        if(!isAdded()){
            return;
        }
        String fromDisplayString = email.getFromDisplayString();
        userUtil.isSelf(email.getFromemailaddress());


        fromTextView.setVisibility(View.VISIBLE);
        fromTextView.setText(fromDisplayString);
        fromTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRecipientDetailsDialog(email);
            }
        });

        // The To line is shown whenever the list is non-null, even if it is empty.
        if(email.getToRecipients() != null) {
            String toRecipientsString = email.getRecipientsString(RecipientType.To);
            toRecipientsTextView.setVisibility(View.VISIBLE);
            toRecipientsTextView.setText(toRecipientsString);
        }

        // The CC row is shown only for a non-empty CC list and is never hidden again here, so it
        // stays visible across later renders.
        if(email.getCcRecipients() != null && !email.getCcRecipients().isEmpty()) {
            String ccRecipientsString = email.getRecipientsString(RecipientType.CC);
            ccRecipientsLayout.setVisibility(View.VISIBLE);
            ccRecipientsTextView.setText(ccRecipientsString);
        }

        subjectTextView.setText(email.getSubject());
        if (email.getTimesent() != null) {
            dateView.setText(DateUtil.formatLongDateTime(email.getTimesent()));
        }

        // Attachment buttons are rebuilt here as well as in showAttachmentsForEmail, and the
        // second call replaces the first because addAttachmentButtons clears the layout.
        if (email.getAttachments() != null) {
            addAttachmentButtons(email.getAttachments());
        } else {
            Timber.d("No attachments found!");
        }
        try {
            // An HTML body takes precedence over a plain-text body when both file names are set.
            if(email.getHtmlMessageFilename() != null){
                File file = new File(email.getHtmlMessageFilename());
                String htmlString = FileUtils.readFileToString(file, "UTF8");
                // A fixed signature phrase in the body is wrapped in an orange font tag.
                htmlString = htmlString.replaceAll("SecureMyEmail - Powered by WiTopia", "<font color=\"#ed6d23\">SecureMyEmail - Powered by WiTopia</font>");
                messageWebView.setHtml(htmlString);

                // Showing a body marks the email read, unless it is already read or the user chose
                // mark as unread during this view.
                if(!email.getIsread() && !markAsUnread){
                    markAsRead(email.getUniqueidentifier());
                }
            }else if(email.getPlaintextmessagefilename() != null){
                File file = new File(email.getPlaintextmessagefilename());
                String plainString = FileUtils.readFileToString(file, "UTF8");

                // With DOTALL the pattern matches any text containing something tag-like. For
                // example "Hi\n<b>x</b>" matches and is left alone, while "Hi\nthere" does not
                // match and has its line breaks converted.
                Pattern TAG_REGEX = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL);
                boolean matches = TAG_REGEX.matcher(plainString).matches();

                if(!matches){
                    // no html tags, so convert line breaks to <br/> tags
                    plainString = TextUtil.replaceLineBreaks(plainString);
                }

                plainString = plainString.replaceAll("SecureMyEmail - Powered by WiTopia", "<font color=\"#ed6d23\">SecureMyEmail - Powered by WiTopia</font>");
                messageWebView.setText(plainString);

                if(!email.getIsread() && !markAsUnread){
                    markAsRead(email.getUniqueidentifier());
                }
            }else{
                // An encrypted email with no body file yet is left blank rather than labelled
                // empty, because decryption fills in a file name and calls this method again.
                if(!email.isEncrypted()){
                    messageWebView.setText(getString(R.string.email_no_content));
                }
            }
            // Icons are coloured only when the body file was read without an IOException; a read
            // failure shows an error dialog instead.
            setEncryptedInfo(email);
        } catch (IOException e) {
            Timber.d("Error reading file!");
            DialogUtil.showDialog(getActivity(), R.string.email_viewer_generic_error_message, R.string.email_viewer_error_file_io);
        }

        int bodyHeight = headerView.getHeight();
        bodyHeight += headerView.getMeasuredHeight();
    }

    private void addAttachmentButtons(ArrayList<EmailAttachment> attachments){
        // Clearing first makes repeated calls safe. The label button is always added, even when
        // the list is empty.
        attachmentLayout.removeAllViews();
        Button viewAttachmentButton = (Button) LayoutInflater.from(getContext()).inflate(R.layout.view_attachments_label, null, false);
        attachmentLayout.addView(viewAttachmentButton);

        for(final EmailAttachment a : attachments){
            AttachmentViewer v = AttachmentViewer.build(a, getActivity(), false);
            v.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedAttachmentButton(a);
                }
            });

            Timber.d("Adding view for: " + a.getFilename());

            attachmentLayout.addView(v.getView());
        }
        int size = attachments.size();
        int heightDP = 214;
        int heightPX = PxUtil.dpToPx(getActivity(), heightDP);
        // The scroll view is driven as a bottom sheet whose 48dp peek height leaves roughly the
        // label button visible while collapsed.
        mBottomSheetBehavior = BottomSheetBehavior.from(scrollView);
        mBottomSheetBehavior.setPeekHeight(PxUtil.dpToPx(getContext(), 48));
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        viewAttachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label button toggles the sheet: from collapsed it expands, and from any
                // other state it collapses.
                if(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }else{
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // Scrolling the message to its end expands the attachment sheet automatically.
        messageWebView.setScrollCallback(new MessageWebView.WebViewScrollCallback() {
            @Override public void onEndReached() {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


    }

    private void clickedAttachmentButton(EmailAttachment attachment){
        try {
            Timber.d("clicked attachment: " + attachment.getFilename() );
            // The attachment's stored file name is passed as the path to open; I/O errors and app
            // errors each show their own dialog.
            FileUtil.openFile(getActivity(), attachment.getFilename());
        }catch (IOException e) {
            DialogUtil.showDialog(getActivity(), R.string.email_viewer_generic_error_message, R.string.email_viewer_file_not_found);
        }catch(SmeException e) {
            DialogUtil.showDialog(getActivity(), getString(R.string.email_viewer_generic_error_message), e.getMessage());
        }
    }

    private void setEncryptedInfo(Email email){
        // The separator and verified icon become visible once any email has been rendered; only
        // their colour filters vary.
        topSeparator.setVisibility(View.VISIBLE);
        verifiedImageView.setVisibility(View.VISIBLE);
        if(email.isEncrypted()) {
            Timber.d("is enctyped!!");
            encryptedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_orange));
        }else{
            encryptedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_dark_grey));
        }
        // Any known status marks the email as signed, and the switch then picks the icon colour
        // and the verified flag.
        if(email.hasVerificationStatus()){
            email.setSigned(true);
            VerificationStatus verificationStatus = email.getVerificationStatus();
            switch (verificationStatus) {
                // The three verified outcomes, including those with a revoked or expired key, all
                // show green and set verified.
                case VERIFICATION_STATUS_VERIFIED:
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_green));
                    email.setVerified(true);
                    break;

                case VERIFICATION_STATUS_VERIFIED_WTIH_REVOKED_KEY:
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_green));
                    email.setVerified(true);
                    break;

                case VERIFICATION_STATUS_VERIFIED_WITH_EXPIRED_KEY:
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_green));
                    email.setVerified(true);
                    break;

                // A broken signature, a non-matching public key and a failed verification show
                // orange and leave the verified flag unchanged.
                case VERIFICATION_STATUS_NOT_VERIFIED_BROKEN_SIGNATURE:
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_orange));
                    break;

                case VERIFICATION_STATUS_NOT_VERIFIED_PUBLIC_KEY_NOT_MATCHING:
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_orange));
                    break;

                case VERIFICATION_STATUS_VERIFICATION_FAILED:
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_orange));
                    break;

                // Any other status, including not signed, clears the signed flag and shows grey.
                default:
                    email.setSigned(false);
                    verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_dark_grey));
                    break;
            }

        }else{
            email.setSigned(false);
            verifiedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sme_dark_grey));
        }

        // only store signature info in database if encrypted
        if(email.isEncrypted()){
            updateVerificationStatus(email);
        }
    }

    public void updateVerificationStatus(Email email){
        // Runs the database update off the UI path. On success the in-memory email takes the flags
        // the update reports, so the two stay consistent.
        DatabaseOperation.execute(new UpdateEmailSignedVerifiedInDatbaseCallable(getContext(), email), new DataApi.Callback<Email>() {
            @Override
            public void onSuccess(Email result) {
                currentEmail.setSigned(result.getIsSigned());
                currentEmail.setVerified(result.getIsVerified());
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                Timber.d("Failed to update signed and verification status for encrypted email.");
            }
        });
    }

    public void updateHasAttachmentStatus(Email email){
        // Persists the has-attachments flag, which decryption can discover after the stored row
        // was written. Failure is only logged.
        DatabaseOperation.execute(new UpdateEmailAttachmentStatusInDatabaseCallable(getContext(), email), new DataApi.Callback<Email>() {
            @Override
            public void onSuccess(Email result) {
                currentEmail.setHasAttachments(result.getHasAttachments());
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                Timber.d("Failed to update has attachment status for encrypted email.");
            }
        });
    }

    //endregion

//region BUTTON CLICK
//==============================================================================
// CLICK EVENTS
//==============================================================================

    @OnClick(R.id.replyButton)
    protected void showReplyMenu(){
        // A tap on reply opens the context menu registered in onCreateView by simulating a long
        // click.
        replyButton.performLongClick();
    }

    @OnClick(R.id.flagButton)
    protected void showFlagMenu(){

        // Toggles the read state; the icon and menus change only after the server confirms, in
        // markEmail.
        if(currentEmail.getIsread()){
            markAsUnread(currentEmail.getUniqueidentifier());
            //switch to unread
        }else{
            markAsRead(currentEmail.getUniqueidentifier());
        }

    }
    @OnClick(R.id.moveButton)
    protected void moveEmailClicked(){
        // Without a unique identifier, server-side operations are unavailable and only a warning
        // toast is shown.
        if(currentEmail.getUniqueidentifier() != null ) {
            ArrayList<Email> messages = new ArrayList<>();
            messages.add(currentEmail);

            Intent intent = new Intent(getActivity(), MoveEmailActivity.class);
            intent.putExtra("arg_email_account_id", currentEmail.getEmailAccountId());
            intent.putExtra("arg_email_list", Parcels.wrap(messages));
            // Request code 6 is matched in onActivityResult, which closes this screen once the
            // move succeeds.
            startActivityForResult(intent, 6);
        }else{
            Toaster.toast(getContext(), getString(R.string.imap_operations_disabled_warning_text)).show();
        }

    }

    //endregion

//region REPLY HANDLING
//==============================================================================
// REPLIES
//==============================================================================

    protected void onReplyButtonClick() {
        // Reply and reply-all are refused for an expired email; forward does not check expiry.
        if(currentEmail.getExpirationTime() != null && DateUtil.isExpired(currentEmail.getExpirationTime())){
            DialogUtil.showDialog(getActivity(), "", getString(R.string.email_expired_warning_message));
        }else {
            pushComposeFragmentWithResponseType("arg_email_reply");
        }
    }

    private void onReplyAllButtonClick() {
        if(currentEmail.getExpirationTime() != null && DateUtil.isExpired(currentEmail.getExpirationTime())){
            DialogUtil.showDialog(getActivity(), "", getString(R.string.email_expired_warning_message));
        }else {
            pushComposeFragmentWithResponseType("arg_email_reply_all");
        }
    }

    private void onForwardButtonClick() {

        pushComposeFragmentWithResponseType("arg_forward");
    }

    /**
     * The response type string is used as the bundle key for the wrapped email, so the compose
     * screen tells reply, reply-all and forward apart by which key is present.
     */
    private void pushComposeFragmentWithResponseType(String type) {
        Bundle data = new Bundle();
        data.putParcelable(type, Parcels.wrap(currentEmail));
        Intent i = new Intent(getActivity().getApplicationContext(), EmailComposeActivity.class);
        i.putExtras(data);
        startActivity(i);
    }


//endregion

//region DECRYPT
//==============================================================================
// DECRYPTING
//==============================================================================

    private void decryptAndVerifyData( final String passphrase){

        // A second call while decrypting returns immediately, without a dialog, so a passphrase
        // entered meanwhile is ignored.
        if(decryptInProgress){
            return;
        }

        final ProgressDialog dialog = DialogUtil.showProgressDialog(getActivity(), getString(R.string.email_viewer_decrypt_message_dialog_text));
        decryptInProgress = true;

        // Decrypts the stored encrypted file with the given passphrase and, in the same call,
        // checks any signature inside it.
        encryptionApi.doDecryptAndVerifyData(currentEmail.getEncrypteddatafilename(), passphrase, new EncryptionApi.DecryptionHandler() {
            @Override
            public void decryptionComplete(DecryptedPgpMessage message) {
                decryptInProgress = false;
                dialog.dismiss();

                SmeUser user = userUtil.getCurrentuser();
                String userKeySignature = user.getPrimaryUserIdSignature();

                // The key id is recomputed as in loadEmail, and the passphrase is cached only when
                // it resolves, where -1 means no key id was found. Later views of emails for that
                // key then skip the prompt.
                long keyId = KeyHelpers.getEncryptionKeyId(getActivity(), currentEmail.getEncrypteddatafilename(), userKeySignature);
                if(keyId != -1) {
                    appSettings.updatePassphraseForKeyId(keyId, passphrase);
                }

                // As in setupUIFromEmail, HTML wins over plain text, and only one of the two file
                // names is set.
                if(message.getHtmlFileName() != null){
                    Timber.d("Setting decrypted html file: " + message.getHtmlFileName());
                    currentEmail.setHtmlMessageFilename(message.getHtmlFileName());
                }else if(message.getPlainTextFileName() != null){
                    Timber.d("Setting decrypted file: " + message.getPlainTextFileName());
                    currentEmail.setPlaintextmessagefilename(message.getPlainTextFileName());
                }

                if(message.getAttachments().size() > 0){
                    Timber.d("Found decrypted attachments!");

                    // Finding attachments inside the ciphertext updates the stored has-attachments
                    // flag once, when it was previously false.
                    if(!currentEmail.getHasAttachments()){
                        currentEmail.setHasAttachments(true);
                        updateHasAttachmentStatus(currentEmail);
                    }
                    currentEmail.setAttachments(message.getAttachments());
                }
                // The status from decryption replaces the not-signed placeholder that loadEmail
                // set.
                currentEmail.setVerificationStatus(message.getVerificationStatus());
                setupUIFromEmail(currentEmail);
            }

            @Override
            public void decryptionFailed(Throwable error) {
                dialog.dismiss();
                decryptInProgress = false;
                // A wrong passphrase shows an error whose button reopens the prompt, so the user
                // can retry without reopening the email.
                if(error instanceof WrongPasswordException){
                    DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.crypto_error_wrong_password, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            promptForDecryptionPassphrase();
                        }
                    });
                }else if(error instanceof NoPrivateKeyFoundException){
                    DialogUtil.showDialog(getActivity(), R.string.error_no_private_key_title, R.string.error_no_private_key);
                }else if(error instanceof WrongPrivateKeyException){
                    DialogUtil.showDialog(getActivity(), R.string.error_generic_title, R.string.email_decrypt_error_no_private_key);
                }else{
                    String reason = getString(R.string.error_generic_title);
                    String message;
                    // An unexpected error includes its own message when it has one; otherwise a
                    // generic decrypt error text is shown.
                    if(error.getMessage() != null){
                        message = "Decryption error: " + error.getMessage();
                    }else{
                        message = getString(R.string.emaild_decrypt_error_generic);
                    }
                    DialogUtil.showDialog(getActivity(), reason, message);
                }
                // The header is rendered even after a failure, so sender and subject remain
                // visible without a body.
                setupUIFromEmail(currentEmail);

            }
        });
    }

    /** Helper function to prompt user for passphrase then decrypt current email */
    private void promptForDecryptionPassphrase(){
        // A fresh input view is built on each call, even when the check below then leaves the
        // existing dialog in place.
        final PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
        // Opens a prompt only when none is showing, and sets showingDialog so loadEmail does not
        // start another decrypt meanwhile.
        if(inputDialog == null || !inputDialog.isShowing()) {
            showingDialog = true;
            inputDialog = DialogUtil.showInputDialog(getActivity(), R.string.super_secret_email_passphrase_required, input.getRoot(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The flag is cleared only from this confirm button, and the entered text goes
                    // straight to decryptAndVerifyData, which handles a wrong passphrase.
                    showingDialog = false;
                    String passphrase = TextUtil.getText(input.getInput());
                    decryptAndVerifyData(passphrase);
                }
            });
        }
    }

    //endregion


    //region DELETE
    @OnClick(R.id.deleteButton)
    public void onDeleteClicked(View view){
        // Deleting requires a unique identifier; otherwise the same warning toast as move is
        // shown.
        if(currentEmail.getUniqueidentifier() != null) {

            //this is an animation
            AnimationSet set = new AnimationSet(true);
            // setFillAfter keeps the shrunken, shifted view in place until the activity finishes,
            // so it does not snap back.
            set.setFillAfter(true);
            set.setDuration(1000);

            //shrink
            ScaleAnimation a = new ScaleAnimation(1f, .1f, 1f, .1f);

            //move towards thumb
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            // The translation deltas are the tapped view's screen position plus half the delete
            // button's size. A button at (900,1700) sized 48 by 48 moves the email view by
            // (924,1724) while it scales down to a tenth of its size.
            final int x = xy[0] + deleteButton.getWidth() / 2;
            final int y = xy[1] + deleteButton.getHeight() / 2;

            TranslateAnimation a1 = new TranslateAnimation(0, x, 0, y);

            set.addAnimation(a);
            set.addAnimation(a1);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intent i = new Intent();
                    i.putExtra("messageUId", currentEmail.getUniqueidentifier());
                    getActivity().setResult(Activity.RESULT_OK, i);
                    getActivity().finish();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            emailView.startAnimation(set);
        }else{
            Toaster.toast(getContext(), getString(R.string.imap_operations_disabled_warning_text)).show();

        }

    }

    private void markAsRead(String uniqueidentifier){

        // Clearing the flag lets setupUIFromEmail resume auto-marking read after the user
        // explicitly marks the email read.
        markAsUnread = false;
        markEmail(uniqueidentifier, true);
    }

    private void markAsUnread(String uniqueidentifier){
        markAsUnread = true;
        markEmail(uniqueidentifier, false);
    }

    /**
     * The local read flag, the menus and the icon change only after the server call succeeds.
     */
    private void markEmail(String uniqueIdentifier, final boolean isRead){
        emailApi.markEmail(uniqueIdentifier, folder, isRead, new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                currentEmail.setIsread(isRead);
                // The UI updates are skipped when the fragment is no longer attached, while the
                // in-memory flag above is still updated.
                if(getActivity() != null) {
                    getActivity().supportInvalidateOptionsMenu();


                    // The icon shows the action now available: the unread icon after marking read,
                    // the read icon after marking unread.
                    if(isRead) {
                        flagButton.setImageResource(R.drawable.ic_appbar_unread);
                    } else {
                        flagButton.setImageResource(R.drawable.ic_appbar_read);
                        Toast.makeText(getActivity(), "Message marked unread", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onError(SmeException error) {

            }
        });
    }


    private void sendInvite(EmailUser email){
        // Builds a single-entry invite from the user's address and names. The success toast is
        // shown only while an activity is still attached.
        Invite invite = new Invite();
        invite.setEmail(email.getEmailAddress());
        invite.setFirstName(email.getFirstName());
        invite.setLastName(email.getLastName());

        contactsApi.sendInvites(new Invites(invite), new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
               if (getActivity() == null) {
                   return;
               }
               Toaster.toast(getActivity(), R.string.contact_invited).show();
            }
        });
    }



    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 6, the move screen, closes this viewer.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    private void showInfoDialog() {
        AlertDialog.Builder builder = DialogUtil.newBuilder(getActivity());
        // Shows the crypto icon legend layout in a plain dialog with a dismissing OK button.
        builder.setView(R.layout.dialog_crypto_icons);
        builder.setTitle("Keys");
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    private void showRecipientDetailsDialog(Email email) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_email_viewer_email_address_details);
        // The window is widened to full width after setting the content view.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView fromNameTextView = dialog.findViewById(R.id.from_name_textview);
        TextView fromEmailAddressTextView = dialog.findViewById(R.id.from_email_address_textview);
        TextView sentDateTextView = dialog.findViewById(R.id.sent_date_textview);

        fromNameTextView.setText(email.getFromEmailUser().getPersonalString());
        fromEmailAddressTextView.setText(email.getFromEmailUser().getEmailAddress());
        // The dialog lists the sender, the sent time and, through the adapter, the recipients of
        // the email that was passed in.
        sentDateTextView.setText(DateUtil.formatLongDateTime(email.getTimesent()));

        RecyclerView recyclerView = dialog.findViewById(R.id.recipient_details_recyclerview);
        RecipientDetailsListAdapter recyclerAdapter = new RecipientDetailsListAdapter(email);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);

        Button okButton = dialog.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
