package com.bellano.dorvono.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The application the manifest names, as it starts on a fresh install: its Dagger component built and injected
 * into it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureMyEmailApplicationTest {

    @Test
    public void manifestApplication_onFreshInstall_isInjectedByItsComponent() {
        SecureMyEmailApplication app = (SecureMyEmailApplication) RuntimeEnvironment.getApplication();

        assertSame(app, SecureMyEmailApplication.getInstance());
        assertNotNull(app.userUtil);
        assertNotNull(app.emailSettingsApi);
        assertNotNull(app.appSettings);
        assertSame(app.appSettings, app.getAppSettings());

        // nobody logged in yet: nothing to preload, and the start is flagged for the landing screen
        assertNull(app.userUtil.getCurrentuser());
        assertTrue(app.isOnAppCreate());
    }
}
