package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.CreateAccountRequest;
import com.bellano.dorvono.network.requests.GetAccountInfoRequest;
import com.bellano.dorvono.network.requests.NewAccessTokenRequest;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.stub.backend.BackendStub;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.HashUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The backend calls carry the stored access token; when it has run out it is refreshed and the call made again,
 * and when it cannot be refreshed the call fails with the backend's error message (ErrorUtils2).
 */
@RunWith(RobolectricTestRunner.class)
public class OAuthInterceptorNewTest {
    private static final String EMAIL = "erin@example.com";

    private BackendStub backend;
    private AppSettings settings;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
        settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.putSetting(SmeApiServiceGenerator.PREF_API_BASE_URL, backend.baseUrl());

        String password = HashUtils.sha256Hash("secret");
        ShortUser user = ShortUser.newBuilder().email(EMAIL).firstName("Erin").lastName("Example")
                .password(password).subscriptionType(Subscription.STATUS_FREE_TRIAL).build();
        this.<SmeUser>call(cb -> new CreateAccountRequest(user).createAccount(cb));
        AccessToken token = this.<AccessToken>call(cb -> new NewAccessTokenRequest(EMAIL, password).newAccessToken(cb));
        settings.setOauthAccessToken(token.getAccessToken());
        settings.setOauthRefreshToken(token.getRefreshToken());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallMadeAgain() throws Exception {
        String expiredToken = settings.getOauthAccessToken();
        backend.expireAccessTokens();

        SmeUser account = call(cb -> new GetAccountInfoRequest().getAccountInfo(cb));

        assertEquals(EMAIL, account.getPrimaryEmailAddress());
        assertNotEquals(expiredToken, settings.getOauthAccessToken());
    }

    @Test
    public void callFailsWithTheBackendsMessageWhenTheTokenCannotBeRefreshed() throws Exception {
        settings.setOauthRefreshToken("not-a-refresh-token");
        backend.expireAccessTokens();

        try {
            this.<SmeUser>call(cb -> new GetAccountInfoRequest().getAccountInfo(cb));
            fail("the call succeeded with an expired token");
        } catch (SmeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("expired"));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T call(Consumer<DataApi.Callback<T>> request) throws Exception {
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
        // the callbacks come through the main looper
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals("no answer from the backend stand-in", 0, done.getCount());
        if (error.get() != null) {
            throw error.get();
        }
        return (T) result.get();
    }
}
