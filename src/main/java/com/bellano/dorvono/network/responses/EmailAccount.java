/*
 * Models one email account as Gson reads it from server JSON, as the content provider cursors
 * expose it, and as it is sent back to the database or server. Three constructors fill it from
 * different cursor shapes, and each treats a missing enabled value as true. getContentValues turns
 * the account into database values, and the display helpers build name strings from personalString
 * and email. getServerFriendlyEmailAccount reduces the account to its id, address and personal
 * name.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EmailAccount implements EmailAccountModel {
	/**
	 * The JSON id is the server-side account id, kept apart from dbId.
	 */
	@SerializedName("id")
	protected Long smeEmailAccountId;
	protected Long smeUserId;
	@SerializedName("address")
    protected String email;
	protected String password, emailSignature;
	@SerializedName("personal")
	protected String personalString;
	@SerializedName("primary")
	protected boolean isPrimary;
	/**
	 * This is the local row id. It has no JSON name, is set through setId, and is returned by
	 * getId.
	 */
	protected long dbId;
	protected EmailSettings emailSettings;
	/**
	 * Null means unset, and getEnabled reports null as true.
	 */
	protected Boolean enabled;

	@SerializedName("email_servers")
	protected List<EmailServerResponse> emailServersResponse;


	public EmailAccount() {}

	/**
	 * Builds the account from an email account row, turning a null enabled column into true.
	 */
	public EmailAccount(EmailAccountCursor cursor) {
		setId(cursor.getId());
		setSmeEmailAccountId(cursor.getSmeEmailAccountId());
		setPersonalString(cursor.getPersonalString());
		setEmailSignature(cursor.getEmailSignature());
		setIsPrimary(cursor.getIsPrimary());
		setEmail(cursor.getEmail());
		setSmeUserId(cursor.getSmeUserId());
		setEnabled(cursor.getEnabled() == null || cursor.getEnabled());
	}

	/**
	 * Builds the account from a user row joined with its account columns. The row id comes from
	 * the primary email id column, and no signature is read.
	 */
	public EmailAccount(SmeUserCursorCustom cursor) {
		setId(cursor.getPrimaryEmailId());
		setSmeEmailAccountId(cursor.getEmailAccountSmeEmailAccountId());
		setPersonalString(cursor.getEmailAccountPersonalString());
		setIsPrimary(cursor.getEmailAccountIsPrimary());
		setEmail(cursor.getEmailAccountEmail());
		setSmeUserId(cursor.getEmailAccountSmeUserId());
		setEnabled(cursor.getEmailAccountEnabled() == null
				|| cursor.getEmailAccountEnabled());
	}

	/**
	 * Builds the account from a joined row. The signature comes from the user-account signature
	 * column, and a null enabled value becomes true.
	 */
	public EmailAccount(SmeEmailAccountCursorCustom cursor) {
        setId(cursor.getEmailAccountId());
        setSmeEmailAccountId(cursor.getEmailAccountSmeEmailAccountId());
		setPersonalString(cursor.getEmailAccountPersonalString());
		setIsPrimary(cursor.getEmailAccountIsPrimary());
		setEmail(cursor.getEmailAccountEmail());
		setEmailSignature(cursor.getSmeUserEmailAccountEmailSignature());
		setSmeUserId(cursor.getSmeUserId());
		setEnabled(cursor.getEmailAccountEnabled() == null
				|| cursor.getEmailAccountEnabled());
	}

    /**
     * Email, personal name, primary flag and server id are always put, even when null. User id,
     * signature and enabled are put only when non-null, so those columns are left out otherwise.
     */
    public EmailAccountContentValuesCustom getContentValues() {
        EmailAccountContentValuesCustom cv = new EmailAccountContentValuesCustom();
        cv.putEmail(email);
        cv.putPersonalString(personalString);
        cv.putIsPrimary(isPrimary);
        cv.putSmeEmailAccountId(smeEmailAccountId);

		if (smeUserId != null) {
			cv.putSmeUserId(smeUserId);
		}

		if (emailSignature != null) {
			cv.putEmailSignature(emailSignature);
		}

		if (enabled != null) {
			cv.putEnabled(enabled);
		}

        return cv;
    }
    
	@Override 
	public long getId() {
		return dbId;
	}
	
	public void setId(Long id) {
		this.dbId = id;
	}

	@Override
	public Long getSmeEmailAccountId() {
		return smeEmailAccountId;
	}

	public void setSmeEmailAccountId(Long smeEmailAccountId) {
		this.smeEmailAccountId = smeEmailAccountId;
	}

	@Override
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getPersonalString() {
		return personalString;
	}

	public void setPersonalString(String personalString) {
		this.personalString = personalString;
	}

	/**
	 * Treats null names as empty. For example, "Ann" and "Lee" give "Ann Lee", "Ann" alone gives
	 * "Ann", and two empty names fall back to the current email.
	 */
	public void setPersonalString(String firstname, String lastname) {
		if (firstname == null) firstname = "";
		if (lastname == null) lastname = "";

		if ((!firstname.isEmpty()) && (!lastname.isEmpty()))
			personalString = firstname + " " + lastname;
		else if (!firstname.isEmpty())
			personalString = firstname;
		else if (!lastname.isEmpty())
			personalString = lastname;
		else
			personalString = email;
	}

	public List<EmailServerResponse> getEmailServersResponse() {
		return emailServersResponse;
	}

	public void setEmailServersResponse(List<EmailServerResponse> emailServersResponse) {
		this.emailServersResponse = emailServersResponse;
	}

	public EmailSettings getEmailSettings() {
		return emailSettings;
	}

	public void setEmailSettings(EmailSettings emailSettings) {
		this.emailSettings = emailSettings;
	}

	/**
	 * Falls back to the email only when no personal name is set; an empty personal name is
	 * returned as it is.
	 */
	public String getDisplayName() {
		if (getPersonalString() == null)
			return getEmail();
		return getPersonalString();
	}
	
	/**
	 * With a personal name, this returns the name followed by the email in angle brackets.
	 */
	public String getFullDisplayName() {
		if (getPersonalString() == null) {
			return getEmail();
		} else {
			return getPersonalString() + " <" + getEmail() + ">";
		}
	}

	/**
	 * Never returns null, because a missing signature reads as an empty string.
	 */
	@Override
	public String getEmailSignature() {
		return (emailSignature == null) ? "" : emailSignature;
	}

	public void setEmailSignature(String emailSignature) {
		this.emailSignature = emailSignature;
	}

	@Override
	public boolean getIsPrimary() {
		return isPrimary;
	}

	public void setIsPrimary(boolean isPrimary) {
		this.isPrimary = isPrimary;
	}

	/**
	 * Copies only the server id, address and personal name into a new account; every other field
	 * stays at its default.
	 */
	public EmailAccount getServerFriendlyEmailAccount() {
		EmailAccount emailAccount = new EmailAccount();

		emailAccount.setSmeEmailAccountId(getSmeEmailAccountId());
		emailAccount.setEmail(getEmail());
		emailAccount.setPersonalString(getPersonalString());

		return emailAccount;
	}

	/**
	 * Uses the name plus the bracketed email only when the display name is non-empty and differs
	 * from the email. An empty name, or a name equal to the address, yields the email alone.
	 */
	public String getPgpKeySignature() {
		String displayName = getDisplayName();

		if (StringUtils.isNotEmpty(displayName) && !displayName.equals(getEmail())) {
			return getDisplayName() + " <" + getEmail() + ">";
		} else {
			return getEmail();
		}
	}

	@Override
	public Long getSmeUserId() {
		return smeUserId;
	}

	public void setSmeUserId(Long smeUserId) {
		this.smeUserId = smeUserId;
	}

	@Override
	public Boolean getEnabled() {
		// Reports true when enabled was never set.
		return enabled == null || enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public static class EmailAccountList extends ArrayList<EmailAccount>{}
}
