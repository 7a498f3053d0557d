/*
 * Drives the contact screens under Robolectric with several accounts at the backend. Each test
 * signs users up, sends invites as each of them in turn through invite(), then logs in as ALICE
 * through UserApi so the app's stored user is hers. It then opens Contacts from MainActivity's
 * drawer. The shown rows are compared with waitForRows, which polls until the sorted addresses
 * match, and backend state is read with contactsAtBackend. The device-contacts test registers an
 * in-memory ContactsContract provider so the invite screen reads the contacts inserted by
 * addDeviceContact.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ContactsType;
import com.bellano.dorvono.network.requests.GetContactRequest;
import com.bellano.dorvono.network.requests.GetContactsRequest;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.TrustLevel;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.ContactProfileActivity;
import com.bellano.dorvono.ui.activities.InviteContactsActivity;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.MutualContactsActivity;
import com.bellano.dorvono.utils.UserUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contact screens for a logged-in user at the backend stand-in: the drawer's Contacts tabs and a
 * request accepted there, a contact's profile (mutual contacts, full trust, removal), invites by address and the
 * device's contacts submitted and invited.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest {
    /**
     * The user each test ends up logged in as; every screen is seen from her side.
     */
    private static final String ALICE = "alice@example.com";

    /**
     * Built without signedIn, so each test signs up and logs in its own users.
     */
    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts();
    /**
     * Declared after hosts because field initializers run in textual order.
     */
    private final Context app = hosts.app;

    @Test
    public void contactsTabs_showEachList_andAcceptingARequestMakesAFriend() throws Exception {
        // Each call leaves that user logged in; invite() logs in as its sender before sending.
        for (String user : new String[]{ALICE, "bob@example.com", "carol@example.com"}) {
            TestHosts.signUpAndLogIn(app, user);
        }
        SmeUser erin = TestHosts.signUpAndLogIn(app, "erin@example.com");
        // dave never signs up, so he can only land in ALICE's invited tab. carol's invite back
        // makes her a friend. bob and erin become requests to ALICE.
        invite(ALICE, "carol@example.com", "dave@example.com");
        invite("carol@example.com", ALICE);   // invited back: friends
        invite("bob@example.com", ALICE);
        invite("erin@example.com", ALICE);
        logInWithApp(ALICE);
        // Blocking erin's pending request moves her to the fourth tab, not into friends.
        erin.setContactStatus(ContactStatus.BLOCKED);   // no screen blocks: the request answered as the app can
        TestHosts.call(cb -> new UserApi(app).respondToInvite(erin, cb));

        // The expected split: friend carol, request bob, invited dave, blocked erin.
        ActivityController<MainActivity> contacts = openContacts();
        List<BaseContactsPagerFragment> tabs = contactTabs(contacts.get());
        waitForRows(tabs.get(0), "carol@example.com");
        waitForRows(tabs.get(1), "bob@example.com");
        waitForRows(tabs.get(2), "dave@example.com");
        waitForRows(tabs.get(3), "erin@example.com");

        ListView requests = tabs.get(1).getContactsListView();
        // getView builds the row for position 0 (bob, the only request). Its OK button accepts,
        // which empties requests and adds bob to friends.
        requests.getAdapter().getView(0, null, requests).findViewById(R.id.ok_button).performClick();
        waitForRows(tabs.get(1));
        waitForRows(tabs.get(0), "bob@example.com", "carol@example.com");
        pressBack(contacts);

        // a later page of friends (as fetched CONTACTS_PER_PAGE at a time) keeps the stored friends of the other pages
        long alice = new UserUtil(app).getCurrentuser().getId();
        // With two friends at the backend this page request returns 1, yet the provider still
        // counts 2 FRIEND rows. So storing one page does not remove the rows of other pages.
        // try-with-resources closes the cursor.
        assertEquals(1, TestHosts.<SmeUser.SmeUserList>call(cb -> new GetContactsRequest(app, ContactsType.CONTACTS_FRIENDS, 2, 1, alice).getContactsApi(cb)).size());
        try (FriendshipCursorCustom stored = TestHosts.call(cb -> new ContactsApi(app).getContactsFromContentProvider(alice, ContactStatus.FRIEND, 0, cb))) {
            assertEquals(2, stored.getCount());
        }
    }

    @Test
    public void contactProfile_listsMutualContacts_upgradesTrust_andRemovesTheContact() throws Exception {
        TestHosts.signUpAndLogIn(app, ALICE);
        TestHosts.signUpAndLogIn(app, "bob@example.com");
        // carol's backend id, kept to read her contact record after the trust change.
        long carol = TestHosts.signUpAndLogIn(app, "carol@example.com").getSmeId();
        invite(ALICE, "bob@example.com", "carol@example.com");
        invite("bob@example.com", ALICE, "carol@example.com");
        // Each of the three invites the other two, so every pair is mutual. Seen from ALICE,
        // carol's one mutual contact is bob.
        invite("carol@example.com", ALICE, "bob@example.com");   // all three are friends
        logInWithApp(ALICE);
        MainActivity main = openContacts().get();
        BaseContactsPagerFragment friends = contactTabs(main).get(0);
        waitForRows(friends, "bob@example.com", "carol@example.com");
        // Taken from the adapter's own order, so the click hits carol's position whatever order
        // the list uses.
        int carolRow = rows(friends).indexOf("carol@example.com");
        // Passing a null view is enough for the item listener, which starts
        // ContactProfileActivity. That intent is then used to build the screen directly.
        friends.getContactsListView().performItemClick(null, carolRow, carolRow);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactProfileActivity.class.getName(), next.getComponent().getClassName());

        ContactProfileActivity profile = Robolectric.buildActivity(ContactProfileActivity.class, next).setup().get();
        ContactProfileFragment fragment = (ContactProfileFragment) profile.getSupportFragmentManager().findFragmentById(R.id.container);
        // One child per mutual contact in this layout, read in order by shownEmails.
        TestHosts.waitFor("mutual contacts", () -> shownEmails(fragment.mutualContactsLayout).equals(Arrays.asList("bob@example.com")));

        // all mutual contacts (the button shows from six on)
        fragment.mutualContactsViewAllButton.performClick();
        // With one mutual contact the button is still clickable, and it starts
        // MutualContactsActivity with the full list.
        Intent all = shadowOf(profile).getNextStartedActivity();
        assertEquals(MutualContactsActivity.class.getName(), all.getComponent().getClassName());
        MutualContactsActivity mutual = Robolectric.buildActivity(MutualContactsActivity.class, all).setup().get();
        ProfileFragment mutualFragment = (ProfileFragment) mutual.getSupportFragmentManager().findFragmentById(R.id.container);
        TestHosts.waitFor("all mutual contacts", () -> shownEmails(mutualFragment.mutualContactsLayout).equals(Arrays.asList("bob@example.com")));

        // The confirm dialog's positive button sends the change. The test waits for the label,
        // then checks the backend records TrustLevel.FULL for carol.
        fragment.upgradeTrustButton.performClick();
        clickLatestDialogButton(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("full trust", () -> app.getString(R.string.fully_trusted).equals(fragment.trustLevelText.getText().toString()));
        assertEquals(TrustLevel.FULL, TestHosts.<SmeUser>call(cb -> new GetContactRequest(carol).getContactApi(cb)).getTrustLevel());

        // Confirming the removal closes the profile. The friends tab of the still-open main screen
        // must then drop carol, and so must the backend.
        fragment.deleteContactButton.performClick();
        clickLatestDialogButton(DialogInterface.BUTTON_POSITIVE);
        TestHosts.waitFor("profile closed", profile::isFinishing);
        waitForRows(friends, "bob@example.com");
        assertEquals(Arrays.asList("bob@example.com"), emails(contactsAtBackend(ContactsType.CONTACTS_FRIENDS)));
    }

    @Test
    public void inviteByAddress_postsTheInvite_andTheContactShowsAsInvited() throws Exception {
        TestHosts.signUpAndLogIn(app, ALICE);
        // The screen reads the current user from the device, so ALICE must be logged in through
        // the app.
        logInWithApp(ALICE);
        // "Invite by email address" (invite_contacts 0)
        InviteContactsActivity activity = Robolectric.buildActivity(InviteContactsActivity.class,
                new Intent(app, InviteContactsActivity.class).putExtra("invite_contacts", 0)).setup().get();
        ((EditText) activity.findViewById(R.id.email_to_invite)).setText("dave@example.com");
        // The invite item posts the address. A fresh main screen's third tab (index 2) must then
        // show it as invited.
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        waitForRows(contactTabs(openContacts().get()).get(2), "dave@example.com");
        assertEquals(Arrays.asList("dave@example.com"), emails(contactsAtBackend(ContactsType.CONTACTS_INVITED)));
    }

    @Test
    public void deviceContacts_areSubmitted_andTheNonUsersInvited() throws Exception {
        // bob is a user of the service and frank never signs up; this decides which page of the
        // invite screen each appears on.
        TestHosts.signUpAndLogIn(app, "bob@example.com");
        TestHosts.signUpAndLogIn(app, ALICE);
        logInWithApp(ALICE);
        // Registered before any insert so the rows below land in this provider's table.
        deviceContacts();
        // The raw contact ids 1 and 2 become the contact ids the screen groups rows by.
        addDeviceContact(1, "Bob", "Jones", "bob@example.com");
        addDeviceContact(2, "Frank", "Miller", "frank@example.com");

        MainActivity main = openContacts().get();
        // The add item's action view starts InviteContactsActivity with invite_contacts 1, the
        // device-contacts mode; the previous test used 0.
        main.getToolBar().getMenu().findItem(R.id.action_add).getActionView().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("invite_contacts", 0));
        ActivityController<InviteContactsActivity> invite = Robolectric.buildActivity(InviteContactsActivity.class, next).setup();
        InviteContactsActivity activity = invite.get();
        // Granted before the screen queries the provider; otherwise the provider's query throws
        // SecurityException.
        allowContactsPermission(activity);
        InviteDeviceContactsViewPagerFragment pager = (InviteDeviceContactsViewPagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        waitForRows(pager.getCurrentFragment(), "bob@example.com");   // users of the service
        pager.viewPager.setCurrentItem(1);
        // Page 1 lists the non-users. Invite sends everyone selected there, so afterwards the page
        // is empty.
        waitForRows(pager.getCurrentFragment(), "frank@example.com");   // the others, all selected
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        waitForRows(pager.getCurrentFragment());
        // frank is invited at the backend, while bob, already a user, is only recorded as not
        // invited.
        assertEquals(Arrays.asList("frank@example.com"), emails(contactsAtBackend(ContactsType.CONTACTS_INVITED)));
        assertEquals(Arrays.asList("bob@example.com"), emails(contactsAtBackend(ContactsType.CONTACTS_NOT_INVITED)));
        // Closes the invite screen so its lifecycle ends within the test.
        pressBack(invite);
    }

    /**
     * The device's contacts provider: ContactsContract's data table (a raw contact is its own contact), read with
     * READ_CONTACTS only.
     */
    private static void deviceContacts() {
        // An in-memory database (null path) whose table has only the columns the screen and the
        // inserts use.
        SQLiteDatabase data = SQLiteDatabase.create(null);
        data.execSQL("CREATE TABLE data (contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)");
        // registerProviderInternal binds this provider to ContactsContract.AUTHORITY, so resolver
        // calls for contacts URIs reach it.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                // Mirrors the platform's permission check: without READ_CONTACTS granted, every
                // query fails.
                if (RuntimeEnvironment.getApplication().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    throw new SecurityException("Permission Denial: reading contacts requires android.permission.READ_CONTACTS");
                }
                // For the e-mail URI, the caller's selection is replaced by a mimetype filter so
                // only e-mail rows return. Other URIs pass the caller's selection through
                // unchanged.
                if (uri.equals(Email.CONTENT_URI)) {
                    selection = Data.MIMETYPE + " = ?";
                    selectionArgs = new String[]{Email.CONTENT_ITEM_TYPE};
                }
                // No grouping or having clause; projection and sort order come from the caller.
                return data.query("data", projection, selection, selectionArgs, null, null, sortOrder);
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                // The table has no raw-contact column, so the raw id is moved into contact_id.
                // This makes a raw contact its own contact. The returned URI carries the new row
                // id.
                values.put(Data.CONTACT_ID, values.getAsLong(Data.RAW_CONTACT_ID));
                values.remove(Data.RAW_CONTACT_ID);
                return ContentUris.withAppendedId(uri, data.insert("data", null, values));
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                // Delete removes nothing and reports 0 rows.
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                // Update changes nothing and reports 0 rows.
                return 0;
            }
        });
    }

    /** A contact saved in the device's contacts, as its contacts app saves it: a name row and an e-mail row. */
    private void addDeviceContact(long rawContactId, String givenName, String familyName, String email) {
        // Both rows carry the same raw id, so after insert they share one contact_id and the
        // screen can join name and address.
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, rawContactId);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.GIVEN_NAME, givenName);
        name.put(StructuredName.FAMILY_NAME, familyName);
        app.getContentResolver().insert(Data.CONTENT_URI, name);
        ContentValues address = new ContentValues();
        address.put(Data.RAW_CONTACT_ID, rawContactId);
        address.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
        address.put(Email.ADDRESS, email);
        app.getContentResolver().insert(Data.CONTENT_URI, address);
    }

    /**
     * The user allows what the screen asks for (WRITE_CONTACTS), and the device grants it: for an app that targets
     * below 26, with the rest of its group (READ_CONTACTS, GET_ACCOUNTS).
     */
    private static void allowContactsPermission(Activity activity) {
        // The screen must ask only for WRITE_CONTACTS; the assertion fails on any other request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_CONTACTS), Arrays.asList(request.requestedPermissions));
        // Below target 26 the whole group is granted, which includes READ_CONTACTS, the permission
        // the provider checks. From 26 on, only what was requested is granted.
        shadowOf(activity.getApplication()).grantPermissions(activity.getApplicationInfo().targetSdkVersion < 26
                ? new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS}
                : request.requestedPermissions);
        // One PERMISSION_GRANTED entry matches the single requested permission, and the activity
        // resumes its flow from this callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private SmeUser.SmeUserList contactsAtBackend(ContactsType type) throws Exception {
        // Reads the backend's list of the given type for the logged-in user, independent of the
        // device's store.
        return TestHosts.call(cb -> new GetContactsRequest(app, type, 0).getContactsApi(cb));
    }

    private void invite(String from, String... to) throws Exception {
        // Logged in as the sender so the backend attributes the invites to them. The logged-in
        // user afterwards is this sender.
        TestHosts.logIn(app, from);
        Invites invites = new Invites();
        for (String email : to) {
            Invite invite = new Invite();
            invite.setEmail(email);
            invites.add(invite);
        }
        TestHosts.<LinkedTreeMap>call(cb -> new ContactsApi(app).sendInvites(invites, cb));
    }

    /** The main screen, and Contacts picked in its drawer. */
    private ActivityController<MainActivity> openContacts() {
        // idleFor advances the clock by one second, so the drawer's delayed task runs; plain idle
        // would leave it pending.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the drawer opens its item after a delay
        ListView drawer = main.get().findViewById(R.id.navigation_drawer);
        // ListView positions count header views, so the item's position is the header count plus
        // its constant.
        int contacts = drawer.getHeaderViewsCount() + NavigationConstants.NAVDRAWER_ITEM_CONTACTS;
        // A view for that position is built and passed with the click; a second idle then lets the
        // delayed switch to Contacts happen.
        drawer.performItemClick(drawer.getAdapter().getView(contacts, null, drawer), contacts, contacts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** Back, and the screen it finished ends as on a device. */
    private static void pressBack(ActivityController<?> screen) {
        // Robolectric does not run the rest of the lifecycle after finish, so pause, stop and
        // destroy are driven by hand once finishing is confirmed.
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** Secure contacts, requests, invited, blocked. */
    private static List<BaseContactsPagerFragment> contactTabs(MainActivity main) {
        // The pager fragment sits in R.id.container. Its list order is the tab order the tests
        // index by.
        return ((ContactsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getFragments();
    }

    /**
     * Idling after the click lets the dialog's handler and any posted UI updates run before the
     * next check.
     */
    private static void clickLatestDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the on-screen order unsorted, so callers can compare order as well as content.
     */
    private static List<String> shownEmails(ViewGroup rows) {
        List<String> emails = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            emails.add(((TextView) rows.getChildAt(i).findViewById(R.id.emailText)).getText().toString());
        }
        return emails;
    }

    /**
     * Sorted so backend lists compare equal to sorted expected lists regardless of backend order.
     */
    private static List<String> emails(List<SmeUser> users) {
        List<String> emails = new ArrayList<>();
        for (SmeUser user : users) {
            emails.add(user.getPrimaryEmailAddress());
        }
        Collections.sort(emails);
        return emails;
    }

    private void logInWithApp(String email) throws Exception {
        // Every test user shares PASSWORD_HASH, so any signed-up address can log in here.
        TestHosts.<SmeUser>call(cb -> new UserApi(app).loginUser(email, TestHosts.PASSWORD_HASH, cb));
    }

    /** Waits until the tab's list shows these addresses (given sorted). */
    private static void waitForRows(BaseContactsPagerFragment tab, String... emails) throws InterruptedException {
        // expected is not sorted, so callers must pass addresses in sorted order. With no
        // addresses, it waits for an empty list.
        List<String> expected = Arrays.asList(emails);
        TestHosts.waitFor(tab.getTitle() + " " + expected, () -> {
            List<String> shown = rows(tab);
            Collections.sort(shown);
            return expected.equals(shown);
        });
    }

    private static List<String> rows(BaseContactsPagerFragment tab) {
        List<String> emails = new ArrayList<>();
        // A tab whose list view or adapter is not ready yet yields an empty list rather than
        // failing, so polling can continue.
        ListAdapter adapter = tab.getContactsListView() == null ? null : tab.getContactsListView().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each adapter item is a FriendshipCursorCustom; it is closed after its address is
            // read.
            FriendshipCursorCustom row = (FriendshipCursorCustom) adapter.getItem(i);
            emails.add(row.getFriend().getPrimaryEmailAddress());
            row.close();
        }
        return emails;
    }
}
