/*
 * Holds the three parts of an email provider reply, which Gson fills from the JSON keys provider,
 * domains and servers. Each part has a plain getter and setter, and any part missing from the JSON
 * stays null until a setter assigns it.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.model.emailproviders.EmailProviderDomainList;
import com.bellano.dorvono.model.emailproviders.EmailProviderProvider;
import com.bellano.dorvono.model.emailproviders.EmailProviderServerList;

public class EmailProviderResponse {

	@SerializedName("provider")
	protected EmailProviderProvider emailProviderProvider;
	@SerializedName("domains")
	protected EmailProviderDomainList emailProviderDomainList;
	@SerializedName("servers")
	protected EmailProviderServerList emailProviderServerList;

	public EmailProviderProvider getEmailProviderProvider() {
		return emailProviderProvider;
	}
	public void setEmailProviderProvider(EmailProviderProvider emailProviderProvider) {
		this.emailProviderProvider = emailProviderProvider;
	}
	public EmailProviderDomainList getEmailProviderDomainList() {
		return emailProviderDomainList;
	}
	public void setEmailProviderDomainList(EmailProviderDomainList emailProviderDomainList) {
		this.emailProviderDomainList = emailProviderDomainList;
	}
	public EmailProviderServerList getEmailProviderServerList() {
		return emailProviderServerList;
	}
	public void setEmailProviderServerList(EmailProviderServerList emailProviderServerList) {
		this.emailProviderServerList = emailProviderServerList;
	}
}
