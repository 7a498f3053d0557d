package com.bellano.dorvono.utils.pgp;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.utils.DateUtil;
import com.sun.mail.util.QPEncoderStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * MIME pieces of PGP/MIME messages, and the drafts of replies and forwards.
 */
public class MimeHelpers {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @return a new random boundary for the parts of a PGP/MIME message
     */
    public static String getRandomCryptoBoundary() {
        StringBuilder boundary = new StringBuilder("------------");
        for (int i = 0; i < 24; i++) {
            boundary.append(Character.forDigit(RANDOM.nextInt(36), 36));
        }
        return boundary.toString();
    }

    /**
     * Wraps text as one MIME part: its Content-Type header, a quoted-printable transfer encoding and the
     * encoded UTF-8 text. The part's body is the quoted-printable form of the text, the form the signature
     * of a signed message is made over (see CryptoHelpers.signMessage).
     */
    public static String getMimeWrappedSinglePartMessage(String contents, String contentType) {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        try {
            QPEncoderStream encoder = new QPEncoderStream(encoded);
            encoder.write(contents.getBytes(Charset.forName("UTF-8")));
            encoder.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e); // not thrown by an in-memory stream
        }
        return "Content-Type: " + contentType + "\r\n"
                + "Content-Transfer-Encoding: quoted-printable\r\n"
                + "\r\n"
                + new String(encoded.toByteArray(), Charset.forName("US-ASCII"));
    }

    /**
     * Makes the draft of a reply: "Re:" subject, addressed to the sender (and for reply-all also to the
     * other To and the Cc recipients) and quoting the original text. It keeps the original's database Id and
     * SME message Id, which the compose screen uses for the original's attachments and for replies to
     * non-SME users. The original's crypto values (encrypted data, signature) are not carried over.
     */
    public static Email getReplyEmail(FragmentActivity activity, Email original, boolean replyAll) throws IOException {
        Email reply = newDraft(original);
        reply.setSubject(getPrefixedSubject("Re: ", original.getSubject()));
        reply.setSmeMessageId(original.getSmeMessageId());

        ArrayList<EmailUser> to = new ArrayList<>();
        EmailUser sender = getSender(original);
        if (sender != null) {
            to.add(sender);
        }
        ArrayList<EmailUser> cc = new ArrayList<>();
        if (replyAll) {
            if (original.getToRecipients() != null) {
                for (EmailUser user : original.getToRecipients()) {
                    if (sender == null || !StringUtils.equalsIgnoreCase(user.getEmailAddress(), sender.getEmailAddress())) {
                        to.add(user);
                    }
                }
            }
            if (original.getCcRecipients() != null) {
                cc.addAll(original.getCcRecipients());
            }
        }
        reply.setToRecipients(to);
        reply.setCcRecipients(cc);
        reply.setBccRecipients(new ArrayList<>());

        String date = original.getTimesent() != null ? "On " + DateUtil.formatLongDateTime(original.getTimesent()) + ", " : "";
        String from = sender != null ? TextUtils.htmlEncode(sender.getFullDisplayName()) : "";
        String body = "<br />" + date + from + " wrote:<br />"
                + "<blockquote>" + getOriginalText(original) + "</blockquote>";
        reply.setPlainTextDataInTemporaryFile(activity, body);
        return reply;
    }

    /**
     * Makes the draft of a forward: "Fwd:" subject, no recipients, the original's attachments and a
     * "Forwarded message" header followed by the original text. It keeps the original's database Id, which
     * the compose screen uses to load attachments not yet read. Crypto values are not carried over.
     */
    public static Email getForwardEmail(FragmentActivity activity, Email original) throws IOException {
        Email forward = newDraft(original);
        forward.setSubject(getPrefixedSubject("Fwd: ", original.getSubject()));
        forward.clearRecipients();
        if (original.getAttachments() != null) {
            forward.setAttachments(new ArrayList<>(original.getAttachments()));
        }
        forward.setHasAttachments(original.getHasAttachments());

        EmailUser sender = getSender(original);
        StringBuilder body = new StringBuilder("<br />---------- Forwarded message ----------<br />");
        if (sender != null) {
            body.append("From: ").append(TextUtils.htmlEncode(sender.getFullDisplayName())).append("<br />");
        }
        if (original.getTimesent() != null) {
            body.append("Date: ").append(DateUtil.formatLongDateTime(original.getTimesent())).append("<br />");
        }
        body.append("Subject: ").append(TextUtils.htmlEncode(original.getSubject() != null ? original.getSubject() : "")).append("<br />");
        if (original.getToRecipients() != null && !original.getToRecipients().isEmpty()) {
            ArrayList<String> to = new ArrayList<>();
            for (EmailUser user : original.getToRecipients()) {
                to.add(user.getFullDisplayName());
            }
            body.append("To: ").append(TextUtils.htmlEncode(TextUtils.join(", ", to))).append("<br />");
        }
        body.append("<br />").append(getOriginalText(original));
        forward.setPlainTextDataInTemporaryFile(activity, body.toString());
        return forward;
    }

    private static Email newDraft(Email original) {
        Email draft = new Email();
        draft.setId(original.getId());
        draft.setComposeType(original.getComposeType());
        draft.setEmailAccountId(original.getEmailAccountId());
        return draft;
    }

    private static String getPrefixedSubject(String prefix, String subject) {
        if (subject == null) {
            return prefix.trim();
        }
        return subject.regionMatches(true, 0, prefix, 0, prefix.length()) ? subject : prefix + subject;
    }

    private static EmailUser getSender(Email original) {
        EmailUser sender = original.getFromEmailUser();
        if (sender != null && sender.getEmailAddress() != null) {
            return sender;
        }
        if (original.getFromemailaddress() == null) {
            return null;
        }
        sender = new EmailUser();
        sender.setEmailAddress(original.getFromemailaddress());
        sender.setPersonalString(original.getFrompersonalstring());
        return sender;
    }

    /**
     * @return the original's HTML body if it has one, otherwise its plain text made HTML
     */
    private static String getOriginalText(Email original) throws IOException {
        if (original.getHtmlMessageFilename() != null) {
            return FileUtils.readFileToString(new File(original.getHtmlMessageFilename()), Charset.forName("UTF-8"));
        }
        return TextUtils.htmlEncode(original.getPlainTextBodyDataString()).replace("\n", "<br />");
    }
}
