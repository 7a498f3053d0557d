package com.bellano.dorvono.provider.generated.emailproviderdomain;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

public interface EmailProviderDomainModel extends BaseModel {

	long getId();
	
	/**
	 * The name of the domain e.g. google.com
	 */
	String getName();

	/**
	 * The server id of the domain received by the SME server
	 */
	long getServerId();

	/**
	 * The email provider this domain belongs to
	 */
	long getEmailProviderProviderServerId();

	/**
	 * Date the domain was added to the server
	 */
	Date getCreatedAt();

	/**
	 * Date the domain was last updated on the server
	 */
	Date getUpdatedAt();

}
