/*
 * Boots the app's launcher screen under Robolectric against local test hosts and saves it as a
 * PNG. TestHosts supplies both servers and the backend setting, and the finally block stops both
 * whether the launch or the capture fails.
 */
package com.bellano.dorvono;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bellano.dorvono.stub.backend.BackendStub;
import com.icegreen.greenmail.util.GreenMail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The program's start, as the README's start command runs it: the backend stand-in and a GreenMail mail server on
 * loopback ports, the app's backend setting pointed at the stand-in, then the manifest's launcher activity; what it
 * shows is saved to target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BackendStub backend = TestHosts.backend(app);
        GreenMail mail = TestHosts.mailServer();
        try {
            System.out.println("backend stand-in at " + backend.baseUrl() + ", GreenMail SMTP " + mail.getSmtp().getPort()
                    + " IMAP " + mail.getImap().getPort());

            // Uses the manifest's launcher component instead of a fixed class. If no activity is
            // marked as launcher, launch is null and the next line fails.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and visible, so the decor
            // view is laid out and sized before it is drawn.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            View root = activity.getWindow().getDecorView();
            // The configured 360x640dp screen at xhdpi (two pixels per dp) gives a full-screen
            // decor view of 720x1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/launcher.png");
            // Creates target/screenshots if it is absent; opening the file stream would fail
            // without it.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("started " + launcher.getName() + "; screen saved to " + out.getAbsolutePath());
        } finally {
            mail.stop();
            backend.stop();
        }
    }
}
