/*
 * Connects the app's email screens to the mail server and to the local email content provider.
 * Server work is wrapped in Callable objects and run through MailServerOperation.executeSingle.
 * Local work runs through DatabaseOperation or the content-provider helpers inherited from
 * DataApi. Results go back through whichever Callback, QueryHandler, UpdateHandler or
 * SendEmailHandler the caller passed in. A fetched message list is handled one message at a time:
 * fetch, then upsert, then content download. Flag changes and moves write the local row and the
 * server separately, and local updates and deletes match rows in the folder from MailUtil's shared
 * getSmeFolder, not the folder argument.
 */
package com.bellano.dorvono.serviceapi.sme;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.EmailSettingsAuthenticationException;
import com.bellano.dorvono.exception.InvalidEmailSettingsException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.network.requests.VerifyEmailRequest;
import com.bellano.dorvono.network.requests.emails.AddEmailToFolderCallable;
import com.bellano.dorvono.network.requests.emails.EmailContentFetchCallable;
import com.bellano.dorvono.network.requests.emails.EmailFetchCallable;
import com.bellano.dorvono.network.requests.emails.EmailFoldersCallable;
import com.bellano.dorvono.network.requests.emails.GetMessageCallable;
import com.bellano.dorvono.network.requests.emails.GetMessageListCallable;
import com.bellano.dorvono.network.requests.emails.GetMessagesCallable;
import com.bellano.dorvono.network.requests.emails.MoveMessageCallable;
import com.bellano.dorvono.network.requests.emails.MoveMessageToTrashCallable;
import com.bellano.dorvono.network.requests.emails.SaveEmailToFolderCallable;
import com.bellano.dorvono.network.requests.emails.SendEmailCallable;
import com.bellano.dorvono.network.requests.emails.UpdateEmailFlagsCallable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.email.EmailColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.recipientemail.RecipientEmailColumnsCustom;
import com.bellano.dorvono.provider.generated.email.EmailContentValues;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentSelection;
import com.bellano.dorvono.provider.generated.folder.FolderColumns;
import com.bellano.dorvono.provider.generated.folder.FolderContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailSelection;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.services.MessageSync.KeepAliveRunnable;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.tasks.GetFileContentCallable;
import com.bellano.dorvono.tasks.MailServerOperation;
import com.bellano.dorvono.tasks.db.GetEmailsFromDbCallable;
import com.bellano.dorvono.tasks.db.GetEncryptedEmailFromDbCallable;
import com.bellano.dorvono.tasks.db.UpsertEmailFoldersInDatabaseCallable;
import com.bellano.dorvono.tasks.db.UpsertEmailInDatabaseCallable;
import com.bellano.dorvono.utils.MailUtil;
import com.sun.mail.imap.IMAPFolder;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;
import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.event.MessageCountEvent;
import javax.mail.event.MessageCountListener;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Relies on DataApi for the context and userUtil fields and for the getDataFromContentProvider,
 * updateContentProvider and deleteFromContentProvider helpers used throughout. Most callbacks
 * passed in may be null and are checked before use; the exceptions are noted on the methods
 * concerned.
 */
public class EmailApi extends DataApi {

    /**
     * Filled in by Dagger in the constructor. Only getFolderList(long, Callback) uses it, to load
     * settings when the requested account differs from the one cached in MailUtil.
     */
    @Inject
    EmailSettingsApi emailSettingsApi;

    public EmailApi(Context context) {
        super(context);
        // Injection runs inside the constructor, so emailSettingsApi is set before any method can
        // be called on a new instance.
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    public void getEmailsFromContentProvider(Long emailAccountId, Folder folder, QueryHandler queryHandler) {
        // The projection is the email columns plus three joined sender columns: from_user_id, the
        // sender's personal string and the sender's address. Rows come back newest first by
        // timeSent.
        String[] cols = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id", "email_user__personal_string", "email_user__email_address"});
        EmailSelection sel = new EmailSelectionCustom();
        // All three conditions are ANDed: not flagged deleted, in the given folder, and belonging
        // to the given account. Rows moved to trash, which only set isdeleted, disappear from this
        // query.
        sel.isdeleted(false).and().folderId(folder.getId()).and().emailAccountId(emailAccountId);
        super.getDataFromContentProvider(sel, cols, "timeSent DESC", queryHandler);
    }

    public void getEmailsFromContentProvider(Long emailAccountId, Folder folder, int limit, QueryHandler queryHandler) {
        String[] cols = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id", "email_user__personal_string", "email_user__email_address"});
        EmailSelection sel = new EmailSelectionCustom();
        sel.isdeleted(false).and().folderId(folder.getId()).and().emailAccountId(emailAccountId);
        // The limit is carried inside the sort-order string. For example, a limit of 50 produces
        // "timeSent DESC LIMIT 50", so it depends on the provider putting the order string into
        // its SQL as it stands.
        super.getDataFromContentProvider(sel, cols, "timeSent DESC LIMIT " + limit, queryHandler);
    }

    /**
     * Same folder listing, but it goes through GetEmailsFromDbCallable on the DatabaseOperation
     * executor and delivers an EmailCursorCustom to a Callback instead of a QueryHandler.
     */
    public void getEmailsFromContentProvider(Long emailAccountId, Folder folder, int limit, Callback<EmailCursorCustom> callback) {
        GetEmailsFromDbCallable getEmailsFromDbCallable = new GetEmailsFromDbCallable(context, emailAccountId,folder, limit);
        DatabaseOperation.execute(getEmailsFromDbCallable, callback);
    }
    
    /**
     * Takes no folder: the account id and the limit are the only parameters the query callable
     * receives.
     */
    public void getEncryptedEmailsFromContentProvider(Long emailAccountId, int limit, Callback<EmailCursorCustom> callback) {
        GetEncryptedEmailFromDbCallable getEmailsFromDbCallable = new GetEncryptedEmailFromDbCallable(context, emailAccountId, limit);
        DatabaseOperation.execute(getEmailsFromDbCallable, callback);
    }

    /**
     * Not limited to any folder or account; it returns every email row not flagged deleted, newest
     * first, with the same joined sender columns.
     */
    public void getDataFromContentProvider(QueryHandler queryHandler) {
        String[] cols = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id", "email_user__personal_string", "email_user__email_address"});
        EmailSelection sel = new EmailSelectionCustom();
        sel.isdeleted(false);
        super.getDataFromContentProvider(sel, cols, "timeSent DESC",  queryHandler);
    }

    /**
     * Reads from the recipient-email join table instead of the email table. It matches on the
     * email's unique identifier within the given folder and returns every joined column, so there
     * can be one row per recipient.
     */
    public void getJoinedEmailFromContentProvider(String uniqueidentifier, Folder folder, QueryHandler queryHandler) {
        RecipientEmailSelection sel = new RecipientEmailSelection();
        sel.emailUniqueidentifier(uniqueidentifier).and().emailFolderId(folder.getId());
        String[] cols = RecipientEmailColumnsCustom.getAllColumnsWithJoins();
        Timber.d("Getting email from join table: " + uniqueidentifier);
        super.getDataFromContentProvider(sel, cols, queryHandler);
    }

    /**
     * Same join-table lookup as the one above, but keyed on the email's sme message id instead of
     * its unique identifier.
     */
    public void getJoinedUnsecureEmailFromContentProvider(String emailSmeMessaggeId, Folder folder, QueryHandler queryHandler) {
        RecipientEmailSelection sel = new RecipientEmailSelection();
        sel.emailSmeMessageId(emailSmeMessaggeId).and().emailFolderId(folder.getId());
        String[] cols = RecipientEmailColumnsCustom.getAllColumnsWithJoins();
        Timber.d("Getting email from join table: " + emailSmeMessaggeId);
        super.getDataFromContentProvider(sel, cols, queryHandler);
    }


    /**
     * Selects every attachment row for one local email id. No projection or sort order is passed,
     * so the helper's defaults apply.
     */
    public void getAttachmentsFroEmail(long emailId, QueryHandler queryHandler) {
        EmailAttachmentSelection sel = new EmailAttachmentSelection();
        sel.emailId(emailId);
        super.getDataFromContentProvider(sel, queryHandler);
    }

    /**
     * On success it first hands the list to addMessageListToContentProvider and then reports the
     * list to the caller. That method only starts one asynchronous fetch per message, so the
     * callback does not wait for those local writes to finish.
     */
    public void getMessagesFromNetwork(Folder folder, long emailAccountId, final Callback<MessageList> callback) {
        MailServerOperation.executeSingle(new GetMessageListCallable(folder, emailAccountId), new Callback<MessageList>() {
            @Override
            public void onSuccess(MessageList messages) {
                Timber.d("got all messages!");
                addMessageListToContentProvider(messages, emailAccountId, folder);
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("failed to get messages!");
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Identical to the overload above, except that max is passed through to
     * GetMessageListCallable.
     */
    public void getMessagesFromNetwork(final Folder folder, final long emailAccountId, final Callback<MessageList> callback, int max) {
        MailServerOperation.executeSingle(new GetMessageListCallable(folder, emailAccountId, max), new Callback<MessageList>() {
            @Override
            public void onSuccess(MessageList messages) {
                Timber.d("got all messages!");
                addMessageListToContentProvider(messages, emailAccountId, folder);
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("failed to get messages!");
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Pure pass-through: it fetches one javax.mail Message by uid from the given server folder,
     * writes nothing locally, and forwards the result or the error.
     */
    public void getMessageById(String messageUid, Folder folder, final Callback<Message> callback) {
        MailServerOperation.executeSingle(new GetMessageCallable(messageUid, folder), new Callback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Batch form of getMessageById. updateEmailFlagsInContentProvider relies on it to turn uids
     * into server messages before changing their flags.
     */
    public void getMessagesByIds(ArrayList<String> messageUids, Folder folder, final Callback<MessageList> callback) {
        MailServerOperation.executeSingle(new GetMessagesCallable(messageUids, folder), new Callback<MessageList>() {
            @Override
            public void onSuccess(MessageList messages) {
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }


    /**
     * Chooses between setting and clearing the SEEN flag. Either way the local row is updated
     * first, and the server change follows once the message has been fetched by uid.
     */
    public void markEmail(final String uniqueIdentifier, Folder folder, boolean isRead, Callback callback) {
        if (isRead) {
            markEmailAsRead(uniqueIdentifier, folder, callback);
        } else {
            markEmailAsUnRead(uniqueIdentifier, folder, callback);
        }
    }

    /**
     * Batch counterpart of markEmail, following the same SEEN set-or-clear choice for every uid in
     * the list.
     */
    public void markEmails(final ArrayList<String> uniqueIdentifiers, Folder folder, boolean isRead, Callback callback) {
        if (isRead) {
            markEmailsAsRead(uniqueIdentifiers, folder, callback);
        } else {
            markEmailsAsUnRead(uniqueIdentifiers, folder, callback);
        }
    }

    /**
     * These four mark helpers pass SEEN and a boolean on unchanged. The folder argument is used
     * only to find the server message; the local row is always matched in MailUtil's sme folder.
     */
    public void markEmailAsRead(final String uniqueIdentifier, Folder folder, Callback callback) {
        updateEmailFlagInContentProvider(uniqueIdentifier, folder, Flags.Flag.SEEN, true, callback);
    }


    public void markEmailsAsRead(final ArrayList<String> uniqueIdentifier, Folder folder, Callback callback) {
        updateEmailFlagsInContentProvider(uniqueIdentifier, folder, Flags.Flag.SEEN, true, callback);
    }

    public void markEmailAsUnRead(final String uniqueIdentifier, Folder folder, Callback callback) {
        updateEmailFlagInContentProvider(uniqueIdentifier, folder, Flags.Flag.SEEN, false, callback);
    }

    public void markEmailsAsUnRead(final ArrayList<String> uniqueIdentifier, Folder folder, Callback callback) {
        updateEmailFlagsInContentProvider(uniqueIdentifier, folder, Flags.Flag.SEEN, false, callback);
    }


    /**
     * Local only: no server call. It goes through the Flags overload, which writes all three
     * columns at once, so new Flags(DELETED) sets isdeleted true and also sets isread and
     * isflagged false. callback is used without a null check and gets true whatever row count is
     * reported.
     */
    public void markLocalEmailAsDeleted(final String uniqueIdentifier, final Callback callback) {
        updateEmailFlagsInContentProvider(uniqueIdentifier, new Flags(Flags.Flag.DELETED),
                new UpdateHandler() {
                    @Override
                    public void onUpdateFinished(int i) {
                        callback.onSuccess(true);
                    }
                });
    }

    /**
     * List form of the local delete mark, with the same side effect: every matched row also gets
     * isread and isflagged cleared, and callback must be non-null.
     */
    public void markLocalEmailAsDeleted(final ArrayList<String> uniqueIdentifiers, final Callback callback) {
        updateEmailFlagsInContentProvider(uniqueIdentifiers, new Flags(Flags.Flag.DELETED),
                new UpdateHandler() {
                    @Override
                    public void onUpdateFinished(int i) {
                        callback.onSuccess(true);
                    }
                });
    }


    /**
     * The server move runs first. Only if it reports true is the local row with this uid in the
     * sme folder deleted, and that step succeeds only when exactly one row was removed. A false
     * result becomes an SmeException with no message.
     */
    public void moveEmail(final String messageUid, final Folder folder, final Callback<Boolean> callback) {
        MailServerOperation.executeSingle(new MoveMessageCallable(messageUid, folder), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    deleteMessageFromContentProvider(messageUid, callback);
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null)
                    callback.onError(exception);
            }
        });
    }

    /**
     * After a successful server move, the local delete must remove exactly as many rows as there
     * are uids. For example, three uids with only two local rows gives an error even though the
     * server move succeeded. A list holding the same uid twice has length two but can remove at
     * most one row, so it also reports an error.
     */
    public void moveEmail(final ArrayList<String> messageUidList, final Folder folder, final Callback<Boolean> callback) {
        MailServerOperation.executeSingle(new MoveMessageCallable(messageUidList, folder), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    deleteMessageFromContentProvider(messageUidList.toArray(new String[messageUidList.size()]), callback);
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null)
                    callback.onError(exception);
            }
        });
    }

    /**
     * The destination is given as a FolderType and an account id, and MoveMessageCallable receives
     * the context along with them. Success and failure are handled as in the other moveEmail
     * overloads.
     */
    public void moveEmail(final String messageUid, FolderType folderType, final long emailAccountId, final Callback<Boolean> callback) {
        MailServerOperation.executeSingle(new MoveMessageCallable(context, messageUid, folderType, emailAccountId), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    deleteMessageFromContentProvider(messageUid, callback);
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null)
                    callback.onError(exception);
            }
        });
    }

    /**
     * Unlike moveEmail, a successful trash move keeps the local row and marks it deleted through
     * the Flags overload. That also clears isread and isflagged locally. The caller is told true
     * only after the local update handler fires.
     */
    public void moveEmailToTrash(final String messageUId, final Callback callback) {
        MailServerOperation.executeSingle(new MoveMessageToTrashCallable(messageUId), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    updateEmailFlagsInContentProvider(messageUId, new Flags(Flags.Flag.DELETED), new UpdateHandler() {
                        @Override
                        public void onUpdateFinished(int i) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null)
                    callback.onError(exception);
            }
        });
    }

    /**
     * List form of moveEmailToTrash. The local rows for every uid get isdeleted set and isread and
     * isflagged cleared once the server reports success.
     */
    public void moveEmailsToTrash(final ArrayList<String> messageUIds, final Callback callback) {
        MailServerOperation.executeSingle(new MoveMessageToTrashCallable(messageUIds), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    updateEmailFlagsInContentProvider(messageUIds, new Flags(Flags.Flag.DELETED), new UpdateHandler() {
                        @Override
                        public void onUpdateFinished(int i) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null)
                    callback.onError(exception);
            }
        });
    }

    /**
     * The local update starts first and independently; its row count is only logged. The server
     * side then needs the Message fetched by uid before UpdateEmailFlagsCallable can run. The
     * caller's callback reflects only the server outcome, so the local row may already have
     * changed even when an error is reported.
     */
    public void updateEmailFlagInContentProvider(final String messageUid, Folder folder, final Flags.Flag flag, final boolean value, final Callback callback) {
        updateEmailFlagInContentProvider(messageUid, flag, value, new UpdateHandler() {
            @Override
            public void onUpdateFinished(int rowsUpdated) {
                Timber.d("Updated %d rows locally", rowsUpdated);
            }
        });
        getMessageById(messageUid, folder, new Callback<Message>() {
            @Override
            public void onSuccess(final Message message) {
                // The single flag is wrapped in a Flags set for the callable, and value is passed
                // alongside it.
                MailServerOperation.executeSingle(new UpdateEmailFlagsCallable(message, new Flags(flag), value), new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (callback != null) {
                            callback.onSuccess(success);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Batch form of the single-uid version, in the same order: the local rows update without
     * waiting, and the server flags change once every message has been fetched by uid.
     */
    public void updateEmailFlagsInContentProvider(final ArrayList<String> messageUids, final Folder folder, final Flags.Flag flag, final boolean value, final Callback callback) {
        updateEmailFlagsInContentProvider(messageUids, flag, value, new UpdateHandler() {
            @Override
            public void onUpdateFinished(int rowsUpdated) {
                Timber.d("Updated %d rows locally", rowsUpdated);
            }
        });
        getMessagesByIds(messageUids, folder, new Callback<MessageList>() {
            @Override
            public void onSuccess(final MessageList messages) {
                MailServerOperation.executeSingle(new UpdateEmailFlagsCallable(messages, new Flags(flag), value), new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (callback != null) {
                            callback.onSuccess(success);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Starts one independent fetch chain per message with a null callback, so per-message failures
     * are only logged inside the chain. An empty list does nothing.
     */
    public void addMessageListToContentProvider(MessageList messages, long emailAccountId, Folder folder) {
        for (Message message : messages) {
            updateEmailFromNetwork(message, folder, emailAccountId, null);
        }
    }

    /**
     * Chain for one server message. It converts the message to an Email, may run account
     * verification, upserts the Email locally, then downloads the content unless the Email is
     * already marked downloaded. A null Email from the fetch becomes an SmeException for the
     * callback.
     */
    private void updateEmailFromNetwork(final Message message, final Folder folder, final long emailAccountId, final Callback callback) {
        MailServerOperation.executeSingle(new EmailFetchCallable(message, emailAccountId, context), new Callback<Email>() {
            @Override
            public void onSuccess(final Email email) {
                if (email != null) {
                    // A non-empty verification code inside a fetched email triggers account
                    // verification. This happens only when the current user exists and has a
                    // non-empty status other than "verified"; a null or empty status skips it.
                    if (email.getSmeVerificationCode() != null && StringUtils.isNotEmpty(email.getSmeVerificationCode())) {
                        final SmeUser currentuser = userUtil.getCurrentuser();
                        if (currentuser != null && StringUtils.isNotEmpty(currentuser.getStatus()) && (!currentuser.getStatus().equals("verified"))) {
                            UserApi userApi = new UserApi(context);
                            userApi.verifyAccount(email.getSmeVerificationCode(), new Callback<Void>() {
                                @Override
                                public void onSuccess(Void result) {
                                    // The new status is set on the same user object read earlier
                                    // and written back through userUtil only after the server
                                    // accepts the code.
                                    currentuser.setStatus("verified");
                                    userUtil.setCurrentuser(currentuser);
                                }
                            });
                        }
                    }

                    // The upsert starts without waiting for verification. Only onSuccess is
                    // overridden here, so an upsert error never reaches the caller's callback.
                    upsertEmailInContentProvider(email, folder, emailAccountId, new Callback<Email>() {
                        @Override
                        public void onSuccess(Email result) {
                            // The downloaded check reads the Email as fetched, not the upserted
                            // result. A null isDownloaded counts as not downloaded, and callback
                            // then gets null instead of an Email.
                            if (email.getIsDownloaded() != null && email.getIsDownloaded()) {
                                Timber.d("content already downloaded, skipping second download");
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            } else {
                                Timber.d("content NOT downloaded, downloading it now...");
                                getEmailContent(message, email, folder, emailAccountId, callback);
                            }
                        }
                    });

                } else {
                    if (callback != null) {
                        callback.onError(new SmeException());
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Failed to get email from server!");
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * An Email with an sme message id has its content fetched and, if it has no imap synch id, is
     * handed to UnsecureEmailApi with the original email and the callback. When a synch id exists
     * the result is only logged and callback is never called. Without an sme message id the
     * storing overload is used and callback is not called either.
     */
    public void getEmailContent(Message message, Email email, Folder folder, long emailAccountId, final Callback<Email> callback) {
        if (email.getSmeMessageId() != null) {
            final UnsecureEmailApi unsecureEmailApi = new UnsecureEmailApi(context);
            getEmailContentFromServer(message, email, folder, emailAccountId, new Callback<Email>() {
                @Override
                public void onSuccess(final Email result) {
                    // Inside this handler, email is the parameter passed to getEmailContent, not
                    // result. The downloaded content in result is not what gets passed on.
                    Timber.d("Imap synch id: %s", email.getImapSynchId());
                    if (email.getImapSynchId() == null) {
                        unsecureEmailApi.updateEmailContentFromServer(email.getSmeMessageId(), email, folder, emailAccountId, callback);
                    } else {
                        Timber.d("Has Imap synch id!");
                    }
                }
            });
        } else {
            getEmailContentFromServer(message, email, folder, emailAccountId);
        }
    }

    /**
     * The handler's parameter shadows email, so it is the downloaded content that gets upserted
     * into the local database. Errors are only logged; nothing is reported to a caller.
     */
    public void getEmailContentFromServer(final Message message, final Email email, final Folder folder, final long emailAccountId) {
        MailServerOperation.executeSingle(new EmailContentFetchCallable(context, message, email), new Callback<Email>() {
            @Override
            public void onSuccess(final Email email) {
                upsertEmailInContentProvider(email, folder, emailAccountId);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Error downloading email content");
            }
        });
    }

    /**
     * Unlike the overload above, this one does not store anything. It passes the downloaded Email
     * to the callback, and persisting it is left to the caller.
     */
    public void getEmailContentFromServer(final Message message, final Email email, final Folder folder, final long emailAccountId, final Callback<Email> callback) {
        MailServerOperation.executeSingle(new EmailContentFetchCallable(context, message, email), new Callback<Email>() {
            @Override
            public void onSuccess(final Email email) {
                if (callback != null) {
                    callback.onSuccess(email);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Error downloading email content");
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Runs UpsertEmailInDatabaseCallable on the database executor and passes on the Email the
     * callable returns, which may differ from the one passed in.
     */
    public void upsertEmailInContentProvider(Email email, Folder folder, long emailAccountId, final Callback<Email> callback) {
        UpsertEmailInDatabaseCallable upsertEmailCallable = new UpsertEmailInDatabaseCallable(context, email, folder, emailAccountId);
        DatabaseOperation.execute(upsertEmailCallable, new Callback<Email>() {
            @Override
            public void onSuccess(Email email) {
                Timber.d("Successfully updated email content!");
                if (callback != null) {
                    callback.onSuccess(email);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("Error updating email content!");
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Fire-and-forget form: the upsert result is only logged.
     */
    public void upsertEmailInContentProvider(Email email, Folder folder, long emailAccountId) {
        upsertEmailInContentProvider(email, folder, emailAccountId, null);
    }


    /**
     * Copies all three tracked flags from a server Message onto the local row. If getFlags throws
     * MessagingException, the stack trace is printed and no update or handler call happens.
     */
    private void updateEmailFlagsInContentProvider(final Message message, String messageUid, final UpdateHandler updateHandler) {
        try {
            Flags flags = message.getFlags();
            updateEmailFlagsInContentProvider(messageUid, flags, updateHandler);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only SEEN, FLAGGED and DELETED map to columns. Any other flag puts no value at all. The row
     * is matched by uid within MailUtil's sme folder, whatever folder the public caller passed.
     */
    private void updateEmailFlagInContentProvider(String messageUid, Flags.Flag flag, boolean value, UpdateHandler updateHandler) {
        EmailContentValues cv = new EmailContentValuesCustom();
        if (flag == Flags.Flag.SEEN) {
            cv.putIsread(value);
        } else if (flag == Flags.Flag.FLAGGED) {
            cv.putIsflagged(value);
        } else if (flag == Flags.Flag.DELETED) {
            cv.putIsdeleted(value);
        }
        EmailSelectionCustom sel = new EmailSelectionCustom();
        sel.uniqueidentifier(messageUid).and().folderId(MailUtil.getInstance().getSmeFolder().getId());
        super.updateContentProvider(cv, sel.sel(), sel.args(), updateHandler);
    }


    /**
     * Same single-flag mapping as the one-uid version. The uid array goes to the array overload of
     * uniqueidentifier, still limited to MailUtil's sme folder.
     */
    private void updateEmailFlagsInContentProvider(ArrayList<String> messageUids, Flags.Flag flag, boolean value,
                                                   UpdateHandler updateHandler) {
        EmailContentValues contentValues = new EmailContentValuesCustom();
        if (flag == Flags.Flag.SEEN) {
            contentValues.putIsread(value);
        } else if (flag == Flags.Flag.FLAGGED) {
            contentValues.putIsflagged(value);
        } else if (flag == Flags.Flag.DELETED) {
            contentValues.putIsdeleted(value);
        }
        EmailSelectionCustom sel = new EmailSelectionCustom();
        sel.uniqueidentifier(messageUids.toArray(new String[messageUids.size()])).and()
                .folderId(MailUtil.getInstance().getSmeFolder().getId());
        super.updateContentProvider(contentValues, sel.sel(), sel.args(), updateHandler);
    }


    /**
     * Success needs exactly one deleted row, so a row that is already gone (zero) reports an
     * error. Only onSuccess is overridden, so a failing delete never reaches the caller's
     * callback.
     */
    private void deleteMessageFromContentProvider(String messageUid, final Callback<Boolean> callback) {
        EmailSelection sel = new EmailSelectionCustom();
        sel.uniqueidentifier(messageUid).and().folderId(MailUtil.getInstance().getSmeFolder().getId());
        deleteFromContentProvider(sel, new Callback<Integer>() {
            @Override
            public void onSuccess(Integer rowsDeleted) {
                if (callback != null) {
                    if (rowsDeleted == 1) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(new SmeException("Error removing message from folder"));
                    }
                }
            }
        });
    }

    /**
     * Success needs the deleted count to equal the array length. For example, four uids and four
     * deleted rows gives true; four uids and three rows gives an SmeException.
     */
    private void deleteMessageFromContentProvider(String[] messageUidList, final Callback<Boolean> callback) {
        EmailSelection sel = new EmailSelectionCustom();
        sel.uniqueidentifier(messageUidList).and().folderId(MailUtil.getInstance().getSmeFolder().getId());
        deleteFromContentProvider(sel, new Callback<Integer>() {
            @Override
            public void onSuccess(Integer rowsDeleted) {
                if (callback != null) {
                    if (rowsDeleted == messageUidList.length) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(new SmeException("Error removing message from folder"));
                    }
                }
            }
        });
    }

    /**
     * All three columns are written from the set, so any flag missing from it is stored as false.
     * For example, a set holding only FLAGGED gives isflagged true, isread false and isdeleted
     * false.
     */
    private void updateEmailFlagsInContentProvider(String messageUid, Flags flags, UpdateHandler updateHandler) {
        boolean isRead = flags.contains(Flags.Flag.SEEN);
        boolean isFlagged = flags.contains(Flags.Flag.FLAGGED);
        boolean isDeleted = flags.contains(Flags.Flag.DELETED);

        EmailContentValues cv = new EmailContentValuesCustom();
        cv.putIsflagged(isFlagged);
        cv.putIsread(isRead);
        cv.putIsdeleted(isDeleted);

        EmailSelectionCustom sel = new EmailSelectionCustom();
        sel.uniqueidentifier(messageUid).and().folderId(MailUtil.getInstance().getSmeFolder().getId());
        super.updateContentProvider(cv, sel.sel(), sel.args(), updateHandler);
    }

    /**
     * List form of the overload above, with the same overwrite of all three columns for every
     * matched uid in the sme folder.
     */
    private void updateEmailFlagsInContentProvider(ArrayList<String> messageUids, Flags flags, UpdateHandler updateHandler) {
        boolean isRead = flags.contains(Flags.Flag.SEEN);
        boolean isFlagged = flags.contains(Flags.Flag.FLAGGED);
        boolean isDeleted = flags.contains(Flags.Flag.DELETED);

        EmailContentValues cv = new EmailContentValuesCustom();
        cv.putIsflagged(isFlagged);
        cv.putIsread(isRead);
        cv.putIsdeleted(isDeleted);

        EmailSelectionCustom sel = new EmailSelectionCustom();
        sel.uniqueidentifier(messageUids.toArray(new String[messageUids.size()])).and()
                .folderId(MailUtil.getInstance().getSmeFolder().getId());
        super.updateContentProvider(cv, sel.sel(), sel.args(), updateHandler);
    }


    /**
     * Email settings are verified before anything is sent, and the send starts only from
     * verification's success handler. The content resolver comes from the context parameter, not
     * the field. Each path ends in exactly one handler call when a handler is given.
     */
    public void sendEmail(Context context, final Email email, final EmailSender emailSender, final SendEmailHandler sendEmailHandler) {
        final ContentResolver contentResolver = context.getContentResolver();
        new VerifyEmailRequest(context, emailSender.getEmailSettings()).verifySettings(new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettingsAccount) {
                // A null resolver means no send is attempted and the fixed text "Error sending
                // message!" is reported, the same text used when the send returns false.
                if (contentResolver != null) {
                    MailServerOperation.executeSingle(new SendEmailCallable(contentResolver, email, emailSender), new Callback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean success) {
                            if (sendEmailHandler != null) {
                                if (success) {
                                    sendEmailHandler.sendEmailSuccess();
                                } else {
                                    sendEmailHandler.sendEmailFailure("Error sending message!");
                                }
                            }
                        }

                        @Override
                        public void onError(SmeException exception) {
                            super.onError(exception);
                            if (sendEmailHandler != null) {
                                sendEmailFailure(exception, sendEmailHandler);
                            }
                        }
                    });
                } else {
                    if (sendEmailHandler != null) {
                        sendEmailHandler.sendEmailFailure("Error sending message!");
                    }
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (sendEmailHandler != null) {
                    sendEmailFailure(exception, sendEmailHandler);
                }
            }
        });
    }

    /**
     * The text depends on the exception's cause. AuthenticationFailedException gives the
     * wrong-password string. SendFailedException with a message gives the generic string plus
     * "\n\nDetails: " and that message. Anything else, including a null cause or a
     * SendFailedException with a null message, gives the generic string. For example, a cause
     * message of "Invalid Addresses" yields the generic text followed by "Details: Invalid
     * Addresses".
     */
    private void sendEmailFailure(SmeException exception, SendEmailHandler sendEmailFailureHandler) {
        String errorMessage = null;
        int errorMessageId = R.string.email_compose_send_error_generic;
        if (exception.getCause() instanceof AuthenticationFailedException) {
            errorMessageId = R.string.email_compose_send_error_wrong_password;
        } else if (exception.getCause() instanceof SendFailedException && exception.getCause().getMessage() != null) {
            errorMessage = context.getString(R.string.email_compose_send_error_generic) + "\n\nDetails: " + exception.getCause().getMessage();
        }
        if (errorMessage == null) {
            errorMessage = context.getString(errorMessageId);
        }
        sendEmailFailureHandler.sendEmailFailure(errorMessage);
    }

    /**
     * Receives the outcome of sendEmail. Every path through sendEmail calls at most one of these
     * two methods, and exactly one when a handler is given.
     */
    public interface SendEmailHandler {
        void sendEmailSuccess();

        void sendEmailFailure(String errorMessage);
    }


    /**
     * Runs on the caller's thread and stores uid as the folder row's last uid. It returns the
     * number of rows updated, which is zero when no folder row has that id.
     */
    public static int updateFolderLastUidSynchronous(Folder folder, String uid, ContentResolver resolver) {
        FolderSelection selection = new FolderSelection();
        selection.id(folder.getId());

        FolderContentValues values = new FolderContentValues();
        values.putLastUid(uid);

        return values.update(resolver, selection);
    }

    /**
     * Counts every local email row in the folder for the folder's own account, including rows
     * flagged deleted, since this selection has no isdeleted filter. The cursor is closed before
     * the count is returned.
     */
    public static int getNumDownloadedEmails(Folder folder, ContentResolver resolver) {
        EmailSelection emailSelection = new EmailSelection();
        emailSelection.folderId(folder.getId()).and().emailAccountId(folder.getEmailAccountId());
        CursorWrapper emailCursor = emailSelection.query(resolver);
        int size = emailCursor.getCount();
        emailCursor.close();

        return size;
    }

    /**
     * Blocks the calling thread. It starts a keep-alive thread for the folder, registers a
     * message-count listener, then calls idle() repeatedly. When the loop ends it removes the
     * listener and stops the keep-alive thread.
     */
    public void addImapListener(final IMAPFolder folder) {
        Thread t = new Thread(new KeepAliveRunnable(folder), "IdleConnectionKeepAlive");
        t.start();

        final MessageCountListener listener = new MessageCountListener() {
            @Override
            public void messagesAdded(MessageCountEvent e) {
                ArrayList<Message> messages = new ArrayList<>(Arrays.asList(e.getMessages()));
            }

            @Override
            public void messagesRemoved(MessageCountEvent e) {

            }
        };
        folder.addMessageCountListener(listener);
        // Each idle() call blocks until it returns, so an interrupt is noticed only between calls.
        // Thread.interrupted() clears the interrupt status, so the caller will not see it set
        // afterwards. A MessagingException ends the loop as well.
        while (!Thread.interrupted()) {
            Timber.d("Starting IDLE");
            try {
                folder.idle();
            } catch (MessagingException e) {
                Timber.d("Messaging exception during IDLE %s", e);
                e.printStackTrace();
                break;
            }
        }
        folder.removeMessageCountListener(listener);
        // The keep-alive thread is interrupted only if it is still running, so it does not outlive
        // the idle loop.
        if (t.isAlive()) {
            t.interrupt();
        }
    }

    /**
     * Synchronous lookup of the account's INBOX row. It takes the first match only, returns null
     * when there is none, and always closes the cursor.
     */
    public Folder getInboxForSmeUserSynchronous(final ContentResolver contentResolver, long emailAccountId) {
        Folder folder = null;

        FolderSelection selection = new FolderSelection();
        selection.emailAccountId(emailAccountId);
        selection.and();
        selection.type(FolderType.INBOX);
        Cursor cursor = contentResolver.query(selection.uri(), FolderColumns.ALL_COLUMNS, selection.sel(), selection.args(), null);
        FolderCursor folderData = new FolderCursor(cursor);
        if (folderData.moveToFirst()) {
            folder = new Folder(folderData);
        }
        folderData.close();
        return folder;
    }

    /**
     * Works from MailUtil's cached settings. Same account and authenticated: fetch at once.
     * Different account: load that account's settings, store them globally in MailUtil, then
     * fetch; a settings error is not passed on because only onSuccess is overridden. Same account,
     * unauthenticated, with no incoming password: EmailSettingsAuthenticationException. Null
     * settings, or unauthenticated with a password set: InvalidEmailSettingsException.
     */
    public void getFolderList(long emailAccountId, Callback<FolderList> callback) {
        EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();
        if (emailSettings != null && emailSettings.getIsAuthenticated() && emailSettings.getEmailAccountId() == emailAccountId) {
            getFolderList(callback);
        } else if (emailSettings != null && emailSettings.getEmailAccountId() != emailAccountId) {
            emailSettingsApi.getSettingsForAccountId(emailAccountId, new Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings settings) {
                    MailUtil.getInstance().setEmailSettings(settings);
                    // The no-settings getFolderList overload reads MailUtil again, so it picks up
                    // the settings stored just above.
                    getFolderList(callback);
                }
            });
        } else if (emailSettings != null && emailSettings.getIncomingPassword() == null) {
            if (callback != null) {
                callback.onError(new EmailSettingsAuthenticationException());
            }
        } else {
            if (callback != null) {
                callback.onError(new InvalidEmailSettingsException());
            }
        }
    }

    /**
     * Asks EmailFoldersCallable for the cached list. The list then skips the database upsert and
     * goes straight into MailUtil.
     */
    public void getCachedFolderList(Callback<FolderList> callback) {
        getFolderList(MailUtil.getInstance().getEmailSettings(), true, callback);
    }

    public void getFolderList(Callback<FolderList> callback) {
        getFolderList(MailUtil.getInstance().getEmailSettings(), callback);
    }

    public void getFolderList(EmailSettings emailSettings, Callback<FolderList> callback) {
        getFolderList(emailSettings, false, callback);
    }

    /**
     * A non-cache fetch is upserted with userUtil's current email account, and the database
     * result, not the raw server list, is stored in MailUtil and returned. Null settings report an
     * SmeException without a null check, so callback must be non-null there.
     */
    public void getFolderList(EmailSettings emailSettings, final boolean fromCache, final Callback<FolderList> callback) {
        if (emailSettings != null) {
            MailServerOperation.executeSingle(new EmailFoldersCallable(context, emailSettings.getEmailAccountId(), fromCache), new Callback<FolderList>() {
                @Override
                public void onSuccess(FolderList folderList) {
                    if (!fromCache) {
                        DatabaseOperation.execute(new UpsertEmailFoldersInDatabaseCallable(context, folderList, userUtil.getCurrentEmailAccount()), new Callback<FolderList>() {
                            @Override
                            public void onSuccess(FolderList result) {
                                MailUtil.getInstance().setSmeFolderList(result);
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onError(SmeException exception) {
                                super.onError(exception);
                                if (callback != null) {
                                    callback.onError(exception);
                                }
                            }
                        });
                    } else {
                        MailUtil.getInstance().setSmeFolderList(folderList);
                        if (callback != null) {
                            callback.onSuccess(folderList);
                        }
                    }
                }

                @Override
                public void onError(SmeException exception) {
                    super.onError(exception);
                    if (callback != null) {
                        callback.onError(exception);
                    }
                }
            });
        } else {
            callback.onError(new SmeException());
        }
    }


    /**
     * Takes an explicit account and MailUtil instance. The fetched list is upserted under that
     * account, but MailUtil's shared folder list is left unchanged.
     */
    public void getFolderList(MailUtil mailUtil, final EmailAccount emailAccount, final Callback<FolderList> callback) {
        MailServerOperation.executeSingle(new EmailFoldersCallable(context, emailAccount.getId(), mailUtil), new Callback<FolderList>() {
            @Override
            public void onSuccess(FolderList folderList) {
                DatabaseOperation.execute(new UpsertEmailFoldersInDatabaseCallable(context, folderList, emailAccount), new Callback<FolderList>() {
                    @Override
                    public void onSuccess(FolderList result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }


    /**
     * File reading runs on the GeneralOperation executor rather than the mail-server one. The
     * file's text, or the error, is passed straight through.
     */
    public void getEmailContentFromFile(String filePath, final Callback<String> callback) {
        GetFileContentCallable getFileContentCallable = new GetFileContentCallable(filePath);
        GeneralOperation.executeSingle(getFileContentCallable, new Callback<String>() {
            @Override
            public void onSuccess(String fileString) {
                if (callback != null) {
                    callback.onSuccess(fileString);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Saves into the DRAFTS folder type through saveEmailToFolder.
     */
    public void saveEmailToDrafts(EmailSender sender, Email email, final Callback callback) {
        saveEmailToFolder(sender, email, FolderType.DRAFTS, callback);
    }

    /**
     * Forwards the callable's Boolean as it is. A false result still arrives through onSuccess,
     * and only exceptions reach onError, after their message is logged.
     */
    public void saveEmailToFolder(EmailSender sender, Email email, FolderType folderType, final Callback callback) {
        MailServerOperation.executeSingle(new SaveEmailToFolderCallable(context, sender, email, folderType), new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (callback != null) {
                    callback.onSuccess(success);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d(exception.getMessage());
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Thin wrapper for the SENT folder type, passing the given context rather than the field on to
     * addToFolder.
     */
    public void addToSentBox(Context context, EmailSender sender, Email email, final Callback<Message> callback) {
        addToFolder(context, sender, email, FolderType.SENT, callback);
    }

    /**
     * Thin wrapper for the INBOX folder type.
     */
    public void addToInbox(Context context, EmailSender sender, Email email, final Callback<Message> callback) {
        addToFolder(context, sender, email, FolderType.INBOX, callback);
    }

    /**
     * Builds AddEmailToFolderCallable with the context passed in, not the inherited field, and
     * hands the Message it produces, or its error, to the caller.
     */
    public void addToFolder(Context context, EmailSender sender, Email email, FolderType folderType, final Callback<Message> callback){
        MailServerOperation.executeSingle(new AddEmailToFolderCallable(context, sender, email, folderType), new Callback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }


}
