/*
 * Carries the free flag from an email-check reply; isFree returns null when the key is absent.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

public class CheckEmailAddressResponse {

	@SerializedName("free")
	protected Boolean free;

	public Boolean isFree() {
		return free;
	}
}
