/*
 * Drives the app's account screens end to end under Robolectric and checks each step's screen,
 * dialog, stored session and backend state. Most tests first prepare an account at the backend
 * through TestHosts helpers or UserApi, then build an activity, act on its views and read the next
 * activity it starts. Dialogs are found by their title with waitForDialog, and started activities
 * are read with assertStarted, which consumes each intent so a later call sees the next one. Tests
 * that open the main screen run the app's background Rx work on one worker, which finish drains
 * before resetting the shared static flag and Rx hooks.
 */
package com.bellano.dorvono.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.AddEmailServerRequest;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsSelection;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs on the real screens against the backend stand-in: resume a session from the launcher, create an
 * account, log in (on a new install too), forgot password, log out. Every stand-in account's subscription is expired.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The password the GreenMail user is given; the new-install test types it into the mail
     * password prompt, and the backend never receives it.
     */
    private static final String MAIL_PASSWORD = "mail-secret";
    /**
     * The armored content given to the public key that uploadPublicKey stores for the logged-in
     * account.
     */
    private static final String FAKE_PUBLIC_KEY = "-----BEGIN PGP PUBLIC KEY BLOCK-----\n\nmQENBFake\n-----END PGP PUBLIC KEY BLOCK-----";

    /**
     * The rule supplies the app and a GreenMail server; tests reach the server through
     * hosts.greenMail.
     */
    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().mailServer();
    /**
     * Declared after hosts because field initializers run in order, so hosts is already set when
     * hosts.app is read here.
     */
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void resumeSession_loggedInUserWithKey_seesExpiredDialogThenMain() throws Exception {
        // The account needs a public key, otherwise the log-in path asks for key setup instead of
        // resuming.
        logInUserWithKey("erin@example.com");

        Activity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The launcher builds its landing view but keeps it hidden when a session exists.
        assertFalse("landing shown to a logged-in user", landing.findViewById(R.id.landingView).isShown());

        // Every account at the backend has an expired subscription, so resuming always shows this
        // dialog before the main screen.
        AlertDialog expired = waitForDialog(app.getString(R.string.subscription_expired_title));
        assertTrue(message(expired).contains("erin@example.com"));
        // The positive button is what moves the user on; the test then expects MainActivity as the
        // next started activity.
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertStarted(landing, MainActivity.class);
    }

    @Test
    public void createAccount_formSubmitted_accountCreatedLoggedInAndSetupOpens() throws Exception {
        Activity signUp = TestHosts.submitSignUpForm(app, "Carol", "Smith", "carol@gmail.com");

        // gmail.com is a free-account domain: the plan dialog offers a free account or a trial
        TestHosts.waitFor("plan dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.free_account_button) != null);
        // Choosing the free account finishes the sign-up, which then starts the setup screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.free_account_button).performClick();

        Intent setup = assertStarted(signUp, NewAccountSetupActivity.class);
        SmeUser current = new UserUtil(app).getCurrentuser();
        assertEquals("carol@gmail.com", current.getPrimaryEmailAddress());
        // A stored access token shows that the sign-up also logged the user in.
        assertNotNull(new AppSettings(app).getOauthAccessToken());
        TestHosts.logIn(app, "carol@gmail.com"); // the backend took the password the form sent
        // the setup screen opens at its first step, the PGP key passphrase
        Activity setupScreen = Robolectric.buildActivity(NewAccountSetupActivity.class, setup).setup().get();
        assertEquals(app.getString(R.string.create_secret_password_title), setupScreen.getTitle().toString());
    }

    @Test
    public void logIn_wrongPasswordRefused_rightPasswordGoesOnToKeySetup() throws Exception {
        TestHosts.signUpAndLogIn(app, "frank@example.com");
        // With no access token the log-in screen behaves as on a fresh start, while the account
        // still exists at the backend.
        new AppSettings(app).setOauthAccessToken(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();

        type(login, R.id.email_address, "frank@example.com");
        type(login, R.id.password, "not the password");
        login.findViewById(R.id.logInButton).performClick();
        // The error dialog must be dismissed so the next waitForDialog does not find it still
        // showing.
        waitForDialog(app.getString(R.string.login_dialog_error)).dismiss();
        // A refused log-in leaves no current user.
        assertNull(new UserUtil(app).getCurrentuser());

        // the typed password logs in (the form sends the hash the sign-up sent)
        type(login, R.id.password, TestHosts.PASSWORD);
        // The same screen is reused, so the email field still holds the address typed before.
        login.findViewById(R.id.logInButton).performClick();
        // the account has no PGP key yet: the user is sent to create one
        AlertDialog noKeys = waitForDialog(app.getString(R.string.no_secure_keys_found_dialog_title));
        noKeys.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertStarted(login, NewAccountSetupActivity.class);
        assertEquals("frank@example.com", new UserUtil(app).getCurrentuser().getPrimaryEmailAddress());
        // The setup state recorded for an account that still lacks a key is 1, the step
        // NewAccountSetupActivity resumes at.
        assertEquals(1, new AppSettings(app).getAccountSetupState());
        assertNotNull(new AppSettings(app).getOauthAccessToken());
    }

    /**
     * An account set up on another device (password key pair, PGP key, mail servers at the backend) logs in on a new
     * install from the launcher: the mail password, which the backend never keeps, is asked for, checked at the mail
     * server and stored encrypted; the inbox then lists the message waiting there.
     */
    @Test
    public void logIn_setUpAccountOnNewInstall_asksMailPassword_andInboxListsTheMail() throws Exception {
        String email = "ivy@example.com";
        // GreenMail gets a user with the mail password and one message already waiting in its
        // mailbox, which the inbox must list later.
        hosts.greenMail.setUser(email, MAIL_PASSWORD).deliver(GreenMailUtil.createTextEmail(email, "alice@example.com",
                "Lunch on Friday", "See you there.", hosts.greenMail.getSmtp().getServerSetup()));
        TestHosts.signUpAndLogIn(app, email);
        TestHosts.uploadPasswordKeys(app);
        uploadPublicKey();
        // Each IMAP and SMTP server TestHosts.mailServers describes for the address is registered
        // at the backend, as another device's setup would have done.
        for (EmailServerResponse server : TestHosts.mailServers(hosts.greenMail, email)) {
            TestHosts.<EmailServerResponse>call(cb -> new AddEmailServerRequest(server).addEmailServer(cb));
        }
        // Dropping the token makes the launcher show the log-in path even though the account data
        // is in place.
        new AppSettings(app).setOauthAccessToken(null);

        Activity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        landing.findViewById(R.id.logInButton).performClick();
        // assertStarted returns the intent the landing screen sent, so the log-in screen is built
        // exactly as started.
        Activity login = Robolectric.buildActivity(LoginActivity.class, assertStarted(landing, LoginActivity.class)).setup().get();
        type(login, R.id.email_address, email);
        type(login, R.id.password, TestHosts.PASSWORD);
        login.findViewById(R.id.logInButton).performClick();

        // The mail password is not at the backend, so the log-in stops at this prompt.
        AlertDialog prompt = waitForDialog(app.getString(R.string.email_both_passwords_prompt));
        // The prompt is answered only once the account's password key is loaded, since the mail
        // password is then stored encrypted with it.
        TestHosts.waitFor("the account's password key", () -> app.getAccountPublicKey() != null);
        ((EditText) prompt.findViewById(R.id.inputView)).setText(MAIL_PASSWORD);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the mail password is accepted the usual expired-subscription dialog still appears,
        // and its button leads on to the main screen.
        waitForDialog(app.getString(R.string.subscription_expired_title)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent mainStart = assertStarted(login, MainActivity.class);
        EmailSettingsCursor stored = new EmailSettingsSelection().emailAddress(email).query(app.getContentResolver());
        assertTrue(stored.moveToFirst());
        // The stored value is an armored PGP message, not the plain password.
        assertTrue(stored.getIncomingPassword().startsWith("-----BEGIN PGP MESSAGE-----"));
        stored.close();
        // MailUtil holds the decrypted password in memory for the mail connection.
        assertEquals(MAIL_PASSWORD, MailUtil.getInstance().getEmailSettings().getIncomingPassword());

        // the inbox's mail and database work runs on one worker thread, which the end of the test waits for
        ExecutorService worker = oneWorker();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, mainStart).setup();
        try {
            // Idling the main looper for a second lets the main screen's delayed posts run before
            // the title is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Inbox", mainScreen.get().getTitle().toString());
            TestHosts.waitFor("the inbox row", () -> {
                RecyclerView list = mainScreen.get().findViewById(R.id.recyclerView);
                // Exactly one row must be present and it must carry the delivered message's
                // subject.
                return list != null && list.getChildCount() == 1 && "Lunch on Friday"
                        .contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.subjectTextView)).getText());
            });
        } finally {
            // The finally block tears down the screen and drains the worker even when an assertion
            // fails, so the shared Rx hooks and flag never leak into the next test.
            mainScreen.pause().stop().destroy();
            finish(worker);
        }
    }

    @Test
    public void forgotPassword_fromLogIn_backendAnswersAndScreenReportsIt() throws Exception {
        TestHosts.signUpAndLogIn(app, "gina@example.com");
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        Intent next = assertStarted(login, ForgotPasswordActivity.class);
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();

        type(forgot, R.id.email_address, "nobody@example.com");
        shadowOf(forgot).clickMenuItem(R.id.action_done);
        // An unknown address brings the generic error dialog whose message reports that no account
        // exists.
        assertTrue(message(waitForDialog(app.getString(R.string.error_generic_title))).contains("No account"));

        type(forgot, R.id.email_address, "gina@example.com");
        shadowOf(forgot).clickMenuItem(R.id.action_done);
        // A known address gets the success dialog; its button is what finishes the screen.
        waitForDialog(app.getString(R.string.reset_password_success)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // finish is requested through a posted message, so the looper must run before isFinishing
        // becomes true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void logOut_fromDrawer_clearsSessionAndReturnsToLanding() throws Exception {
        // the log-in's and the main screen's database work ends before the log-out deletes the database
        ExecutorService worker = oneWorker();
        // Declared outside the try so the screen built inside it can be used after the worker is
        // drained.
        ActivityController<MainActivity> mainScreen;
        try {
            logInUserWithKey("hank@example.com");
            mainScreen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            // Draining the worker here makes sure the log-in's and main screen's database writes
            // end before the log-out runs.
            finish(worker);
        }
        Activity main = mainScreen.get();

        ListView drawer = main.findViewById(R.id.navigation_drawer);
        // ListView positions count header views first, so the header count is added to the item's
        // index in the adapter.
        int logOut = drawer.getHeaderViewsCount() + 11;
        // performItemClick needs a row view, which is taken from the drawer's own adapter for that
        // position.
        drawer.performItemClick(drawer.getAdapter().getView(logOut, null, drawer), logOut, logOut);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent landing = assertStarted(main, LandingActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK means the landing screen replaces the whole back stack instead
        // of sitting above the main screen.
        assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        // The main screen is destroyed before the database checks so nothing of it is still
        // running against the deleted database.
        mainScreen.pause().stop().destroy();
        AppSettings settings = new AppSettings(app);
        assertNull(settings.getOauthAccessToken());
        assertNull(settings.getOauthRefreshToken());
        assertNull(new UserUtil(app).getCurrentuser());
        // Log-out removes the database file itself, not only its rows.
        assertFalse(app.getDatabasePath("secure_my_email.db").exists());
        // the launcher greets a logged-out user, who can log in again on a new database
        Activity loggedOut = Robolectric.buildActivity(LandingActivity.class, landing).setup().get();
        assertTrue(loggedOut.findViewById(R.id.logInButton).isShown());
        // Logging in again through UserApi must succeed and rebuild the current user on a fresh
        // database.
        TestHosts.<SmeUser>call(cb -> new UserApi(app).loginUser("hank@example.com", TestHosts.PASSWORD_HASH, cb));
        assertEquals("hank@example.com", new UserUtil(app).getCurrentuser().getPrimaryEmailAddress());
    }

    /** Gives the logged-in account an active public key. */
    private void uploadPublicKey() throws Exception {
        Key key = new Key();
        key.setKeyType(Key.KEY_TYPE_PUBLIC);
        key.setIsActive(true);
        key.setKeyId(0x1234ABCDL);
        key.setContent(FAKE_PUBLIC_KEY);
        // TestHosts.call hands the request a callback and returns its result, which the test here
        // does not need.
        TestHosts.<Key>call(cb -> new KeyApi(app).addPgpKey(key, cb));
    }

    /** Signs up, gives the account an active public key and logs in through UserApi as the log in screen does. */
    private void logInUserWithKey(String email) throws Exception {
        TestHosts.signUpAndLogIn(app, email);
        uploadPublicKey();
        // The log-in runs after the key upload so it sees an account that already has a public
        // key.
        TestHosts.<SmeUser>call(cb -> new UserApi(app).loginUser(email, TestHosts.PASSWORD_HASH, cb));
    }

    /**
     * Runs the app's Rx io and single work on one worker thread, which finish(worker) waits for; the IMAP IDLE listener,
     * which would hold that thread for good, counts as running (as in MailScreensTest).
     */
    private static ExecutorService oneWorker() {
        // Setting the flag beforehand keeps the app from starting the IMAP IDLE listener on the
        // single worker.
        StatusConstants.IS_IDLE_RUNNING = true;
        return TestHosts.oneWorker();
    }

    private static void finish(ExecutorService worker) throws Exception {
        // The no-op task can run only after all work queued before it on the single worker, so
        // waiting on it, for at most 20 seconds, drains that work; a longer wait throws
        // TimeoutException.
        worker.submit(() -> null).get(20, TimeUnit.SECONDS);
        // Results that the worker posted back to the main thread are delivered before the hooks
        // are removed.
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is static, so it is cleared here or every later test in the process would see
        // the listener as running.
        StatusConstants.IS_IDLE_RUNNING = false;
        // Restores RxJava's default schedulers in place of the hooks that route work to the
        // worker.
        RxJavaPlugins.reset();
        worker.shutdownNow();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static AlertDialog waitForDialog(String title) throws InterruptedException {
        TestHosts.waitFor("dialog " + title, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // instanceof is false for null, so this also covers the case where no dialog has been
            // shown yet.
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            // alertTitle is the AppCompat alert dialog's title view; a dialog without a title
            // fails the match.
            TextView titleView = dialog.findViewById(R.id.alertTitle);
            return titleView != null && title.contentEquals(titleView.getText());
        });
        // Returns the latest dialog, the one whose title matched in the wait above.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        // peekNextStartedActivity only looks and leaves the intent queued until one arrives.
        TestHosts.waitFor(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a second assertStarted on the same
        // activity checks the following start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
