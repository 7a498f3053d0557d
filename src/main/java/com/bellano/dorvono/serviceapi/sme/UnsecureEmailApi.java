/*
 * Converts between the app's Email model and the server's UnsecureEmail payload, sends new
 * messages and replies, and pulls received messages into local storage. Outgoing mail is first
 * assembled by buildUnsecureEmail or buildUnsecureReplyl and then posted by sendEmail or
 * sendReply. Incoming mail starts with getUnsecureEmailHeaders, which turns the server list into
 * header-only Email objects. upsertUnsecureEmail saves one through addEmailToContentProvider; if
 * it is not yet downloaded, getEmailContentFromServer merges in the full message, writes its body
 * to a file and saves it again. Most forwarded callbacks are optional and skipped when null, after
 * super.onError has run on failures.
 */
package com.bellano.dorvono.serviceapi.sme;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.enums.MailServerType;
import com.bellano.dorvono.model.unsecureemails.Attachment;
import com.bellano.dorvono.model.unsecureemails.Data;
import com.bellano.dorvono.model.unsecureemails.Message;
import com.bellano.dorvono.model.unsecureemails.Recipients;
import com.bellano.dorvono.model.unsecureemails.Relationship;
import com.bellano.dorvono.model.unsecureemails.ReplyTo;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmail;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmailList;
import com.bellano.dorvono.model.unsecureemails.User;
import com.bellano.dorvono.model.unsecureemails.VerifiedRecipients;
import com.bellano.dorvono.network.requests.GetUnsecureEmailContentRequest;
import com.bellano.dorvono.network.requests.GetUnsecureEmailsRequest;
import com.bellano.dorvono.network.requests.SendUnsecureEmail;
import com.bellano.dorvono.network.requests.SendUnsecureReplyRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.db.UpdateImapSynchStatusInDatabaseCallable;
import com.bellano.dorvono.tasks.db.UpsertEmailInDatabaseCallable;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.EncodingUtils;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.HashUtils;
import com.bellano.dorvono.utils.RandomGenerator;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

/**
 * The sending, fetching and saving methods finish through a Callback rather than a return value,
 * so their results arrive only in onSuccess or onError.
 */
public class UnsecureEmailApi extends DataApi {

    /**
     * Used by the content requests, the upsert and IMAP-sync callables and the encrypted-text path
     * lookup.
     */
    private Context context;

    public UnsecureEmailApi(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Addresses in the regular To, Cc and Bcc lists go into the verified block as plain strings,
     * while the unsecure lists become User entries with names. The body is the plain-text body,
     * and attachments come from getAttachmentsFromEmail. All six recipient lists on the email must
     * be non-null, since the converters iterate them directly; empty lists give empty arrays.
     */
    public UnsecureEmail buildUnsecureEmail(Email email, String password, String passwordHint, String expirationTime, boolean isPassWordLess) throws IOException {
        UnsecureEmail unsecureEmail = new UnsecureEmail();

        Recipients recipients = new Recipients();
        VerifiedRecipients verifiedRecipients = new VerifiedRecipients();
        verifiedRecipients.setTo(convertEmailUsersToRecipients(email.getToRecipients()));
        verifiedRecipients.setCc(convertEmailUsersToRecipients(email.getCcRecipients()));
        verifiedRecipients.setBcc(convertEmailUsersToRecipients(email.getBccRecipients()));

        recipients.setVerifiedRecipients(verifiedRecipients);
        recipients.setTo(convertEmailUsersToUnsecureRecipients(email.getToRecipientsUnsecure()));
        recipients.setCc(convertEmailUsersToUnsecureRecipients(email.getCcRecipientsUnsecure()));
        recipients.setBcc(convertEmailUsersToUnsecureRecipients(email.getBccRecipientsUnsecure()));
        unsecureEmail.setRecipients(recipients);

        Message message = new Message();
        message.setSubject(email.getSubject());
        message.setBody(email.getPlainTextBodyDataString());
        message.setAttachments(getAttachmentsFromEmail(email));
        unsecureEmail.setMessage(message);

        // Only the encrypted_plus branch reads password and passwordHint, so a passwordless
        // payload leaves pass phrase and hint unset; the password goes out only as its SHA-256
        // hash.
        if (isPassWordLess) {
            unsecureEmail.setMessageType("passwordless");
        } else {
            unsecureEmail.setMessageType("encrypted_plus");
            unsecureEmail.setPassPhrase(HashUtils.sha256Hash(password));
            unsecureEmail.setPassPhraseHint(EncodingUtils.encode(passwordHint));
        }

        unsecureEmail.setExpirationTime(expirationTime);
        // Prefers the address of the sender EmailUser and falls back to the stored from-address
        // string when no sender object is attached.
        if(email.getFromEmailUser()!=null){
            unsecureEmail.setFrom(email.getFromEmailUser().getEmailAddress());
        }else {
            unsecureEmail.setFrom(email.getFromemailaddress());
        }

        return unsecureEmail;
    }

    /**
     * Builds a reply with the same recipient layout as buildUnsecureEmail, but the message carries
     * the already encrypted body string instead of plain text, and no attachments, message type,
     * pass phrase or expiration time are set.
     */
    public UnsecureEmail buildUnsecureReplyl(Email email) throws IOException {
        UnsecureEmail unsecureEmail = new UnsecureEmail();

        if(email.getFromEmailUser()!=null){
            unsecureEmail.setFrom(email.getFromEmailUser().getEmailAddress());
        }else {
            unsecureEmail.setFrom(email.getFromemailaddress());
        }

        Recipients recipients = new Recipients();
        VerifiedRecipients verifiedRecipients = new VerifiedRecipients();
        verifiedRecipients.setTo(convertEmailUsersToRecipients(email.getToRecipients()));
        verifiedRecipients.setCc(convertEmailUsersToRecipients(email.getCcRecipients()));
        verifiedRecipients.setBcc(convertEmailUsersToRecipients(email.getBccRecipients()));

        recipients.setVerifiedRecipients(verifiedRecipients);
        recipients.setTo(convertEmailUsersToUnsecureRecipients(email.getToRecipientsUnsecure()));
        recipients.setCc(convertEmailUsersToUnsecureRecipients(email.getCcRecipientsUnsecure()));
        recipients.setBcc(convertEmailUsersToUnsecureRecipients(email.getBccRecipientsUnsecure()));
        unsecureEmail.setRecipients(recipients);

        Message message = new Message();
        message.setSubject(email.getSubject());
        message.setEncryptedBody(email.getEncryptedDataString());
        unsecureEmail.setMessage(message);

        if(email.getFromEmailUser()!=null){
            unsecureEmail.setFrom(email.getFromEmailUser().getEmailAddress());
        }else {
            unsecureEmail.setFrom(email.getFromemailaddress());
        }

        // Links the reply to the message it answers: the data entry is typed encrypted-emails and
        // its serial number is the original's SME message id, so the email must still hold that
        // id.
        Relationship relationship = new Relationship();
        ReplyTo replyTo = new ReplyTo();
        Data data = new Data();
        data.setType("encrypted-emails");
        data.setSerialNum(email.getSmeMessageId());
        replyTo.setData(data);
        relationship.setReplyTo(replyTo);
        unsecureEmail.setRelationship(relationship);

        return unsecureEmail;
    }

    /**
     * The server's answer arrives as Gson's untyped LinkedTreeMap and is handed on unchanged; with
     * a null callback the result is dropped.
     */
    public void sendEmail(UnsecureEmail unsecureEmail, final Callback<LinkedTreeMap> callback){
        SendUnsecureEmail unsecureEmailRequest = new SendUnsecureEmail(unsecureEmail);
        unsecureEmailRequest.sendUnsecureEmail(new Callback<LinkedTreeMap>(){
            @Override
            public void onSuccess(LinkedTreeMap wdMessage) {
                if(callback != null){
                    callback.onSuccess(wdMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Same forwarding pattern as sendEmail, but posts through the reply request.
     */
    public void sendReply(UnsecureEmail unsecureReply, final Callback<LinkedTreeMap> callback) {
        SendUnsecureReplyRequest sendUnsecureReplyRequest = new SendUnsecureReplyRequest(unsecureReply);
        sendUnsecureReplyRequest.sendUnsecureReply(new Callback<LinkedTreeMap>(){
            @Override
            public void onSuccess(LinkedTreeMap wdMessage) {
                if(callback != null){
                    callback.onSuccess(wdMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Fetches the full server list, keeps only messages for the current account that have RECEIVED
     * status, and converts each to a header-only Email tagged with the given folder and account
     * id. If nothing matches, an empty list is still passed to onSuccess.
     */
    public void getUnsecureEmailHeaders(final Folder folder, final EmailAccount currentEmailAccount, final Callback<Email.EmailList> callback) {
        new GetUnsecureEmailsRequest().getUnsecureEmails(new Callback<UnsecureEmailList>(){
            @Override
            public void onSuccess(UnsecureEmailList unsecureEmailList) {
                Email.EmailList emailList = new Email.EmailList();
                for (UnsecureEmail unsecureEmail : unsecureEmailList) {
                // Both checks ignore case: a mailbox address that differs from the account address
                // only in letter case still matches, while any message whose status is not
                // RECEIVED is skipped.
                if (unsecureEmail.getMailbox().getEmail().equalsIgnoreCase(currentEmailAccount.getEmail()) && unsecureEmail.getStatus().equalsIgnoreCase(UnsecureEmail.Status.RECEIVED)) {
                    Email email = getEmailFromUnsecureEmailHeader(unsecureEmail);
                    email.setFolder(folder);
                    email.setEmailAccountId(currentEmailAccount.getId());
                    emailList.add(email);
                }
            }
                if(callback != null){
                    callback.onSuccess(emailList);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Saves the email first so a local row exists, then decides from the saved copy whether the
     * body still has to be fetched: if not downloaded, the content is fetched by its SME id and
     * the updated email is returned; otherwise the saved copy is returned as is. That second path
     * calls the callback without a null check, so callers must pass one.
     */
    public void upsertUnsecureEmail(final Email email, final Folder folder, final long currentEmailAccountId, final Callback<Email> callback) {
        addEmailToContentProvider(email, folder, currentEmailAccountId, new Callback<Email>(){
            @Override
            public void onSuccess(final Email savedEmail) {
                // The flag and the SME id are read from the email the upsert returned, not from
                // the argument.
                if (!savedEmail.getIsDownloaded()) {
                    String smeMessageId = savedEmail.getSmeMessageId();
                    getEmailContentFromServer(smeMessageId, savedEmail, folder, currentEmailAccountId, new Callback<Email>(){
                        @Override
                        public void onSuccess(Email wdMessage) {
                            if(callback != null){
                                callback.onSuccess(wdMessage);
                            }
                        }

                        @Override
                        public void onError(SmeException exception) {
                            super.onError(exception);
                            if(callback != null){
                                callback.onError(exception);
                            }
                        }
                    });
                } else {
                    callback.onSuccess(savedEmail);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Downloads the full message, merges sender, recipients, status and dates into the given
     * email, stores the body in a file and upserts the result. If writing the file fails, the
     * stack trace is printed and the email is still upserted, but this call does not mark it
     * downloaded, so a later upsertUnsecureEmail can fetch it again.
     */
    public void getEmailContentFromServer(String smeMessageId, final Email email, final Folder folder, final Long emailAccountId, final Callback<Email> callback) {
        GetUnsecureEmailContentRequest getUnsecureEmailContentRequest = new GetUnsecureEmailContentRequest(context, smeMessageId, email);
        getUnsecureEmailContentRequest.getUnsecureEmailContent(new Callback<UnsecureEmail>() {
            @Override
            public void onSuccess(UnsecureEmail unsecureEmail) {
                Email WDEmail = updateEmailFromUnsecureEmail(email, unsecureEmail);
                try {
                    // The downloaded flag is set only after the write returns, so here it becomes
                    // true only once the file exists and its path is recorded on the email.
                    writeEncryptedContentToFile(WDEmail, unsecureEmail.getMessage().getBody());
                    WDEmail.setDownloaded(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                addEmailToContentProvider(WDEmail, folder, emailAccountId, new Callback<Email>(){
                    @Override
                    public void onSuccess(Email email) {
                        if(callback != null){
                            callback.onSuccess(email);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if(callback != null){
                            callback.onError(exception);
                        }
                    }});
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Differs from getEmailContentFromServer in that the request also receives the folder, the
     * body is not written to a file here, and the email is marked downloaded before every upsert;
     * failures are also logged through Timber.
     */
    public void updateEmailContentFromServer(String smeMessageId, final Email email, final Folder folder, final Long emailAccountId, final Callback<Email> callback) {
        GetUnsecureEmailContentRequest getUnsecureEmailContentRequest = new GetUnsecureEmailContentRequest(this.context, smeMessageId, email, folder);
        getUnsecureEmailContentRequest.getUnsecureEmailContent(new Callback<UnsecureEmail>() {
            @Override
            public void onSuccess(UnsecureEmail unsecureEmail) {
                Email WDEmail = updateEmailFromUnsecureEmail(email, unsecureEmail);
                WDEmail.setDownloaded(true);
                addEmailToContentProvider(WDEmail, folder, emailAccountId, new Callback<Email>(){
                    @Override
                    public void onSuccess(Email wdEmail) {
                        if(callback != null){
                            callback.onSuccess(wdEmail);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if(callback != null){
                            callback.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("onRequestFailure: Failed to get content");
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Keeps only the addresses, in list order, dropping display names. An empty list gives an
     * empty result, and a null list throws NullPointerException at the loop.
     */
    private ArrayList<String> convertEmailUsersToRecipients(ArrayList<EmailUser> emailUsers) {
        ArrayList<String> recipients = new ArrayList<>();
        for (EmailUser emailUser : emailUsers) {
            recipients.add(emailUser.getEmailAddress());
        }
        return recipients;
    }

    /**
     * Copies each address and display name, but blanks the name when EmailUtil treats it as a
     * valid email address, so an address is not repeated as a name. A display name that is itself
     * an address becomes an empty string, while a name like Ann is kept.
     */
    private ArrayList<User> convertEmailUsersToUnsecureRecipients(ArrayList<EmailUser> emailUsers) {
        ArrayList<User> unsecureRecipients = new ArrayList<>();
        for (EmailUser emailUser : emailUsers) {
            User unsecureRecipient = new User();
            unsecureRecipient.setEmail(emailUser.getEmailAddress());
            String unsecureName;
            if (EmailUtil.isEmailValid(emailUser.getDisplayName())) {
                unsecureName = "";
            } else {
                unsecureName = emailUser.getDisplayName();
            }
            unsecureRecipient.setName(unsecureName);
            unsecureRecipients.add(unsecureRecipient);
        }
        return unsecureRecipients;
    }

    /**
     * Returns an empty list, not null, when the email reports no attachments. Each entry's name is
     * the short file name and its content is whatever EncodingUtils.encodeToBase64UrlSafe returns
     * for the attachment's getFilename() value.
     */
    private ArrayList<Attachment> getAttachmentsFromEmail(Email email) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        if (email.getHasAttachments()) {
            for (EmailAttachment emailAttachment : email.getAttachments()) {
                Attachment attachment = new Attachment();
                attachment.setFileName(emailAttachment.getShortFileName());
                attachment.setContent(EncodingUtils.encodeToBase64UrlSafe(emailAttachment.getFilename()));
                // A fresh nine-character random identifier per attachment on each call, so
                // rebuilding the payload gives new identifiers; the loop does not check them for
                // clashes.
                attachment.setIdentifier(RandomGenerator.getAlphaNumericString(9));
                attachments.add(attachment);
            }
        }
        return attachments;
    }

    /**
     * Reverse of convertEmailUsersToUnsecureRecipients: each User becomes an EmailUser with
     * address, name and a Key wrapping the public key content. A Key is attached even when that
     * content is null, which lets updateEmailFromUnsecureEmail call getKey().getContent() on every
     * To recipient without a null check.
     */
    private ArrayList<EmailUser> convertRecipientsToEmailUsers(ArrayList<User> recipients) {
        ArrayList<EmailUser> emailUsers = new ArrayList<>();
        for (User recipient : recipients) {
            Key key = new Key();
            key.setContent(recipient.getPublicKeyContent());

            EmailUser emailUser = new EmailUser();
            emailUser.setEmailAddress(recipient.getEmail());
            emailUser.setPersonalString(recipient.getName());
            emailUser.setKey(key);
            emailUsers.add(emailUser);
        }
        return emailUsers;
    }

    /**
     * Maps only header fields; recipients and body are filled later by
     * updateEmailFromUnsecureEmail. New headers start unread, undeleted and unflagged. The two
     * dates use different DateUtil parsers, the sent time the UTC one; if either fails to parse,
     * the stack trace is printed and that field stays unset instead of failing the conversion.
     */
    public Email getEmailFromUnsecureEmailHeader(UnsecureEmail email) {
        Email emailObject = new Email();
        emailObject.setSmeMessageId(email.getSerialNum());
        emailObject.setFromemailaddress(email.getSender().getEmail());
        emailObject.setFrompersonalstring(email.getSender().getName());
        emailObject.setSubject(email.getSubject());
        emailObject.setHasAttachments(email.hasAttachment());
        emailObject.setIsread(false);
        emailObject.setIsdeleted(false);
        emailObject.setIsflagged(false);
        emailObject.setNonSmeStatus(email.getStatus());
        emailObject.setImapSynchId(email.getImapSynchId());

        try {
            emailObject.setExpirationTime(DateUtil.parseFullDate(email.getExpirationTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            emailObject.setTimesent(DateUtil.parseFullDateUtc(email.getTimeSent()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        emailObject.setMailServerType(MailServerType.API_SERVER);
        return emailObject;
    }

    /**
     * Mutates and returns the same Email instance: the sender becomes an EmailUser carrying the
     * sender's public key, and the To, Cc and Bcc lists are replaced with converted server
     * recipients. Subject and body are left alone here. A date that fails to parse leaves the
     * email's previous value in place.
     */
    public Email updateEmailFromUnsecureEmail(Email email, UnsecureEmail unsecureEmail) {
        EmailUser sender = new EmailUser();
        sender.setEmailAddress(unsecureEmail.getSender().getEmail());
        sender.setPersonalString(unsecureEmail.getSender().getName());

        Key key = new Key();
        key.setContent(unsecureEmail.getSender().getPublicKeyContent());
        sender.setKey(key);
        email.setFromEmailUser(sender);

        email.setToRecipients(convertRecipientsToEmailUsers(unsecureEmail.getRecipients().getTo()));
        email.setCcRecipients(convertRecipientsToEmailUsers(unsecureEmail.getRecipients().getCc()));
        email.setBccRecipients(convertRecipientsToEmailUsers(unsecureEmail.getRecipients().getBcc()));
        email.setNonSmeStatus(unsecureEmail.getStatus());
        email.setImapSynchId(unsecureEmail.getImapSynchId());

        try {
            email.setExpirationTime(DateUtil.parseFullDate(unsecureEmail.getExpirationTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            email.setTimesent(DateUtil.parseFullDateUtc(unsecureEmail.getTimeSent()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        email.setMailServerType(MailServerType.API_SERVER);

        StringBuilder emailPrintString = new StringBuilder(String.format("Updating email from unsecure email:\n Uid: %s, Sme-Id: %s\n", email.getUniqueidentifier(), email.getSmeMessageId()));
        for (EmailUser emailUser : email.getToRecipients()) {
            emailPrintString.append(String.format("updateEmailFromUnsecureEmail: Recipient: Id: %s, Email Address: %s, Has pub key: %s\n", emailUser.getId(), emailUser.getEmailAddress(), emailUser.getKey().getContent() != null));
        }
        emailPrintString.append(String.format("updateEmailFromUnsecureEmail: Expiration time: %s, Sent time: %s", email.getExpirationTime(), email.getTimesent()));

        return email;
    }

    /**
     * Runs the upsert callable through DatabaseOperation; callers in this class continue with the
     * Email handed to onSuccess rather than the one they passed in.
     */
    public void addEmailToContentProvider(Email email, Folder folder, Long emailAccountId, final Callback<Email> callback) {
        DatabaseOperation.execute(new UpsertEmailInDatabaseCallable(context, email, folder, emailAccountId), new Callback<Email>(){
            @Override
            public void onSuccess(Email email) {
                if(callback != null){
                    callback.onSuccess(email);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Same upsert as addEmailToContentProvider, but the callable is built from the ContentResolver
     * instead of the Context, and failures also print their stack trace.
     */
    public void addEmailToContentProviderTask(Email email, Folder folder, Long emailAccountId, final Callback<Email> callback) {
        DatabaseOperation.execute(new UpsertEmailInDatabaseCallable(context.getContentResolver(), email, folder, emailAccountId), new Callback<Email>(){
            @Override
            public void onSuccess(Email email) {
                if(callback != null){
                    callback.onSuccess(email);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                exception.printStackTrace();
                if(callback != null){
                    callback.onError(exception);
                }
            }
        });
    }


    /**
     * Updates the stored IMAP sync id for the message with this SME id in the given folder; the
     * outcome only reaches the debug log, so callers get no signal of success or failure.
     */
    public void updateImapSyncId(String smeMessageId, String imapSynchId, Folder folder) {
        DatabaseOperation.execute(new UpdateImapSynchStatusInDatabaseCallable(context, smeMessageId, imapSynchId, folder), new Callback<Email>(){
            @Override
            public void onSuccess(Email email) {
                Timber.d(String.format("onRequestSuccess: Update imap sync id: %s, Sme id: %s", email.getImapSynchId(), email.getSmeMessageId()));
            }
            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                Timber.d("onRequestFailure: Update imap sync id failed");
            }
        });
    }

    /**
     * The path is derived from the email's account id, SME id and folder id, so those must be set
     * before the call. After the write the path is recorded on the email so the stored body can be
     * found again.
     */
    private void writeEncryptedContentToFile(Email email, String encryptedContent) throws IOException {
        Timber.d("Found encrypted data!");
        String dataPath = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), email.getSmeMessageId(), email.getFolderId(), "EncryptedText");
        File encryptedTextFile = new File(dataPath);

        if (encryptedContent != null) {
            // Pull out the "Version" header line; if it is missing the header is left empty
            try {
                String mimeHeaderStart = "Version";
                // For content holding Version: X followed by CR LF, start points at the V, end
                // just past the LF, and the stripped line is Version: X. If Version is absent,
                // start is -1 and substring throws; if it appears after position 0 with no newline
                // after it, end becomes 0 and substring throws too.
                int start = encryptedContent.indexOf(mimeHeaderStart);
                int end = encryptedContent.indexOf("\n", start) + 1;
                String versionLine = encryptedContent.substring(start, end);

                versionLine = versionLine.replace("\r", "").replace("\n", "");
                email.setVersionHeader(versionLine);
            } catch (IndexOutOfBoundsException exc) {
                email.setVersionHeader("");
            }

        }

        FileUtils.writeStringToFile(encryptedTextFile, encryptedContent);
        email.setEncrypteddatafilename(dataPath);
    }

}
