package com.bellano.dorvono.app;

import android.app.Application;
import android.content.Context;

import com.bellano.dorvono.dagger.DaggerMainComponent;
import com.bellano.dorvono.dagger.DaggerModule;
import com.bellano.dorvono.dagger.MainComponent;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.push.Push;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public class SecureMyEmailApplication extends Application {

    private static SecureMyEmailApplication instance;

    @Inject
    UserUtil userUtil;

    @Inject
    EmailSettingsApi emailSettingsApi;

    @Inject
    AppSettings appSettings;

    private MainComponent daggerMainComponent;

    // the account's "password key" pair, which encrypts the mail passwords and cached passphrases
    private Key accountPublicKey;
    private Key accountPrivateKey;

    private String serviceId;
    private boolean onAppCreate;

    public static SecureMyEmailApplication getInstance() {
        return instance;
    }

    public static SecureMyEmailApplication get(Context context) {
        // QueryFragment's constructor passes its context before the fragment has one
        return context != null ? (SecureMyEmailApplication) context.getApplicationContext() : instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());

        getDaggerMainComponent();
        Push.initialize(this);
        loadCurrentEmailSettings();

        setOnAppCreate(true);
    }

    /**
     * Background jobs may start in a fresh process and read the mail settings from MailUtil, so the logged in
     * user's password key pair, which decrypts the mail passwords, and current settings are loaded here, before the
     * system creates the job's service.
     */
    private void loadCurrentEmailSettings() {
        if (userUtil.getCurrentuser() == null) {
            return;
        }

        loadPasswordKeys();
        EmailSettings emailSettings = emailSettingsApi.getSettingsForAccountIdSynchronous(appSettings.getCurrentEmailAccountId());
        if (emailSettings != null) {
            MailUtil.getInstance().init(emailSettings);
        }
    }

    /**
     * Fetches the password key pair as the account sync does (GET keys by purpose "password", UserApi.saveSmeUserInfo),
     * but synchronously: a worker thread makes the call, the main thread waits for it (10 s at most), since the
     * Retrofit callbacks of KeyApi.getPasswordKeys would only come on the main thread after the job's service is created.
     */
    private void loadPasswordKeys() {
        try {
            Key.List keys = Single.fromCallable(() -> SmeApiServiceGenerator.getSmeApiService().getKeysByPurpose(Key.KEY_PURPOSE_PASSWORD).execute().body())
                    .subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingGet();
            for (Key privateKey : keys) {
                for (Key publicKey : keys) {
                    if (Key.KEY_TYPE_PRIVATE.equals(privateKey.getKeyType()) && Key.KEY_TYPE_PUBLIC.equals(publicKey.getKeyType())
                            && publicKey.getKeyIdStr().equals(privateKey.getKeyIdStr())) {
                        setAccountPublicKey(publicKey);
                        setAccountPrivateKey(privateKey);
                    }
                }
            }
        } catch (Exception e) {
            Timber.d("Password keys not loaded: %s", e.getMessage());
        }
    }

    public MainComponent getDaggerMainComponent() {
        if (daggerMainComponent == null) {
            daggerMainComponent = DaggerMainComponent.builder()
                    .daggerModule(new DaggerModule(this))
                    .build();
            daggerMainComponent.inject(this);
        }

        return daggerMainComponent;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public Key getAccountPublicKey() {
        return accountPublicKey;
    }

    public void setAccountPublicKey(Key accountPublicKey) {
        this.accountPublicKey = accountPublicKey;
    }

    public Key getAccountPrivateKey() {
        return accountPrivateKey;
    }

    public void setAccountPrivateKey(Key accountPrivateKey) {
        this.accountPrivateKey = accountPrivateKey;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isOnAppCreate() {
        return onAppCreate;
    }

    public void setOnAppCreate(boolean onAppCreate) {
        this.onAppCreate = onAppCreate;
    }
}
