/*
 * Holds the device registration record that the app sends to its backend and keeps on disk as
 * JSON, alongside a separate random per-install UUID. getCurrentInstallation loads the record from
 * the INSTALLATION file in the app's files directory on first use. It builds a fresh record via
 * newInstance when that file is missing or holds no usable device id. The static sInstallation
 * cache is shared by that loader, saveAsync and both saveLocalInstallation overloads. saveAsync
 * refreshes the locale, then updates or registers through request classes; on success it hands the
 * returned record to saveLocalInstallationAsync to be written back to disk. id() reads or creates
 * the INSTALLATION_ID file, and newInstance uses that UUID as the device id.
 */
package com.bellano.dorvono.network.responses;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.requests.RegisterInstallationRequest;
import com.bellano.dorvono.network.requests.UpdateInstallationRequest;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.tasks.SaveLocalInstallationCallable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import timber.log.Timber;

public class Installation {
    /**
     * Channel names every fresh record starts with; newInstance copies them into a new HashSet, so
     * addChannels and removeChannels on a record never touch this array.
     */
    public static final String[] DEFAULT_CHANNELS = {
        "renewal",
        "keys"
    };
    /**
     * File names under the app files directory: INSTALLATION holds the JSON record,
     * INSTALLATION_ID holds the raw UUID text.
     */
    private static final String INSTALLATION = "INSTALLATION";
    private static final String INSTALLATION_ID = "INSTALLATION_ID";
    /**
     * Process-wide cache of the UUID read by id(); once set it is not reread from disk.
     */
    private static String sID;
    /**
     * Process-wide current record; saveAsync, both saveLocalInstallation overloads and
     * getCurrentInstallation replace it, so getCurrentInstallation returns whatever was stored
     * last in this process.
     */
    private static Installation sInstallation;

    // @formatter:off

    @SerializedName("id") private String id;

    /**
     * Filled from the UUID file by newInstance; getCurrentInstallation discards a stored record
     * whose value is null.
     */
    @SerializedName("device_id") private String deviceId;

    @SerializedName("app_identifier") private String appIdentifier;

    @SerializedName("app_name") private String appName;

    @SerializedName("app_version") private String appVersion;

    @SerializedName("device_type") private String deviceType;

    /**
     * Null in a fresh record; saveInstallation only registers once this is set.
     */
    @SerializedName("device_token") private String deviceToken;

    @SerializedName("locale_identifier") private String localeIdentifier;

    @SerializedName("api_version") private String apiVersion;

    // TimeZone.getDefault().getID()
    @SerializedName("time_zone") private String timeZone;

    /**
     * Can be null after Gson deserialization when the key is absent; addChannels and
     * removeChannels both allow for that.
     */
    @SerializedName("channels") private Set<String> channels;

    /**
     * Never set by newInstance, so it stays null until a caller or a deserialized response
     * supplies it.
     */
    @SerializedName("user_id") private Long userId;

    // @formatter:on

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getLocaleIdentifier() {
        return localeIdentifier;
    }

    public void setLocaleIdentifier(String localeIdentifier) {
        this.localeIdentifier = localeIdentifier;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Set<String> getChannels() {
        return channels;
    }

    public void setChannels(Set<String> channels) {
        this.channels = channels;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Creates the set on first use, so a null set becomes a HashSet of the given names; repeated
     * names collapse because it is a Set. Example: channels {renewal} and addChannels("keys",
     * "renewal") gives {renewal, keys}.
     */
    public void addChannels(String... channelNames) {
        if (channels != null) {
            channels.addAll(Arrays.asList(channelNames));
        } else {
            channels = new HashSet<>(Arrays.asList(channelNames));
        }
    }

    /**
     * Does nothing while the set is null; names not in the set are ignored.
     */
    public void removeChannels(String... channelNames) {
        if (channels != null) {
            channels.removeAll(Arrays.asList(channelNames));
        }
    }

    /**
     * Decides from the passed record, not from this one: a non-null id sends an update, otherwise
     * a device token sends a registration. With neither, no request is made and the callback is
     * never invoked.
     */
    public void saveInstallation(Installation install, DataApi.Callback<Installation> callback) {
        // If there is an id, update
        if (install.getId() != null) {
            new UpdateInstallationRequest(install).updateInstallation(callback);
        }

        // Otherwise, if there is a deviceToken, register
        else if (install.getDeviceToken() != null) {
            new RegisterInstallationRequest(install).registerInstallation(callback);
        }
    }

    /**
     * Makes this object the cached current record before sending, so getCurrentInstallation
     * returns it even if the request fails. The locale is recomputed on every save, so it follows
     * the device's current default locale.
     */
    public void saveAsync(final Context context) {
        sInstallation = this;
        setLocaleIdentifier(getDefaultLocaleIdentifier());

        saveInstallation(sInstallation, new DataApi.Callback<Installation>() {
            @Override
            public void onSuccess(Installation data) {
                // Stores the record returned by the request, which then replaces the cached one,
                // so later saves decide update or register from whatever id it carries.
                saveLocalInstallationAsync(data, context);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Runs SaveLocalInstallationCallable through GeneralOperation and only logs the outcome; the
     * caller receives no result.
     */
    public static void saveLocalInstallationAsync(Installation data, Context context) {
        GeneralOperation.executeSingle(new SaveLocalInstallationCallable(context, data), new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Timber.d("Save local installation completed!");
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                Timber.d("Save local installation failed!");
            }
        });
    }

    /**
     * The cache is replaced before writing, so the in-memory record changes even when the write
     * throws; an IOException is printed and swallowed, and the method always returns null.
     */
    public static Void saveLocalInstallation(Installation installation, Context context) {
        sInstallation = installation;
        File file = new File(context.getFilesDir(), INSTALLATION);
        try {
            writeInstallationToFile(sInstallation, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as the Context overload, but the file goes into a directory chosen by the caller.
     */
    public static Void saveLocalInstallation(Installation installation, File dir) {
        sInstallation = installation;
        File file = new File(dir, INSTALLATION);
        try {
            writeInstallationToFile(sInstallation, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Sample usage:
    //      Installation inst = Installation.getCurrentInstallation(context);
    //
    public static Installation getCurrentInstallation(Context context) {
        // Only the first call in a process touches disk; later calls return the cache without
        // rereading the file.
        if (sInstallation == null) {
            File file = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!file.exists()) {
                    sInstallation = newInstance(context);
                    writeInstallationToFile(sInstallation, file);
                } else {
                    sInstallation = readInstallationFromFile(context, file);
                    // A null parse result (Gson returns null for an empty file), a missing device
                    // id, or a device id equal to the Settings.Secure.ANDROID_ID constant string
                    // all cause a fresh record to be built and written over the file.
                    if (sInstallation == null ||
                            sInstallation.getDeviceId() == null ||
                            sInstallation.getDeviceId().equals(Settings.Secure.ANDROID_ID)) {
                        sInstallation = newInstance(context);
                        writeInstallationToFile(sInstallation, file);
                    }
                }
            } catch (Exception e) {
                // Failures are only reported to Crashlytics; the method can then return null, or a
                // record that was built but not written.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        return sInstallation;
    }

    // The installation id is a random UUID stored in a file; it is tied to
    // the lifetime of the application.
    //
    // Sample usage:
    //      String id = Installation.id(context);
    public synchronized static String id(Context context) {
        // First check the cache for a value.
        if (sID == null) {
            // Check for the file
            File file = new File(context.getFilesDir(), INSTALLATION_ID);
            // id() is synchronized and does both the existence check and the creation inside it,
            // so two concurrent first calls cannot write different UUIDs.
            try {
                // If it does not exist then this is the first time through.
                // Build the uuid using a 'random' number.
                if (!file.exists()) {
                    writeInstallationIdFile(file);
                }

                // Read the file to get the 'installation' id.
                sID = readInstallationIdFile(file);
            } catch (Exception e) {
                // On failure sID stays null, so the next call tries the file again.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Send the ID back to the caller
        return sID;
    }

    /*
     * The installation identifier is a file whose contents is the UUID
     * assigned to the installation.  If it does not exist then the UUID
     * is generated and stored.
     */
    private static String readInstallationIdFile(File file) throws IOException {
        // The whole file is taken as the ID, decoded with the platform default charset; a UUID
        // string is 36 characters, so casting the length to int is ample.
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    private static void writeInstallationIdFile(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Random UUID in its 36-character hyphenated form: five groups of 8, 4, 4, 4 and 12
            // hex digits.
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

    /*
     * The installation is stored as a JSON file.
     */
    private static Installation readInstallationFromFile(Context context, File file) throws IOException {
        // The buffer is sized to the whole file and filled with one read call.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            in.read(bytes);
        } finally {
            in.close();
        }

        Installation installation;
        Gson gson = new GsonBuilder().create();

        // Just to be safe
        try {
            // Malformed JSON falls back to a new default record instead of throwing to the caller.
            installation = gson.fromJson(new String(bytes), Installation.class);
        } catch (JsonSyntaxException e) {
            installation = Installation.newInstance(context);
        }

        return installation;
    }

    private static void writeInstallationToFile(Installation installation, File file) throws IOException {
        // Replaces the file contents with the record's JSON; null fields are left out because this
        // Gson instance does not enable null serialization.
        FileOutputStream out = new FileOutputStream(file);
        try {
            Gson gson = new GsonBuilder().create();
            String jsonString = gson.toJson(installation, Installation.class);
            out.write(jsonString.getBytes());
        } finally {
            out.close();
        }
    }

    /**
     * Builds a language-country tag such as "he-IL" from the default locale. Java's Locale reports
     * the legacy codes iw, in and ji for Hebrew, Indonesian and Yiddish, so these are mapped to
     * he, id and yi. With no language the locale's display name is returned; with no country only
     * the language, e.g. "en".
     */
    private static String getDefaultLocaleIdentifier() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(language)) {
            return Locale.getDefault().getDisplayName();
        }

        if (language.equals("iw")) {
            language = "he";
        }
        if (language.equals("in")) {
            language = "id";
        }
        if (language.equals("ji")) {
            language = "yi";
        }

        if (!TextUtils.isEmpty(country)) {
            // Locale.US keeps the formatting itself independent of the device locale.
            return String.format(Locale.US, "%s-%s", language, country);
        } else {
            return language;
        }
    }

    // So, the default installation can be supplied from here as well.
    public static Installation newInstance(Context context) {
        // The device id comes from id(context), so every fresh record on one install carries the
        // same UUID. The token starts null, the time zone is the default zone ID such as
        // "Europe/Paris", and the app name needs SecureMyEmailApplication to be initialized.
        return new Installation.Builder(Installation.id(context))
            .appIdentifier("com.witopia.securemyemail")
            .appName(SecureMyEmailApplication.getInstance().getString(R.string.app_name))
            .appVersion("2.0.11")
            .deviceType("android")
            .deviceToken(null)
            .localeIdentifier(getDefaultLocaleIdentifier())
            .apiVersion("1.0")
            .timeZone(TimeZone.getDefault().getID())
            .channels(new HashSet<>(Arrays.asList(DEFAULT_CHANNELS)))
            .build();
    }

    /**
     * Copies builder values through the setters. The id is not part of the builder, so built
     * records start with a null id and saveInstallation will register rather than update them.
     */
    private Installation(Builder builder) {
        setDeviceId(builder.deviceId);
        setAppIdentifier(builder.appIdentifier);
        setAppName(builder.appName);
        setAppVersion(builder.appVersion);
        setDeviceType(builder.deviceType);
        setDeviceToken(builder.deviceToken);
        setLocaleIdentifier(builder.localeIdentifier);
        setApiVersion(builder.apiVersion);
        setTimeZone(builder.timeZone);
        setChannels(builder.channels);
        setUserId(builder.userId);
    }

    /**
     * Fluent builder where only deviceId is required up front; every setter returns the builder
     * for chaining, and any field left unset stays null in the built record.
     */
    public static final class Builder {
        private String deviceId;
        private String appIdentifier;
        private String appName;
        private String appVersion;
        private String deviceType;
        private String deviceToken;
        private String localeIdentifier;
        private String apiVersion;
        private String timeZone;
        /**
         * Stored by reference and passed straight to setChannels, so the built record shares the
         * set with whoever supplied it.
         */
        private Set<String> channels;
        private Long userId;

        public Builder(String deviceId) {
            super();
            this.deviceId = deviceId;
        }

        public Builder appIdentifier(String val) {
            appIdentifier = val;
            return this;
        }

        public Builder appName(String val) {
            appName = val;
            return this;
        }

        public Builder appVersion(String val) {
            appVersion = val;
            return this;
        }

        public Builder deviceType(String val) {
            deviceType = val;
            return this;
        }

        public Builder deviceToken(String val) {
            deviceToken = val;
            return this;
        }

        public Builder localeIdentifier(String val) {
            localeIdentifier = val;
            return this;
        }

        public Builder apiVersion(String val) {
            apiVersion = val;
            return this;
        }

        public Builder timeZone(String val) {
            timeZone = val;
            return this;
        }

        public Builder channels(Set<String> val) {
            channels = val;
            return this;
        }

        public Builder userId(Long val) {
            userId = val;
            return this;
        }

        public Installation build() {
            return new Installation(this);
        }
    }
}
