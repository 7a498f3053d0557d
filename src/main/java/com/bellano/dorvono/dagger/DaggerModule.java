/*
 * Supplies the object graph for Dagger: the application itself, service API clients, an HTTP
 * client, helper classes, an event bus and two task queues. Every provider is marked @Singleton,
 * so a component creates each object once and then reuses it. Most providers build from the stored
 * application. A few take parameters that Dagger fills from other providers here: both task queues
 * get the Gson from provideGson, and the HTTP client gets the Application from provideApplication.
 */
package com.bellano.dorvono.dagger;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.AndroidBus;
import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.CryptoApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskQueue;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskQueue;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.SpannableUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.ThreadEnforcer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import timber.log.Timber;

import dorvono.utils.HttpClientUtil;

@Module
public class DaggerModule
{
    /**
     * The source for every provider; the Application and Context bindings both return this same
     * object.
     */
    private final SecureMyEmailApplication app;

    public DaggerModule(final SecureMyEmailApplication app)
    {
        Timber.d("Dagger: Dagger module constructor. With application.");
        this.app = app;
    }

    @Provides @Singleton Application provideApplication()
    {
        Timber.d("Dagger: Application provider.");
        return app;
    }

    @Provides @Singleton Context provideContext()
    {
        Timber.d("Dagger: Context provider.");
        return app;
    }

    @Provides @Singleton EncryptionApi providesEncryptionApi()
    {
        Timber.d("Dagger: Encryption provider.");
        // Each API client gets the application context, not an activity, so a singleton never
        // holds a shorter-lived context.
        return new EncryptionApi(app.getApplicationContext());
    }

    @Provides @Singleton SignApi providesSignApi() {return new SignApi(app.getApplicationContext()); }

    @Provides @Singleton CryptoApi providesCryptoApi() { return new CryptoApi(app.getApplicationContext()); }

    @Provides @Singleton EmailApi provideEmailApi() { return new EmailApi(app.getApplicationContext()); }

    @Provides @Singleton DataApi provideDataApi() { return new DataApi(app.getApplicationContext()); }

    @Provides @Singleton EmailSettingsApi provideEmailSettingsApi() { return new EmailSettingsApi(app.getApplicationContext()); }

    @Provides @Singleton ContactsApi provideContactsApi() { return new ContactsApi(app.getApplicationContext()); }

    @Provides @Singleton UserApi provideUserApi() { return new UserApi(app.getApplicationContext()); }

    @Provides @Singleton KeyApi provideKeyApi() { return new KeyApi(app.getApplicationContext()); }

    @Provides @Singleton InAppBillingApi provideInAppBillingApi() { return new InAppBillingApi(app.getApplicationContext()); }

    @Provides @Singleton MailAuthApi provideMailAuthApi() { return new MailAuthApi(app.getApplicationContext()); }

    @Provides @Singleton UnsecureEmailApi provideUnsecureEmailApi() { return new UnsecureEmailApi(app.getApplicationContext()); }

    /**
     * Dagger supplies the Application argument from provideApplication, so it is the same instance
     * as app.
     */
    @Provides @Singleton OkHttpClient provideOkHttpClient(Application application) { return createOkHttpClient(application); }

    private static OkHttpClient createOkHttpClient(Application application)
    {
        return HttpClientUtil.createOkHttpClient(application);
    }

    @Provides @Singleton UserUtil provideUserUtil()
    {
        Timber.d("Dagger: UserUtil provider.");
        UserUtil userUtil = new UserUtil(app.getApplicationContext());
        Timber.d("Dagger: UserUtil: %s", userUtil);
        return userUtil;
    }

    @Provides @Singleton AppSettings provideAppSettings() {
        Timber.d("Dagger: AppSettings provider.");
        AppSettings appSettings = new AppSettings(app.getApplicationContext());
        Timber.d("Dagger: AppSettings: %s", appSettings);
        return appSettings;
    }

    @Provides @Singleton ScopedBus provideScopedBus()
    {
        Timber.d("Dagger: ScopedBus provider.");
        // ThreadEnforcer.ANY allows registering with the bus and posting to it from any thread;
        // ScopedBus wraps the AndroidBus instance.
        ScopedBus bus = new ScopedBus(new AndroidBus(ThreadEnforcer.ANY));
        Timber.d("Dagger: ScopedBus: %s", bus);
        return bus;
    }

    /**
     * Gson comes from provideGson, so both queues share one serializer with default settings.
     */
    @Provides @Singleton SaveEmailTaskQueue provideSaveEmailTaskQueue(final Gson gson)
    {
        return SaveEmailTaskQueue.create(app.getApplicationContext(), gson);
    }

    @Provides @Singleton PasswordKeyTaskQueue providePasswordKeyTaskQueue(final Gson gson)
    {
        return PasswordKeyTaskQueue.create(app.getApplicationContext(), gson);
    }

    /**
     * Default GsonBuilder settings with no custom adapters; both task queues are given this
     * instance.
     */
    @Provides @Singleton Gson provideGson() { return new GsonBuilder().create(); }

    @Provides @Singleton SpannableUtil provideSpannableUtil()
    {
        return new SpannableUtil();
    }
}
