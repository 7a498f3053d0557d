/*
 * Signs EMAIL in through the hosts rule, has the backend expire all access tokens, and then
 * fetches the account info. In the first test the fetch still succeeds and a new access token has
 * been stored. In the second the refresh token is overwritten first, so the refresh fails and the
 * call throws SmeException.
 */
package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.requests.GetAccountInfoRequest;
import com.bellano.dorvono.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().signedIn(EMAIL);
    /**
     * hosts is built first by field order, so hosts.app is ready for the settings object that
     * reads and writes the stored tokens.
     */
    private final AppSettings settings = new AppSettings(hosts.app);

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallMadeAgain() throws Exception {
        // Saved before expiry, so the token stored after the refresh can be compared with it.
        String expiredToken = settings.getOauthAccessToken();
        hosts.backend.expireAccessTokens();

        SmeUser account = TestHosts.call(cb -> new GetAccountInfoRequest().getAccountInfo(cb));

        assertEquals(EMAIL, account.getPrimaryEmailAddress());
        assertNotEquals(expiredToken, settings.getOauthAccessToken());
    }

    @Test
    public void callFailsWithTheBackendsMessageWhenTheTokenCannotBeRefreshed() throws Exception {
        // Overwritten before the tokens expire, so the refresh attempt presents a token the
        // backend does not know.
        settings.setOauthRefreshToken("not-a-refresh-token");
        hosts.backend.expireAccessTokens();

        try {
            TestHosts.<SmeUser>call(cb -> new GetAccountInfoRequest().getAccountInfo(cb));
            fail("the call succeeded with an expired token");
        } catch (SmeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("expired"));
        }
    }
}
