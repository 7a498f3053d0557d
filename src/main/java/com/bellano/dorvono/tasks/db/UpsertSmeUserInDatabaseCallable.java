/*
 * Writes one user profile, received as an SmeUser, into the app's content provider: email
 * accounts, PGP keys, the user row, user-to-account join rows, email settings and social media
 * sites. Most steps query the current table state and queue an insert or an update on the
 * inherited operation list, and call() then applies that list as one batch. Rows that don't exist
 * yet are linked through ForeignKeyReference values, which hold either a known row id or the index
 * of the queued insert. That index is resolved as a back reference when the batch runs. A few side
 * effects happen at once, outside the batch: deleting stale email accounts, saving the avatar file
 * and setting the updated-profile flag.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.model.dbhelper.ForeignKeyReference;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsContentvaluesCustom;
import com.bellano.dorvono.provider.custom.tables.pgpkey.PgpKeySelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.socialmediasite.SocialMediaSiteSelectionCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountColumns;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsSelection;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyColumns;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyContentValues;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyCursor;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountContentValues;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserColumns;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.ContentProviderUtil;
import com.bellano.dorvono.utils.ImageUtil;
import com.bellano.dorvono.utils.SmeApiUtil;
import com.bellano.dorvono.utils.UserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Returns the local row id of the user row once all queued operations have been applied.
 */
public class UpsertSmeUserInDatabaseCallable extends BaseContentProviderCallable<Long> {

    @Inject
    protected AppSettings appSettings;

    @Inject
    protected UserUtil userUtil;

    private Context context;

    private SmeUser smeUser;

    public UpsertSmeUserInDatabaseCallable(Context context, SmeUser smeUser) {
        super(context.getContentResolver());
        // Injection fills appSettings and userUtil here, before call() can read userUtil.
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
        this.context = context;
        this.smeUser = smeUser;
    }

    @Override
    public Long call() throws Exception {

        // Filtering once and passing the same list on keeps account indices aligned with the
        // references returned below and with the settings written later.
        List<EmailAccount> validEmailAccounts = getValidEmailAccounts(smeUser.getEmailAccounts());
        List<ForeignKeyReference> emailAccountReferences = upsertEmailAccounts(validEmailAccounts);

        // if the list of keys isn't provided fall back to the single active public key.
        ForeignKeyReference smeUserActivePublicKeyId = (smeUser.getKeys() != null && smeUser.getKeys().size() > 0)
                ? upsertKeys(smeUser.getKeys())
                : upsertKey(smeUser.getActivePublicKey());

        // The avatar file is written now, outside the batch, so it exists even if the batch later
        // fails. It must run before upsertSmeUser so that the new file and image names are on
        // smeUser before its content values are taken.
        updateImageFile();

        // Order matters: a back reference can only name an earlier operation in the batch. So the
        // user operation must follow the account and key operations it points to, and the join,
        // settings and site operations must follow the user operation.
        ForeignKeyReference smeUserReference = upsertSmeUser(emailAccountReferences, smeUserActivePublicKeyId);
        insertSmeUserEmailAccountJoinEntries(emailAccountReferences, smeUserReference);
        upsertEmailSettings(validEmailAccounts, emailAccountReferences);
        upsertSocialMediaSites(smeUserReference);

        // Nothing queued above is written until this point.
        ContentProviderOperationResults results = runOperations(contentResolver, contentProviderOperations);

        Long smeId;
        // A back reference means the user row was inserted in this batch, so its id is only known
        // from the results.
        if (smeUserReference.hasBackReference()) {
            // get the ID of the inserted SmeUser
            smeId = ContentProviderUtil.getIdOfUriFromResults(SmeUserColumns.CONTENT_URI, results);
        } else {
            // the id of the already existing user row
            smeId = smeUserReference.getValue();
        }

        return smeId;
    }

    /**
     * Keeps, in their original order, only the accounts whose email is neither null nor empty.
     */
    private List<EmailAccount> getValidEmailAccounts(List<EmailAccount> allEmailAccounts) {
        List<EmailAccount> emailAccounts = new ArrayList<>();

        for (int i = 0; i < allEmailAccounts.size(); ++i) {
            EmailAccount emailAccount = allEmailAccounts.get(i);

            if (!StringUtils.isEmpty(emailAccount.getEmail())) {
                emailAccounts.add(emailAccount);
            }
        }

        return emailAccounts;
    }

    /**
     * Finds where the first primary account sits among the filtered accounts. Example: with three
     * accounts and the primary at position 1, it returns 1. With no primary account, the counter
     * reaches 3 and is clamped to 2, so the last account is used.
     */
    private int getPrimaryEmailIndex() {
        List<EmailAccount> emailAccounts = getValidEmailAccounts(smeUser.getEmailAccounts());
        Iterator<EmailAccount> iterator = emailAccounts.iterator();
        int primaryEmailIndex = 0;

        // next() is called inside the condition, so the loop stops right after reading the first
        // primary account, and the counter then equals that account's index.
        while (iterator.hasNext() && !iterator.next().getIsPrimary()) {
            primaryEmailIndex++;
        }

        // Clamps the "none found" count (equal to size) to the last index. With an empty list this
        // gives -1, but the only caller invokes it only when there is at least one reference.
        return Math.min(primaryEmailIndex, emailAccounts.size() - 1);
    }

    /**
     * Returns one reference per account with a non-empty email, in list order. Each reference
     * holds either the existing row id or the batch index of the queued insert.
     */
    private List<ForeignKeyReference> upsertEmailAccounts(List<EmailAccount> emailAccounts) {
        List<ForeignKeyReference> emailAccountsReferences = new ArrayList<>();

        // This is the batch index the first account's operation will take. Because each account
        // queues exactly one operation, account i's operation sits at firstEmailReferenceIndex +
        // i.
        int firstEmailReferenceIndex = contentProviderOperations.size();

        // Allocate array to store email account IDs for culling emails later
        int numEmailAccounts = emailAccounts.size();
        Long[] emailAccountIds = new Long[numEmailAccounts];

        for (int i = 0; i < emailAccounts.size(); i++) {

            EmailAccount emailAccount = emailAccounts.get(i);
            // The owner id is set before the account's content values are built, so both insert
            // and update carry it.
            emailAccount.setSmeUserId(smeUser.getSmeId());
            emailAccountIds[i] = emailAccount.getSmeEmailAccountId();

            // disable all of the secondary email accounts for users who are not subscribed.
            if (userUtil.getSubscription() == null && !emailAccount.getIsPrimary()) {
                emailAccount.setEnabled(false);
            }

            // This is always true for the filtered list passed in by call(), which keeps the index
            // arithmetic at firstEmailReferenceIndex + i valid.
            if (!StringUtils.isEmpty(emailAccount.getEmail())) {

                // flag this email as primary if the parent #SmeUser defines it as the primary.
                if (smeUser.getPrimaryEmailAddress() != null && smeUser.getPrimaryEmailAddress().equals(emailAccount.getEmail())) {
                    // This only ever sets the flag; an account already flagged primary keeps it
                    // even if its address differs from the user's primary address.
                    emailAccount.setIsPrimary(true);
                }

                ForeignKeyReference emailAccountsReference = new ForeignKeyReference();

                EmailAccountSelection where = new EmailAccountSelection();
                where.smeEmailAccountId(emailAccount.getSmeEmailAccountId());

                EmailAccountContentValuesCustom contentValues = emailAccount.getContentValues();
                // The lookup is by server-side account id; the cursor is closed after either
                // branch.
                EmailAccountCursor result = where.query(contentResolver, EmailAccountColumns.ALL_COLUMNS);

                if (!result.moveToFirst()) {
                    // Only new rows get an empty signature here; the update branch does not touch
                    // the signature value.
                    contentValues.putEmailSignature("");
                    ContentProviderOperation contentProviderOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values()).build();
                    contentProviderOperations.add(contentProviderOperation);

                    // the new row's id is only known once the operations run, so refer back to the insert operation
                    emailAccountsReference.setBackReferenceValue(firstEmailReferenceIndex + i);
                }
                else {
                    // The update reuses the lookup's selection, so it changes exactly the row that
                    // was found.
                    ContentProviderOperation contentProviderOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(where.sel(), where.args()).withValues(contentValues.values()).build();
                    contentProviderOperations.add(contentProviderOperation);

                    // we already have a reference to the email account id in the table.
                    emailAccountsReference.setObjectIdValue(result.getId());
                }

                result.close();

                emailAccountsReferences.add(emailAccountsReference);
            }
        }

        if (numEmailAccounts > 0) {
            // This delete runs immediately, not in the batch. It removes this user's account rows
            // whose server account id is not among the ones just received. With no valid accounts
            // it is skipped, and existing rows stay.
            cleanEmailAccounts(smeUser.getSmeId(), emailAccountIds);
        }

        return emailAccountsReferences;
    }

    private void cleanEmailAccounts(long smeUserId, Long[] emailAccountIds) {
        EmailAccountSelection where = new EmailAccountSelection();
        where.smeUserId(smeUserId).and().smeEmailAccountIdNot(emailAccountIds);

        where.delete(contentResolver);
    }

    /**
     * Upserts every key and returns the reference of the last key that is both of type "public"
     * and active. It returns null when no key qualifies, and upsertSmeUser then leaves
     * active_public_key_id unset.
     */
    private ForeignKeyReference upsertKeys(List<Key> keys) {
        ForeignKeyReference activePublicKeyId = null;

        if (keys != null) {
            for (Key key : keys) {
                ForeignKeyReference pgpKeyId = upsertKey(key);

                // We are keeping track of active keys in order to assign them to the Sme User later on in
                // the callable.
                if (pgpKeyId != null && key.getKeyType().equals("public") && key.getIsActive()) {
                    activePublicKeyId = pgpKeyId;
                }
            }
        }

        return activePublicKeyId;
    }

    /**
     * Inserts or updates a #Key in the database and returns the foreign key reference for the particular
     * key record that was inserted or updated.
     *
     * @param key
     * @return the foreign key reference for the calling callable to use when setting the inserted / updated key
     * record as the active public key.
     */
    private ForeignKeyReference upsertKey(Key key) {

        ForeignKeyReference pgpKeyId = null;

        if (key != null) {
            // Ties the key to this user before its content values are built.
            key.setSmeUserId(smeUser.getSmeId());

            pgpKeyId = new ForeignKeyReference();

            // This applies only to the signed-in user's own profile. If the incoming active key's
            // content differs from the active public key userUtil currently holds, the
            // updated-profile flag is set at once, before the batch runs.
            if (userUtil.getCurrentuser() != null && smeUser.getSmeId() == userUtil.getCurrentuser().getSmeId() && key.getIsActive()) {
                Key currentActiveKey = userUtil.getCurrentuser().getActivePublicKey();
                if (currentActiveKey != null) {
                    String updatedContent = currentActiveKey.getContent();
                    if (updatedContent != null && !updatedContent.equals(key.getContent())) {
                        userUtil.setUpdatedProfileDetected(true);
                    }
                }
            }

            PgpKeyContentValues contentValues = key.getContentValues();

            PgpKeySelectionCustom where = new PgpKeySelectionCustom();
            where.keyId(key.getKeyId()).and().keyType(key.getKeyType());

            // Keys are matched on key id and type together, so a public and a private key with the
            // same id map to separate rows.
            PgpKeyCursor result = where.query(contentResolver, PgpKeyColumns.ALL_COLUMNS);

            ContentProviderOperation contentProviderOperation;
            if (!result.moveToFirst()) {
                contentProviderOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values()).build();
                // size() is read before the add below, so it equals the index this insert will
                // take in the batch.
                pgpKeyId.setBackReferenceValue(contentProviderOperations.size());
            } else {
                // keep the synced state of the already stored key.
                contentValues.putIsSynced(result.getIsSynced());

                contentProviderOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(where.sel(), where.args()).withValues(contentValues.values()).build();

                // we already have a reference to the key id in the table.
                pgpKeyId.setObjectIdValue(result.getId());
            }

            result.close();
            contentProviderOperations.add(contentProviderOperation);
        }

        return pgpKeyId;
    }

    private void updateImageFile() throws IOException {
        // If an avatar is present, save it and set the new file names
        if (StringUtils.isNotEmpty(smeUser.getAvatar())) {
            // save the image to the local file system
            String localImageFileName = ImageUtil.saveImageFileFromBase64(context, smeUser.getAvatar(), smeUser.getSmeId());
            smeUser.setAvatarFileName(localImageFileName);

            // Takes the part after the last slash; for example, "/files/avatars/12.png" gives
            // "12.png". With no slash, lastIndexOf returns -1 and the whole name is kept.
            String imageName = localImageFileName.substring(localImageFileName.lastIndexOf("/") + 1);
            smeUser.setAvatarImageName(imageName);
        }
    }

    private ForeignKeyReference upsertSmeUser(List<ForeignKeyReference> emailAccountsReferences, ForeignKeyReference pgpKeyId) {
        ForeignKeyReference smeUserReference = new ForeignKeyReference();
        AbstractContentValues contentValues = smeUser.getContentValues();
        SmeUserSelectionCustom where = new SmeUserSelectionCustom();
        where.smeId(smeUser.getSmeId());

        SmeUserCursorCustom result = where.query(contentResolver, SmeUserColumns.ALL_COLUMNS);

        ContentProviderOperation.Builder contentProviderOperation;
        if (!result.moveToFirst()) {
            contentProviderOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
            // As with keys, the index is read before the operation is added below, so it points at
            // this insert.
            smeUserReference.setBackReferenceValue(contentProviderOperations.size());
        } else {
            contentProviderOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(where.sel(), where.args()).withValues(contentValues.values());
            // we already have a reference to the user id in the table.
            smeUserReference.setObjectIdValue(result.getId());
        }

        // When no account was valid this is skipped, and this operation does not set
        // primary_email_id.
        if (emailAccountsReferences.size() > 0) {
            // getPrimaryEmailIndex filters the same account list in the same way, so its index
            // lines up with emailAccountsReferences.
            int primaryEmailIndex = getPrimaryEmailIndex();
            ForeignKeyReference primaryEmailReference = emailAccountsReferences.get(primaryEmailIndex);
            if (primaryEmailReference.hasBackReference()) {
                // The reference holds a batch operation index here, which withValueBackReference
                // takes as an int.
                contentProviderOperation.withValueBackReference("primary_email_id", (int) primaryEmailReference.getValue());
            } else {
                contentProviderOperation.withValue("primary_email_id", primaryEmailReference.getValue());
            }
        }

        // Null when no active public key was found among the keys.
        if (pgpKeyId != null) {
            if (pgpKeyId.hasBackReference()) {
                contentProviderOperation.withValueBackReference("active_public_key_id", (int) pgpKeyId.getValue());
            } else {
                contentProviderOperation.withValue("active_public_key_id", pgpKeyId.getValue());
            }
        }

        ContentProviderOperation operation = contentProviderOperation.build();
        contentProviderOperations.add(operation);
        result.close();

        return smeUserReference;
    }

    /**
     * Queues one insert per account reference without any lookup, so each run adds join rows
     * whether the account and user were inserted or updated.
     */
    private void insertSmeUserEmailAccountJoinEntries(List<ForeignKeyReference> emailAccountsReferences, ForeignKeyReference smeUserReference) {
        for (int i = 0; i < emailAccountsReferences.size(); i++) {

            AbstractContentValues<SmeEmailAccountContentValues> contentValues = new SmeEmailAccountContentValuesCustom();

            ContentProviderOperation.Builder contentProviderOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
            ForeignKeyReference emailReference = emailAccountsReferences.get(i);
            if (emailReference.hasBackReference()) {
                contentProviderOperation.withValueBackReference("email_account_id", (int) emailReference.getValue());
            } else {
                contentProviderOperation.withValue("email_account_id", emailReference.getValue());
            }

            if (smeUserReference.hasBackReference()) {
                contentProviderOperation.withValueBackReference("sme_email_account__sme_user_id", (int) smeUserReference.getValue());
            } else {
                contentProviderOperation.withValue("sme_email_account__sme_user_id", smeUserReference.getValue());
            }

            contentProviderOperations.add(contentProviderOperation.build());
        }
    }

    private void upsertEmailSettings(List<EmailAccount> emailAccounts, List<ForeignKeyReference> emailAccountsReferences) throws SmeException {

        // Both lists come from the same filtered accounts, with one reference each, and the loop
        // pairs them by index. Throwing here leaves call() before any queued operation is applied,
        // though the stale-account delete and avatar file have already happened.
        if (emailAccounts.size() != emailAccountsReferences.size()) {
            throw new SmeException("Internal Error: Email Settings list should be same size as list of foreign key references!");
        }

        for (int i = 0; i < emailAccounts.size(); i++) {
            EmailAccount emailAccount = emailAccounts.get(i);


            // prefer to use the bundled settings of the account
            EmailSettings emailSettings = emailAccount.getEmailSettings();
            // The fallback may also return null, in which case the account is skipped below.
            if (emailSettings == null) {

                // fall back to device-generated settings.
                emailSettings = SmeApiUtil.generateEmailSettings(emailAccount.getEmailServersResponse(), emailAccount.getEmail());
            }

            // The chosen settings are stored back on the account, even when they are null.
            emailAccount.setEmailSettings(emailSettings);
            if (emailSettings != null) {
                // Settings rows are matched on the pair of incoming and outgoing server ids.
                EmailSettingsSelection where = new EmailSettingsSelection();
                where.smeIncomingId(emailSettings.getSmeIncomingId());
                where.and();
                where.smeOutgoingId(emailSettings.getSmeOutgoingId());

                EmailSettingsCursor result = where.query(contentResolver, EmailSettingsColumns.ALL_COLUMNS);

                ContentProviderOperation.Builder contentProviderOperation;

                EmailSettingsContentvaluesCustom contentValues = emailSettings.getContentValues();
                if (!result.moveToFirst()) {
                    contentProviderOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());

                } else {

                    // keep the local state of the is_authenticated flag.
                    contentValues.putIsAuthenticated(result.getIsAuthenticated());
                    contentProviderOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(where.sel(), where.args()).withValues(contentValues.values());
                }

                // Reference i belongs to account i, so the settings row is linked to its own
                // account.
                ForeignKeyReference emailAccountReference = emailAccountsReferences.get(i);
                if (emailAccountReference.hasBackReference()) {
                    contentProviderOperation.withValueBackReference("email_account_id", (int) emailAccountReference.getValue());
                } else {
                    contentProviderOperation.withValue("email_account_id", emailAccountReference.getValue());
                }

                result.close();
                contentProviderOperations.add(contentProviderOperation.build());
            }
        }
    }

    /**
     * A null site list leaves the stored sites untouched. An empty list queues only the delete,
     * which clears this user's sites.
     */
    private void upsertSocialMediaSites(ForeignKeyReference smeUserReference) {

        if (smeUser.getSocialMediaSites() != null) {
            // first delete any rows for this user in the sites table and re-add all the entries back
            SocialMediaSiteSelectionCustom where = new SocialMediaSiteSelectionCustom();
            where.serverId(smeUser.getSmeId());

            // The delete is queued before the inserts, so within the batch the old rows go first
            // and the new entries are not removed.
            ContentProviderOperation contentProviderOperation = ContentProviderOperation.newDelete(where.uri()).withSelection(where.sel(), where.args()).build();
            contentProviderOperations.add(contentProviderOperation);

            // now add an insert operation for each of the sites.
            for (SocialMediaSite socialMediaSite : smeUser.getSocialMediaSites()) {
                AbstractContentValues contentValues = socialMediaSite.getContentValues();
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());

                // This links each site to the user row, either through the user insert's batch
                // index or through the existing row id.
                if (smeUserReference.hasBackReference()) {
                    builder.withValueBackReference("user_id", (int) smeUserReference.getValue());
                } else {
                    builder.withValue("user_id", smeUserReference.getValue());
                }

                contentProviderOperations.add(builder.build());
            }
        }
    }
}
