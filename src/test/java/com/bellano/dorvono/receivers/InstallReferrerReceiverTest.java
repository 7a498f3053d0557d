package com.bellano.dorvono.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bellano.dorvono.R;
import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.stub.backend.BackendStub;
import com.bellano.dorvono.utils.AppSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 32: Play's INSTALL_REFERRER broadcast to the manifest's receiver; the referrer is kept and goes to the backend
 * with the sign-up that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {
    private static final String REFERRER = "utm_source=friend&utm_medium=invite";

    @Test
    public void referrer_isKept_andSentWithTheNextSignUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", REFERRER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REFERRER, new AppSettings(app).getInstallReferrer());

        BackendStub backend = TestHosts.backend(app);
        List<String> signUps = new CopyOnWriteArrayList<>();
        HttpServer proxy = recordSignUps(backend.baseUrl(), signUps);
        new AppSettings(app).putSetting(SmeApiServiceGenerator.PREF_API_BASE_URL,
                "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        try {
            TestHosts.submitSignUpForm(app, "Hana", "Lee", "hana@example.com");
            TestHosts.waitFor("plan dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.free_trial_button) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.free_trial_button).performClick();
            TestHosts.waitFor("sign-up", () -> !signUps.isEmpty());
            TestHosts.logIn(app, "hana@example.com");   // the account exists
        } finally {
            proxy.stop(0);
            backend.stop();
        }
        JsonObject user = JsonParser.parseString(signUps.get(0)).getAsJsonObject();
        if (user.has("user")) {
            user = user.getAsJsonObject("user");
        }
        assertEquals(REFERRER, user.get("referrer").getAsString());
    }

    /** Passes every request on to the backend stand-in and keeps the bodies of the sign-ups (POST account). */
    private static HttpServer recordSignUps(String backendUrl, List<String> signUps) throws IOException {
        OkHttpClient client = new OkHttpClient();
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            if (method.equals("POST") && exchange.getRequestURI().getPath().equals("/account")) {
                signUps.add(new String(body, StandardCharsets.UTF_8));
            }
            Request.Builder request = new Request.Builder().url(backendUrl + exchange.getRequestURI().toString().substring(1))
                    .method(method, HttpMethod.permitsRequestBody(method) ? RequestBody.create(null, body) : null);
            exchange.getRequestHeaders().forEach((name, values) -> {
                if (!name.matches("(?i)host|content-length|accept-encoding|connection")) {
                    values.forEach(value -> request.addHeader(name, value));
                }
            });
            try (Response response = client.newCall(request.build()).execute()) {
                byte[] reply = response.body().bytes();
                if (response.header("Content-Type") != null) {
                    exchange.getResponseHeaders().set("Content-Type", response.header("Content-Type"));
                }
                exchange.sendResponseHeaders(response.code(), reply.length == 0 ? -1 : reply.length);
                exchange.getResponseBody().write(reply);
            }
            exchange.close();
        });
        proxy.start();
        return proxy;
    }
}
