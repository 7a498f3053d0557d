package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.AsyncTask;
import android.os.RemoteException;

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
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.ContentProviderUtil;
import com.bellano.dorvono.utils.ImageUtil;
import com.bellano.dorvono.utils.SmeApiUtil;
import com.bellano.dorvono.utils.UserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UpsertSmeUserTask extends AsyncTask<String, String, Long> {

	private Context context;
	private DataApi.Callback<Long> mCallback;
	private SmeUser smeUser;
	protected ContentResolver contentResolver;
	protected ArrayList<ContentProviderOperation> contentProviderOperations;
	protected AppSettings appSettings;
	protected UserUtil userUtil;

	public UpsertSmeUserTask(SmeUser smeUser, Context context, DataApi.Callback<Long> mCallback) {
		this.smeUser = smeUser;
		this.context = context;
		this.mCallback = mCallback;
		appSettings = new AppSettings(context);
		userUtil = new UserUtil(context);
		contentResolver = context.getContentResolver();
		contentProviderOperations = new ArrayList<ContentProviderOperation>();
	}

	@Override
	protected Long doInBackground(String... params) {

		Long smeUserDbId = null;

		try {
			List<EmailAccount> validEmailAccounts = getValidEmailAccounts(smeUser.getEmailAccounts());
			List<ForeignKeyReference> emailAccountReferences = upsertEmailAccounts(validEmailAccounts);

			ForeignKeyReference activePublicKeyReference;
			if (smeUser.getKeys() != null && smeUser.getKeys().size() > 0) {
				activePublicKeyReference = upsertKeys(smeUser.getKeys());
			} else {
				activePublicKeyReference = upsertKey(smeUser.getActivePublicKey());
			}

			try {
				updateImageFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			ForeignKeyReference smeUserReference = upsertSmeUser(emailAccountReferences, activePublicKeyReference);
			insertSmeUserEmailAccountJoinEntries(emailAccountReferences, smeUserReference);
			try {
				upsertEmailSettings(validEmailAccounts, emailAccountReferences);
			} catch (SmeException e) {
				//Errors while upserting the email settings are logged and otherwise ignored
				e.printStackTrace();
			}
			upsertSocialMediaSites(smeUserReference);

			ContentProviderOperationResults results = null;
			try {
				results = runOperations(contentResolver, contentProviderOperations);
			} catch (RemoteException e) {
				e.printStackTrace();
				return null;
			} catch (OperationApplicationException e) {
				e.printStackTrace();
				return null;
			} catch (SmeException e) {
				e.printStackTrace();
				return null;
			}

			if (smeUserReference.hasBackReference()) {
				smeUserDbId = ContentProviderUtil.getIdOfUriFromResults(SmeUserColumns.CONTENT_URI, results);
			} else {
				smeUserDbId = smeUserReference.getValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return smeUserDbId;
	}

	@Override
	protected void onPostExecute(Long result) {
		super.onPostExecute(result);
		if (mCallback != null) {
			if (result != null) {
				mCallback.onSuccess(result);
			} else {
				mCallback.onError(new SmeException());
			}
		}
	}

	/**
	 * Gets all of the valid {@link EmailAccount}s.
	 *
	 * @param emailAccounts the {@link List<EmailAccount>}s to cycle through and pull valid {@link EmailAccount}s from.
	 * @return a {@link List<EmailAccount>} of all the valid {@link EmailAccount}s.
	 */
	private List<EmailAccount> getValidEmailAccounts(List<EmailAccount> emailAccounts) {
		List<EmailAccount> validEmailAccounts = new ArrayList<EmailAccount>();

		for (int i = 0; i < emailAccounts.size(); i++) {
			EmailAccount emailAccount = emailAccounts.get(i);

			if (!StringUtils.isEmpty(emailAccount.getEmail())) {
				validEmailAccounts.add(emailAccount);
			}
		}

		return validEmailAccounts;
	}

	private int getPrimaryEmailIndex() {
		List<EmailAccount> emailAccounts = getValidEmailAccounts(smeUser.getEmailAccounts());
		int primaryIndex = 0;
		for (EmailAccount account : emailAccounts) {
			if (account.getIsPrimary()) {
				break;
			}
			primaryIndex++;
		}
		return Math.min(primaryIndex, emailAccounts.size() - 1);
	}

	/**
	 * Inserts as needed the email accounts from the user into the app. Will clean up any old
	 * ones that are no longer associated with the user.
	 *
	 * @param emailAccounts the {@link List<EmailAccount>}s that we will attempt to upsert.
	 * @return a {@link List} of {@link com.bellano.dorvono.model.dbhelper.ForeignKeyReference}s to the email accounts.
	 */
	private List<ForeignKeyReference> upsertEmailAccounts(List<EmailAccount> emailAccounts) {
		int emailAccountInsertIdx = contentProviderOperations.size();
		List<ForeignKeyReference> foreignKeyReferenceList = new ArrayList<ForeignKeyReference>();
		Long[] emailAccountIds = new Long[emailAccounts.size()];
		for (int i = 0; i < emailAccounts.size(); i++) {
			EmailAccount emailAccount = emailAccounts.get(i);
			emailAccount.setSmeUserId(smeUser.getSmeId());
			emailAccountIds[i] = emailAccount.getSmeEmailAccountId();

//			If the user is not subscribed and this isn't the primary email, disable the email.
			if (userUtil.getSubscription() == null && !emailAccount.getIsPrimary()) {
				emailAccount.setEnabled(false);
			}

			if (!StringUtils.isEmpty(emailAccount.getEmail())) {

				if (smeUser.getPrimaryEmailAddress() != null && smeUser.getPrimaryEmailAddress().equals(emailAccount.getEmail())) {
					emailAccount.setIsPrimary(true);
				}

				ForeignKeyReference fkRef = new ForeignKeyReference();
				EmailAccountSelection selection = new EmailAccountSelection();
				selection.smeEmailAccountId(emailAccount.getSmeEmailAccountId());

				EmailAccountContentValuesCustom contentValues = emailAccount.getContentValues();
				EmailAccountCursor cursor = selection.query(contentResolver, EmailAccountColumns.ALL_COLUMNS);
				if (!cursor.moveToFirst()) {
					//This is a new email account so create a blank signature
					contentValues.putEmailSignature("");
					ContentProviderOperation operation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values()).build();
					contentProviderOperations.add(operation);
					fkRef.setBackReferenceValue(emailAccountInsertIdx + i);
				} else {
					ContentProviderOperation operation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(selection.sel(), selection.args()).withValues(contentValues.values()).build();
					contentProviderOperations.add(operation);
					fkRef.setObjectIdValue(cursor.getId());
				}
				cursor.close();
				foreignKeyReferenceList.add(fkRef);
			}
		}

		if (emailAccounts.size() > 0) {
			cleanEmailAccounts(smeUser.getSmeId(), emailAccountIds);
		}

		return foreignKeyReferenceList;
	}

	/**
	 * Deletes the email accounts that are associated with the user but that are not in the list.
	 *
	 * @param smeUserId the smeUserId for this specific user.
	 * @param ids       an array of {@link Long} id's for the {@link EmailAccount}s to keep associated with the user.  The email accounts
	 *                  matching will be retained and all other email accounts associated with the user will be deleted.
	 */
	private void cleanEmailAccounts(long smeUserId, Long[] ids) {
		EmailAccountSelection where = new EmailAccountSelection();
		where.smeUserId(smeUserId).and().smeEmailAccountIdNot(ids);
		where.delete(contentResolver);
	}

	/**
	 * Just loops through and attempts to store each key returned via the server.
	 *
	 * @param keys the {@link List<Key>}s to store in the database.
	 * @return the {@link ForeignKeyReference} of the activePublicKey, or null if there isn't one.
	 */
	private ForeignKeyReference upsertKeys(List<Key> keys) {
		ForeignKeyReference activePublicKeyRef = null;
		if (keys != null) {
			for (Key key : keys) {
				ForeignKeyReference fkRef = upsertKey(key);
				if (fkRef != null && key.getKeyType().equals("public") && key.getIsActive()) {
					activePublicKeyRef = fkRef;
				}
			}
		}

		return activePublicKeyRef;
	}

	/**
	 * Inserts as needed the key from the user into the app.
	 *
	 * @param key the {@link Key} that we will attempt to upsert.
	 * @return the {@link ForeignKeyReference} of the inserted or updated {@link Key}
	 */
	private ForeignKeyReference upsertKey(Key key) {
		ForeignKeyReference fkRef = null;

		if (key != null) {
			key.setSmeUserId(smeUser.getSmeId());
			fkRef = new ForeignKeyReference();
			ContentProviderOperation operation;

			//If the this user matches the current user, and the key is active, make sure it's being
			//used in the client.  If it isn't then we will notify the user when they view their client
			if (userUtil.getCurrentuser() != null && smeUser.getSmeId() == userUtil.getCurrentuser().getSmeId() && key.getIsActive()) {
				Key activePublicKey = userUtil.getCurrentuser().getActivePublicKey();
				if (activePublicKey != null) {
					String keyContent = activePublicKey.getContent();
					if (keyContent != null && !keyContent.equals(key.getContent())) {
						userUtil.setUpdatedProfileDetected(true);
					}

				}
			}

			PgpKeyContentValues contentValues = key.getContentValues();

			PgpKeySelectionCustom selection = new PgpKeySelectionCustom();
			selection.keyId(key.getKeyId()).and().keyType(key.getKeyType());

			PgpKeyCursor cursor = selection.query(contentResolver, PgpKeyColumns.ALL_COLUMNS);
			if (!cursor.moveToFirst()) {
				operation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values()).build();
				fkRef.setBackReferenceValue(contentProviderOperations.size());
			} else {
				contentValues.putIsSynced(cursor.getIsSynced());
				operation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(selection.sel(), selection.args()).withValues(contentValues.values()).build();
				fkRef.setObjectIdValue(cursor.getId());
			}
			cursor.close();
			contentProviderOperations.add(operation);
		}

		return fkRef;
	}

	/**
	 * Updates the image file from the base64 so we always have the latest image file.
	 */
	private void updateImageFile() throws IOException {
		if (StringUtils.isNotEmpty(smeUser.getAvatar())) {
			String fileName = ImageUtil.saveImageFileFromBase64(context, smeUser.getAvatar(), smeUser.getSmeId());
			smeUser.setAvatarFileName(fileName);
			String imageName = fileName.substring(fileName.lastIndexOf("/") + 1);
			smeUser.setAvatarImageName(imageName);
		}
	}

	/**
	 * Inserts as needed the user into the app.
	 *
	 * @param emailAccountReferences a {@link List<ForeignKeyReference>} to the {@link EmailAccount}s.
	 * @return the {@link ForeignKeyReference} of the inserted or updated {@link SmeUser}
	 */
	private ForeignKeyReference upsertSmeUser(List<ForeignKeyReference> emailAccountReferences, ForeignKeyReference activePublicKeyReference) {
		ForeignKeyReference fkRef = new ForeignKeyReference();
		ContentProviderOperation.Builder operationBuilder;

		AbstractContentValues contentValues = smeUser.getContentValues();

		SmeUserSelectionCustom selection = new SmeUserSelectionCustom();
		selection.smeId(smeUser.getSmeId());

		SmeUserCursorCustom cursor = selection.query(contentResolver, SmeUserColumns.ALL_COLUMNS);
		if (!cursor.moveToFirst()) {
			operationBuilder = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
			fkRef.setBackReferenceValue(contentProviderOperations.size());
		} else {
			operationBuilder = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(selection.sel(), selection.args()).withValues(contentValues.values());
			fkRef.setObjectIdValue(cursor.getId());
		}

		if (emailAccountReferences.size() > 0) {
			ForeignKeyReference primaryEmailAddressRef = emailAccountReferences.get(getPrimaryEmailIndex());
			if (primaryEmailAddressRef.hasBackReference()) {
				operationBuilder.withValueBackReference("primary_email_id", (int) primaryEmailAddressRef.getValue());
			} else {
				operationBuilder.withValue("primary_email_id", primaryEmailAddressRef.getValue());
			}
		}

		if (activePublicKeyReference != null) {

			if (activePublicKeyReference.hasBackReference()) {
				operationBuilder.withValueBackReference("active_public_key_id", (int) activePublicKeyReference.getValue());
			} else {
				operationBuilder.withValue("active_public_key_id", activePublicKeyReference.getValue());
			}
		}

		ContentProviderOperation operation = operationBuilder.build();
		contentProviderOperations.add(operation);
		cursor.close();

		return fkRef;
	}

	private void insertSmeUserEmailAccountJoinEntries(List<ForeignKeyReference> emailAccountReferences, ForeignKeyReference smeUserReference) {
		for (int i = 0; i < emailAccountReferences.size(); i++) {
			AbstractContentValues<SmeEmailAccountContentValues> contentValues = new SmeEmailAccountContentValuesCustom();
			ContentProviderOperation.Builder operationBuilder = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
			ForeignKeyReference email = emailAccountReferences.get(i);
			if (email.hasBackReference()) {
				operationBuilder.withValueBackReference("email_account_id", (int) email.getValue());
			} else {
				operationBuilder.withValue("email_account_id", email.getValue());
			}
			if (smeUserReference.hasBackReference()) {
				operationBuilder.withValueBackReference("sme_email_account__sme_user_id", (int) smeUserReference.getValue());
			} else {
				operationBuilder.withValue("sme_email_account__sme_user_id", smeUserReference.getValue());
			}
			ContentProviderOperation operation = operationBuilder.build();
			contentProviderOperations.add(operation);
		}

	}

	/**
	 * Inserts as needed the emailSettings from the user into the app.
	 *
	 * @param emailAccounts          a {@link List<EmailAccount>} that includes the emailSettings.
	 * @param emailAccountReferences the {@link EmailAccount} references that we need in order to insert
	 *                               the {@link EmailSettings}
	 * @throws SmeException if the two lists differ in size.
	 */
	private void upsertEmailSettings(List<EmailAccount> emailAccounts, List<ForeignKeyReference> emailAccountReferences) throws SmeException {
		if (emailAccounts.size() != emailAccountReferences.size()) {
			throw new SmeException("Internal Error: Email Settings list should be same size as list of foreign key references!");
		}

		for (int i = 0; i < emailAccounts.size(); i++) {
			EmailAccount emailAccount = emailAccounts.get(i);
			EmailSettings emailSettings = emailAccount.getEmailSettings();

			//If no email settings came back try to generate some from the email servers response
			if (emailSettings == null) {
				emailSettings = SmeApiUtil.generateEmailSettings(emailAccount.getEmailServersResponse(), emailAccount.getEmail());
			}

			emailAccount.setEmailSettings(emailSettings);

			if (emailSettings != null) {
				EmailSettingsSelection selection = new EmailSettingsSelection();
				selection.smeIncomingId(emailSettings.getSmeIncomingId());
				selection.and();
				selection.smeOutgoingId(emailSettings.getSmeOutgoingId());

				EmailSettingsCursor cursor = selection.query(contentResolver, EmailSettingsColumns.ALL_COLUMNS);

				EmailSettingsContentvaluesCustom contentValues = emailSettings.getContentValues();
				ContentProviderOperation.Builder operationBuilder;

				if (!cursor.moveToFirst()) {
					operationBuilder = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
				} else {
					contentValues.putIsAuthenticated(cursor.getIsAuthenticated());
					operationBuilder = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(selection.sel(), selection.args()).withValues(contentValues.values());
				}

				ForeignKeyReference fkRef = emailAccountReferences.get(i);
				if (fkRef.hasBackReference()) {
					operationBuilder.withValueBackReference("email_account_id", (int) fkRef.getValue());
				} else {
					operationBuilder.withValue("email_account_id", fkRef.getValue());
				}
				cursor.close();

				contentProviderOperations.add(operationBuilder.build());
			}
		}
	}

	/**
	 * Inserts as needed the social media sites into the app as well as removes
	 * any extra sites that are tied to that user.
	 *
	 * @param smeUserReference the {@link ForeignKeyReference} of the {@link SmeUser} the sites belong to.
	 */
	private void upsertSocialMediaSites(ForeignKeyReference smeUserReference) {
		if (smeUser.getSocialMediaSites() != null) {
			SocialMediaSiteSelectionCustom deleteBySmeUserId = new SocialMediaSiteSelectionCustom();
			deleteBySmeUserId.serverId(smeUser.getSmeId());
			ContentProviderOperation deleteOperation = ContentProviderOperation.newDelete(deleteBySmeUserId.uri()).withSelection(deleteBySmeUserId.sel(), deleteBySmeUserId.args()).build();
			contentProviderOperations.add(deleteOperation);
			for (SocialMediaSite socialMediaSite : smeUser.getSocialMediaSites()) {
				AbstractContentValues contentValues = socialMediaSite.getContentValues();
				ContentProviderOperation.Builder insertOperationBuilder = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
				if (smeUserReference.hasBackReference()) {
					insertOperationBuilder.withValueBackReference("user_id", (int) smeUserReference.getValue());
				} else {
					insertOperationBuilder.withValue("user_id", smeUserReference.getValue());
				}
				contentProviderOperations.add(insertOperationBuilder.build());
			}
		}
	}

	protected ContentProviderOperationResults runOperations(ContentResolver resolver, ArrayList<ContentProviderOperation> operations) throws RemoteException, OperationApplicationException, SmeException {
		ContentProviderResult[] results = resolver.applyBatch("com.bellano.dorvono.provider", operations);
		ArrayList<ContentProviderResult> resultList = new ArrayList<ContentProviderResult>(Arrays.asList(results));
		return new ContentProviderOperationResults(resultList);
	}


}
