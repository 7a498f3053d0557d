package com.bellano.dorvono.ui.fragments.account;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.network.requests.DeleteSocialMediaSiteRequest;
import com.bellano.dorvono.network.requests.GetAccountInfoRequest;
import com.bellano.dorvono.network.requests.GetSocialMediaSitesRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteColumns;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.ChooseAvatarActivity;
import com.bellano.dorvono.ui.activities.EditProfileActivity;
import com.bellano.dorvono.ui.activities.MyProfileDrawerActivity;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.ui.fragments.FirstEmailAccountFragment;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile jobs of a logged-in user against the backend stand-in, through the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static final String ME = "pat@example.com";
    private static final String FB = "https://www.facebook.example/pat";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().signedIn(ME);
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void setupProfileThenEditNameAndAvatar_reachBackendAndLocalUser() throws Exception {
        // account setup state 2: the new profile screen, "next" saves the name and goes on to the first e-mail account
        new AppSettings(app).setAccountSetupState(2);
        NewAccountSetupActivity setup = Robolectric.buildActivity(NewAccountSetupActivity.class).setup().get();
        idle();
        ((EditText) setup.findViewById(R.id.first_name)).setText("Patricia");
        shadowOf(setup).clickMenuItem(R.id.action_next);
        TestHosts.waitFor("first e-mail account screen", () ->
                setup.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FirstEmailAccountFragment);
        assertEquals("Patricia", account().getFirstName());

        // my profile -> edit profile: a new last name and an avatar from ChooseAvatarActivity, then save
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        idle();
        ((EditText) edit.findViewById(R.id.last_name)).setText("Quinn");
        edit.findViewById(R.id.profile_image_placeholder).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(chooser.getListView()).performItemClick(2);
        ShadowActivity.IntentForResult forAvatar = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ChooseAvatarActivity.class.getName(), forAvatar.intent.getComponent().getClassName());

        ChooseAvatarActivity avatars = Robolectric.buildActivity(ChooseAvatarActivity.class, forAvatar.intent).setup().get();
        idle();
        GridView grid = avatars.findViewById(R.id.gridView);
        shadowOf(grid).performItemClick(3);
        assertEquals(Activity.RESULT_OK, shadowOf(avatars).getResultCode());
        shadowOf(edit).receiveResult(forAvatar.intent, Activity.RESULT_OK, shadowOf(avatars).getResultIntent());

        shadowOf(edit).clickMenuItem(R.id.action_save);
        TestHosts.waitFor("profile saved", edit::isFinishing);
        SmeUser onServer = account();
        assertEquals("Quinn", onServer.getLastName());
        assertNotNull("no avatar at the backend", onServer.getAvatarUrl());
        SmeUser local = new UserUtil(app).getCurrentuser();
        assertEquals("Patricia", local.getFirstName());
        assertEquals("Quinn", local.getLastName());
    }

    @Test
    public void socialMediaSites_addedChangedAndRemovedAtBackend_andLinkedInSignInFails() throws Exception {
        long userId = new UserUtil(app).getCurrentuser().getId();
        UserApi userApi = new UserApi(app);
        // as EditProfileFragment.saveProfile hands them over: the sites to save and the sites to delete
        TestHosts.call(cb -> userApi.updateSocialMediaSitesOnNetwork(userId,
                sites(site(SocialMediaSiteType.FACEBOOK, FB), site(SocialMediaSiteType.LINKEDIN, "https://www.linkedin.com/in/pat")),
                sites(), cb));
        SocialMediaSite.SocialMediaSiteList onServer = sitesOnServer();
        assertEquals(2, onServer.size());
        ArrayList<SocialMediaSite> local = localSites(userId);
        assertEquals(2, local.size());

        SocialMediaSite facebook = local.get(0).getSiteType() == SocialMediaSiteType.FACEBOOK ? local.get(0) : local.get(1);
        SocialMediaSite linkedIn = local.get(0) == facebook ? local.get(1) : local.get(0);
        facebook.setProfileUrl(FB + "?v=2");
        linkedIn.setDeleteFromServer(true);
        TestHosts.call(cb -> userApi.updateSocialMediaSitesOnNetwork(userId, sites(facebook), sites(linkedIn), cb));
        onServer = sitesOnServer();
        assertEquals(1, onServer.size());
        assertEquals(FB + "?v=2", onServer.get(0).getProfileUrl());
        assertEquals(facebook.getServerId(), onServer.get(0).getServerId());
        local = localSites(userId);
        assertEquals(1, local.size());
        assertEquals(FB + "?v=2", local.get(0).getProfileUrl());

        // GET /sites refills the device's list
        app.getContentResolver().delete(SocialMediaSiteColumns.CONTENT_URI, null, null);
        userApi.getSocialMediaSitesFromNetwork(userId);
        TestHosts.waitFor("sites from the backend", () -> localSitesNow(userId) == 1);

        // LinkedIn sign-in as the profile asks for it: the SDK stand-in signs no one in, the screen says so
        Intent linkedInAuth = new Intent(app, EditProfileActivity.class).putExtra("arg_social_auth", "arg_social_auth_linked_in");
        Robolectric.buildActivity(EditProfileActivity.class, linkedInAuth).setup();
        idle();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Failed to authorize LinkedIn!", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void socialMediaSiteTheBackendFailsToDelete_isAnsweredOnce() throws Exception {
        long userId = new UserUtil(app).getCurrentuser().getId();
        UserApi userApi = new UserApi(app);
        TestHosts.call(cb -> userApi.updateSocialMediaSitesOnNetwork(userId, sites(site(SocialMediaSiteType.FACEBOOK, FB)), sites(), cb));
        SocialMediaSite facebook = localSites(userId).get(0);
        // already gone at the backend (removed elsewhere): DELETE /sites/{id} answers 404
        TestHosts.<Void>call(cb -> new DeleteSocialMediaSiteRequest(facebook).deleteSocialMediaSite(cb));

        AtomicInteger answers = new AtomicInteger();
        userApi.updateSocialMediaSitesOnNetwork(userId, sites(), sites(facebook), new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                answers.incrementAndGet();
            }

            @Override
            public void onError(SmeException e) {
                answers.incrementAndGet();
            }
        });
        TestHosts.waitFor("an answer", () -> answers.get() > 0);
        TestHosts.waitFor("the site removed on the device", () -> localSitesNow(userId) == 0);
        Thread.sleep(200);
        idle();
        assertEquals(1, answers.get());
    }

    @Test
    public void deletingTwoSites_oneRefusedByTheBackend_keepsThatOneOnTheDevice() throws Exception {
        long userId = new UserUtil(app).getCurrentuser().getId();
        UserApi userApi = new UserApi(app);
        SocialMediaSite[] stored = storeFacebookAndLinkedIn(userApi, userId);
        SocialMediaSite facebook = stored[0];
        SocialMediaSite linkedIn = stored[1];
        // the backend no longer knows the LinkedIn site, so its DELETE fails with 404
        TestHosts.<Void>call(cb -> new DeleteSocialMediaSiteRequest(linkedIn).deleteSocialMediaSite(cb));

        try {
            TestHosts.<SocialMediaSite.SocialMediaSiteList>call(cb -> userApi.deleteSocialMediaSitesOnNetwork(sites(facebook, linkedIn), cb));
            throw new AssertionError("the refused delete was not reported");
        } catch (SmeException expected) {
            // as the profile screen shows it
        }
        ArrayList<SocialMediaSite> local = localSites(userId);
        assertEquals(1, local.size());
        assertEquals(linkedIn.getId(), local.get(0).getId());
    }

    @Test
    public void deletingSites_theLastNotStoredOnTheDevice_removesOnlyTheStoredOne() throws Exception {
        long userId = new UserUtil(app).getCurrentuser().getId();
        UserApi userApi = new UserApi(app);
        SocialMediaSite[] stored = storeFacebookAndLinkedIn(userApi, userId);
        SocialMediaSite facebook = stored[0];
        SocialMediaSite linkedIn = stored[1];
        // added at the backend (e.g. from another device), not yet on this device: no local id
        SocialMediaSite twitter = TestHosts.call(cb -> userApi.addSocialMediaSiteOnNetwork(site(SocialMediaSiteType.TWITTER, "https://twitter.example/pat"), cb));

        TestHosts.call(cb -> userApi.updateSocialMediaSitesOnNetwork(userId, sites(linkedIn), sites(facebook, twitter), cb));
        assertEquals(1, sitesOnServer().size());
        ArrayList<SocialMediaSite> local = localSites(userId);
        assertEquals(1, local.size());
        assertEquals(linkedIn.getId(), local.get(0).getId());
    }

    @Test
    public void myProfile_showsAccountEmailsSitesAndFingerprint_andRemovesAnEmail() throws Exception {
        SmeUser me = new UserUtil(app).getCurrentuser();
        UserApi userApi = new UserApi(app);
        EmailAccount work = new EmailAccount();
        work.setEmail("pat@work.example");
        TestHosts.<EmailAccount>call(cb -> userApi.addNewEmailAccount(work, me.getId(), cb));
        Key key = new Key();
        key.setKeyType(Key.KEY_TYPE_PUBLIC);
        key.setIsActive(true);
        key.setKeyId(0x1234ABCDL);
        key.setFingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
        key.setContent("-----BEGIN PGP PUBLIC KEY BLOCK-----\n\nmQENBFakePat\n-----END PGP PUBLIC KEY BLOCK-----");
        TestHosts.<Key>call(cb -> new KeyApi(app).addPgpKey(key, cb));
        TestHosts.<SocialMediaSite>call(cb -> userApi.addSocialMediaSiteOnNetwork(site(SocialMediaSiteType.FACEBOOK, FB), cb));
        TestHosts.<SmeUser>call(cb -> userApi.syncAccountInfo(cb));

        // the drawer's My Profile item
        MyProfileDrawerActivity profile = Robolectric.buildActivity(MyProfileDrawerActivity.class).setup().get();
        TestHosts.waitFor("Facebook site from GET /sites", () ->
                profile.findViewById(R.id.facebookVerifiedText).getVisibility() == View.VISIBLE);
        assertEquals("Test User", ((TextView) profile.findViewById(R.id.displayName)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.fingerprint_layout).getVisibility());
        assertEquals(ME, ((TextView) profile.findViewById(R.id.email_address)).getText().toString());
        RecyclerView others = profile.findViewById(R.id.email_accounts_recyclerview);
        TestHosts.waitFor("the other e-mail account", () -> others.getAdapter() != null && others.getAdapter().getItemCount() == 1);
        others.measure(0, 0);
        others.layout(0, 0, 1000, 1000);
        View row = others.getChildAt(0);
        assertEquals("pat@work.example", ((TextView) row.findViewById(R.id.email_address)).getText().toString());

        // share my public key on Facebook: the post carries the key's fingerprint
        profile.findViewById(R.id.facebookButton).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        TestHosts.waitFor("share dialog", () -> editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        String post = editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getText().toString();
        assertTrue(post, post.contains("Fingerprint = 0123 4567 89AB CDEF"));

        // remove the other address: DELETE /emails/{id}
        row.findViewById(R.id.removeButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHosts.waitFor("address removed", () -> others.getAdapter().getItemCount() == 0);
        assertEquals(1, account().getEmailAccounts().size());
    }

    @Test
    public void removingAnAddress_whileTheCurrentAccountHasNoBackendId_isAnswered() throws Exception {
        SmeUser me = new UserUtil(app).getCurrentuser();
        UserApi userApi = new UserApi(app);
        EmailAccount work = new EmailAccount();
        work.setEmail("pat@work.example");
        EmailAccount added = TestHosts.call(cb -> userApi.addNewEmailAccount(work, me.getId(), cb));
        // the current (primary) account is stored on the device without its backend id
        new EmailAccountContentValues().putSmeEmailAccountIdNull().update(app, new EmailAccountSelection().id(me.getPrimaryEmail().getId()));
        EditProfileFragment screen = new EditProfileFragment();
        app.getDaggerMainComponent().inject(screen);
        screen.userUtil.setCurrentuserId(me.getId());
        assertNull(screen.userUtil.getCurrentEmailAccount().getSmeEmailAccountId());

        TestHosts.<Void>call(cb -> userApi.deleteEmailAccount(app, added.getSmeEmailAccountId(), cb));
        assertEquals(1, account().getEmailAccounts().size());
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SocialMediaSite site(SocialMediaSiteType type, String url) {
        SocialMediaSite site = new SocialMediaSite();
        site.setSiteType(type);
        site.setProfileUrl(url);
        return site;
    }

    private static SocialMediaSite.SocialMediaSiteList sites(SocialMediaSite... sites) {
        return new SocialMediaSite.SocialMediaSiteList(new ArrayList<>(Arrays.asList(sites)));
    }

    private SocialMediaSite.SocialMediaSiteList sitesOnServer() throws Exception {
        return TestHosts.call(cb -> new GetSocialMediaSitesRequest().getSocialMediaSites(cb));
    }

    /** Adds a Facebook and a LinkedIn site through the app and answers them as stored on the device: {facebook, linkedIn}. */
    private SocialMediaSite[] storeFacebookAndLinkedIn(UserApi userApi, long userId) throws Exception {
        TestHosts.call(cb -> userApi.updateSocialMediaSitesOnNetwork(userId,
                sites(site(SocialMediaSiteType.FACEBOOK, FB), site(SocialMediaSiteType.LINKEDIN, "https://www.linkedin.com/in/pat")),
                sites(), cb));
        ArrayList<SocialMediaSite> local = localSites(userId);
        SocialMediaSite facebook = local.get(0).getSiteType() == SocialMediaSiteType.FACEBOOK ? local.get(0) : local.get(1);
        return new SocialMediaSite[] {facebook, local.get(0) == facebook ? local.get(1) : local.get(0)};
    }

    private ArrayList<SocialMediaSite> localSites(long userId) throws Exception {
        return TestHosts.call(cb -> new UserApi(app).getSocialMediaSitesFromContentProvider(userId, cb));
    }

    private int localSitesNow(long userId) {
        try (Cursor c = app.getContentResolver().query(SocialMediaSiteColumns.CONTENT_URI, null,
                SocialMediaSiteColumns.USER_ID + "=?", new String[] {String.valueOf(userId)}, null)) {
            return c.getCount();
        }
    }

    private SmeUser account() throws Exception {
        return TestHosts.call(cb -> new GetAccountInfoRequest().getAccountInfo(cb));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
