/*
 * Converts between the app's Email model and JavaMail messages, and builds Email models from
 * Android share intents. Outgoing messages start from getBaseMessageWithHeaders, which copies the
 * sender, subject, recipients and metadata from the model. getMessageFromEmail then adds a plain
 * text body and attachments, while getPGPMessageFromEmail adds an encrypted, signed or plain body;
 * both use addAttachments to append file parts. getEmailFromIntent works in the other direction,
 * turning intent extras and URIs into recipients, body text and attachments. The other static
 * helpers validate, clean and look up addresses, copy the read state onto a message and extract a
 * domain.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Patterns;

import com.elralin.pgp.PGPException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class for building MIME messages and reading email data from intents.
 */
public class EmailUtil {

  /**
   * Wraps each JavaMail Address in an EmailUser and keeps the array order. A null array gives an
   * empty list rather than null, so callers can always iterate the result or pass it to addAll.
   */
  public static ArrayList<EmailUser> getRecipientListFromAddressList(final Address[] addresses) {
    final ArrayList<EmailUser> recipientList = new ArrayList<EmailUser>();

    if (addresses != null) {
      for (int i = 0; i < addresses.length; i++) {
        recipientList.add(new EmailUser(addresses[i]));
      }
    }

    return recipientList;
  }

  /**
   * String counterpart of the method above, with the same empty-list result for a null array.
   * getEmailFromIntent relies on this, because missing intent extras come back as null arrays.
   */
  public static ArrayList<EmailUser> getRecipientListFromEmails(final String[] emails) {
    final ArrayList<EmailUser> recipientList = new ArrayList<EmailUser>();

    if (emails != null) {
      for (int i = 0; i < emails.length; i++) {
        recipientList.add(new EmailUser(emails[i]));
      }
    }

    return recipientList;
  }

  /**
   * Builds a non-PGP message with the body text as the first part and any attachments after it.
   */
  public static MimeMessage getMessageFromEmail(final Email emailModel, Session session)
      throws IOException, MessagingException {
    final MimeMessage message = getBaseMessageWithHeaders(emailModel, session);
    final MimeMultipart multipart = new MimeMultipart();

    // add email body
    MimeBodyPart mbp1 = new MimeBodyPart();
    mbp1.setText(emailModel.getPlainTextBodyDataString());
    multipart.addBodyPart(mbp1);

    // addAttachments appends to this same multipart and returns it, so the text part stays at
    // index 0.
    message.setContent(addAttachments(multipart, emailModel));

    return message;
  }

  /**
   * Checks isEncrypted before isSigned, so a model flagged as both is sent encrypted only. In the
   * signed and plain branches the body part is appended after the attachments. In every branch the
   * message's content type is taken from that body part.
   */
  public static MimeMessage getPGPMessageFromEmail(final Email currentEmailModel, Session session)
      throws IOException, MessagingException, PGPException {
    final MimeMessage message = getBaseMessageWithHeaders(currentEmailModel, session);
    final MimeMultipart multipart = new MimeMultipart();

    // Set the message content to be either an encrypted body, plain text with a signature, or plain
    // text, depending on the status of the currentEmailModel
    final MimeBodyPart messageContents = new MimeBodyPart();
    // In this branch addAttachments is not called, so only the encrypted data string goes into the
    // multipart.
    if (currentEmailModel.isEncrypted()) {
      final MimeBodyPart encryptedContents =
          CryptoHelpers.setEncryptedContent(messageContents,
              currentEmailModel.getEncryptedDataString());
      multipart.addBodyPart(encryptedContents);
      message.setContent(multipart, encryptedContents.getContentType());
    } else if (currentEmailModel.isSigned()) {
      final MimeBodyPart signedMessagePart =
          CryptoHelpers.setSignedContent(currentEmailModel.getPlainTextBodyDataString(),
              currentEmailModel.getSignatureString());
      MimeMultipart multipartWithAttachments = addAttachments(multipart, currentEmailModel);
      multipartWithAttachments.addBodyPart(signedMessagePart);
      message.setContent(multipartWithAttachments, signedMessagePart.getContentType());
    } else {
      messageContents.setText(currentEmailModel.getPlainTextBodyDataString());

      MimeMultipart multipartWithAttachments = addAttachments(multipart, currentEmailModel);
      multipartWithAttachments.addBodyPart(messageContents);
      message.setContent(multipartWithAttachments, messageContents.getContentType());
    }
    return message;
  }

  /**
   * Creates a new message for the session and fills its headers from the model, using one
   * InternetAddress for both From and Sender.
   */
  private static MimeMessage getBaseMessageWithHeaders(final Email emailModel, Session session)
      throws MessagingException, UnsupportedEncodingException {
    final MimeMessage message = new MimeMessage(session);

    final InternetAddress internetAddress = new InternetAddress();

    internetAddress.setAddress(emailModel.getFromemailaddress());

    String fromPersonalString = emailModel.getFrompersonalstring();
    // isEmpty is true for both null and "", so either case falls back to the SME user's display
    // name.
    if (StringUtils.isEmpty(fromPersonalString)) {
      fromPersonalString = emailModel.getSmeUser().getDisplayName();
    }
    internetAddress.setPersonal(fromPersonalString);

    message.setFrom(internetAddress);
    message.setSender(internetAddress);
    message.setSubject(emailModel.getSubject());

    // Set message recipients
    Address[] toRecipients = emailModel.getRecipientAddressArray(RecipientType.To);
    message.setRecipients(Message.RecipientType.TO, toRecipients);
    Address[] ccRecipients = emailModel.getRecipientAddressArray(RecipientType.CC);
    message.setRecipients(Message.RecipientType.CC, ccRecipients);
    Address[] bccRecipients = emailModel.getRecipientAddressArray(RecipientType.BCC);
    message.setRecipients(Message.RecipientType.BCC, bccRecipients);

    // The sent date is written only when the model has one; otherwise that header stays unset.
    if (emailModel.getTimesent() != null) {
      message.setSentDate(emailModel.getTimesent());
    }

    message.setHeader("SME-Message-ID", emailModel.getSmeMessageId());

    return message;
  }

  /**
   * Variant that fills an existing message instead of creating one. It sets From, Sender, subject
   * and recipients like the overload above, but writes neither the sent date nor the
   * SME-Message-ID header.
   */
  private static MimeMessage getBaseMessageWithHeaders(final MimeMessage message,
                                                       final Email emailModel)
      throws MessagingException, UnsupportedEncodingException {
    final InternetAddress internetAddress = new InternetAddress();

    internetAddress.setAddress(emailModel.getFromemailaddress());

    String fromPersonalString = emailModel.getFrompersonalstring();
    if (StringUtils.isEmpty(fromPersonalString)) {
      fromPersonalString = emailModel.getSmeUser().getDisplayName();
    }
    internetAddress.setPersonal(fromPersonalString);

    message.setFrom(internetAddress);
    message.setSender(internetAddress);
    message.setSubject(emailModel.getSubject());

    // Set message recipients
    Address[] toRecipients = emailModel.getRecipientAddressArray(RecipientType.To);
    message.setRecipients(Message.RecipientType.TO, toRecipients);
    Address[] ccRecipients = emailModel.getRecipientAddressArray(RecipientType.CC);
    message.setRecipients(Message.RecipientType.CC, ccRecipients);
    Address[] bccRecipients = emailModel.getRecipientAddressArray(RecipientType.BCC);
    message.setRecipients(Message.RecipientType.BCC, bccRecipients);

    return message;
  }

  /**
   * Appends one part per attachment and returns the same multipart object it was given. When the
   * model reports no attachments, the multipart comes back unchanged.
   */
  private static MimeMultipart addAttachments(final MimeMultipart multipart,
                                              final Email emailModel) throws MessagingException {
    // add any attachments if there are any
    if (emailModel.getHasAttachments()) {
      for (EmailAttachment attachment : emailModel.getAttachments()) {
        MimeBodyPart messageBodyPart = new MimeBodyPart();

        String filename = attachment.getFilename();
        // The stored filename is used as a local file path; FileDataSource reads the file only
        // when the message content is written, so the file must still exist at that point.
        FileDataSource source = new FileDataSource(filename);
        messageBodyPart.setDataHandler(new DataHandler(source));
        // Only the last path segment is shown to recipients, e.g. a path ending in
        // /cache/report.pdf is sent as report.pdf. The same name is also written into the filename
        // and name headers.
        String onlyFilename = new File(filename).getName();
        messageBodyPart.setFileName(onlyFilename);
        messageBodyPart.setHeader("filename", onlyFilename);
        messageBodyPart.setHeader("name", onlyFilename);

        multipart.addBodyPart(messageBodyPart);
      }
    }
    return multipart;
  }

  /**
   * If the intent has no action or no extras, an empty Email is returned. Otherwise recipients,
   * subject and text come from the standard extras first, and the action then decides where
   * attachments come from.
   */
  public static Email getEmailFromIntent(final Context context, final Intent sharingIntent) {
    Email emailModel = new Email();

    // Pull the SEND intent data
    Bundle bundle = sharingIntent.getExtras();
    String action = sharingIntent.getAction();

    // Convert the intent data into an email
    if (action != null && bundle != null) {
      String[] to = bundle.getStringArray(Intent.EXTRA_EMAIL);
      String[] cc = bundle.getStringArray(Intent.EXTRA_CC);
      String[] bcc = bundle.getStringArray(Intent.EXTRA_BCC);
      String subject = bundle.getString(Intent.EXTRA_SUBJECT);
      String text = bundle.getString(Intent.EXTRA_TEXT);

      emailModel.setToRecipients(getRecipientListFromEmails(to));
      emailModel.setCcRecipients(getRecipientListFromEmails(cc));
      emailModel.setBccRecipients(getRecipientListFromEmails(bcc));
      emailModel.setSubject(subject);

      // A failure to store the body text is only printed, and the rest of the model is still
      // filled and returned.
      try {
        emailModel.setPlainTextDataInTemporaryFile(context, text);
      } catch (IOException e) {
        e.printStackTrace();
      }

      switch (action) {
        case Intent.ACTION_SEND:
        case Intent.ACTION_SENDTO:
          Uri uri;
          // When the intent has no data URI, a single attachment may arrive as the EXTRA_STREAM
          // extra.
          if (sharingIntent.getData() == null) {
            uri = bundle.getParcelable(Intent.EXTRA_STREAM);
          } else if ("mailto".equalsIgnoreCase(sharingIntent.getData().getScheme())) {
            uri = null;
            ArrayList<EmailUser> toList = getRecipientListFromEmails(to);
            toList.addAll(getRecipientListFromEmails(StringUtils.split(StringUtils.substringBefore(
                sharingIntent.getData().getSchemeSpecificPart(), "?"), ",")));
            emailModel.setToRecipients(toList);
          } else {
            uri = sharingIntent.getData();
          }

          if (uri != null) {
            emailModel.addAttachments(uri);
          }
          break;
        // Here EXTRA_STREAM holds a list of URIs, and the whole list is passed to the model as
        // attachments.
        case Intent.ACTION_SEND_MULTIPLE:
          ArrayList<String> emails =
              bundle.getStringArrayList(Intent.EXTRA_STREAM);

          ArrayList<Uri> streams = bundle.getParcelableArrayList(Intent.EXTRA_STREAM);

          emailModel.addAttachments(streams);
          break;
        default:
          break;
      }
    }

    return emailModel;
  }

  /**
   * Returns false for null or empty input. Otherwise it returns whether the whole sequence matches
   * the EMAIL_ADDRESS pattern.
   */
  public static boolean isEmailValid(CharSequence email) {
    if (!StringUtils.isEmpty(email)) {
      return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    return false;
  }

  public static boolean containsInvalidInputForEmailAddresses(final String emailText) {
    boolean containsInvalidInput = false;

    String originalInput = emailText.trim();

    if (originalInput.length() != 0 && !Patterns.EMAIL_ADDRESS.matcher(originalInput).matches()) {
      // there are invalid emails, so contains invalid input
      containsInvalidInput = true;
    }

    return containsInvalidInput;
  }

  /**
   * Returns the index of the first user whose address equals emailAddress exactly
   * (case-sensitive). When nothing matches, the loop ends and list.size() is returned, so callers
   * must compare the result with the size before using it.
   */
  public static int getIndexFromEmailUserListByAddress(final ArrayList<EmailUser> list,
                                                       final String emailAddress) {
    int index = 0;

    // loop through and find matching emailAddress
    for (index = 0; index < list.size(); index++) {
      if (list.get(index).getEmailAddress().equals(emailAddress)) {
        // email at that index matches, so we are done
        break;
      }
    }

    return index;
  }

  /**
   * Whitespace, comma and semicolon are the characters treated as separators between typed
   * addresses.
   */
  public static boolean isEmailAddressDelimiter(final char c) {
    return Character.isWhitespace(c) || c == ',' || c == ';';
  }

  public static String removeEmailAddressDelimiter(final String emailAddress) {
    String newEmailAddress = emailAddress.trim();
    int lastIndex = newEmailAddress.length();
    if (lastIndex > 0) {
      lastIndex--;
      char lastChar = newEmailAddress.charAt(lastIndex);
      if (lastChar == ',' || lastChar == ';') {
        newEmailAddress = newEmailAddress.substring(0, lastIndex);
      }
    }

    return newEmailAddress;
  }

  /**
   * Copies the model's read state onto the SEEN flag, and a null read state leaves the flag
   * untouched. A MessagingException is printed and swallowed, and the same message is returned
   * either way.
   */
  public static Message updateEmailFlags(Message message, Email emailModel) {
    try {
      if (emailModel.getIsread() != null) {
        message.setFlag(Flags.Flag.SEEN, emailModel.getIsread());
      }
    } catch (MessagingException e) {
      e.printStackTrace();
    }

    return message;
  }

  /**
   * Returns the text after the first @, e.g. "a@b" gives "b" and "a@b@c" also gives "b". Input
   * without a domain part, such as "a" or "a@", splits into one element; the index access then
   * fails and null is returned.
   */
  public static String getDomainFromEmailAddress(final String emailAddress) {
    if (emailAddress == null) {
      return null;
    }

    String domain = null;
    try {
      domain = emailAddress.split("@")[1];
    } catch (NullPointerException | IndexOutOfBoundsException e) {
    }
    return domain;
  }
}
