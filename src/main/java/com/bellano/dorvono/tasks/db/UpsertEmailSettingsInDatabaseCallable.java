/*
 * Writes a list of email settings into the content provider, inserting new rows or updating
 * existing ones. For each settings model it first looks up an email account by the settings' email
 * address; if one is found, it copies that account id onto the model and writes the account's
 * personal string to that row straight away. It then looks for a settings row with that account id
 * and queues either an update or an insert. All queued operations go to runOperations together at
 * the end, so the account updates are already written before any settings change.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsSelectionCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsSelection;

import java.util.ArrayList;

public class UpsertEmailSettingsInDatabaseCallable extends BaseContentProviderCallable {

	private ArrayList<EmailSettings> emailSettingsList;

	public UpsertEmailSettingsInDatabaseCallable(Context context, ArrayList<EmailSettings> emailSettingsList) {
		super(context);
		this.emailSettingsList = emailSettingsList;
	}

	/**
	 * Wraps a single settings object in a one-element list so both constructors feed the same
	 * loop.
	 */
	public UpsertEmailSettingsInDatabaseCallable(Context context, EmailSettings emailSettings) {
		super(context);
		ArrayList<EmailSettings> emailSettingsList = new ArrayList<EmailSettings>();
		emailSettingsList.add(emailSettings);
		this.emailSettingsList = emailSettingsList;
	}

	@Override
	public ContentProviderOperationResults call() throws Exception {
		return upsertEmailSettings();
	}

	public ContentProviderOperationResults upsertEmailSettings() throws Exception {
		for (EmailSettings model : emailSettingsList) {
			// if we have an account associated, then link it here
			Long accountId = getAssociatedEmailAccountId(model);
			if (accountId != null) {
				model.setEmailAccountId(accountId);
				// The nested account object, when present, gets the same id so
				// updateAssociatedEmailAccount writes to the matched row; without a nested account
				// only the foreign key on the settings is set.
				if (model.getEmailAccount() != null) {
					model.getEmailAccount().setId(accountId);
					updateAssociatedEmailAccount(model.getEmailAccount());
				}
			}
			// The content values and the lookup for an existing row are taken only after the
			// account id is set, because getExistingRecord matches on emailAccountId and the
			// stored values must carry the new link.
			AbstractContentValues values = model.getContentValues();
			Long id = getExistingRecord(model);

			ContentProviderOperation contentProviderOperation;
			if (id == null) {
				contentProviderOperation = ContentProviderOperation.newInsert(values.uri()).withValues(values.values()).build();
			} else {
				// The update targets the found row by its own id rather than repeating the
				// account-id match.
				EmailSettingsSelection selection = new EmailSettingsSelection();
				selection.id(id);
				contentProviderOperation = ContentProviderOperation.newUpdate(values.uri()).withSelection(selection.sel(), selection.args()).withValues(values.values()).build();
			}
			contentProviderOperations.add(contentProviderOperation);
		}
		return runOperations(contentResolver, contentProviderOperations);
	}

	/**
	 * Returns the id of the first settings row whose emailAccountId equals the model's, or null
	 * when the cursor is empty; if several rows match, the first one the provider returns wins.
	 */
	private Long getExistingRecord(EmailSettings model) {
		Long id = null;
		EmailSettingsSelection selection = new EmailSettingsSelectionCustom();
		selection.emailAccountId(model.getEmailAccountId());
		EmailSettingsCursor cursor = selection.query(contentResolver);
		if (cursor.moveToFirst()) {
			id = cursor.getId();
		}
		cursor.close();
		return id;
	}

	private Long getAssociatedEmailAccountId(EmailSettings model) {
		Long accountId = null;
		EmailAccountSelectionCustom emailAccountSelection = new EmailAccountSelectionCustom();
		emailAccountSelection.email(model.getEmailAddress());
		EmailAccountCursor emailAccountCursor = emailAccountSelection.query(contentResolver);
		if (emailAccountCursor.moveToFirst()) {
			accountId = emailAccountCursor.getId();
		}
		emailAccountCursor.close();
		return accountId;
	}

	/**
	 * Writes only the personal string column, on the account row whose id was just set from the
	 * email-address lookup; other account fields are left as stored.
	 */
	private void updateAssociatedEmailAccount(EmailAccount emailAccount) {
		EmailAccountContentValues updateAccountValues = new EmailAccountContentValues();
		updateAccountValues.putPersonalString(emailAccount.getPersonalString());
		EmailAccountSelection updateAccountSelection = new EmailAccountSelectionCustom();
		updateAccountSelection.id(emailAccount.getId());
		updateAccountValues.update(contentResolver, updateAccountSelection);
	}
}
