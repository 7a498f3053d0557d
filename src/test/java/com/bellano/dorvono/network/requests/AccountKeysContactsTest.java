/*
 * Runs two flows against the backend that the hosts rule supplies. In the first, two accounts sign
 * up, one uploads a PGP key, the other looks it up and invites her, and both sides' contact lists
 * are checked after she accepts. In the second, a purchase is refused and the subscription stays
 * expired until the backend activates it. TestHosts.call turns each callback-style API call into a
 * return value, or throws SmeException when the callback reports an error. Each signUpAndLogIn or
 * logIn switches which account the following requests act for, so the steps keep that order.
 */
package com.bellano.dorvono.network.requests;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ContactsType;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.TestHosts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The account, key and contact jobs against the backend stand-in, through the app's request classes and
 * UserApi/KeyApi/ContactsApi (each call waits on a latch while the main looper runs).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountKeysContactsTest {
    /**
     * Armored key text that alice uploads; the test expects it back unchanged, both from the
     * lookup by email and as the active key on bob's friend entry.
     */
    private static final String ALICE_KEY = "-----BEGIN PGP PUBLIC KEY BLOCK-----\n\nmQENBFakeAlice\n-----END PGP PUBLIC KEY BLOCK-----";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts();
    /**
     * Field initializers run in declaration order, so hosts is already built here and app is
     * whatever context the Hosts constructor set.
     */
    private final Context app = hosts.app;

    private UserApi userApi;

    @Before
    public void setUp() throws Exception {
        userApi = new UserApi(app);
    }

    @Test
    public void signUpLogInShareKeyAndBecomeFriends() throws Exception {
        SmeUser alice = signUpAndLogIn("alice@example.com");
        Key key = new Key();
        key.setKeyType(Key.KEY_TYPE_PUBLIC);
        key.setIsActive(true);
        // The same id is expected back as a Long from the lookup below.
        key.setKeyId(0x12345678L);
        key.setContent(ALICE_KEY);
        KeyApi keyApi = new KeyApi(app);
        // A non-null server key id shows the backend stored the key and assigned its own id to it.
        assertNotNull(TestHosts.<Key>call(cb -> keyApi.addPgpKey(key, cb)).getServerKeyId());

        // Signing bob up moves the session to him, so the key lookup and the invite go out as bob.
        SmeUser bob = signUpAndLogIn("bob@example.com");
        Key alicesKey = TestHosts.call(cb -> keyApi.getPublicKeyByEmailAddress("alice@example.com", cb));
        assertEquals(ALICE_KEY, alicesKey.getContent());
        assertEquals(Long.valueOf(0x12345678L), alicesKey.getKeyId());
        Invite invite = new Invite();
        invite.setEmail("alice@example.com");
        // The map the invite returns is not checked; the step only needs the call not to throw.
        TestHosts.<LinkedTreeMap>call(cb -> new ContactsApi(app).sendInvites(new Invites(invite), cb));

        // Back as alice, so the contact requests fetched next are the ones sent to her.
        logIn("alice@example.com");
        List<SmeUser> requests = contacts(ContactsType.CONTACTS_REQUEST);
        assertEquals(1, requests.size());
        SmeUser request = requests.get(0);
        assertEquals(bob.getSmeId(), request.getSmeId());
        assertEquals(ContactStatus.REQUESTED, request.getContactStatus());
        // Accepting means setting FRIEND on the request entry and sending that same entry back
        // through respondToInvite.
        request.setContactStatus(ContactStatus.FRIEND);
        TestHosts.call(cb -> userApi.respondToInvite(request, cb));
        // Once accepted, bob moves from alice's request list into her friends list.
        assertTrue(contacts(ContactsType.CONTACTS_REQUEST).isEmpty());
        List<SmeUser> friends = contacts(ContactsType.CONTACTS_FRIENDS);
        assertEquals(1, friends.size());
        assertEquals(bob.getSmeId(), friends.get(0).getSmeId());

        // On bob's side alice is a friend, and her entry carries the key she uploaded.
        logIn("bob@example.com");
        List<SmeUser> bobsFriends = contacts(ContactsType.CONTACTS_FRIENDS);
        assertEquals(alice.getSmeId(), bobsFriends.get(0).getSmeId());
        assertEquals(ALICE_KEY, bobsFriends.get(0).getActivePublicKey().getContent());
    }

    @Test
    public void subscriptionStaysExpiredUntilTestCodeActivatesIt() throws Exception {
        // The account starts expired, which signUpAndLogIn asserts.
        signUpAndLogIn("dana@gmail.com");
        IabPurchase purchase = new IabPurchase();
        purchase.setOrderId("GPA.1234-5678-9012-34567");
        purchase.setSku("annual");
        purchase.setPurchaseToken("purchase-token");
        purchase.setEmail("dana@gmail.com");
        try {
            // fail() is reached only if verifyPurchase reports success.
            TestHosts.call(cb -> new InAppBillingApi(app).verifyPurchase(purchase, cb));
            fail("the purchase was verified");
        } catch (SmeException expected) {
            // the stand-in refuses every purchase
        }
        assertTrue(account().getSubscription().isExpired());

        // The backend's state is changed directly, and account() fetches the account again, so the
        // flag read afterwards is current.
        hosts.backend.activateSubscription("dana@gmail.com");
        assertFalse(account().getSubscription().isExpired());
    }

    private SmeUser signUpAndLogIn(String email) throws Exception {
        SmeUser created = TestHosts.signUpAndLogIn(app, email);
        // Every account these tests create is expected to start with an expired subscription.
        assertTrue(created.getSubscription().isExpired());
        return created;
    }

    private void logIn(String email) throws Exception {
        TestHosts.logIn(app, email);
    }

    private SmeUser account() throws Exception {
        return TestHosts.call(cb -> new GetAccountInfoRequest().getAccountInfo(cb));
    }

    private SmeUser.SmeUserList contacts(ContactsType type) throws Exception {
        // Fetches the first page (0) of contacts of the given type for the logged-in account.
        return TestHosts.call(cb -> new GetContactsRequest(app, type, 0).getContactsApi(cb));
    }
}
