/*
 * Checks the install's entry point: the activity the manifest declares for MAIN and LAUNCHER shows
 * both start buttons, and Create account starts CreateAccountActivity, whose sign-up form then
 * shows.
 */
package com.bellano.dorvono.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.bellano.dorvono.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on a new install: the manifest's launcher shows Create account and Log in, and Create
 * account opens the sign-up screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Test
    public void launcher_onNewInstall_offersCreateAccountAndLogIn_andOpensSignUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Limiting the intent to the app's own package makes the resolve find only this app's
        // launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher class is looked up from the manifest, so the test follows whatever activity
        // the manifest names.
        ResolveInfo launcherInfo = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no MAIN/LAUNCHER activity", launcherInfo);
        // asSubclass fails with ClassCastException if the resolved name is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launcherInfo.activityInfo.name).asSubclass(Activity.class);

        Activity landing = Robolectric.buildActivity(launcher, main).setup().get();
        // Idling the main looper runs work the launcher posted during setup before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        View createAccount = landing.findViewById(R.id.createAccountButton);
        View logIn = landing.findViewById(R.id.logInButton);
        assertTrue("Create account not shown", createAccount.isShown());
        assertTrue("Log in not shown", logIn.isShown());

        createAccount.performClick();
        // Null here means the click started no activity.
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertNotNull("Create account started nothing", next);
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());

        // the create-account screen opens with its sign-up form
        Activity signUp = Robolectric.buildActivity(CreateAccountActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The email field of the sign-up form being shown shows the form is the first thing on
        // screen.
        assertTrue("sign-up form not shown", signUp.findViewById(R.id.email_address).isShown());
    }
}
