/*
 * Keeps an IMAP IDLE session open on the current account's inbox and reacts to message count
 * changes until paused. call() opens the inbox, starts a keep-alive thread on it and loads a
 * MessagesUpdate for the local inbox folder. It then registers a listener and blocks in repeated
 * idle() calls while shouldListen is true. Added external messages are parsed, fetched, upserted
 * and collected into that shared MessagesUpdate for a notification. Removed messages are deleted
 * from the local email table. StatusConstants.IS_IDLE_RUNNING is true from construction until
 * call() ends.
 */
package com.bellano.dorvono.network.requests.emails;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.model.MessagesUpdate;
import com.bellano.dorvono.model.enums.MailServerType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.services.MessageSync.KeepAliveRunnable;
import com.bellano.dorvono.services.MessageSync.MessageSyncService;
import com.bellano.dorvono.tasks.db.UpsertEmailInDatabaseCallable;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.sun.mail.imap.IMAPFolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.inject.Inject;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.event.MessageCountEvent;
import javax.mail.event.MessageCountListener;

import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

public class AddImapMessageListenerCallable extends BaseMailServerCallable<Boolean> {

	private Context context;
	/**
	 * Created in call() and interrupted by pause() or when call() ends; it stays null until call()
	 * reaches the inbox.
	 */
	Thread idleThread;
	/**
	 * Written by pause() and resume() from other threads and read by the idle loop, hence
	 * volatile; the loop sees a change only after idle() returns.
	 */
	private volatile boolean shouldListen;
	private NotificationCompat.Builder builder;
	/**
	 * Set in processMessageUpdate before showNotification posts through it.
	 */
	private NotificationManager mNotificationManager;
	public static final int NOTIFICATION_ID = 1;
	private ContentResolver contentResolver;

	@Inject
	protected UserApi userApi;
	@Inject
	protected EmailApi emailApi;
	@Inject
	protected EmailSettingsApi emailSettingsApi;
	@Inject
	protected UserUtil userUtil;
	@Inject
	protected AppSettings appSettings;

	/**
	 * The running flag is set here, before call() is ever submitted, and the injected fields below
	 * stay null until the component's inject call at the end.
	 */
	public AddImapMessageListenerCallable(Context context) {
		this.context = context;
		StatusConstants.IS_IDLE_RUNNING = true;
		this.contentResolver = context.getContentResolver();

		SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
	}

	@Override
	public Boolean call() throws Exception {
		// Setting the flag here means a pause() made before call() starts is overridden.
		resume();
		final EmailAccount currentEmailAccount = userUtil.getCurrentEmailAccount();

		// With no current account the running flag is cleared and null, not false, is returned.
		if (currentEmailAccount == null) {
			StatusConstants.IS_IDLE_RUNNING = false;
			return null;
		}

		String inboxFolderName = MailUtil.getInstance().getInbox().getName();
		final IMAPFolder inbox = MailUtil.getInstance().openFolder(inboxFolderName);

		idleThread = new Thread(new KeepAliveRunnable(inbox), "IdleConnectionKeepAlive");
		idleThread.start();
		Timber.d("Starting IDLE");


		final Folder currentSmeFolder = getCurrentInboxFolder(currentEmailAccount.getId());

		MessagesUpdate messageResponse;


		try {


			// Loaded once; the listener reuses this same object for every event and replaces its
			// parsed email list each time.
			messageResponse = MailUtil.getInstance().getMessagesUpdate(currentSmeFolder, currentEmailAccount);


			inbox.addMessageCountListener(new MessageCountListener() {
				@Override
				public void messagesAdded(MessageCountEvent event) {
					Timber.d(String.format("messagesAdded: Idle: Total messages: %d, Event type: %s",
							event.getMessages().length, event.getType()));
					List<Email> emails_list = new ArrayList<>(event.getMessages().length);
					Email parsedEmail = null;

					// Without settings the whole event is ignored: nothing is stored and no
					// notification is shown.
					EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();
					if (emailSettings != null) {

						MessageList messageList = new MessageList(Arrays.asList(event.getMessages()));

						// Every message in the event is stored first, before any per-message
						// parsing or filtering below.
						emailApi.addMessageListToContentProvider(messageList, emailSettings.getEmailAccountId(), MailUtil.getInstance().getSmeFolder());

						for (Message message : event.getMessages()) {
							try {
								parsedEmail = null;							// Cleared each iteration so a failed parse leaves no previous result
								parsedEmail = EmailFetchCallable.parseEmailFromMessage(message, emailSettings.getEmailAccountId(), MailUtil.getInstance().getSmeFolder(), context);

							} catch (PGPException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							// A null result, from a caught PGP or IO error or from the parser
							// itself, skips the message.
							if (parsedEmail != null) {
								if (parsedEmail.getSmeMessageId() == null) {
									// Check for sme id to filter for external emails
									parsedEmail.setMailServerType(MailServerType.MAIL_SERVER);
									// Only messages without an sme id get their content fetched,
									// stored and considered for the notification; the others are
									// logged and skipped.
									EmailContentFetchCallable emailContentFetchCallable = new EmailContentFetchCallable(context, message, parsedEmail);

									// A PGP failure here, or any exception from the upsert below,
									// drops only this message, so it never reaches the
									// notification list.
									try {
										parsedEmail = emailContentFetchCallable.parseEmailFromMessage(message);
									} catch (PGPException e) {
										e.printStackTrace();
										continue;
									}

									UpsertEmailInDatabaseCallable upsertEmailInDatabaseCallable = new UpsertEmailInDatabaseCallable(contentResolver, parsedEmail, MailUtil.getInstance().getSmeFolder(), emailSettings.getEmailAccountId().longValue());

									try {
										upsertEmailInDatabaseCallable.upsertEmail();
									} catch (Exception e) {
										e.printStackTrace();
										continue;
									}

									// The comparison is on strings: with a stored last uid of 42,
									// a message whose identifier is "42" is still upserted but
									// left out of the notification list, while "43" is kept.
									long lastUniqueId = appSettings.getLastMessageUid();

									// Skip the message whose uid matches the last known message uid
									if (parsedEmail != null && parsedEmail.getUniqueidentifier() != null && !parsedEmail.getUniqueidentifier().equals(Long.toString(lastUniqueId))){
										emails_list.add(parsedEmail);

									}
								}else{
									Timber.d(String.format("messagesAdded: Idle: Has sme id: Skipping:"));
								}
							}
						}


						// The shared MessagesUpdate gets this event's list, and a notification is
						// built only when at least one email remains, which gives
						// processMessageUpdate a non-empty list.
						messageResponse.setParsedEmails(emails_list);
						if (emails_list.size() > 0) {

							try {
								processMessageUpdate(messageResponse);

							} catch (MessagingException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}


						}
					}
				}

				@Override
				public void messagesRemoved(MessageCountEvent event) {
					// Each removed message deletes local rows matching its uid, the current
					// account id from AppSettings and the current sme folder; a MessagingException
					// skips only that message.
					for (Message message : event.getMessages()) {
						try {
							EmailSelectionCustom where = new EmailSelectionCustom();

							where.uniqueidentifier(MailUtil.getInstance().getUniqueIDFromMessage(message)).and()
									.emailAccountId(appSettings.getCurrentEmailAccountId()).and()
									.folderId(MailUtil.getInstance().getSmeFolder().getId());

							where.delete(context.getContentResolver());
						} catch (MessagingException e) {
							e.printStackTrace();
						}
					}
				}
			});



			/*
			 * Loop to always be checking for new mail even if IDLE is somehow stopped
			 * */
			while (shouldListen) {
				// idle() blocks until the server sends something or the connection breaks; the
				// loop re-enters it until shouldListen is false when it returns.
				inbox.idle();
				Timber.d("Idle: Folder name: " + inbox.getName());
				Timber.d("Idle: Folder open: " + inbox.isOpen());
			}
			// A normal stop and a MessagingException both clear the running flag, interrupt the
			// keep-alive thread and return true.
			StatusConstants.IS_IDLE_RUNNING = false;
			idleThread.interrupt();
			return true;

		} catch (MessagingException e) {
			Timber.d("Messaging exception during Idle %s"
					, e);
			e.printStackTrace();
			StatusConstants.IS_IDLE_RUNNING = false;
			idleThread.interrupt();
			return true;
		}
	}

	private Folder getCurrentInboxFolder(long emailAccountId) {
		return emailApi.getInboxForSmeUserSynchronous(context.getContentResolver(), emailAccountId);

	}


	/**
	 * Stops the loop only once the current idle() returns; the null check covers a pause() before
	 * call() has created the thread.
	 */
	public void pause() {
		shouldListen = false;
		if (idleThread != null) {
			idleThread.interrupt();
		}
	}

	public void resume() {
		shouldListen = true;
	}

	/**
	 * Posts one notification only when email-received notifications are enabled. It requires a
	 * non-empty parsed list, because the single layout reads element 0. The layout follows
	 * getNewMessageCount(), not the list size. A count of 3 gives the plural title containing "3"
	 * and one inbox line per parsed email. A count of 1 or 0 uses the first email's sender and
	 * subject.
	 */
	private void processMessageUpdate(MessagesUpdate messageUpdate) throws MessagingException, IOException {
		if (appSettings.getNotificationSettings().isEmailMessageReceived()) {

			mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			int messageCount = messageUpdate.getNewMessageCount();
			boolean multipleMessages = messageCount > 1;

			String contentTitle;
			CharSequence contentDescription;

			if (!multipleMessages) {
				Email parsedEmail = messageUpdate.getParsedEmails().get(0);
				contentTitle = parsedEmail.getFromDisplayString();
				contentDescription = Html.fromHtml("<font color=\"#000000\">" + Html.escapeHtml(String.valueOf(parsedEmail.getSubject())) + "</font>");
			} else {
				contentTitle = context.getResources().getString(R.string.notification_new_email_title,
						Integer.toString(messageUpdate.getNewMessageCount()));
				contentDescription = Html.fromHtml("<font color=\"#000000\">" +
						messageUpdate.getEmailAccount().getEmail() + "</font>");
			}

			// Android O and later need a channel id on the builder; older versions use the
			// constructor without one.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				builder = new NotificationCompat.Builder(context, "10001");
			} else {
				builder = new NotificationCompat.Builder(context);
			}

			builder
					.setSmallIcon(R.mipmap.ic_launcher)
					.setContentTitle(contentTitle)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
							R.mipmap.ic_launcher))
					.setNumber(messageUpdate.getUnreadMessageCount())
					.setSubText(messageUpdate.getEmailAccount().getEmail())
					.setAutoCancel(true);
			NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
			inboxStyle.setBigContentTitle(contentTitle);

			if (multipleMessages) {
				List<Email> parsedEmails = messageUpdate.getParsedEmails();

				for (Email parsedEmail : parsedEmails) {
					String displayInfo = parsedEmail.getFromEmailUser().getDisplayName();
					// Sender display name in black, two tabs, then the subject; both are escaped
					// so HTML in them shows as text.
					String text = "<font color=\"#000000\">" + Html.escapeHtml(String.valueOf(displayInfo)) + "</font>\t\t" + Html.escapeHtml(String.valueOf(parsedEmail.getSubject()));
					inboxStyle.addLine(Html.fromHtml(text));

				}
			} else {
				Email parsedEmail = messageUpdate.getParsedEmails().get(0);

				// Falls back from the plain text body to the encrypted-by-sme string, then to
				// empty; each body line becomes its own inbox line after the subject line.
				String mEmailContent = parsedEmail.getPlainTextBodyDataString() != null ? parsedEmail.getPlainTextBodyDataString()
						: parsedEmail.isEncryptedBySme() ? context.getString(R.string.encrypted_by_sme)
						: "";

				String[] bigText = mEmailContent.split("\n");

				inboxStyle.addLine(contentDescription);

				for (String line : bigText) inboxStyle.addLine(line);

				builder.setContentText(contentDescription);
			}

			inboxStyle.setBuilder(builder);

			builder.setStyle(inboxStyle);

			// The account id is the notification id, so a later update for the same account
			// replaces this one; the int cast keeps only the low 32 bits of the long id.
			showNotification(builder, (int) messageUpdate.getEmailAccount().getId());


		}
	}


	/**
	 * Tapping opens MainActivity and dismissing starts MessageSyncService; both PendingIntents use
	 * request code 0 and no flags.
	 */
	private void showNotification(NotificationCompat.Builder builder, int id) {
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), 0);

		Intent deleteIntent = new Intent(context, MessageSyncService.class);
		PendingIntent dismissIntent = PendingIntent.getService(context.getApplicationContext(), 0, deleteIntent, 0);
		builder.setDeleteIntent(dismissIntent);
		builder.setContentIntent(pendingIntent);
		mNotificationManager.notify(id, builder.build());
	}


	@SuppressWarnings("unused")
	private void test() {
		this.userApi.queryEmailAccounts(userUtil.getCurrentuser().getId(),
				"sme_email_account__email_account.email_account__is_primary DESC", new DataApi.QueryHandler() {

					@Override
					public void onQueryFinished(Cursor cursor) {
						SmeEmailAccountCursorCustom cursorCustom = new SmeEmailAccountCursorCustom(cursor);

						if (cursorCustom.getCount() == 0) return;

						while (cursorCustom.moveToNext()) {
							final EmailAccount emailAccount = new EmailAccount(cursorCustom);
							if (emailAccount.getEmail().equals("test.user@mail.example")) {
								emailSettingsApi.getSettingsForAccountId(emailAccount.getId(), new DataApi.Callback<EmailSettings>() {
									@Override
									public void onSuccess(EmailSettings emailSettings) {
										try {
											getFolder(emailSettings);
										} catch (MessagingException e) {
											e.printStackTrace();
										}
									}
								});

							}
						}

					}

				});
	}


	private javax.mail.Folder getFolder(EmailSettings emailSettings) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.imap.ssl.enable", "true");
		props.put("mail.imap.auth.mechanisms", "XOAUTH2");

		Session session = Session.getDefaultInstance(props);
		session.setDebug(true);
		Store store = session.getStore();
		store.connect(emailSettings.getIncomingServerHost(), emailSettings.getIncomingServerPort(), emailSettings.getIncomingUsername(), emailSettings.getIncomingPassword());

		javax.mail.Folder folder = store.getFolder("INBOX");
		folder.open(javax.mail.Folder.READ_ONLY);
		return folder;
	}

}
