/*
 * Checks one email account's inbox for new mail and, if the user has turned on new-message
 * notifications, shows a notification for it. call hands off to syncMessages. syncMessages finds
 * the inbox through the injected EmailApi and asks MailUtil for the update. It then parses each
 * new Message into an Email with its body, upserts it through the content resolver, and keeps
 * those whose unique identifier differs from the last stored message UID. processMessageUpdate
 * builds a single-message or grouped inbox-style notification, and showNotification adds the tap
 * and delete intents and posts it.
 */
package com.bellano.dorvono.services.MessageSync;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.JobFinishedCallback;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.MessagesUpdate;
import com.bellano.dorvono.network.requests.emails.EmailContentFetchCallable;
import com.bellano.dorvono.network.requests.emails.EmailFetchCallable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.tasks.BaseGeneralCallable;
import com.bellano.dorvono.tasks.db.UpsertEmailInDatabaseCallable;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.mail.Message;
import javax.mail.MessagingException;

import timber.log.Timber;

public class MessageSyncCallable extends BaseGeneralCallable<Boolean> {
    @Inject
    protected EmailApi emailApi;

    @Inject
    protected AppSettings appSettings;

    @Inject
    protected UserUtil userUtil;

    @Inject
    protected KeyApi keyApi;

    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder builder;
    private Context context;
    private EmailSettings emailSettings;
    private EmailAccount emailAccount;
    private JobFinishedCallback jobFinishedCallback;
    private ContentResolver contentResolver;

    public MessageSyncCallable(Context context, EmailAccount emailAccount, EmailSettings emailSettings) {
        this.context = context;
        this.jobFinishedCallback = jobFinishedCallback;
        this.emailAccount = emailAccount;
        this.emailSettings = emailSettings;
        this.contentResolver = context.getContentResolver();
        // Injection is the constructor's last step, so emailApi, appSettings, userUtil and keyApi
        // stay null until this line runs and nothing before it may use them.
        SecureMyEmailApplication.get(context.getApplicationContext())
                .getDaggerMainComponent().inject(this);
    }

    @Override
    public Boolean call() throws Exception {
        return syncMessages();
    }

    /**
     * Returns false only when the inbox lookup gives null or the update reports zero new messages.
     * A MessagingException or any other exception while fetching, parsing or storing is logged,
     * and the method still returns true, so true means a sync was attempted rather than completed.
     */
    private boolean syncMessages() {
        Timber.d("Message Sync: Syncing messages. Checking for new mail...");
        long emailAcctId = emailAccount.getId();

        Timber.d("Message Sync: Email Settings: %s. Is OAuth activated: %s. Is authenticated: %s.", emailSettings.getEmailAddress(), emailSettings.getUseOauth(), emailSettings.getIsAuthenticated());

        Folder folder = getCurrentInboxFolder(emailAcctId);
        if(folder == null){
            return false;
        }
        try {
            final MessagesUpdate messagesUpdate = MailUtil.getInstance().getMessagesUpdate(folder, emailAccount);

            Timber.d("Message Sync: Got new messages: %s", Integer.toString(messagesUpdate.getNewMessageCount()));

            // The count is checked before the list: a count of zero returns false, while a nonzero
            // count with an empty list falls through, returns true and shows no notification.
            if (messagesUpdate.getNewMessageCount() == 0) {
                return false;
            }

            if (messagesUpdate.getNewMessageList().size() > 0) {
                List<Email> list = new ArrayList<>();
                // Each message is parsed twice, first for headers and metadata against the folder
                // and account, then by EmailContentFetchCallable to add the body. The result is
                // stored before the UID filter, so every new message reaches the database even
                // when it is not notified.
                for (Message message : messagesUpdate.getNewMessageList()) {
                    Email email = EmailFetchCallable.parseEmailFromMessage(message, emailAcctId, folder, context.getApplicationContext());
                    EmailContentFetchCallable emailContentFetchCallable = new EmailContentFetchCallable(context.getApplicationContext(), message, email);
                    Email emailWithBody = emailContentFetchCallable.parseEmailFromMessage(message);
                    UpsertEmailInDatabaseCallable upsertEmailInDatabaseCallable = new UpsertEmailInDatabaseCallable(contentResolver, emailWithBody, folder, emailAcctId);
                    upsertEmailInDatabaseCallable.upsertEmail();
                    // The stored UID is read on each iteration. A message whose identifier string
                    // equals it, for example "42" against a stored 42, is saved but left out of
                    // the notification list.
                    long lastMessageUid = appSettings.getLastMessageUid();
                    if (!emailWithBody.getUniqueidentifier().equals(Long.toString(lastMessageUid))) {
                        list.add(emailWithBody);
                    }
                }
                messagesUpdate.setParsedEmails(list);

                // If the UID filter removed every message, no notification is built.
                if (messagesUpdate.getParsedEmails().size() > 0) {
                    processMessageUpdate(messagesUpdate);
                }
            }
        } catch (MessagingException e) {
            Timber.d("Message Sync: doInBackground: Got messaging exception: %s", e.getMessage());
            e.printStackTrace();
        }
        catch(Exception e){
            Timber.d("Message Sync: Caught generic exception: %s", e.getMessage());
            e.printStackTrace();
        }
        return true;
    }


    /**
     * May return null, which syncMessages treats as nothing to sync.
     */
    private Folder getCurrentInboxFolder(long emailAcctId) {
        return emailApi.getInboxForSmeUserSynchronous(context.getContentResolver(), emailAcctId);
    }


    /**
     * Does nothing unless the notification settings enable received-email notifications. One
     * parsed email gives a notification titled with its sender and showing its subject. More than
     * one gives a grouped notification with one line per email.
     */
    private void processMessageUpdate(final MessagesUpdate messagesUpdate) throws MessagingException, IOException {
        if (appSettings.getNotificationSettings().isEmailMessageReceived()) {
            mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = null;
            boolean groupify = false;
            if (messagesUpdate.getParsedEmails().size() > 1) {
                groupify = true;
            }
            NotificationCompat.InboxStyle expandedView = new NotificationCompat.InboxStyle();
            String notificationTitle;
            Spanned notificationText;
            if (!groupify) {
                Email email = messagesUpdate.getParsedEmails().get(0);
                notificationTitle = email.getFromDisplayString();
                // The subject is escaped before it is wrapped in the font tag, so markup in a
                // subject shows as plain text. String.valueOf turns a null subject into "null".
                notificationText = Html
                        .fromHtml("<font color=\"#000000\">"
                                + Html.escapeHtml(String.valueOf(email.getSubject()))
                                + "</font>");
            } else {
                // The title uses the update's new-message count, not the parsed list size. For
                // example, 3 new messages with one filtered out still reads 3 while listing 2
                // lines.
                notificationTitle = context.getString(
                        R.string.notification_new_email_title, Integer
                                .toString(messagesUpdate.getNewMessageCount()));
                notificationText = Html
                        .fromHtml("<font color=\"#000000\">"
                                + messagesUpdate.getEmailAccount().getEmail()
                                + "</font>");
            }
            // setNumber below uses the unread count from the update, not the number of new
            // messages.
            builder = new NotificationCompat.Builder(context, "10001");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(notificationTitle);
            builder.setLargeIcon(BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.ic_launcher));
            builder.setNumber(messagesUpdate.getUnreadMessageCount());
            builder.setSubText(messagesUpdate
                    .getEmailAccount()
                    .getEmail());
            builder.setAutoCancel(true); // Dismiss the notification when the
            // user taps it
            this.builder = builder;

            expandedView.setBigContentTitle(notificationTitle);

            if (groupify) {
                for (Email email : messagesUpdate.getParsedEmails()) {
                    // Each grouped line is the sender display name and the subject, both escaped
                    // and joined by two tabs. Every parsed email needs a non-null getFromEmailUser
                    // here.
                    String str = "<font color=\"#000000\">"
                            + Html.escapeHtml(String.valueOf(email.getFromEmailUser().getDisplayName()))
                            + "</font>\t\t" + Html.escapeHtml(String.valueOf(email.getSubject()));
                    expandedView.addLine(Html.fromHtml(str));
                }
            } else {
                Email email = messagesUpdate.getParsedEmails().get(0);
                String[] text = null;

                // Body lines come from the plain-text body split on newlines. With no plain-text
                // body, an SME-encrypted message shows the encrypted_by_sme string instead.
                // Otherwise, splitting the empty string gives one empty line.
                if (email.getPlainTextBodyDataString() != null) {
                    text = email.getPlainTextBodyDataString().split("\n");
                } else if(email.isEncryptedBySme()){
                    text = context.getString(R.string.encrypted_by_sme).split("\n");
                }else {
                    text = "".split("\n");
                }
                // The subject is added first so it heads the expanded view, above the body lines.
                expandedView.addLine(notificationText);
                for (String str : text) {
                    expandedView.addLine(str);
                }
                builder.setContentText(notificationText);
            }
            expandedView.setBuilder(builder);
            builder.setStyle(expandedView);
            // The account id, cast to int, is the notification id, so a later sync for the same
            // account replaces the earlier notification instead of adding another.
            showNotification(builder,
                    (int)messagesUpdate.getEmailAccount().getId());
        }
    }

    /**
     * Tapping the notification opens MainActivity and dismissing it starts MessageSyncService.
     * mNotificationManager must already be set by processMessageUpdate before this runs.
     */
    private void showNotification(NotificationCompat.Builder builder,
                                  int folderAndEmailIdsHash) {
        PendingIntent resultPendingIntent;
        PendingIntent cancelNotificationIntent;

        Intent resultIntent = new Intent(context, MainActivity.class);
        resultPendingIntent = PendingIntent.getActivity(context,
                0, resultIntent, 0);

        Intent cancelIntent = new Intent(context, MessageSyncService.class);
        cancelNotificationIntent = PendingIntent
                .getService(context.getApplicationContext(), 0,
                        cancelIntent, 0);
        builder.setDeleteIntent(cancelNotificationIntent);
        builder.setContentIntent(resultPendingIntent);

        // Builds the notification and issues it.
        mNotificationManager.notify(folderAndEmailIdsHash,
                builder.build());
    }
}
