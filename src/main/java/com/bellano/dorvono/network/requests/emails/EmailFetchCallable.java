/*
 * Builds a new Email from a message's headers, flags, sent date and sender without reading its
 * body. call() returns null when the folder is closed or an IllegalStateException occurs. The
 * static overload used for folder listings derives the unique identifier from the message and sets
 * the given folder. The SME message id read here is later preferred by EmailContentFetchCallable
 * when naming encrypted data files.
 */
package com.bellano.dorvono.network.requests.emails;

import android.content.Context;
import android.os.Looper;

import com.elralin.pgp.SignatureCheckResult;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.enums.MailServerType;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

import java.io.IOException;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;

import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

public class EmailFetchCallable extends BaseMailServerCallable<Email> {
    private Message message;
    private long emailAccountId;
    private Context context;
    private String messageUId;

    /**
     * Leaves messageUId null, so parseEmailFromMessage derives it from the message.
     */
    public EmailFetchCallable(Message message, long emailAccountId, Context context) {
        this.message = message;
        this.emailAccountId = emailAccountId;
        this.context = context;
    }

    public EmailFetchCallable(Message message, long emailAccountId, String messageUId, Context context) {
        this.message = message;
        this.emailAccountId = emailAccountId;
        this.messageUId = messageUId;
        this.context = context;
    }

    @Override
    public Email call() throws Exception {
        Email email = null;

        try {
            if(!message.getFolder().isOpen()){
                return null;
            }

            // IOException, including a wrapped MessagingException, and PGPException propagate from
            // here; only IllegalStateException becomes null.
            email = parseEmailFromMessage(message, messageUId, emailAccountId, context);
            email.setMailServerType(MailServerType.MAIL_SERVER);

        } catch(IllegalStateException e){
            return null;
        }
        return email;
    }

    /**
     * Note: For parsing email from Folder
     */
    public static Email parseEmailFromMessage(Message message, long emailAccountId, Folder folder, Context context) throws  PGPException, IOException {
        // Passing null makes MailUtil supply the unique identifier; the folder set next replaces
        // any folder resolved during parsing.
        Email email = parseEmailFromMessage(message, null, emailAccountId, context);
        email.setFolder(folder);
        return email;
    }

    private static Email parseEmailFromMessage(Message message, String messageUId, long emailAccountId, Context context) throws PGPException, IOException {
        Email email = new Email();
        try {
            if(messageUId == null){
                messageUId = MailUtil.getInstance().getUniqueIDFromMessage(message);
            }

            // Only the first value of each SME header is kept; an absent header leaves its field
            // unset.
            String[] smeVerifyHeaders = message.getHeader("X-SME-Verify");

            if (smeVerifyHeaders != null && smeVerifyHeaders.length > 0){
                String smeVerify = smeVerifyHeaders[0];
                email.setSmeVerificationCode(smeVerify);
            }

            String[] messageIdHeaders = message.getHeader("SME-Message-ID");

            if (messageIdHeaders != null && messageIdHeaders.length > 0){
                String messageId = messageIdHeaders[0];
                email.setSmeMessageId(messageId);
            }

            email.setUniqueidentifier(messageUId);

            email.setSubject(message.getSubject());
            email.setIsread(message.getFlags().contains(Flags.Flag.SEEN));
            email.setIsflagged(message.getFlags().contains(Flags.Flag.FLAGGED));
            email.setIsdeleted(message.getFlags().contains(Flags.Flag.DELETED));

            email.setTimesent(message.getSentDate());
            // The folder is resolved only when running off the Android main thread; on the main
            // thread it stays unset here.
            if (!Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
                // off the main thread, resolve the message's actual folder
                email.setFolder(MailUtil.getInstance().parseSmeFolder(message.getFolder()));
            }
            //TODO: GMAIL seems to have issues here!
            email.setEmailAccountId(emailAccountId);

            // Only the first From address is used; with no From header the sender fields stay
            // unset.
            if(message.getFrom() != null){
                Address from = message.getFrom()[0];
                EmailUser fromUser = new EmailUser(from);
                email.setFromemailaddress(fromUser.getEmailAddress());
                email.setFrompersonalstring(fromUser.getPersonalString());
                email.setFromEmailUser(fromUser);
            }

            // A non-null data-to-verify name marks the message signed and runs
            // CryptoHelpers.verifyMessage on that file alone, with verified true only for
            // SignatureVerified. A null name marks the message unsigned.
            String datatoverifyFilename = email.getDatatoverifyfilename();
            if(datatoverifyFilename != null) {
                email.setSigned(true);
                if(CryptoHelpers.verifyMessage(context, email.getDatatoverifyfilename()) != SignatureCheckResult.SignatureVerified){
                    email.setVerified(false);
                } else {
                    email.setVerified(true);
                }
            } else {
                email.setSigned(false);
            }

        } catch (MessagingException e) {
            Timber.d("Got messaging exception: " + e.toString());
            // Wrapped so that callers see an IOException, which call() does not catch.
            throw new IOException(e);
        }
        return email;
    }
}
