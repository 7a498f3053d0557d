/*
 * Reads, verifies, saves and syncs an email account's incoming and outgoing server settings, and
 * looks up provider presets by email domain. Reads use email settings selections against the
 * content provider, writes go through upsert callables run by DatabaseOperation, and server
 * traffic goes through request objects that report back through Callback. The usual save path is
 * verify, then push the incoming server record, then the outgoing one, then upsert the local row,
 * with each step started only from the previous step's success callback. Provider lookups check
 * the local store first, fall back to the server, store the server answer and then read it back
 * locally. Only the methods named Synchronous with a return value block the caller; the rest
 * report only through callbacks.
 */
package com.bellano.dorvono.serviceapi.sme;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.bellano.dorvono.exception.InvalidEmailSettingsException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.emailproviders.EmailProviderDomain;
import com.bellano.dorvono.model.emailproviders.EmailProviderDomainList;
import com.bellano.dorvono.model.emailsettings.DefaultEmailSettings;
import com.bellano.dorvono.network.requests.AddEmailServerRequest;
import com.bellano.dorvono.network.requests.GetEmailAccountsRequest;
import com.bellano.dorvono.network.requests.GetEmailProviderByDomainRequest;
import com.bellano.dorvono.network.requests.GetEmailProviderListRequest;
import com.bellano.dorvono.network.requests.UpdateEmailServerRequest;
import com.bellano.dorvono.network.requests.VerifyEmailRequest;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.EmailProviderResponse;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsContentvaluesCustom;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsSelectionCustom;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsContentValues;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.db.ContentProviderOperationResults;
import com.bellano.dorvono.tasks.db.GetEmailProviderInstructionFromProviderCallable;
import com.bellano.dorvono.tasks.db.GetEmailSettingsFromProviderCallable;
import com.bellano.dorvono.tasks.db.SetMailboxBehaviorCallable;
import com.bellano.dorvono.tasks.db.UpsertEmailProviderCallable;
import com.bellano.dorvono.tasks.db.UpsertEmailSettingsInDatabaseCallable;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.EncodingUtils;
import com.bellano.dorvono.utils.SmeApiUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Every method reads or writes through the context inherited from DataApi, so the constructor's
 * context must stay usable for the object's lifetime.
 */
public class EmailSettingsApi extends DataApi {
    public EmailSettingsApi(Context context) {
        super(context);
    }

    /**
     * Takes only the first matching row, so if several rows share the account id the rest are
     * ignored. The callback is not null-checked here and is required.
     */
    public void getSettingsForAccountId(Long accountId, Callback<EmailSettings> callback) {
        EmailSettingsSelection sel = new EmailSettingsSelectionCustom();
        sel.emailAccountId(accountId);
        getDataFromContentProvider(sel, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor query) {
                // Wraps the raw cursor so that EmailSettings can be built from it; closing the
                // wrapper after the callback has run releases the cursor.
                EmailSettingsCursorCustom emailSettings = new EmailSettingsCursorCustom(query);
                if (emailSettings.moveToFirst()) {
                    EmailSettings settings = new EmailSettings(emailSettings);
                    callback.onSuccess(settings);
                } else {
                    // An account with no stored row reaches the error path rather than a success
                    // with null.
                    callback.onError(new SmeException("No email settings found"));
                }
                emailSettings.close();
            }
        });
    }

    /**
     * Queries on the calling thread and returns the first matching row as EmailSettings, or null
     * when no row matches.
     */
    public EmailSettings getSettingsForAccountIdSynchronous(Long accountId) {
        EmailSettingsSelection selection = new EmailSettingsSelectionCustom();
        selection.emailAccountId(accountId);
        EmailSettingsCursor cursor = selection.query(context.getContentResolver());
        EmailSettingsCursorCustom emailSettings = new EmailSettingsCursorCustom(cursor);
        try {
            if (emailSettings.moveToFirst()) {
                return new EmailSettings(emailSettings);
            }
        } finally {
            // The finally block closes the cursor on both the found and not-found paths, and also
            // if the EmailSettings constructor throws.
            emailSettings.close();
        }
        return null;
    }

    /**
     * Loads the stored settings, then chooses how to save them: with an empty incoming password
     * there is nothing to verify, so the settings go straight to updateEmailSettings; otherwise
     * they are verified first, and verifyAndUpdateEmailSettings still saves them if verification
     * fails, marked as not authenticated.
     */
    public void getUpdatedSettingsForAccountId(final Activity activity, Long accountId, final Callback<EmailSettings> callback) {
        getSettingsForAccountId(accountId, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(final EmailSettings emailSettings) {
                // StringUtils.isEmpty is true for both null and "", so a missing password and a
                // blank one both skip verification.
                if (StringUtils.isEmpty(emailSettings.getIncomingPassword())) {
                    updateEmailSettings(emailSettings, callback);
                } else {
                    verifyAndUpdateEmailSettings(activity, emailSettings, callback);
                }
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Blocks the calling thread for up to 10000 ms while the stored settings are verified. It
     * returns the verified settings on success, and null on a verification error, on timeout, or
     * if the callback never fires.
     */
    public EmailSettings verifySettingsSynchronous(final Context context, final Long accountId) throws Exception {
        // A one-element array lets the anonymous callback below replace the result, since a local
        // captured by an inner class must be effectively final.
        final EmailSettings[] emailSettings = new EmailSettings[1];
        // The stored value is a placeholder; whichever callback arrives first overwrites it before
        // the latch is released.
        emailSettings[0] = getSettingsForAccountIdSynchronous(accountId);
        final CountDownLatch verifyEmailSettingsCountDownLatch = new CountDownLatch(1);
        VerifyEmailRequest verifyEmailRequest = new VerifyEmailRequest(context, emailSettings[0]);
        verifyEmailRequest.verifySettings(new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings result) {
                emailSettings[0] = result;
                verifyEmailSettingsCountDownLatch.countDown();
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                emailSettings[0] = null;
                verifyEmailSettingsCountDownLatch.countDown();
            }
        });
        // await returns false when the 10000 ms run out before countDown. A result that arrives
        // later still writes into the array, but nothing reads it.
        if (!verifyEmailSettingsCountDownLatch.await(10000, TimeUnit.MILLISECONDS)) {
            return null;
        }
        return emailSettings[0];
    }

    /**
     * Saves to the database only when verification produced non-null settings; a failed or
     * timed-out check returns null and writes nothing.
     */
    public EmailSettings verifyAndSaveSettingsSynchronous(final Context context, final Long accountId) throws Exception {
        EmailSettings emailSettings = verifySettingsSynchronous(context, accountId);
        if (emailSettings != null) {
            saveEmailSettingsSynchronous(emailSettings);
        }
        return emailSettings;
    }

    /**
     * Loads the stored settings and verifies them against the server, but does not save anything;
     * errors from either step reach the callback.
     */
    public void getVerifiedSettingsForAccountId(final Context context, Long accountId, final Callback<EmailSettings> callback) {
        getSettingsForAccountId(accountId, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                verifyEmailAddress(context, emailSettings, callback);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Finds the row whose incoming and outgoing server ids both match; a row matching only one of
     * the two is not returned.
     */
    public void getSettingsForSmeIds(long smeIncomingId, long smeOutgoingId, final Callback<EmailSettings> callback) {
        EmailSettingsSelectionCustom sel = new EmailSettingsSelectionCustom();
        sel.smeIncomingId(smeIncomingId).and().smeOutgoingId(smeOutgoingId);
        super.getDataFromContentProvider(sel, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor query) {
                EmailSettingsCursorCustom emailSettings = new EmailSettingsCursorCustom(query);
                if (emailSettings.moveToFirst()) {
                    EmailSettings settings = new EmailSettings(emailSettings);
                    callback.onSuccess(settings);
                } else {
                    callback.onError(new SmeException("No email settings found"));
                }
                emailSettings.close();
            }
        });
    }

    /**
     * Verification decides only the authentication flag: on success the original settings are
     * saved unchanged, and the verified result is ignored. On failure they are saved with
     * isAuthenticated set to false. Either way the caller's callback receives the outcome of
     * updateEmailSettings, not of the verification.
     */
    public void verifyAndUpdateEmailSettings(final Context context, final EmailSettings emailSettings, final Callback<EmailSettings> callback) {
        verifyEmailAddress(context, emailSettings, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings result) {
                updateEmailSettings(emailSettings, callback);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                emailSettings.setIsAuthenticated(false);
                updateEmailSettings(emailSettings, callback);
            }
        });
    }

    /**
     * Runs the same steps as verifyAndUpdateEmailSettings and reports only through the callback,
     * returning nothing to the caller.
     */
    public void verifyAndUpdateEmailSettingsSynchronous(final Context context, final EmailSettings emailSettings, final Callback<EmailSettings> callback) {
        verifyEmailAddress(context, emailSettings, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings result) {
                updateEmailSettings(emailSettings, callback);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                emailSettings.setIsAuthenticated(false);
                updateEmailSettings(emailSettings, callback);
            }
        });
    }

    /**
     * Single-settings form that passes the settings as the one vararg element.
     */
    public void verifyEmailAddress(final Context context, EmailSettings emailSettings, final Callback<EmailSettings> callback) {
        verifyEmailAddresses(context, callback, emailSettings);
    }

    /**
     * Only the first element of emailSettings is verified, and at least one must be passed,
     * because an empty call throws ArrayIndexOutOfBoundsException at emailSettings[0].
     */
    public void verifyEmailAddresses(final Context context, final Callback<EmailSettings> callback, EmailSettings... emailSettings) {
        VerifyEmailRequest verifyEmailRequest = new VerifyEmailRequest(context, emailSettings[0]);
        verifyEmailRequest.verifySettings(new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SmeException error) {
                // Errors are rewrapped so the caller sees the underlying cause inside a fresh
                // SmeException; when the request gave no cause, InvalidEmailSettingsException is
                // used in its place. For example, a timeout exception carried as the cause is
                // passed on as that cause, while a bare SmeException with no cause becomes an
                // invalid-settings error.
                super.onError(error);
                if (callback != null) {
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        cause = new InvalidEmailSettingsException();
                    }
                    SmeException smeException = new SmeException(cause);
                    callback.onError(smeException);
                }
            }
        });
    }

    /**
     * Unlike verifyEmailAddresses, passes the caller's callback straight to the request, so errors
     * arrive without being rewrapped.
     */
    public void verifyEmailAddressTask(final Context context, EmailSettings emailSettings, final Callback<EmailSettings> callback) {
        VerifyEmailRequest verifyEmailRequest = new VerifyEmailRequest(context, emailSettings);
        verifyEmailRequest.verifySettings(callback);
    }

    /**
     * Adds the server record with no one to notify of the outcome.
     */
    public void addEmailServer(EmailServerResponse emailServerResponse) {
        addEmailServer(emailServerResponse, null);
    }

    /**
     * Forwards the server's answer, which carries the server-assigned record, to the optional
     * callback.
     */
    public void addEmailServer(EmailServerResponse emailServerResponse, final Callback<EmailServerResponse> callback) {
        AddEmailServerRequest addEmailServerRequest = new AddEmailServerRequest(emailServerResponse);
        addEmailServerRequest.addEmailServer(new Callback<EmailServerResponse>() {
            @Override
            public void onSuccess(EmailServerResponse result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Chooses update or create by id: a record with an id is updated in place, and one without an
     * id is added as new. The callback always receives a record whose getId identifies the server
     * entry.
     */
    public void updateEmailServer(final EmailServerResponse emailServerResponse, final Callback<EmailServerResponse> callback) {
        if (emailServerResponse.getId() != null) {
            UpdateEmailServerRequest updateEmailServerRequest = new UpdateEmailServerRequest(emailServerResponse);
            // The update request returns Void, so success hands back the same object passed in;
            // its id was already set and is what callers read next.
            updateEmailServerRequest.updateEmailSettings(new Callback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    if (callback != null) {
                        callback.onSuccess(emailServerResponse);
                    }
                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        } else {
            // Creating returns the server's record, which is where a new id first appears.
            addEmailServer(emailServerResponse, new Callback<EmailServerResponse>() {
                @Override
                public void onSuccess(EmailServerResponse result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }

                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        }
    }

    /**
     * Pushes the incoming server record, stores its id, then pushes the outgoing one and stores
     * that id, and only then upserts the local row, so the database never holds a row missing
     * either id. For example, with incoming id null and outgoing id 7, the incoming record is
     * added and gets a new id, the outgoing record is updated and keeps 7, and both ids are
     * written before the upsert. A failure at any step stops the chain, and later steps do not
     * run.
     */
    public void updateEmailSettings(final EmailSettings settings, final Callback<EmailSettings> callback) {
        updateEmailServer(settings.getIncomingSettingsNetworkObject(), new Callback<EmailServerResponse>() {
            @Override
            public void onSuccess(EmailServerResponse result) {
                // Writes the id back into settings before the outgoing call, so the final upsert
                // carries it.
                settings.setSmeIncomingId(result.getId());
                updateEmailServer(settings.getOutgoingSettingsNetworkObject(), new Callback<EmailServerResponse>() {
                    @Override
                    public void onSuccess(EmailServerResponse result) {
                        settings.setSmeOutgoingId(result.getId());
                        // The callback gets the same settings object that was saved, now holding
                        // both server ids.
                        UpsertEmailSettingsInDatabaseCallable upsertEmailSettingsDatabaseTask = new UpsertEmailSettingsInDatabaseCallable(context, settings);
                        DatabaseOperation.execute(upsertEmailSettingsDatabaseTask, new Callback<ContentProviderOperationResults>() {
                            @Override
                            public void onSuccess(ContentProviderOperationResults results) {
                                if (callback != null) {
                                    callback.onSuccess(settings);
                                }
                            }

                            @Override
                            public void onError(SmeException error) {
                                super.onError(error);
                                if (callback != null) {
                                    // A database failure is reported with a fixed message in place
                                    // of the original error.
                                    callback.onError(new SmeException("Failed to save settings to DB!"));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Runs the upsert directly on the calling thread, with no DatabaseOperation, and returns the
     * same object it was given. Exceptions from the upsert propagate to the caller.
     */
    public EmailSettings saveEmailSettingsSynchronous(EmailSettings newEmailSettings) throws Exception {
        UpsertEmailSettingsInDatabaseCallable upsertEmailSettingsInDatabaseCallable =
                new UpsertEmailSettingsInDatabaseCallable(context, newEmailSettings);
        upsertEmailSettingsInDatabaseCallable.upsertEmailSettings();
        return newEmailSettings;
    }

    /**
     * Fetches every email account from the server, converts each one's server entries into
     * EmailSettings, and upserts them all in a single database operation.
     */
    public void getEmailSettingsFromServer(final Callback<EmailSettings> callback){
        GetEmailAccountsRequest getEmailAccountsRequest = new GetEmailAccountsRequest();
        getEmailAccountsRequest.getEmailAccounts(new Callback<EmailAccount.EmailAccountList>() {
            @Override
            public void onSuccess(EmailAccount.EmailAccountList emailAccountList) {
                    ArrayList<EmailSettings> emailSettingsList = new ArrayList<>();
                    for (EmailAccount emailAccount : emailAccountList) {
                        EmailSettings emailSettings = SmeApiUtil.generateEmailSettings(emailAccount.getEmailServersResponse(), emailAccount.getEmail());
                        // Attaches the generated settings to the account object as well as
                        // collecting them for the batch upsert.
                        emailAccount.setEmailSettings(emailSettings);

                        emailSettingsList.add(emailSettings);
                    }
                    // An empty account list still runs the upsert, with an empty list.
                    UpsertEmailSettingsInDatabaseCallable upsertEmailSettingsDatabaseTask = new UpsertEmailSettingsInDatabaseCallable(
                            EmailSettingsApi.this.context, emailSettingsList);
                    DatabaseOperation.execute(upsertEmailSettingsDatabaseTask, new Callback<ContentProviderOperationResults>() {
                        @Override
                        public void onSuccess(ContentProviderOperationResults results) {
                            Timber.d("Email settings inserted!");
                            if (callback != null) {
                                // Success carries null rather than the saved settings; callers
                                // must read them back from the database.
                                callback.onSuccess(null);
                            }
                        }

                        @Override
                        public void onError(SmeException error) {
                            super.onError(error);
                            Timber.d("Failed to insert email settings!");
                            if (callback != null) {
                                callback.onError(error);
                            }
                        }
                    });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Writes the same password to both the incoming and outgoing columns of every row for this
     * account. The updated row count is ignored, so success is reported even when no row matched.
     */
    public void setBothPasswordsForEmailAddress(final String password, long emailAccountId, final Callback callback) {
        EmailSettingsSelectionCustom sel = new EmailSettingsSelectionCustom();
        sel.emailAccountId(emailAccountId);

        EmailSettingsContentValues values = new EmailSettingsContentvaluesCustom();
        values.putIncomingPassword(password);
        values.putOutgoingPassword(password);
        super.updateContentProvider(values, sel.sel(), sel.args(), new DataApi.UpdateHandler() {
            @Override
            public void onUpdateFinished(int numUpdates) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Updates only the incoming password column; as with the two-password form, zero matching rows
     * still counts as success.
     */
    public void setIncomingPasswordForEmailAddress(final String password, long emailAccountId, final Callback callback) {
        EmailSettingsSelectionCustom sel = new EmailSettingsSelectionCustom();
        sel.emailAccountId(emailAccountId);

        EmailSettingsContentValues values = new EmailSettingsContentvaluesCustom();
        values.putIncomingPassword(password);
        super.updateContentProvider(values, sel.sel(), sel.args(), new DataApi.UpdateHandler() {
            @Override
            public void onUpdateFinished(int numUpdates) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Passes no handler, so the caller gets no notice of when the write finishes or how many rows
     * changed.
     */
    public void setOutgoingPasswordForEmailAddress(final String password, long emailAccountId) {
        EmailSettingsSelectionCustom sel = new EmailSettingsSelectionCustom();
        sel.emailAccountId(emailAccountId);

        EmailSettingsContentValues values = new EmailSettingsContentvaluesCustom();
        values.putOutgoingPassword(password);
        super.updateContentProvider(values, sel.sel(), sel.args(), null);
    }

    /**
     * The callable receives the new folder and the folder type it replaces; its Boolean result is
     * dropped and the caller only learns success or failure.
     */
    public void setMailboxBehavior(final Folder newFolder, FolderType oldFolderType, final Callback<Void> callback) {
        SetMailboxBehaviorCallable setMailboxBehaviorCallable = new SetMailboxBehaviorCallable(context, newFolder, oldFolderType);
        DatabaseOperation.execute(setMailboxBehaviorCallable, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Downloads the popular provider list and upserts it locally through the given context's
     * content resolver rather than the one held by this object.
     */
    public void synchEmailProviderSettings(final Context context, final Callback<Void> callback) {
        GetEmailProviderListRequest getEmailProviderListRequest = new GetEmailProviderListRequest();
        getEmailProviderListRequest.getPopularEmailProviderList(new Callback<ArrayList<EmailProviderResponse>>() {
            @Override
            public void onSuccess(ArrayList<EmailProviderResponse> emailProviderResponses) {
                UpsertEmailProviderCallable upsertEmailProviderCallable = new UpsertEmailProviderCallable(context.getContentResolver(), emailProviderResponses);
                DatabaseOperation.execute(upsertEmailProviderCallable, new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Checks the local provider data first and uses it only if isValid passes; otherwise it asks
     * the server, which stores the answer and then re-reads it locally.
     */
    public void getEmailSettingsByProviderDomain(final EmailAccount emailAccount, final Callback<EmailSettings> emailSettingsCallback) {
        // If the local lookup returns null settings, the inner callback is not invoked and nothing
        // reaches emailSettingsCallback from this path.
        getEmailSettingsByProviderDomainFromContentProvider(emailAccount, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                if (emailSettings.isValid()) {
                    if (emailSettingsCallback != null) {
                        emailSettingsCallback.onSuccess(emailSettings);
                    }
                } else {
                    getEmailSettingsByProviderDomainFromServer(emailAccount, emailSettingsCallback);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onError(error);
                }
            }
        });
    }

    public void getEmailSettingsByProviderDomainFromContentProvider(final EmailAccount emailAccount, final Callback<EmailSettings> emailSettingsCallback) {
        GetEmailSettingsFromProviderCallable getFromProviderCallable = new GetEmailSettingsFromProviderCallable(emailAccount, context.getContentResolver());
        DatabaseOperation.execute(getFromProviderCallable, new Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                // A null result is dropped silently, so callers get neither success nor error when
                // nothing is stored for the domain.
                if (emailSettings != null) {
                    emailSettingsCallback.onSuccess(emailSettings);
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onError(error);
                }
            }
        });
    }

    /**
     * Extracts the domain from the account's address and encodes it before it goes into the
     * request.
     */
    public void getEmailSettingsByProviderDomainFromServer(final EmailAccount emailAccount, final Callback<EmailSettings> emailSettingsCallback) {
        String emailAddress = emailAccount.getEmail();
        String domain = EmailUtil.getDomainFromEmailAddress(emailAddress);
        GetEmailProviderByDomainRequest getEmailProviderByDomainRequest = new GetEmailProviderByDomainRequest(EncodingUtils.encode(domain));

        getEmailProviderByDomainRequest.getPopularEmailProviderList(new Callback<EmailProviderResponse>() {
            @Override
            public void onSuccess(EmailProviderResponse result) {
                // A server id above zero means the server returned a known provider; zero or below
                // falls through to DefaultEmailSettings built from the account itself.
                if (result.getEmailProviderProvider().getServerId() > 0) {
                    //If there is no domain then there can still be an email provider returned for the server
                    //It'll just be missing the domain entry
                    if (result.getEmailProviderDomainList() == null) {
                        //Create a domain list and domain object with the required information
                        EmailProviderDomain domainEntry = new EmailProviderDomain();
                        domainEntry.setName(EmailUtil.getDomainFromEmailAddress(emailAccount.getEmail()));
                        domainEntry.setEmailProviderProviderServerId(result.getEmailProviderProvider().getServerId());
                        domainEntry.setCreatedAt(new Date());
                        domainEntry.setUpdatedAt(new Date());

                        EmailProviderDomainList domainList = new EmailProviderDomainList();
                        domainList.add(domainEntry);
                        result.setEmailProviderDomainList(domainList);
                    }
                    // The upsert callable takes a list, so the single response is wrapped in a
                    // one-element list.
                    ArrayList<EmailProviderResponse> responseList = new ArrayList<>();
                    responseList.add(result);

                    UpsertEmailProviderCallable upsertEmailProviderCallable = new UpsertEmailProviderCallable(context.getContentResolver(), responseList);
                    DatabaseOperation.execute(upsertEmailProviderCallable, new Callback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            //Now call getFromContentProvider so that the emailSettingsCallback will get the stored answer
                            getEmailSettingsByProviderDomainFromContentProvider(emailAccount, emailSettingsCallback);
                        }

                        @Override
                        public void onError(SmeException error) {
                            super.onError(error);
                            if (emailSettingsCallback != null) {
                                emailSettingsCallback.onError(error);
                            }
                        }
                    });
                } else {
                    // Nothing is stored on this path, so a later local lookup for the same domain
                    // will again miss and ask the server.
                    DefaultEmailSettings emailSettings = new DefaultEmailSettings(emailAccount);
                    if (emailSettingsCallback != null) {
                        emailSettingsCallback.onSuccess(emailSettings);
                    }
                }
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (emailSettingsCallback != null) {
                    emailSettingsCallback.onError(error);
                }
            }
        });
    }

    /**
     * Passes the caller's callback straight to DatabaseOperation, so the instruction string and
     * any error arrive unchanged.
     */
    public void getEmailProviderInstructionFromProvider(String domain, String instructionType, final Callback<String> emailProviderInstructionCallback) {
        GetEmailProviderInstructionFromProviderCallable getEmailProviderInstructionFromProviderCallable = new GetEmailProviderInstructionFromProviderCallable(
                domain, instructionType, context.getContentResolver()
        );

        DatabaseOperation.execute(getEmailProviderInstructionFromProviderCallable, emailProviderInstructionCallback);
    }
}
