package com.bellano.dorvono;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.CreateAccountRequest;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.provider.generated.SQLiteHelper;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.stub.backend.BackendStub;
import com.bellano.dorvono.ui.activities.CreateAccountActivity;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.HashUtils;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.elralin.pgp.CompressionAlgorithm;
import com.elralin.pgp.CypherAlgorithm;
import com.elralin.pgp.HashAlgorithm;
import com.elralin.pgp.KeyAlgorithm;
import com.elralin.pgp.KeyStore;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the tests share: the hosts on loopback ports (backend stand-in, GreenMail) and waiting for the app's async work. */
public final class TestHosts {
    public static final String PASSWORD = "correct horse battery";
    public static final String PASSWORD_HASH = HashUtils.sha256Hash(PASSWORD);

    private TestHosts() {
    }

    /**
     * A test's hosts, as a JUnit rule: before the test a fresh database and mail session, the library providers a
     * device starts with the app (Picasso, the Facebook SDK; Robolectric starts them on first use only), the backend
     * stand-in, GreenMail with mailServer() and, with signedIn(email), a signed-up, logged-in user whose account is
     * synced as after log-in; after the test all stopped and reset.
     */
    public static final class Hosts extends ExternalResource {
        public final SecureMyEmailApplication app = (SecureMyEmailApplication) RuntimeEnvironment.getApplication();
        public BackendStub backend;
        public GreenMail greenMail;
        private boolean withMailServer;
        private String user;

        public Hosts mailServer() {
            withMailServer = true;
            return this;
        }

        public Hosts signedIn(String email) {
            user = email;
            return this;
        }

        @Override
        protected void before() throws Throwable {
            resetMailAndDatabase(app);
            for (String authority : new String[] {".com.squareup.picasso", ".FacebookInitProvider"}) {
                app.getContentResolver().acquireContentProviderClient(app.getPackageName() + authority).close();
            }
            backend = backend(app);
            greenMail = withMailServer ? TestHosts.mailServer() : null;
            if (user != null) {
                signUpAndLogIn(app, user);
                TestHosts.<SmeUser>call(cb -> new UserApi(app).syncAccountInfo(cb));
            }
        }

        @Override
        protected void after() {
            resetMailAndDatabase(app);
            if (greenMail != null) {
                greenMail.stop();
            }
            backend.stop();
        }
    }

    /** Starts the backend stand-in and points the app's backend setting at it. */
    public static BackendStub backend(Context app) throws Exception {
        BackendStub backend = BackendStub.start();
        new AppSettings(app).putSetting(SmeApiServiceGenerator.PREF_API_BASE_URL, backend.baseUrl());
        return backend;
    }

    /** A GreenMail SMTP + IMAP server on free loopback ports. */
    public static GreenMail mailServer() {
        GreenMail greenMail = new GreenMail(new ServerSetup[] {
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP)});
        greenMail.start();
        return greenMail;
    }

    /** Signs a user up at the backend (through the app's request) and logs in with the app's UserApi. */
    public static SmeUser signUpAndLogIn(Context app, String email) throws Exception {
        ShortUser user = ShortUser.newBuilder().email(email).firstName("Test").lastName("User")
                .password(PASSWORD_HASH).subscriptionType(Subscription.STATUS_FREEMIUM).build();
        SmeUser created = call(cb -> new CreateAccountRequest(user).createAccount(cb));
        logIn(app, email);
        return created;
    }

    public static void logIn(Context app, String email) throws Exception {
        TestHosts.<AccessToken>call(cb -> new UserApi(app).newOAuthAccessToken(email, PASSWORD_HASH, cb));
    }

    /** Opens the app's sign-up screen, fills it in (with PASSWORD) and sends it with "next". */
    public static Activity submitSignUpForm(Context app, String firstName, String lastName, String email) {
        Activity signUp = Robolectric.buildActivity(CreateAccountActivity.class, new Intent(app, CreateAccountActivity.class)).setup().get();
        int[] fields = {R.id.first_name, R.id.last_name, R.id.email_address, R.id.confirm_email_address, R.id.password, R.id.confirm_password};
        String[] values = {firstName, lastName, email, email, PASSWORD, PASSWORD};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) signUp.findViewById(fields[i])).setText(values[i]);
        }
        Shadows.shadowOf(signUp).clickMenuItem(R.id.action_next);
        return signUp;
    }

    /**
     * A signed-up, logged-in user (account synced as after log-in, its password key pair taken from the backend) whose
     * primary address has a mail account at the GreenMail server: plain IMAP/SMTP on loopback, verified and saved as
     * the manual settings screen saves it (POST /email_servers, provider, the password encrypted with the pair), then
     * made the current e-mail account. Returns that account.
     */
    public static EmailAccount mailAccount(Context app, GreenMail greenMail, String email, String password) throws Exception {
        greenMail.setUser(email, password);
        signUpAndLogIn(app, email);
        uploadPasswordKeys(app);
        TestHosts.<SmeUser>call(cb -> new UserApi(app).syncAccountInfo(cb));
        waitFor("the password key pair", () -> SecureMyEmailApplication.get(app).getAccountPrivateKey() != null);
        EmailAccount account = new UserUtil(app).getCurrentuser().getPrimaryEmail();
        EmailSettings settings = new EmailSettings(account);
        settings.setBothPasswords(password);
        settings.setIncomingServerType("imap");
        settings.setIncomingServerHost("127.0.0.1");
        settings.setIncomingServerPort(greenMail.getImap().getPort());
        settings.setIncomingSecurityType(SecurityType.None);
        settings.setOutgoingServerType("smtp");
        settings.setOutgoingServerHost("127.0.0.1");
        settings.setOutgoingServerPort(greenMail.getSmtp().getPort());
        settings.setOutgoingSecurityType(SecurityType.None);
        TestHosts.<EmailSettings>call(cb -> new EmailSettingsApi(app).verifyAndUpdateEmailSettings(app, settings, cb));
        account.setEmailSettings(settings);
        TestHosts.<Void>call(cb -> new UserApi(app).setCurrentEmailAccount(app, account, cb));
        return account;
    }

    /** Uploads the logged-in user's password key pair, as the app makes it after sign-up (here 1024 bit), unprotected. */
    public static void uploadPasswordKeys(Context app) throws Exception {
        KeyStore keyStore = new KeyStore();
        long keyId = keyStore.generateKeyPair(1024, "Test User", KeyAlgorithm.RSA, "", new CompressionAlgorithm[] {CompressionAlgorithm.ZIP},
                new HashAlgorithm[] {HashAlgorithm.SHA256}, new CypherAlgorithm[] {CypherAlgorithm.AES_256}, 0).getKeyID();
        for (String type : new String[] {Key.KEY_TYPE_PUBLIC, Key.KEY_TYPE_PRIVATE}) {
            ByteArrayOutputStream armored = new ByteArrayOutputStream();
            if (Key.KEY_TYPE_PUBLIC.equals(type)) {
                keyStore.exportPublicKey(armored, keyId, true);
            } else {
                keyStore.exportPrivateKey(armored, keyId, true);
            }
            Key key = new Key();
            key.setKeyId(keyId);
            key.setKeyType(type);
            key.setPurpose(Key.KEY_PURPOSE_PASSWORD);
            key.setIsActive(true);
            key.setContent(armored.toString("US-ASCII"));
            TestHosts.<Key>call(cb -> new KeyApi(app).addPgpKey(key, cb));
        }
    }

    /** The address's plain IMAP and SMTP servers at GreenMail, as the backend's server list holds them. */
    public static List<EmailServerResponse> mailServers(GreenMail greenMail, String email) {
        return Arrays.asList(server(email, "imap", greenMail.getImap().getPort()), server(email, "smtp", greenMail.getSmtp().getPort()));
    }

    private static EmailServerResponse server(String email, String type, int port) {
        EmailServerResponse server = new EmailServerResponse();
        server.setServerType(type);
        server.setEmail(email);
        server.setUsername(email);
        server.setHost("127.0.0.1");
        server.setPort(port);
        server.setSslLevel(EmailSettings.SECURITY_TYPE_PLAIN);
        return server;
    }

    /**
     * Ends any mail session and deletes the app's database: both are singletons that outlive a test's app (the
     * database helper keeps the file of the app it first opened), so a test starts and leaves without them.
     */
    public static void resetMailAndDatabase(Context app) {
        MailUtil.getInstance().reset();
        MailUtil.INSTANCE = null;
        SQLiteHelper database = SQLiteHelper.getInstance(app);
        File file = new File(database.getWritableDatabase().getPath());
        database.close();
        SQLiteDatabase.deleteDatabase(file);
    }

    /** Runs the app's Rx io and single work on one worker thread, which a test can wait for; RxJavaPlugins.reset() undoes it. */
    public static ThreadPoolExecutor oneWorker() {
        ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        Scheduler onWorker = Schedulers.from(worker);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> onWorker);
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> onWorker);
        return worker;
    }

    /** Runs an async app call and waits for its DataApi.Callback (keeping the main looper running); rethrows its error. */
    public static <T> T call(Consumer<DataApi.Callback<T>> request) throws Exception {
        return call(10, request);
    }

    /** As call(request), waiting up to the given seconds (for slow work such as the app's 4096-bit keys). */
    @SuppressWarnings("unchecked")
    public static <T> T call(int seconds, Consumer<DataApi.Callback<T>> request) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<SmeException> error = new AtomicReference<>();
        request.accept(new DataApi.Callback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
                done.countDown();
            }

            @Override
            public void onError(SmeException e) {
                error.set(e);
                done.countDown();
            }
        });
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals("no answer in time", 0, done.getCount());
        if (error.get() != null) {
            throw error.get();
        }
        return (T) result.get();
    }

    /** Keeps the main looper running until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, 10, condition);
    }

    /** As waitFor(what, condition), waiting up to the given seconds. */
    public static void waitFor(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }
}
