/*
 * Runs one mail check per incoming intent on the IntentService worker thread. It finds the current
 * account and its inbox folder, asks MailUtil for new messages, parses each one into an Email with
 * its content, saves it in the local database, and then builds one Android notification for the
 * emails not already announced. onHandleIntent drives the pass and hands the filtered list to
 * processMessageUpdate, which picks a single-email or grouped layout and passes the builder to
 * showNotification. The currentlyChecking flag, the builder and the notification manager are
 * instance state shared across these calls. Each of the three return paths calls
 * completeWakefulIntent for the intent.
 */
package com.bellano.dorvono.services.MessageSync;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.MessagesUpdate;
import com.bellano.dorvono.network.requests.emails.EmailContentFetchCallable;
import com.bellano.dorvono.network.requests.emails.EmailFetchCallable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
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

public class MessageSyncService extends IntentService {

    public static final int NOTIFICATION_ID = 1;

    private NotificationManager mNotificationManager;
    private ContentResolver contentResolver;
    private NotificationCompat.Builder builder;
    /**
     * Set for the length of a check pass. An intent that arrives while it is true is acknowledged
     * and dropped without checking mail. It is reset to false on each normal exit path.
     */
    private boolean currentlyChecking = false;

    @Inject
    protected EmailApi emailApi;

    @Inject
    protected AppSettings appSettings;

    @Inject
    protected UserUtil userUtil;

    /**
     * IntentService uses this name for its worker thread.
     */
    public MessageSyncService() {
        super("MessageSyncService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.contentResolver = getContentResolver();
        // The @Inject fields are filled here, so they stay null until onCreate has run, and
        // onHandleIntent depends on that order.
        SecureMyEmailApplication.get(getApplicationContext()).getDaggerMainComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if(currentlyChecking == true) {
            // The wake lock is released even when the pass is skipped, so the intent does not keep
            // it held.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
            return;
        }

        Timber.d("checking for new mail...");

        currentlyChecking = true;

        EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();
        appSettings.getCurrentUserId();

        EmailAccount currentEmail = userUtil.getCurrentEmailAccount();
        // Stays null when there is no current account; the check below then skips the whole pass,
        // so the value is never unboxed.
        Long currentEmailId = null;
        if(currentEmail != null){
            currentEmailId = currentEmail.getId();
        }

        if(emailSettings != null && currentEmail != null){
            Timber.d("Email Settings: " + emailSettings.getEmailAddress());

            // getCurrentInboxFolder takes a primitive long, so the Long is unboxed here.
            Folder inbox = getCurrentInboxFolder(currentEmailId);

            // With no inbox known, the flag is reset and the wake lock released here, because the
            // common exit at the end of the method is skipped.
            if(inbox == null){
                currentlyChecking = false;
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
                return;
            }

            try {
                MessagesUpdate messagesUpdate = MailUtil.getInstance().getMessagesUpdate(inbox, currentEmail);
                Timber.d("Got new messages: " + Integer.toString(messagesUpdate.getNewMessageCount()));

                // Each new message goes through header parsing, then content parsing, then a
                // database upsert, before the notification filter is applied.
                if(messagesUpdate.getNewMessageList().size() > 0){
                    List<Email> parsedEmails = new ArrayList<>();

                    for(Message m : messagesUpdate.getNewMessageList()){
                        Email email = EmailFetchCallable.parseEmailFromMessage(m, currentEmailId, inbox, getApplicationContext());

                        EmailContentFetchCallable emailContentFetchCallable =
                                new EmailContentFetchCallable(getApplicationContext(), m, email);
                        // The Email returned by content parsing replaces the header-only object
                        // from the step above.
                        email = emailContentFetchCallable.parseEmailFromMessage(m);

                        UpsertEmailInDatabaseCallable upsertEmailInDatabaseCallable = new UpsertEmailInDatabaseCallable(this.contentResolver, email, inbox, currentEmailId);
                        // Every parsed message is stored, whether or not it is announced below.
                        upsertEmailInDatabaseCallable.upsertEmail();

                        // The last notified UID is compared as text. For example, a stored value
                        // of 42 skips an email whose unique identifier is "42", so that email is
                        // saved but not announced again.
                        long lastReceivedNotification = appSettings.getLastMessageUid();
                        if(!email.getUniqueidentifier().equals(Long.toString(lastReceivedNotification))){
                            parsedEmails.add(email);
                        }
                    }

                    // Only the filtered list reaches processMessageUpdate; when every new message
                    // was filtered out, no notification is posted.
                    messagesUpdate.setParsedEmails(parsedEmails);

                    if(messagesUpdate.getParsedEmails().size() > 0){
                        processMessageUpdate(messagesUpdate);
                    }
                }

            } catch(MessagingException ex){
                // An exception from any message ends the pass for all remaining messages, while
                // emails already upserted stay saved.
                Timber.d("Got messaging exception: " + ex.getMessage());
            } catch(Exception ex){
                Timber.d("Caught generic exception: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        // Common exit: clear the flag and release the wake lock.
        currentlyChecking = false;
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Blocks until the folder is read; it runs on the IntentService worker thread.
     */
    private Folder getCurrentInboxFolder(long accountId){
        return emailApi.getInboxForSmeUserSynchronous(getContentResolver(), accountId);
    }

    /**
     * Posts one notification for the parsed emails, only when email-received notifications are
     * enabled in settings. With one email, the title is the sender and the expanded view shows the
     * subject followed by the body lines. With two or more, the title comes from a string resource
     * filled with the new message count, and each email gets one sender-and-subject line.
     */
    private void processMessageUpdate(MessagesUpdate update) throws MessagingException, IOException {
        if(appSettings.getNotificationSettings().isEmailMessageReceived()){
            // Assigned here and read by showNotification, so showNotification may only run after
            // this line.
            mNotificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);

            // For example, three parsed emails give the grouped layout, and exactly one gives the
            // single-email layout.
            boolean groupNotifications = update.getParsedEmails().size() > 1;
            String notificationTitle;
            Spanned notificationBody = null;

            if(!groupNotifications){
                Email email = update.getParsedEmails().get(0);
                notificationTitle = email.getFromDisplayString();
                // The subject is HTML-escaped before being wrapped in the font tag, so markup
                // inside it shows as plain text; String.valueOf turns a null subject into the text
                // null.
                notificationBody = Html.fromHtml( "<font color=\"#000000\">" + Html.escapeHtml(String.valueOf(email.getSubject())) + "</font>");
            } else {
                // Uses the update's new message count, not the size of the parsed list.
                notificationTitle = getString(R.string.notification_new_email_title, Integer.toString(update.getNewMessageCount()));
                notificationBody = Html.fromHtml( "<font color=\"#000000\">" + update.getEmailAccount().getEmail() + "</font>");
            }

            // setNumber shows the unread count from the update, and auto-cancel removes the
            // notification once it is tapped.
            NotificationCompat.Builder builderCompat  = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(notificationTitle)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                        .setNumber(update.getUnreadMessageCount())
                        .setSubText(update.getEmailAccount().getEmail())
                        .setAutoCancel(true);

            builder = builderCompat;

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.setBigContentTitle(notificationTitle);

            if(groupNotifications) {

                for (Email email : update.getParsedEmails()) {
                    // Sender name and subject are each escaped and separated by two tabs; only the
                    // name sits inside the font tag.
                    Spanned entry = Html.fromHtml("<font color=\"#000000\">" + Html.escapeHtml(String.valueOf(email.getFromEmailUser().getDisplayName())) + "</font>\t\t" + Html.escapeHtml(String.valueOf(email.getSubject())));
                    inboxStyle.addLine(entry);
                }

            } else {
                Email email = update.getParsedEmails().get(0);

                // Falls back to the encrypted notice for an encrypted email with no plain text,
                // and otherwise to an empty string, so the split below never gets null.
                String emailBodyText = (email.getPlainTextBodyDataString() != null) ?
                        email.getPlainTextBodyDataString() :
                        (email.isEncryptedBySme()) ?
                                getString(R.string.encrypted_by_sme) :
                                "";

                // A two-line body gives three lines in the expanded view: subject, first line,
                // second line. An empty body splits into one empty line.
                String[] lines = emailBodyText.split("\n");

                inboxStyle.addLine(notificationBody);

                for(String line : lines){
                    inboxStyle.addLine(line);
                }

                // Collapsed content text is set only in the single-email case.
                builder.setContentText(notificationBody);
            }

            inboxStyle.setBuilder(builder);
            builder.setStyle(inboxStyle);

            // The account id, cast to int, is the notification id, so a later check for the same
            // account replaces its notification instead of adding another.
            showNotification(builder, (int)update.getEmailAccount().getId());
        }
    }

    /**
     * Attaches the tap and dismiss actions and posts the notification. It expects
     * mNotificationManager to have been set by processMessageUpdate.
     */
    private void showNotification(NotificationCompat.Builder builder, int notificationId) {
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);

        // Dismissing the notification starts this service again with a plain intent, which runs
        // another mail check pass.
        Intent dismissIntent = new Intent(this, MessageSyncService.class);
        PendingIntent dismissPendingIntent = PendingIntent.getService(getApplicationContext(), 0, dismissIntent, 0);

        builder.setDeleteIntent(dismissPendingIntent);

        builder.setContentIntent(contentIntent);
        mNotificationManager.notify(notificationId, builder.build());
    }
}
