package com.bellano.dorvono.ui.fragments.support;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's Support and About screens of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SupportAboutTest {
    private static final String ME = "lee@example.com";

    @Rule
    public final TestHosts.Hosts hosts = new TestHosts.Hosts().signedIn(ME);
    private final SecureMyEmailApplication app = hosts.app;

    @Test
    public void reportIssueReachesBackend_andAboutOpensItsLinks() throws Exception {
        MainActivity main = openDrawerItem(NavigationConstants.NAVDRAWER_ITEM_SUPPORT);
        assertEquals(app.getString(R.string.support_url), click(main, R.id.support_website_textview).getDataString());

        click(main, R.id.email_support_textview);
        ((TextView) main.findViewById(R.id.support_message_input_edittext)).setText("The app forgets my signature");
        shadowOf(main).clickMenuItem(R.id.action_send);
        TestHosts.waitFor("report answered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.support_message_submission_success_text),
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.support_message_input_edittext)).getText().toString());

        MainActivity about = openDrawerItem(NavigationConstants.NAVDRAWER_ITEM_ABOUT);
        assertEquals(app.getString(R.string.tos_url), click(about, R.id.termsButton).getDataString());
        assertEquals("market://details?id=" + app.getPackageName(), click(about, R.id.rate_us_button).getDataString());
        Intent suggestion = click(about, R.id.suggestionButton);
        assertEquals(EmailComposeActivity.class.getName(), suggestion.getComponent().getClassName());
        assertTrue(suggestion.hasExtra("arg_email_send_to_recipient"));
    }

    /** The user goes back before the report is answered: the answer is dropped, the app goes on. */
    @Test
    public void reportIssue_answeredAfterTheScreenWasLeft() throws Exception {
        MainActivity main = openDrawerItem(NavigationConstants.NAVDRAWER_ITEM_SUPPORT);
        click(main, R.id.email_support_textview);
        ((TextView) main.findViewById(R.id.support_message_input_edittext)).setText("The app forgets my signature");
        shadowOf(main).clickMenuItem(R.id.action_send);
        main.onBackPressed();
        assertNull(main.findViewById(R.id.support_message_input_edittext));
        OkHttpClient backend = (OkHttpClient) SmeApiServiceGenerator.getRetrofit().callFactory();
        TestHosts.waitFor("report answered", () -> backend.dispatcher().runningCallsCount() == 0);
        idle();
        assertTrue(main.findViewById(R.id.email_support_textview).isShown());
    }

    private MainActivity openDrawerItem(int item) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("arg_fragment", item);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the drawer opens its item after a delay
        return main;
    }

    /** Clicks the view and lets the frame end (ButterKnife takes one click per frame); returns what it started. */
    private static Intent click(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
