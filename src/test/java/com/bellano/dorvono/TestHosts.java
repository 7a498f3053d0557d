package com.bellano.dorvono;

import android.content.Context;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.CreateAccountRequest;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.stub.backend.BackendStub;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.HashUtils;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the tests share: the hosts on loopback ports (backend stand-in, GreenMail) and waiting for the app's async work. */
public final class TestHosts {
    public static final String PASSWORD = "correct horse battery";
    public static final String PASSWORD_HASH = HashUtils.sha256Hash(PASSWORD);

    private TestHosts() {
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

    /** Runs an async app call and waits for its DataApi.Callback (keeping the main looper running); rethrows its error. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<DataApi.Callback<T>> request) throws Exception {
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
        long deadline = System.currentTimeMillis() + 10_000;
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
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }
}
