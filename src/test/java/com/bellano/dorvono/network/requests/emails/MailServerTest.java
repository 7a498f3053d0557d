package com.bellano.dorvono.network.requests.emails;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.os.Looper;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.tasks.db.UpsertEmailFoldersInDatabaseCallable;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.SmeApiUtil;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mail jobs against a GreenMail server on loopback ports, through EmailApi and its callables as the app runs them
 * (MailUtil/EmailSender given the account's plain IMAP/SMTP settings the way the backend's server list gives them).
 * RxJava's io and single schedulers are one thread here, which the test waits on until the app's work has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class MailServerTest {
    private static final String ME = "me@example.com";
    private static final String BOB = "bob@example.com";
    private static final String PASSWORD = "secret";

    private GreenMail greenMail;
    private GreenMailUser me;
    private ThreadPoolExecutor io;
    private SecureMyEmailApplication app;
    private ContentResolver resolver;
    private EmailApi emailApi;
    private long accountId;

    @Before
    public void setUp() throws Exception {
        io = TestHosts.oneWorker();

        greenMail = TestHosts.mailServer();
        me = greenMail.setUser(ME, PASSWORD);
        greenMail.setUser(BOB, "bob-secret");
        for (String folder : new String[] {"Sent", "Deleted Items", "Work"}) {
            greenMail.getManagers().getImapHostManager().createMailbox(me, folder);
        }

        app = (SecureMyEmailApplication) RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        accountId = ContentUris.parseId(new EmailAccountContentValues().putEmail(ME).putIsPrimary(true).insert(resolver));
        app.getAppSettings().setCurrentEmailAccountId(accountId);
        MailUtil.INSTANCE = null;
        MailUtil.getInstance().init(settings(PASSWORD));
        emailApi = new EmailApi(app);
    }

    @After
    public void tearDown() {
        TestHosts.resetMailAndDatabase(app);
        RxJavaPlugins.reset();
        io.shutdownNow();
        greenMail.stop();
    }

    @Test
    public void inbox_foldersPageAndContentStored_thenReadMovedAndTrashed() throws Exception {
        me.deliver(message("alice@example.com", "Plain hello", null));
        me.deliver(message("carol@example.com", "Rich hello", "<p>Hello as html</p>"));
        // a message whose only part is html
        MimeMessage web = message("dave@example.com", "Web hello", null);
        web.setContent("<p>Only html</p>", "text/html; charset=utf-8");
        me.deliver(web);

        FolderList folders = syncFolders();
        assertEquals("INBOX", folders.getInboxFolder().getFullName());
        assertEquals("Sent", folders.getSentFolder().getFullName());
        assertEquals("Deleted Items", folders.getTrashFolder().getFullName());
        // the account had no drafts folder: the app creates one on the server
        assertEquals("Drafts", folders.getDraftsFolder().getFullName());
        assertNotNull(greenMail.getManagers().getImapHostManager().getFolder(me, "Drafts"));
        assertEquals(5, folders.getFolderArrayList().size());
        Folder inbox = folders.getInboxFolder();
        Folder work = null;
        for (Folder folder : folders.getFolderArrayList()) {
            if (folder.getFullName().equals("Work")) {
                work = folder;
            }
        }

        Recorder<MessageList> page = new Recorder<>();
        emailApi.getMessagesFromNetwork(inbox, accountId, page);
        settle();
        assertNull(page.error);
        // newest first
        assertEquals("Web hello", page.results.get(0).get(0).getSubject());
        assertEquals("Rich hello", page.results.get(0).get(1).getSubject());
        assertEquals("Plain hello", page.results.get(0).get(2).getSubject());

        EmailCursor rows = inboxRows(inbox);
        assertEquals(3, rows.getCount());
        rows.moveToFirst();
        String plainUid = rows.getUniqueidentifier();
        assertEquals("Plain hello", rows.getSubject());
        assertEquals("alice@example.com", rows.getFromemailaddress());
        assertEquals("Hello in plain text", read(rows.getPlaintextmessagefilename()));
        rows.moveToNext();
        String richUid = rows.getUniqueidentifier();
        assertEquals("Rich hello", rows.getSubject());
        assertEquals("Text of Rich hello", read(rows.getPlaintextmessagefilename()));
        assertEquals("<p>Hello as html</p>", read(rows.getHtmlMessageFilename()));
        rows.moveToNext();
        String webUid = rows.getUniqueidentifier();
        assertEquals("Web hello", rows.getSubject());
        // stored as html, not as the plain-text body
        assertNull(rows.getPlaintextmessagefilename());
        assertEquals("<p>Only html</p>", read(rows.getHtmlMessageFilename()));
        rows.close();

        // GreenMail sets \Seen when a body is fetched, even from a read-only folder: clear it, so the change is the app's
        for (StoredMessage message : greenMail.getManagers().getImapHostManager().getInbox(me).getMessages()) {
            message.setFlag(Flags.Flag.SEEN, false);
        }
        Recorder<Object> marked = new Recorder<>();
        emailApi.markEmails(new ArrayList<>(Arrays.asList(plainUid, richUid, webUid)), inbox, true, marked);
        settle();
        // one answer, once the server is updated
        assertEquals(Arrays.asList(true), marked.results);
        for (StoredMessage message : greenMail.getManagers().getImapHostManager().getInbox(me).getMessages()) {
            assertTrue(message.isSet(Flags.Flag.SEEN));
        }
        rows = inboxRows(inbox);
        while (rows.moveToNext()) {
            assertTrue(rows.getIsread());
        }
        rows.close();

        Recorder<Boolean> moved = new Recorder<>();
        emailApi.moveEmail(richUid, work, moved);
        settle();
        assertEquals(Collections.singletonList(true), moved.results);
        assertEquals(Collections.singletonList("Rich hello"), serverSubjects("Work"));
        assertEquals(Arrays.asList("Plain hello", "Web hello"), serverSubjects("INBOX"));

        Recorder<Object> trashed = new Recorder<>();
        emailApi.moveEmailToTrash(plainUid, trashed);
        settle();
        assertEquals(Collections.singletonList(true), trashed.results);
        assertEquals(Collections.singletonList("Plain hello"), serverSubjects("Deleted Items"));
        assertEquals(Collections.singletonList("Web hello"), serverSubjects("INBOX"));
        // the moved message left the provider's inbox, the trashed one is marked deleted there
        rows = inboxRows(inbox);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(plainUid, rows.getUniqueidentifier());
        assertTrue(rows.getIsdeleted());
        rows.close();
    }

    @Test
    public void folderSync_givesANestedFolderItsParentsId() throws Exception {
        greenMail.getManagers().getImapHostManager().createMailbox(me, "Work.Projects");
        Folder work = null;
        for (Folder folder : syncFolders().getFolderArrayList()) {
            if (folder.getFullName().equals("Work")) {
                work = folder;
            }
        }

        // the next sync, when the parent is stored
        FolderList fromServer = new EmailFoldersCallable(app, accountId, MailUtil.getInstance()).getFolderListSynchronous();
        EmailAccount account = new EmailAccount();
        account.setId(accountId);
        new UpsertEmailFoldersInDatabaseCallable(app, fromServer, account).upsertEmailFolders();
        Folder projects = null;
        for (Folder folder : fromServer.getFolderArrayList()) {
            if (folder.getName().equals("Projects")) {
                projects = folder;
            }
        }
        assertEquals(Long.valueOf(work.getId()), projects.getParentId());
    }

    @Test
    public void send_reachesRecipientOverSmtpAndIsSavedToSent() throws Exception {
        syncFolders();

        assertEquals("sent", send(settings(PASSWORD)));

        List<StoredMessage> received = greenMail.getManagers().getImapHostManager()
                .getInbox(greenMail.getUserManager().getUser(BOB)).getMessages();
        assertEquals(1, received.size());
        MimeMessage message = received.get(0).getMimeMessage();
        assertEquals("Lunch", message.getSubject());
        assertEquals(ME, ((InternetAddress) message.getFrom()[0]).getAddress());
        assertTrue(GreenMailUtil.getBody(message).contains("See you at noon"));
        assertEquals(Collections.singletonList("Lunch"), serverSubjects("Sent"));
    }

    @Test
    public void wrongPassword_isReportedAsAuthenticationFailure() throws Exception {
        EmailSettings wrong = settings("not-the-password");
        MailUtil.getInstance().init(wrong);
        Folder inbox = new Folder();
        inbox.setName("INBOX");
        inbox.setFullName("INBOX");

        Recorder<MessageList> page = new Recorder<>();
        emailApi.getMessagesFromNetwork(inbox, accountId, page);
        settle();
        assertTrue(page.results.isEmpty());
        assertTrue(page.error.getCause() instanceof AuthenticationFailedException);

        assertEquals(app.getString(R.string.email_compose_send_error_wrong_password), send(wrong));
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    /** The account's settings as the backend's server list gives them: plain IMAP and SMTP, then the password. */
    private EmailSettings settings(String password) {
        EmailSettings settings = SmeApiUtil.generateEmailSettings(TestHosts.mailServers(greenMail, ME), ME);
        settings.setEmailAccountId(accountId);
        settings.setBothPasswords(password);
        return settings;
    }

    /** The settings screen's folder sync: the server's folders typed and stored in the provider. */
    private FolderList syncFolders() throws Exception {
        EmailAccount account = new EmailAccount();
        account.setId(accountId);
        account.setEmail(ME);
        Recorder<FolderList> folders = new Recorder<>();
        emailApi.getFolderList(MailUtil.getInstance(), account, folders);
        settle();
        assertNull(folders.error);
        return folders.results.get(0);
    }

    /** Sends a message to Bob as the compose screen does; returns "sent" or the error message the user is shown. */
    private String send(EmailSettings settings) throws Exception {
        Email email = new Email();
        email.setEmailAccountId(accountId);
        email.setFromemailaddress(ME);
        email.setFrompersonalstring("Me");
        email.addToRecipient(BOB);
        email.setSubject("Lunch");
        email.setPlainTextDataInTemporaryFile(app, "See you at noon");
        final String[] outcome = new String[1];
        emailApi.sendEmail(app, email, new EmailSender(settings), new EmailApi.SendEmailHandler() {
            @Override
            public void sendEmailSuccess() {
                outcome[0] = "sent";
            }

            @Override
            public void sendEmailFailure(String errorMessage) {
                outcome[0] = errorMessage;
            }
        });
        settle();
        return outcome[0];
    }

    /** A message to me: plain text, or text and html alternatives. */
    private static MimeMessage message(String from, String subject, String html) throws MessagingException {
        MimeMessage message = new MimeMessage((Session) null);
        message.setFrom(new InternetAddress(from));
        message.setRecipients(Message.RecipientType.TO, ME);
        message.setSubject(subject);
        message.setSentDate(new Date());
        if (html == null) {
            message.setText("Hello in plain text");
        } else {
            MimeMultipart alternatives = new MimeMultipart("alternative");
            MimeBodyPart text = new MimeBodyPart();
            text.setText("Text of " + subject);
            alternatives.addBodyPart(text);
            MimeBodyPart htmlPart = new MimeBodyPart();
            htmlPart.setContent(html, "text/html; charset=utf-8");
            alternatives.addBodyPart(htmlPart);
            message.setContent(alternatives);
        }
        return message;
    }

    private List<String> serverSubjects(String folder) throws MessagingException {
        List<String> subjects = new ArrayList<>();
        for (StoredMessage message : greenMail.getManagers().getImapHostManager().getFolder(me, folder).getMessages()) {
            subjects.add(message.getMimeMessage().getSubject());
        }
        return subjects;
    }

    private EmailCursor inboxRows(Folder inbox) {
        return new EmailSelection().emailAccountId(accountId).and().folderId(inbox.getId()).orderBy("subject").query(resolver);
    }

    private static String read(String path) throws Exception {
        return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8).trim();
    }

    /**
     * Runs the main looper and the io thread until neither has work left: each callback the app posts to the main
     * thread may start more io work, and each io task may post more callbacks.
     */
    private void settle() throws Exception {
        boolean ioIdle;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // runs after every io task queued so far, and sees whether any was queued behind it
            ioIdle = io.submit(() -> io.getQueue().isEmpty()).get(30, TimeUnit.SECONDS);
        } while (!ioIdle || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static class Recorder<T> extends DataApi.Callback<T> {
        final List<T> results = new ArrayList<>();
        SmeException error;

        @Override
        public void onSuccess(T result) {
            results.add(result);
        }

        @Override
        public void onError(SmeException exception) {
            error = exception;
        }
    }
}
