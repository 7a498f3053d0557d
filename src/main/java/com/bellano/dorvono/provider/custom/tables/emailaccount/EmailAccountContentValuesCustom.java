/*
 * Builds content values for the email account table. It can start empty or be filled with the
 * email and personal string taken from a network account response.
 */
package com.bellano.dorvono.provider.custom.tables.emailaccount;

import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;

@SuppressWarnings("unused")
public class EmailAccountContentValuesCustom extends EmailAccountContentValues {
	public EmailAccountContentValuesCustom(){
		super();
	}

	/**
	 * The account must not be null, since its getters are called directly.
	 */
	public EmailAccountContentValuesCustom(EmailAccount account){
		super();
		putEmail(account.getEmail());
		putPersonalString(account.getPersonalString());
	}

}
