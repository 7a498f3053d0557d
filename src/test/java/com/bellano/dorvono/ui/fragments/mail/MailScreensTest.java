package com.bellano.dorvono.ui.fragments.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ContactsType;
import com.bellano.dorvono.network.requests.AddEmailServerRequest;
import com.bellano.dorvono.network.requests.GetContactsRequest;
import com.bellano.dorvono.network.requests.SendInviteRequest;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.EmailViewerActivity;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.MoveEmailActivity;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.SmeApiUtil;
import com.elralin.pgp.CompressionAlgorithm;
import com.elralin.pgp.CypherAlgorithm;
import com.elralin.pgp.HashAlgorithm;
import com.elralin.pgp.KeyAlgorithm;
import com.elralin.pgp.KeyPairInformation;
import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPLib;
import com.elralin.pgp.SignatureCheckResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.LinkedTreeMap;
import com.icegreen.greenmail.store.FolderException;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.activation.DataHandler;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mail screens of a logged-in user whose e-mail account is at a GreenMail server and whose account,
 * keys and contact are at the backend stand-in. The user's state on this device is set up the way a log in on a new
 * device leaves it (account sync, secret key download, mail password saved, folders read); then the screens start as
 * the app starts them and are driven through their views.
 * RxJava's io work runs on one thread (see MailServerTest); the IMAP IDLE listener, which holds an io thread for
 * good, is marked running so the message list does not start it.
 */
@RunWith(RobolectricTestRunner.class)
public class MailScreensTest {
    private static final String ME = "me@example.com";
    private static final String BOB = "bob@example.com";
    private static final String MAIL_PASSWORD = "mail-secret";
    private static final String MY_PASSPHRASE = "my key passphrase";
    private static final String BOB_PASSPHRASE = "bob key passphrase";

    /** Key pairs made once (1024 bit, the app's PGP library): mine, my account's password key, Bob's. */
    private static KeyStore testKeys;
    private static long myKeyId;
    private static long passwordKeyId;
    private static long bobKeyId;

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    private final SecureMyEmailApplication app = hosts.app;
    private ThreadPoolExecutor io;
    private GreenMailUser myMailbox;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private int sent;

    @Before
    public void setUp() throws Exception {
        io = TestHosts.oneWorker();
        StatusConstants.IS_IDLE_RUNNING = true;
        MailUtil.INSTANCE = null;

        myMailbox = hosts.greenMail.setUser(ME, MAIL_PASSWORD);
        for (String folder : new String[] {"Sent", "Trash", "Archive"}) {
            hosts.greenMail.getManagers().getImapHostManager().createMailbox(myMailbox, folder);
        }
        hosts.greenMail.setUser(BOB, "bob-mail-secret");
        makeKeys();

        // Bob: an account with his public key; he invites me
        TestHosts.signUpAndLogIn(app, BOB);
        upload(publicKey(bobKeyId, Key.KEY_PURPOSE_EMAIL));
        Invite invite = new Invite();
        invite.setEmail(ME);
        TestHosts.<LinkedTreeMap>call(cb -> new SendInviteRequest(new Invites(invite)).sendInvites(cb));
        // me: an account with its password key pair (made at sign-up), my key pair (made in the account setup) and my
        // mail servers, all set up on another device
        TestHosts.signUpAndLogIn(app, ME);
        upload(publicKey(passwordKeyId, Key.KEY_PURPOSE_PASSWORD));
        upload(privateKey(passwordKeyId, Key.KEY_PURPOSE_PASSWORD));
        upload(publicKey(myKeyId, Key.KEY_PURPOSE_EMAIL));
        upload(privateKey(myKeyId, Key.KEY_PURPOSE_EMAIL));
        for (EmailServerResponse server : TestHosts.mailServers(hosts.greenMail, ME)) {
            TestHosts.<EmailServerResponse>call(cb -> new AddEmailServerRequest(server).addEmailServer(cb));
        }
        SmeUser bob = TestHosts.<SmeUser.SmeUserList>call(cb -> new GetContactsRequest(app, ContactsType.CONTACTS_REQUEST, 0)
                .getContactsApi(cb)).get(0);
        bob.setContactStatus(ContactStatus.FRIEND);
        TestHosts.call(cb -> new UserApi(app).respondToInvite(bob, cb));

        // this device: the account sync of a log in, the secret key download, the mail password, the folders
        UserApi userApi = new UserApi(app);
        TestHosts.<SmeUser>call(userApi::syncAccountInfo);
        waitFor("the password key pair", () -> app.getAccountPrivateKey() != null);
        TestHosts.<Key>call(cb -> new KeyApi(app).downloadAndImportActivePrivateKey(cb));
        long accountId = app.getAppSettings().getCurrentEmailAccountId();
        EmailSettings settings = SmeApiUtil.generateEmailSettings(TestHosts.mailServers(hosts.greenMail, ME), ME);
        settings.setEmailAccountId(accountId);
        settings.setBothPasswords(MAIL_PASSWORD);
        settings.setIsAuthenticated(true);
        TestHosts.<EmailSettings>call(cb -> new EmailSettingsApi(app).updateEmailSettings(settings, cb));
        MailUtil.getInstance().init(settings);
        TestHosts.<FolderList>call(cb -> new EmailApi(app).getFolderList(cb));
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // the queries still running hand their cursors to the closed screens, which close them
        io.submit(() -> null).get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        StatusConstants.IS_IDLE_RUNNING = false;
        RxJavaPlugins.reset();
        io.shutdownNow();
    }

    /** The inbox lists the messages of the mail server. */
    @Test
    public void inbox_listsTheServersMessages() throws Exception {
        myMailbox.deliver(message("alice@example.com", "Lunch on Friday"));
        myMailbox.deliver(message("carol@example.com", "Minutes of the meeting"));

        MainActivity main = startMain();
        waitFor("two rows", () -> rowSubjects(main).size() == 2);
        assertEquals(List.of("Minutes of the meeting", "Lunch on Friday"), rowSubjects(main));
    }

    /** The encrypted folder lists the stored encrypted messages only. */
    @Test
    public void encryptedFolder_listsOnlyTheEncryptedMessages() throws Exception {
        myMailbox.deliver(message("alice@example.com", "Lunch on Friday"));
        myMailbox.deliver(encryptedFromBob("Secret plans", "Meet me at noon."));
        MainActivity main = startMain();
        waitFor("the inbox", () -> rowSubjects(main).size() == 2);

        clickDrawerItem(main, 3);
        waitFor("the encrypted folder", () -> shownFragment(main) instanceof EncryptedEmailMessageListFragment
                && rowSubjects(main).equals(List.of("Secret plans")));
    }

    /**
     * An encrypted, signed message from a contact opens decrypted with my passphrase, its signature verified;
     * its PDF attachment is listed, and tapping it opens the file through the app's file provider.
     */
    @Test
    public void viewer_decryptsWithThePassphrase_andVerifiesTheSender_andOpensAnAttachment() throws Exception {
        byte[] pdf = "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
        myMailbox.deliver(encryptedFromBob("Secret plans", withAttachment("Meet me at noon.", "report.pdf", pdf)));
        MainActivity main = startMain();
        waitFor("the inbox", () -> rowSubjects(main).size() == 1);

        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.view_foreground).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EmailViewerActivity.class.getName(), open.getComponent().getClassName());
        EmailViewerActivity viewer = start(EmailViewerActivity.class, open);
        // a wrong passphrase is told as such, and the passphrase asked for again
        answerPassphrasePrompt("not my passphrase");
        waitFor("the wrong passphrase message", () -> shownMessage().equals(app.getString(R.string.crypto_error_wrong_password)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answerPassphrasePrompt(MY_PASSPHRASE);

        WebView body = viewer.findViewById(R.id.messageWebView);
        waitFor("the decrypted text", () -> shadowOf(body).getLastLoadDataWithBaseURL() != null
                && shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Meet me at noon."));
        waitFor("the verified signature", () -> {
            EmailCursor row = new EmailSelection().subject("Secret plans").query(app.getContentResolver());
            boolean verified = row.moveToFirst() && Boolean.TRUE.equals(row.getIsSigned()) && Boolean.TRUE.equals(row.getIsVerified());
            row.close();
            return verified;
        });

        ViewGroup attachments = viewer.findViewById(R.id.attachments_view);
        waitFor("the attachment listed", () -> attachments.getChildCount() == 2);
        assertEquals("report.pdf", ((TextView) attachments.getChildAt(1).findViewById(R.id.attachmentFileName)).getText().toString());
        attachments.getChildAt(0).performClick();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(viewer.findViewById(R.id.scrollView));
        waitFor("the attachments sheet open", () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        attachments.getChildAt(1).performClick();
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(app.getPackageName() + ".fileprovider", view.getData().getAuthority());
        try (Cursor file = app.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("report.pdf", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(pdf.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /**
     * A message composed to a contact is refused while the subscription is expired; once it is active the
     * message goes out signed and encrypted, and the contact's inbox gets a PGP message only his key opens.
     */
    @Test
    public void compose_refusedWhileExpired_thenSendsAnEncryptedSignedMessage() throws Exception {
        MainActivity main = startMain();
        waitFor("the inbox", () -> shownFragment(main) instanceof EmailMessageListFragment);
        shadowOf(main).clickMenuItem(R.id.action_compose);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EmailComposeActivity.class.getName(), open.getComponent().getClassName());
        EmailComposeActivity composer = start(EmailComposeActivity.class, open);
        EmailComposeFragment compose = (EmailComposeFragment) composer.getSupportFragmentManager().findFragmentById(R.id.content);

        ((EditText) composer.findViewById(R.id.toEmailEditText)).setText(BOB + ",");
        ((EditText) composer.findViewById(R.id.subjectEditText)).setText("Plans");
        ((EditText) composer.findViewById(R.id.messageEditText)).setText("See you at noon.");
        waitFor("Bob's public key", () -> compose.toRecipientList.size() == 1 && compose.toRecipientList.get(0).isSecure()
                && compose.isOkayToSend);

        shadowOf(composer).clickMenuItem(R.id.action_send);
        assertEquals("Your subscription has expired.", shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        hosts.backend.activateSubscription(ME);
        TestHosts.<SmeUser>call(new UserApi(app)::syncAccountInfo);
        shadowOf(composer).clickMenuItem(R.id.action_send);
        answerPassphrasePrompt(MY_PASSPHRASE);

        waitFor("the compose screen to close once sent", composer::isFinishing);
        assertEquals(1, bobsInbox().size());
        MimeMessage received = bobsInbox().get(0).getMimeMessage();
        assertEquals("Plans", received.getSubject());
        assertEquals(ME, ((InternetAddress) received.getFrom()[0]).getAddress());
        String armored = GreenMailUtil.getBody(received);
        armored = armored.substring(armored.indexOf("-----BEGIN PGP MESSAGE-----"), armored.indexOf("-----END PGP MESSAGE-----") + 25);
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        assertEquals(SignatureCheckResult.SignatureVerified, new PGPLib().decryptAndVerify(
                new ByteArrayInputStream(armored.getBytes(StandardCharsets.US_ASCII)), testKeys, BOB_PASSPHRASE, decrypted));
        assertTrue(decrypted.toString("UTF-8").contains("See you at noon."));
    }

    /**
     * An encrypted message to someone without an account goes out through the backend; with no mail password stored
     * the password is asked for, and once it is entered the message is put in my Sent folder.
     */
    @Test
    public void compose_toANonUserWithoutTheMailPassword_putsTheMessageInSentOnceThePasswordIsEntered() throws Exception {
        hosts.backend.activateSubscription(ME);
        TestHosts.<SmeUser>call(new UserApi(app)::syncAccountInfo);
        long accountId = app.getAppSettings().getCurrentEmailAccountId();
        EmailSettingsApi settingsApi = new EmailSettingsApi(app);
        settingsApi.setOutgoingPasswordForEmailAddress(null, accountId);
        waitFor("no mail password stored", () -> settingsApi.getSettingsForAccountIdSynchronous(accountId).getOutgoingPassword() == null);
        MainActivity main = startMain();
        waitFor("the inbox", () -> shownFragment(main) instanceof EmailMessageListFragment);
        shadowOf(main).clickMenuItem(R.id.action_compose);
        EmailComposeActivity composer = start(EmailComposeActivity.class, shadowOf(main).getNextStartedActivity());
        EmailComposeFragment compose = (EmailComposeFragment) composer.getSupportFragmentManager().findFragmentById(R.id.content);

        ((CompoundButton) composer.findViewById(R.id.signCheckbox)).setChecked(false);
        ((EditText) composer.findViewById(R.id.toEmailEditText)).setText("carol@example.com,");
        ((EditText) composer.findViewById(R.id.subjectEditText)).setText("Plans");
        ((EditText) composer.findViewById(R.id.messageEditText)).setText("See you at noon.");
        waitFor("Carol found without a key", () -> compose.toRecipientList.size() == 1 && !compose.isSecure && compose.isOkayToSend);

        shadowOf(composer).clickMenuItem(R.id.action_send);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_apply).performClick();
        answerPassphrasePrompt(MAIL_PASSWORD);

        waitFor("the compose screen to close once the message is in Sent", composer::isFinishing);
        assertEquals(List.of("Plans"), serverSubjects("Sent"));
    }

    /** From the inbox a message is marked read, one is moved to another folder and one deleted into the trash. */
    @Test
    public void inbox_marksReadMovesAndDeletes_atTheMailServer() throws Exception {
        for (String subject : new String[] {"Team lunch", "Quarterly report", "Old newsletter"}) {
            myMailbox.deliver(message("alice@example.com", subject));
        }
        MainActivity main = startMain();
        waitFor("the inbox", () -> rowSubjects(main).size() == 3);
        // GreenMail sets \Seen when the app fetches a body: clear it, so that marking read is the app's doing
        for (StoredMessage message : serverMessages("INBOX")) {
            message.setFlag(Flags.Flag.SEEN, false);
        }

        row(main, "Team lunch").findViewById(R.id.view_foreground).performLongClick();
        shadowOf(main).clickMenuItem(R.id.action_mark_read);
        waitFor("the \\Seen flag", () -> serverSeen("Team lunch"));
        assertFalse(serverSeen("Quarterly report"));

        row(main, "Quarterly report").findViewById(R.id.view_foreground).performLongClick();
        shadowOf(main).clickMenuItem(R.id.action_move);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MoveEmailActivity.class.getName(), pick.getComponent().getClassName());
        MoveEmailActivity move = start(MoveEmailActivity.class, pick);
        waitFor("the folders", () -> folderRow(move, "Archive") != null);
        folderRow(move, "Archive").performClick();
        waitFor("the move", move::isFinishing);
        assertEquals(List.of("Quarterly report"), serverSubjects("Archive"));

        row(main, "Old newsletter").findViewById(R.id.action_delete_row).performClick();
        waitFor("the message in the trash", () -> serverSubjects("Trash").equals(List.of("Old newsletter")));
        assertEquals(List.of("Team lunch"), serverSubjects("INBOX"));
        waitFor("the list without the moved and the deleted message", () -> rowSubjects(main).equals(List.of("Team lunch")));
    }

    // ---- screens ----

    private MainActivity startMain() {
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** Starts an activity with the intent its starter passes; the test's end closes it. */
    private <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(activity, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Fragment shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void clickDrawerItem(MainActivity main, int position) {
        ListView drawer = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        drawer.performItemClick(null, position + drawer.getHeaderViewsCount(), 0);
    }

    /** Waits for the passphrase prompt, types the passphrase and presses OK. */
    private void answerPassphrasePrompt(String passphrase) throws Exception {
        waitFor("the passphrase prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.inputView) != null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.inputView)).setText(passphrase);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The message of the dialog shown last, "" if none is showing. */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message != null ? message.getText().toString() : "";
    }

    // ---- fixture ----

    private static void makeKeys() throws Exception {
        if (testKeys != null) {
            return;
        }
        testKeys = new KeyStore();
        myKeyId = newKeyPair("Test User <" + ME + ">", MY_PASSPHRASE);
        passwordKeyId = newKeyPair("Test User <" + ME + ">", "");
        bobKeyId = newKeyPair("Test User <" + BOB + ">", BOB_PASSPHRASE);
    }

    private static long newKeyPair(String userId, String passphrase) throws Exception {
        KeyPairInformation pair = testKeys.generateKeyPair(1024, userId, KeyAlgorithm.RSA, passphrase,
                new CompressionAlgorithm[] {CompressionAlgorithm.ZIP, CompressionAlgorithm.UNCOMPRESSED},
                new HashAlgorithm[] {HashAlgorithm.SHA256, HashAlgorithm.SHA512},
                new CypherAlgorithm[] {CypherAlgorithm.AES_256, CypherAlgorithm.CAST5}, 0);
        return pair.getKeyID();
    }

    private static Key publicKey(long keyId, String purpose) throws Exception {
        ByteArrayOutputStream armored = new ByteArrayOutputStream();
        testKeys.exportPublicKey(armored, keyId, true);
        return key(keyId, Key.KEY_TYPE_PUBLIC, purpose, armored.toString("US-ASCII"));
    }

    private static Key privateKey(long keyId, String purpose) throws Exception {
        ByteArrayOutputStream armored = new ByteArrayOutputStream();
        testKeys.exportPrivateKey(armored, keyId, true);
        return key(keyId, Key.KEY_TYPE_PRIVATE, purpose, armored.toString("US-ASCII"));
    }

    private static Key key(long keyId, String type, String purpose, String content) {
        Key key = new Key();
        key.setKeyId(keyId);
        key.setKeyType(type);
        key.setPurpose(purpose);
        key.setIsActive(true);
        key.setContent(content);
        return key;
    }

    private void upload(Key key) throws Exception {
        TestHosts.<Key>call(cb -> new KeyApi(app).addPgpKey(key, cb));
    }

    /** A plain message to me, sent a minute after the one made before. */
    private MimeMessage message(String from, String subject) throws MessagingException {
        MimeMessage message = new MimeMessage((Session) null);
        message.setFrom(new InternetAddress(from));
        message.setRecipients(Message.RecipientType.TO, ME);
        message.setSubject(subject);
        message.setSentDate(new Date(System.currentTimeMillis() - 3_600_000L + 60_000L * sent++));
        message.setText("Text of " + subject);
        return message;
    }

    /** A text with a PDF attached: a multipart/mixed entity, the file's part with Content-Disposition: attachment. */
    private static MimeBodyPart withAttachment(String text, String fileName, byte[] pdf) throws Exception {
        MimeBodyPart textPart = new MimeBodyPart();
        textPart.setText(text, "utf-8");
        MimeBodyPart file = new MimeBodyPart();
        file.setDataHandler(new DataHandler(new ByteArrayDataSource(pdf, "application/pdf")));
        file.setFileName(fileName);
        file.setDisposition(Part.ATTACHMENT);
        MimeMessage entity = new MimeMessage((Session) null);
        entity.setContent(new MimeMultipart(textPart, file));
        entity.saveChanges();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        entity.writeTo(written, new String[] {"Date", "Message-ID", "MIME-Version"});
        return new MimeBodyPart(new ByteArrayInputStream(written.toByteArray()));
    }

    private static MimeMessage encryptedFromBob(String subject, String text) throws Exception {
        MimeBodyPart content = new MimeBodyPart();
        content.setText(text, "utf-8");
        return encryptedFromBob(subject, content);
    }

    /** A PGP/MIME message (RFC 3156) from Bob, signed with his key and encrypted to mine. */
    private static MimeMessage encryptedFromBob(String subject, MimeBodyPart content) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        content.writeTo(plain);
        File in = File.createTempFile("plain", ".txt");
        File out = File.createTempFile("encrypted", ".asc");
        Files.write(in.toPath(), plain.toByteArray());
        new PGPLib().signAndEncryptFile(in.getPath(), testKeys, bobKeyId, BOB_PASSPHRASE, new long[] {myKeyId}, out.getPath(), true, true);

        MimeBodyPart version = new MimeBodyPart();
        version.setDataHandler(new DataHandler(new ByteArrayDataSource("Version: 1\r\n", "application/pgp-encrypted")));
        MimeBodyPart encrypted = new MimeBodyPart();
        encrypted.setDataHandler(new DataHandler(new ByteArrayDataSource(Files.readAllBytes(out.toPath()), "application/octet-stream")));
        encrypted.setFileName("encrypted.asc");
        encrypted.setDisposition(Part.INLINE);
        MimeMultipart parts = new MimeMultipart("encrypted");
        parts.addBodyPart(version);
        parts.addBodyPart(encrypted);
        MimeMessage message = new MimeMessage((Session) null);
        message.setFrom(new InternetAddress(BOB));
        message.setRecipients(Message.RecipientType.TO, ME);
        message.setSubject(subject);
        message.setSentDate(new Date());
        message.setContent(parts);
        return message;
    }

    private List<StoredMessage> bobsInbox() {
        try {
            return hosts.greenMail.getManagers().getImapHostManager().getInbox(hosts.greenMail.getUserManager().getUser(BOB)).getMessages();
        } catch (FolderException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<StoredMessage> serverMessages(String folder) {
        return hosts.greenMail.getManagers().getImapHostManager().getFolder(myMailbox, folder).getMessages();
    }

    private List<String> serverSubjects(String folder) {
        List<String> subjects = new ArrayList<>();
        for (StoredMessage message : serverMessages(folder)) {
            try {
                subjects.add(message.getMimeMessage().getSubject());
            } catch (MessagingException e) {
                throw new IllegalStateException(e);
            }
        }
        return subjects;
    }

    private boolean serverSeen(String subject) {
        List<String> subjects = serverSubjects("INBOX");
        return serverMessages("INBOX").get(subjects.indexOf(subject)).isSet(Flags.Flag.SEEN);
    }

    /** The row of the message list showing the subject. */
    private static View row(Activity activity, String subject) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getChildAt(rowSubjects(activity).indexOf(subject));
    }

    /** The row of the folder list showing the folder name, or null. */
    private static View folderRow(Activity activity, String name) {
        RecyclerView folders = activity.findViewById(R.id.folder_list);
        for (int i = 0; folders != null && i < folders.getChildCount(); i++) {
            if (((TextView) folders.getChildAt(i).findViewById(R.id.folder_name)).getText().toString().equals(name)) {
                return folders.getChildAt(i);
            }
        }
        return null;
    }

    /** The subjects of the rows the message list in the activity's container shows. */
    private static List<String> rowSubjects(Activity activity) {
        List<String> subjects = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            subjects.add(((TextView) list.getChildAt(i).findViewById(R.id.subjectTextView)).getText().toString());
        }
        return subjects;
    }

    /** Runs the main looper (its clock too) and lets the io thread work until the condition holds (20 s at most). */
    private void waitFor(String what, BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            io.submit(() -> null).get(20, TimeUnit.SECONDS);
            Thread.sleep(5);
        }
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }
}
