package com.bellano.dorvono.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.stub.backend.BackendStub;
import com.bellano.dorvono.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Play's INSTALL_REFERRER broadcast to the manifest's receiver; the referrer is kept and goes to the backend
 * with the sign-up that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {
    private static final String REFERRER = "utm_source=friend&utm_medium=invite";

    @Test
    public void referrer_isKept_andSentWithTheNextSignUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", REFERRER));
        // Runs the queued broadcast so the receiver has stored the referrer before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REFERRER, new AppSettings(app).getInstallReferrer());

        // The backend is stopped in the finally block whether the assertions pass or fail.
        BackendStub backend = TestHosts.backend(app);
        try {
            TestHosts.submitSignUpForm(app, "Hana", "Lee", "hana@example.com");
            TestHosts.waitFor("plan dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.free_trial_button) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.free_trial_button).performClick();
            // Sign-up counts as finished once an OAuth access token has been saved; only then is
            // the referrer asked of the backend.
            TestHosts.waitFor("sign-up", () -> new AppSettings(app).getOauthAccessToken() != null);
            assertEquals(REFERRER, backend.referrer("hana@example.com"));
        } finally {
            backend.stop();
        }
    }
}
